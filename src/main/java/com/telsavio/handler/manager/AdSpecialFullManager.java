/*
 * Exposes one lazily created InterstitialAdExtraManager subclass instance; getInstance builds it
 * on the first call under the class lock and returns it afterwards.
 */
package com.telsavio.handler.manager;

import com.telsavio.telsavio.ad.manager.InterstitialAdExtraManager;

public class AdSpecialFullManager extends InterstitialAdExtraManager {

    public static AdSpecialFullManager instance;

    public synchronized static AdSpecialFullManager getInstance() {
        if (instance == null) {
            instance = new AdSpecialFullManager();
        }
        return instance;
    }
}
