/*
 * Exposes one lazily created InterstitialAdCommonManager subclass instance; getInstance builds it
 * on the first call under the class lock and returns it afterwards.
 */
package com.telsavio.handler.manager;

import com.telsavio.telsavio.ad.manager.InterstitialAdCommonManager;

public class AdNormalFullManager extends InterstitialAdCommonManager {

    public static AdNormalFullManager instance;

    public synchronized static AdNormalFullManager getInstance() {
        if (instance == null) {
            instance = new AdNormalFullManager();
        }
        return instance;
    }
}
