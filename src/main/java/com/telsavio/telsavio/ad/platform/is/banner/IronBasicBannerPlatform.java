/*
 * Holds one banner object per instance and tries to create it through initBanner on the first
 * startLoadBanner call. Once a banner exists, the one-time initializer runs with the application
 * context. startLoadBanner returns early when the container is null or when there is still no
 * banner after the creation attempt.
 */
package com.telsavio.telsavio.ad.platform.is.banner;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.ad.platform.is.AdInitializer;

import java.lang.ref.WeakReference;

public class IronBasicBannerPlatform {
    public Object banner;
    public boolean ready;

    public void startLoadBanner(
            @NonNull final Activity activity,
            @NonNull final ViewGroup bannerContainer,
            Object config,
            String adUnitId
    ) {
        if (bannerContainer == null) {
            return;
        }

        if (banner == null) {
            initBanner(activity, bannerContainer, config);
        }

        // The banner is checked again after initBanner, so the initializer runs only once a banner
        // object exists.
        if (banner == null) {
            return;
        }

        WeakReference<Activity> activityRef = new WeakReference<>(activity);

        AdInitializer.init(activity.getApplicationContext());
    }

    public final void initBanner(
            @NonNull final Activity activity,
            @NonNull final ViewGroup bannerContainer,
            Object config
    ) {
    }

    public static Object createBanner(int styleId) {
        Object adSize = null;

        return adSize;
    }
}
