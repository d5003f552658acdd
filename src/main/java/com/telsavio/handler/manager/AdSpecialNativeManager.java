/*
 * Exposes one lazily created NativeAdExtraManager subclass instance; getInstance builds it when
 * the public static field is null and otherwise returns it.
 */
package com.telsavio.handler.manager;

import com.telsavio.telsavio.ad.manager.NativeAdExtraManager;

public class AdSpecialNativeManager extends NativeAdExtraManager {
    public static AdSpecialNativeManager instance;

    public static AdSpecialNativeManager getInstance() {
        if (instance == null) {
            instance = new AdSpecialNativeManager();
        }
        return instance;
    }
}
