/*
 * Computes banner ad sizes from the current screen and loads banners into an AdView.
 * getInlineAdaptiveSize and getBannerSize both convert the display width from pixels to dp. The
 * first asks the Google Mobile Ads SDK for an inline adaptive size. The second derives a fixed
 * height through createBannerSize, which uses getScreenHeightDp to cap that height. loadBannerAd
 * sends one request and installs a listener that passes each ad event on to the caller's listener.
 */
package com.telsavio.handler.helper;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.telsavio.handler.handler.SonSubgroups;

import java.util.UUID;

public class BannerAdHelper extends SonSubgroups {
    public static AdSize getInlineAdaptiveSize(@NonNull  final Activity activity ) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        int adWidthPixels = outMetrics.widthPixels;
        // The width is converted to dp and the cast truncates it: 1080 px at density 2.625 gives
        // 411.43, so the width is 411 dp.
        int adWidth = (int) (adWidthPixels / density);

         AdSize adSize =
                AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(activity.getBaseContext(), adWidth);
        return adSize;
    }
    public static AdSize createBannerSize(Context context, int adWidth, int minHeight, int orientation) {
        int deviceHeight = getScreenHeightDp(context, orientation);

        // getScreenHeightDp returns -1 when the context, resources, metrics or configuration is
        // missing, and no size can be built without a height.
        if (deviceHeight == -1) {
            // Screen dimensions are not known, return an Invalid for use later
            return AdSize.INVALID;
        }

        // Maximum banner height: 15% of the screen, but no more than 90
        int maxAdHeight = Math.min(90, Math.round(deviceHeight * 0.15f));

        // Above 655 dp the height keeps the 728:90 ratio, above 526 it keeps 468:70, and at 432 or
        // below it keeps 320:90, with fixed heights of 81 and 68 in the gaps. Example: a width of
        // 411 on a screen 866 dp tall gives round(411/320*90)=116, and the cap is min(90,
        // round(129.9)=130)=90, so the height is 90.
        int adHeight;
        // return smart ad height according to screen size
        if (adWidth > 655) {
            adHeight = Math.round(adWidth / 728f * 90);
        } else if (adWidth > 632) {
            adHeight = 81;
        } else if (adWidth > 526) {
            adHeight = Math.round(adWidth / 468f * 70);
        } else if (adWidth > 432) {
            adHeight = 68;
        } else {
            adHeight = Math.round(adWidth / 320f * 90);
        }
        // Choose a height not smaller than 50 (minHeight is not used)
        adHeight = Math.max(Math.min(adHeight, maxAdHeight), 50);
        return new AdSize(adWidth, adHeight);
    }
    public static AdSize getBannerSize( @NonNull  final Activity activity ) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        int adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        // Orientation 0 makes getScreenHeightDp use the current orientation. The 50 passed here
        // has no effect on the result.
        AdSize adSize =createBannerSize(activity.getBaseContext(), adWidth, 50, 0);
        return adSize;
    }
    public static void loadBannerAd( AdView adView, AdListener adListener, String adScene) {
        if (SonSubgroups.FieldTennis()) {
            return;
        }
        // A view that is already loading is left alone, so repeated calls do not start a second
        // request on it.
        if (adView == null || adView.isLoading()) {
            return;
        }
        // The listener is set in the same call right after loadAd, and it replaces any listener
        // left from an earlier load.
        adView.loadAd(new AdRequest.Builder().build());
        final String loadId = UUID.randomUUID().toString();
        // Each override calls super and then forwards the event to adListener when one was given.
        // A click also passes adScene to SonSubgroups.EstonianTone.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                SonSubgroups.EstonianTone(adScene);
            }

            @Override
            public void onAdFailedToLoad( LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                if (adListener != null) {
                    adListener.onAdFailedToLoad(adError);
                }
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                if (adListener != null) {
                    adListener.onAdImpression();
                }
            }


            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
            public void onAdOpened() {
                super.onAdOpened();
                if (adListener != null) {
                    adListener.onAdOpened();
                }
            }
        });
    }
    /**
     * Returns the screen height in dp for the requested orientation, or -1 when any lookup yields
     * null.
     */
    public static int getScreenHeightDp(Context context, int orientation) {
        if (context == null) {
            return -1;
        }
        // Uses the application context's resources, and falls back to the given context when there
        // is no application context.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Resources resources = appContext.getResources();
        if (resources == null) {
            return -1;
        }
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        if (displayMetrics == null) {
            return -1;
        }
        Configuration configuration = resources.getConfiguration();
        if (configuration == null) {
            return -1;
        }
        int currentOrientation = configuration.orientation;
        // An orientation of 0 stands for the current one.
        orientation = orientation == 0 ? currentOrientation : orientation;
        int heightPixels;
        // The screen height for the requested orientation is the current width when it differs
        if (orientation == currentOrientation) {
            heightPixels = displayMetrics.heightPixels;
        } else {
            heightPixels = displayMetrics.widthPixels;
        }
        // Example: 2340 px at density 2.625 is 891.43, which rounds to 891 dp.
        int screenHeightDp = Math.round(heightPixels / displayMetrics.density);
        return screenHeightDp;
    }
}
