/*
 * Places native ads into a caller's container, choosing among the special, normal and Telsavio ad
 * managers. Entry points other than showNativeIfReady funnel into showNativeAd, which reports
 * event 30, checks a global switch and a 500 ms load throttle, then hands off to showOrLoadNative
 * to pick a source by cache state. When no suitable ad is cached, a load listener is registered so
 * a later successful load re-enters showNativeAd. The three static timestamps are shared by all
 * callers and containers: lastLoadTime gates entry, while lastNormalShowTime and
 * lastSpecialShowTime gate individual shows.
 */
package com.telsavio.handler.handler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.LayoutRes;

import com.telsavio.handler.manager.AdNormalNativeManager;
import com.telsavio.handler.manager.AdSpecialNativeManager;
import com.telsavio.handler.manager.AdTelsavioNativeManager;
import com.telsavio.telsavio.ad.bean.IAdObject;
import com.telsavio.telsavio.ad.report.AdReportUtils;
import com.telsavio.telsavio.listener.IAdLoadListener;
import com.telsavio.telsavio.listener.IAdShowListener;

/**
 * 信息流广告的Handler。
 */

public class NativeAdHandler extends DirectionAzerbaijani {
    /**
     * 两个广告位的广告展示与加载间隔时间，小于此时间不会展示或加载新的广告
     */
    public static final long SHOW_INTERVAL_MILLIS = 500;
    public static final long LOAD_INTERVAL_MILLIS = 500;
    /**
     * This and the next two stamps are static and shared by every container and caller; all start
     * at 0, so the first call after class load passes each interval check.
     */
    public static long lastNormalShowTime;
    public static long lastSpecialShowTime;
    public static long lastLoadTime;



    // 注意：此处参数顺序与 showNativeAt 不同
    public static void showNative(@NonNull Context activity, final ViewGroup container, String supportAdPlacementId,
                                  String sceneId, final FieldTennis callback) {
        // Passes index -1 and no load listener, reordering the two string arguments into
        // showNativeAt's sceneId-first order.
        showNativeAt(activity, container, -1, sceneId, supportAdPlacementId, callback);
    }

    public static void showNativeWithListener(@NonNull Context activity, final ViewGroup container,
                                              String sceneId, String supportAdPlacementId,
                                              IAdLoadListener callback, final FieldTennis showCallback) {
        // Same as showNativeAt with index -1, but a caller-supplied load listener receives a later
        // load success instead of the handler re-showing by itself.
        showNativeAd(activity, container, -1, sceneId, supportAdPlacementId, callback, showCallback);
    }

    public static void showNativeAt(@NonNull Context activity, final ViewGroup container,
                                    @LayoutRes int index, String sceneId, String supportAdPlacementId,
                                    final FieldTennis callback) {
        // With a null load listener, a success seen by a wait listener re-runs showNativeAd with
        // the same arguments.
        showNativeAd(activity, container, index, sceneId, supportAdPlacementId, null, callback);
    }

    public static void showNativeAd(@NonNull Context activity, final ViewGroup container,
                                     @LayoutRes int index, String sceneId, String supportAdPlacementId,
                                     IAdLoadListener callback,
                                     final FieldTennis showCallback) {
        // Event 30 is reported on every call before any gate, so it is sent even for calls the
        // checks below reject.
        AdReportUtils.reportAdActionImpression(activity, 30, "native", "", "", "", "", "", "", -1L, sceneId, -9999, "",
                SerializedGames(supportAdPlacementId), -1L, "");
        // When SonSubgroups.SetsSubtracting is false nothing is loaded or shown; event 28 with
        // -9885 is reported instead.
        if (!SonSubgroups.SetsSubtracting) {
            AdReportUtils.reportAdActionImpression(activity, 28, "native", "", "", "", "", "", "", -1L, sceneId, -9885, "",
                    SerializedGames(supportAdPlacementId), -1L, "");
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // A call arriving less than 500 ms after the last accepted call is rejected with event 29.
        // Example: lastLoadTime 1000 and now 1400 give 400 < 500, rejected; now 1500 gives 500,
        // accepted.
        if (currentTimeMillis - lastLoadTime < LOAD_INTERVAL_MILLIS) {
            AdReportUtils.reportAdActionImpression(activity, 29, "native", "", "", "", "", "", "", -1L, sceneId, -9999, "",
                    SerializedGames(supportAdPlacementId), -1L, "");
            return;
        }
        // Stamped only for accepted calls, so rejected calls never extend the window; it is set
        // before showOrLoadNative checks the container, so a call with a null container still uses
        // up the window.
        lastLoadTime = currentTimeMillis;
        showOrLoadNative(activity, container, index, sceneId, supportAdPlacementId, callback, showCallback);
    }

    /**
     * Shows only an already cached normal ad and never starts a Telsavio show or a normal-load
     * wait; the first gates mirror showNativeAd, including the shared lastLoadTime.
     */
    public static void showNativeIfReady(@NonNull Context activity, final ViewGroup container,
                                         String sceneId, String supportAdPlacementId, final FieldTennis showCallback) {
        AdReportUtils.reportAdActionImpression(activity, 30, "native", "", "", "", "", "", "", -1L, sceneId, -9999, "",
                SerializedGames(supportAdPlacementId), -1L, "");
        if (!SonSubgroups.SetsSubtracting) {
            AdReportUtils.reportAdActionImpression(activity, 28, "native", "", "", "", "", "", "", -1L, sceneId, -9885, "",
                    SerializedGames(supportAdPlacementId), -1L, "");
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastLoadTime < LOAD_INTERVAL_MILLIS) {
            AdReportUtils.reportAdActionImpression(activity, 29, "native", "", "", "", "", "", "", -1L, sceneId, -9999, "",
                    SerializedGames(supportAdPlacementId), -1L, "");
            return;
        }
        lastLoadTime = currentTimeMillis;
        // Checked after lastLoadTime is stamped, so a null container still blocks other calls for
        // 500 ms, and nothing is reported.
        if (null == container) {
            return;
        }
        // A sceneId for which SonSubgroups.BadStrings returns true ends the call silently, with no
        // report.
        if (SonSubgroups.BadStrings(sceneId)) {
            return;
        }
        if (!SonSubgroups.FieldTennis()) {
            // With a cached normal ad, it is shown at index -1, show_succeed is reported, and a
            // special-ad wait is registered so a later special load re-enters showNativeAd for
            // this container.
            if (ForeverKurdish(supportAdPlacementId)) {
                showNormalNative(activity, container, -1, sceneId, supportAdPlacementId, showCallback);
                PredictedUnused(activity, "show_succeed", supportAdPlacementId);
                waitForSpecialAd(activity, container, -1, sceneId, supportAdPlacementId, null, showCallback);
            } else {
                // Without a cache only a no_cache report is sent, through SiteSubject rather than
                // the DegreesSmaller used by showOrLoadNative.
                SiteSubject(activity, "no_cache", supportAdPlacementId);
            }
        } else {
            // SonSubgroups.FieldTennis() returning true blocks every source and reports event 28
            // with -9999.
            AdReportUtils.reportAdActionImpression(activity, 28, "native", "", "", "", "", "", "", -1L, sceneId, -9999, "",
                    SerializedGames(supportAdPlacementId), -1L, "");
        }
    }

    /**
     * Picks a source from the managers' cache state; when called directly it skips the enable flag
     * and load throttle that showNativeAd applies.
     */
    public static void showOrLoadNative(@NonNull Context activity, final ViewGroup container,
                                         @LayoutRes int index, String sceneId, String supportAdPlacementId,
                                         IAdLoadListener callback, final FieldTennis showCallback) {
        // A null container returns without any report or wait listener.
        if (null == container) {
            return;
        }
        // A special ad wins over a normal one. With neither cached, a Telsavio ad is shown if
        // available while waiting for a normal load.
        if (!SonSubgroups.FieldTennis()) {
            if (VoltsEncoded(supportAdPlacementId)) {
                // The special branch registers no wait listener.
                showSpecialNative(activity, container, index, sceneId, supportAdPlacementId, showCallback);
            } else if (ForeverKurdish(supportAdPlacementId)) {
                showNormalNative(activity, container, index, sceneId, supportAdPlacementId, showCallback);
                // show_succeed is reported right after the call, whether or not showNormalNative
                // skipped for its own 500 ms interval.
                PredictedUnused(activity, "show_succeed", supportAdPlacementId);
                // Waiting for a special ad lets a later special load re-enter showNativeAd for the
                // same container.
                waitForSpecialAd(activity, container, index, sceneId, supportAdPlacementId, callback, showCallback);
            } else {
                DegreesSmaller(activity, "no_cache", supportAdPlacementId);
                // The Telsavio show can fill the container right away; it is skipped if a normal
                // or special show happened within the last 500 ms.
                showTelsavioNative(activity, sceneId, supportAdPlacementId, container, showCallback);
                // When SonSubgroups.DeleteHockey() is true this wait goes to the special manager
                // instead of the normal one.
                waitForNormalAd(activity, container, index, sceneId, supportAdPlacementId, callback, showCallback);
            }
        } else {
            AdReportUtils.reportAdActionImpression(activity, 28, "native", "", "", "", "", "", "", -1L, sceneId, -9999, "",
                    SerializedGames(supportAdPlacementId), -1L, "");
        }
    }

    /**
     * Registers a listener on the special manager's shared instance; on success it hands the ad to
     * callback, or re-runs showNativeAd when callback is null, then unregisters itself. Failures
     * are ignored, so the listener stays registered until a success arrives, and each call adds
     * its own listener.
     */
    public static void waitForSpecialAd(final Context context, final ViewGroup container, final int index, final String sceneId, final String supportAdPlacementId, final IAdLoadListener callback, final FieldTennis showCallback) {
        AdSpecialNativeManager
                .getInstance()
                .registerLoadListener(new IAdLoadListener() {
                    @Override
                    public void onLoadSuccess(IAdObject adObject, String adType, int adIndex) {
                        if (callback != null) {
                            callback.onLoadSuccess(adObject, adType, adIndex);
                        } else {
                            // Re-entry passes all of showNativeAd's gates again, so a success
                            // within 500 ms of the last accepted call is reported as event 29 and
                            // not shown.
                            showNativeAd(context, container, index, sceneId, supportAdPlacementId, null, showCallback);
                        }
                        AdSpecialNativeManager
                                .getInstance()
                                .removeLoadListener(this);
                    }

                    @Override
                    public void onLoadFailed(String adType, String trackTypeEnum, int errorCode, String errorMessage, String extra) {
                    }
                });
    }

    /**
     * Same one-shot listener pattern as waitForSpecialAd, but on the normal manager.
     */
    public static void waitForNormalAd(final Context context, final ViewGroup container, final int index, final String sceneId, final String supportAdPlacementId, final IAdLoadListener callback, final FieldTennis showCallback) {
        // When SonSubgroups.DeleteHockey() is true the wait goes to the special manager and no
        // normal listener is added.
        if (SonSubgroups.DeleteHockey()) {
            waitForSpecialAd(context, container, index, sceneId, supportAdPlacementId, callback, showCallback);
            return;
        }
        AdNormalNativeManager
                .getInstance()
                .registerLoadListener(new IAdLoadListener() {
                    @Override
                    public void onLoadSuccess(IAdObject adObject, String adType, int adIndex) {
                        if (callback != null) {
                            callback.onLoadSuccess(adObject, adType, adIndex);
                        } else {
                            showNativeAd(context, container, index, sceneId, supportAdPlacementId, null, showCallback);
                        }
                        AdNormalNativeManager
                                .getInstance()
                                .removeLoadListener(this);
                    }

                    @Override
                    public void onLoadFailed(String adType, String trackTypeEnum, int errorCode, String errorMessage, String extra) {
                    }
                });
    }

    /**
     * Checks both show stamps but sets neither, so a Telsavio show does not delay later normal or
     * special shows. Example: a normal show at 2000 and a call at 2300 give 300 < 500, so nothing
     * is shown.
     */
    public static void showTelsavioNative(final Context context, String sceneId, String supportAdPlacementId, final ViewGroup container, final FieldTennis callback) {
        if (System.currentTimeMillis() - lastSpecialShowTime < SHOW_INTERVAL_MILLIS ||
                System.currentTimeMillis() - lastNormalShowTime < SHOW_INTERVAL_MILLIS) {
            return;
        }
        // Nothing happens, not even a report, when the manager has no ad for this placement.
        if (AdTelsavioNativeManager.getInstance().isAdAvailable(supportAdPlacementId)) {
            // The show gets the application context, while the reload in onShow uses the caller's
            // context.
            Context applicationContext = context.getApplicationContext();
            AdTelsavioNativeManager
                    .getInstance()
                    .show(applicationContext, sceneId, supportAdPlacementId, container, new IAdShowListener() {
                        @Override
                        public void onShow(String shownSceneId, String adType, String shownPlacementId) {
                            // The container and its parent, when it has one, are made visible only
                            // once the ad has actually shown.
                            container.setVisibility(View.VISIBLE);
                            if (container.getParent() != null) {
                                ((View) container.getParent()).setVisibility(View.VISIBLE);
                            }
                            if (callback != null) {
                                callback.onShow();
                            }
                            // A new Telsavio ad is requested for the same placement after each show.
                            AdTelsavioNativeManager.getInstance().loadAd(context, "show_succeed", supportAdPlacementId);
                        }

                        // Clicks on a Telsavio ad call neither SonSubgroups.EstonianTone nor the
                        // callback, unlike normal and special ads.
                        @Override
                        public void onClick(String shownSceneId, String adType, String shownPlacementId) {
                        }

                        @Override
                        public void onDismiss(String shownSceneId, String adType, String shownPlacementId) {

                        }
                    });
        }
    }

    public static void showNormalNative(final Context context, final ViewGroup container, final int index, final String sceneId, final String supportAdPlacementId, final FieldTennis callback) {
        // Only the normal stamp is checked, so a recent special show does not block a normal one.
        if (System.currentTimeMillis() - lastNormalShowTime < SHOW_INTERVAL_MILLIS) {
            return;
        }
        // Stamped before the show result is known, so a show that never appears still blocks
        // normal and Telsavio shows for 500 ms.
        lastNormalShowTime = System.currentTimeMillis();
        // The manager receives the application context, while the report in onShow uses the
        // caller's context.
        Context applicationContext = context.getApplicationContext();
        AdNormalNativeManager
                .getInstance()
                .show(applicationContext, sceneId, supportAdPlacementId, container, index, new IAdShowListener() {
            @Override
            public void onShow(String shownSceneId, String adType, String shownPlacementId) {
                container.setVisibility(View.VISIBLE);
                if (container.getParent() != null) {
                    ((View) container.getParent()).setVisibility(View.VISIBLE);
                }
                if (callback != null) {
                    callback.onShow();
                }
                // Of the three show paths, only normal shows send a show_succeed report from
                // onShow.
                DegreesSmaller(context, "show_succeed", supportAdPlacementId);
            }

            @Override
            public void onClick(String shownSceneId, String adType, String shownPlacementId) {
                // Each click passes sceneId to SonSubgroups.EstonianTone and then calls the
                // callback's DeleteHockey when a callback is set.
                SonSubgroups.EstonianTone(sceneId);
                if (callback != null) {
                    callback.DeleteHockey();
                }
            }

            @Override
            public void onDismiss(String shownSceneId, String adType, String shownPlacementId) {

            }
        });
    }

    /**
     * Mirrors showNormalNative on the special manager, with its own 500 ms stamp and no report on
     * show.
     */
    public static void showSpecialNative(final Context context, final ViewGroup container,
                                          final int index, final String sceneId,
                                          final String supportAdPlacementId, final FieldTennis callback) {
        // Only the special stamp is checked, so a recent normal show does not block a special one.
        if (System.currentTimeMillis() - lastSpecialShowTime < SHOW_INTERVAL_MILLIS) {
            return;
        }
        // Stamped before the result, as with normal shows. This stamp also blocks Telsavio shows.
        lastSpecialShowTime = System.currentTimeMillis();
        Context applicationContext = context.getApplicationContext();
        AdSpecialNativeManager
                .getInstance()
                .show(applicationContext, sceneId, supportAdPlacementId, container, index, new IAdShowListener() {
                    @Override
                    public void onShow(String shownSceneId, String adType, String shownPlacementId) {
                        container.setVisibility(View.VISIBLE);
                        if (container.getParent() != null) {
                            ((View) container.getParent()).setVisibility(View.VISIBLE);
                        }
                        if (callback != null) {
                            callback.onShow();
                        }
                    }

                    @Override
                    public void onClick(String shownSceneId, String adType, String adTrackId) {
                        // Clicks are handled the same way as for normal ads.
                        SonSubgroups.EstonianTone(sceneId);
                        if (callback != null) {
                            callback.DeleteHockey();
                        }
                    }

                    @Override
                    public void onDismiss(String shownSceneId, String adType, String shownPlacementId) {
                    }
                });
    }


}
