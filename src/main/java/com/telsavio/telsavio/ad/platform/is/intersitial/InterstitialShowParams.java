/*
 * Holds the cache id and show listener of the most recent interstitial show request in static
 * fields, which each accepted call overwrites.
 */
package com.telsavio.telsavio.ad.platform.is.intersitial;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.listener.IAdShowListener;

public class InterstitialShowParams {
    public static String cacheId;
    public static IAdShowListener showListener;

    public static void setShowParams(
            @NonNull Activity activity,
            String mAdCacheId,
            String adUnitId,
            IAdShowListener mItem
    ) {
        // An empty or null unit id leaves both fields unchanged.
        if (TextUtils.isEmpty(adUnitId)) {
            return;
        }

        cacheId = mAdCacheId;
        try {
            // The listener is stored only for an Activity that is not finishing. If the check
            // throws, the listener is cleared while cacheId stays set.
            if (!activity.isFinishing()) {
                showListener = mItem;
            }
        } catch (Exception e) {
            e.printStackTrace();
            showListener = null;
        }
    }
}
