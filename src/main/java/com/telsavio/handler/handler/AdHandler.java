package com.telsavio.handler.handler;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

/**
 * The names the app's bottom-ad screens call (cleaner base/SimpleToolbarContainerBottomAdActivity,
 * which also reaches this class as NativeAdHandler): the ad switch and the native-ad load, forwarded
 * to the handler layer's own gates and NativeAdHandler.showNativeAd.
 */
public class AdHandler {

    /** Ads are on (the handler's switch) and today's click limit is not reached. */
    public static boolean isAdEnabled(String sceneId) {
        return SonSubgroups.SetsSubtracting && !SonSubgroups.FieldTennis();
    }

    /** Shows a cached native ad for [sceneId] in [container] with [layoutRes], or loads one and shows it once loaded. */
    public static void loadNativeAd(@NonNull Context context, ViewGroup container, @LayoutRes int layoutRes,
                                    String sceneId, String adKey, final NativeAdListener listener) {
        NativeAdHandler.showNativeAd(context, container, layoutRes, sceneId, adKey, null,
                new DirectionAzerbaijani.FieldTennis() {
                    @Override
                    public void DeleteHockey() {
                    }

                    @Override
                    public void onShow() {
                        if (listener != null) {
                            listener.onShow();
                        }
                    }
                });
    }

    public interface NativeAdListener {

        void onShow();

        void onClose();
    }
}
