/*
 * Holds one shared ActionBannerAdView in a static field, so a screen can load it early and later
 * place it in its own container. loadBanner and showInContainer create the view on first use with
 * a height ratio of 1 and pass the two unit ids, normal first and then special. pause, resume and
 * destroy forward to the view, and destroy drops it so the next call builds a fresh one.
 */
package com.lorvono.common.ad;

import android.app.Activity;
import android.view.ViewGroup;

public class AdBannerManager extends com.telsavio.handler.handler.SonSubgroups {

    public static ActionBannerAdView adView;

    /**
     * Always replaces the shared view; the margin is fixed here and is ignored by later calls
     * while the view exists.
     */
    public static void createAdView(Activity activity, int marginWidth) {
            adView = new ActionBannerAdView(activity);
            adView.setAdSizeHeightRatio(1);
            adView.setAdSizeWidthMargin(marginWidth);
    }

    public static void loadBanner(Activity activity, int marginWidth, String scene) {
        if (adView == null) {
            createAdView(activity, marginWidth);
        }

        adView.loadBanner(activity, DiphthongHelper.SonSubgroups.DeleteHockey.SonSubgroups(), DiphthongHelper.SonSubgroups.DeleteHockey.DiphthongHelper(), scene);
    }

    public static void showInContainer(Activity activity, ViewGroup parentView, String scene) {
        showInContainer(activity, parentView, -1, scene);
    }

    public static void showInContainer(Activity activity, ViewGroup parentView, int marginWidth, String scene) {
        if (adView == null) {
            createAdView(activity, marginWidth);
        }

        parentView.removeAllViews();

        // The banner is moved rather than copied, so its old parent is emptied before it is added
        // here.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeAllViews();
        }

        parentView.addView(adView);

        adView.showAd(activity, DiphthongHelper.SonSubgroups.DeleteHockey.SonSubgroups(), DiphthongHelper.SonSubgroups.DeleteHockey.DiphthongHelper(), scene);
    }

    public static void pause() {
        if (adView != null) {
            adView.pauseAdView();
        }
    }

    public static void resume() {
        if (adView != null) {
            adView.resumeAdView();
        }
    }

    public static void destroy() {
        if (adView != null) {
            adView.destroyAdView();
            adView = null;
        }
    }
}
