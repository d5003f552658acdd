/*
 * Exposes one lazily created NativeAdCommonManager subclass instance; getInstance builds it when
 * the public static field is null and otherwise returns it.
 */
package com.telsavio.handler.manager;

import com.telsavio.telsavio.ad.manager.NativeAdCommonManager;

public class AdNormalNativeManager extends NativeAdCommonManager {

    public static AdNormalNativeManager instance;

    public static AdNormalNativeManager getInstance() {
        if (instance == null) {
            instance = new AdNormalNativeManager();
        }
        return instance;
    }
}
