package com.telsavio.handler.handler;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The interstitial preload under the name the app's screens call (cleaner ui/activity/LargeFilesActivity):
 * forwarded to the handler's interstitial load (DiphthongHelper.LevelUnderage).
 */
public class AdHelper {

    public static void preloadAd(@NonNull Context context, String scene, String adId) {
        DiphthongHelper.LevelUnderage(context, scene, adId);
    }
}
