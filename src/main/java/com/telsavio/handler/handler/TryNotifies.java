/*
 * Shows special native ads in a caller's container, gated by the inherited SetsSubtracting flag,
 * the FieldTennis check and three timestamps. requestNativeAd reports the request, applies a 500
 * ms request throttle and hands off to tryShowNative. tryShowNative shows a cached ad through
 * showNativeAd or, when none is cached, starts a load through loadNativeAd. showNativeAd has its
 * own 500 ms throttle and makes the container and its parent visible when the ad appears, while
 * loads are limited to one per 3 seconds.
 */
package com.telsavio.handler.handler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.telsavio.handler.manager.AdSpecialNativeManager;
import com.telsavio.telsavio.ad.report.AdReportUtils;
import com.telsavio.telsavio.listener.IAdShowListener;

/**
 * NativeAd Manager (for ad types for native)
 */
public class TryNotifies extends SonSubgroups {

    /**
     * Time of the last showNativeAd attempt that passed its throttle. It is set before the manager
     * is asked, so a show that never appears still blocks the next 500 ms.
     */
    public static long lastShowTime = 0L;
    public static final long SHOW_INTERVAL_MS = 500L;
    public static final long REFRESH_INTERVAL_MS = 500L;
    /**
     * Set only after a load has actually been started.
     */
    public static long lastLoadTime = 0L;
    /**
     * Set when a request passes its throttle, even if tryShowNative then returns early.
     */
    public static long lastRequestTime = 0L;

    /**
     * Native ads are available
     * @param groupName
     * @return
     */
    public static boolean isNativeAdAvailable(String groupName) {
        if (SonSubgroups.FieldTennis()) {
            return false;
        }
        return AdSpecialNativeManager.getInstance().isAdAvailable(groupName);
    }

    /**
     * Requests a native ad for the container, at most once per refresh interval
     *
     * @param context
     * @param adContainer
     * @param position
     * @param strategy
     * @param groupName
     * @param nativeAdShowListener
     */
    public static void requestNativeAd(@NonNull final Context context, final ViewGroup adContainer, final int position, final String strategy, String groupName, final DirectionAzerbaijani.FieldTennis nativeAdShowListener) {
        AdReportUtils.reportAdActionImpression(context, 30, "native", "", "", "", "", "", "", -1L, strategy, -9999, "", getAdTypeName(groupName), -1L, "");
        // When the inherited SetsSubtracting flag is false, the request is reported with code 28
        // and -9885 and dropped before the throttle, so it doesn't use up the interval.
        if (!SetsSubtracting) {
            AdReportUtils.reportAdActionImpression(context, 28, "native", "", "", "", "", "", "", -1L, strategy, -9885, "", getAdTypeName(groupName), -1L, "");
            return;
        }
        // For example, a request at 1,000 ms passes, while one at 1,400 ms gives 400, below 500,
        // and is reported with code 29.
        if (System.currentTimeMillis() - lastRequestTime < REFRESH_INTERVAL_MS) {
            AdReportUtils.reportAdActionImpression(context, 29, "native", "", "", "", "", "", "", -1L, strategy, -9999, "", getAdTypeName(groupName), -1L, "");
            return;
        } else {
            lastRequestTime = System.currentTimeMillis();
        }
        tryShowNative(context, adContainer, position, strategy, groupName, nativeAdShowListener);
    }

    public static void loadNativeAd(Context context, String strategy, String groupName) {
        if (!SetsSubtracting) {
            return;
        }

        // Skips when 3000 ms or less have passed, so a call exactly 3,000 ms after the last load
        // is still skipped.
        if (System.currentTimeMillis() - lastLoadTime <= 3000L) {
            return;
        }

        if (SonSubgroups.FieldTennis()) {
            return;
        }

        AdSpecialNativeManager.getInstance().loadAd(context, strategy, groupName);
        lastLoadTime = System.currentTimeMillis();
    }

    /**
     * Shows a cached native ad, or loads one when none is cached
     *
     * @param context
     * @param adContainer
     * @param index
     * @param strategy
     * @param groupName
     * @param adShowListener
     */
    public static void tryShowNative(@NonNull final Context context, ViewGroup adContainer, final int index, final String strategy, String groupName, final DirectionAzerbaijani.FieldTennis adShowListener) {

        if (adContainer == null) {
            return;
        }

        // A true result from BadStrings for the strategy ends the call with no report.
        if (SonSubgroups.BadStrings( strategy )) {
            return;
        }

        if (SonSubgroups.FieldTennis()) {
            AdReportUtils.reportAdActionImpression(context, 28, "native", "", "", "", "", "", "", -1L, strategy, -9999, "", getAdTypeName(groupName), -1L, "");
            return;
        }

        if (isNativeAdAvailable(groupName)) {
            showNativeAd(context, adContainer, index, strategy, groupName, adShowListener);
        } else {
            // Nothing is shown in this call; the load is labeled no_cache, and a later request can
            // show the ad it loads.
            loadNativeAd(context, "no_cache", groupName);
        }
    }

    public static void showNativeAd(@NonNull final Context context, final ViewGroup adContainer, final int index, final String strategy, final String adRequestKey, final DirectionAzerbaijani.FieldTennis nativeAdShowListener) {
        // Separate from the request throttle, so calls that reach showNativeAd directly are
        // limited too.
        if (System.currentTimeMillis() - lastShowTime < SHOW_INTERVAL_MS) {
            return;
        } else {
            lastShowTime = System.currentTimeMillis();
        }
        final Context appContext = context.getApplicationContext();
        AdSpecialNativeManager.getInstance().show(appContext, strategy, adRequestKey, adContainer, index, new IAdShowListener() {
            @Override
            public void onShow(String s, String s1, String pluginUtilization) {
                // The container and its parent become visible only in the show callback.
                adContainer.setVisibility(View.VISIBLE);
                if (adContainer.getParent() != null) {
                    ((View) adContainer.getParent()).setVisibility(View.VISIBLE);
                }
                if (nativeAdShowListener != null) {
                    nativeAdShowListener.onShow();
                }
            }

            @Override
            public void onClick(String placementId, String adType, String pluginUtilization) {
                SonSubgroups.EstonianTone(strategy);
                if (nativeAdShowListener != null) {
                    nativeAdShowListener.DeleteHockey();
                }
            }

            // Dismissal is not forwarded to the caller's listener.
            @Override
            public void onDismiss(String s, String s1, String s2) {

            }
        });
    }

    public static String getAdTypeName(String groupName) {
        return AdSpecialNativeManager.getInstance().getCloudListTypeName(groupName);
    }

}
