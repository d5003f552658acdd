package com.telsavio.handler.handler;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

/**
 * NativeAdHandler's entry points under the names the native list binder writes.
 */
public class DeleteHockey extends NativeAdHandler {

    /** showNativeAt */
    public static void RoiInuit(@NonNull Context activity, ViewGroup container, @LayoutRes int index, String sceneId,
                                String supportAdPlacementId, FieldTennis callback) {
        showNativeAt(activity, container, index, sceneId, supportAdPlacementId, callback);
    }
}
