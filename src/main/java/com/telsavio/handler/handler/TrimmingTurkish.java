/*
 * Chooses and shows one interstitial ad for a group from up to four static sources: special,
 * normal, expired and the Telsavio ad. It also starts new loads after a show. showFullAd and
 * showFullAdLimited first check gates: the shared 5-second interval in lastShowTime, and the
 * superclass checks FieldTennis and EntersPromise. They then call one show method, which wraps the
 * caller's listener so that it records the show time and runs superclass hooks before forwarding.
 * loadFallbackAd refills the cache, with special and normal loads each limited to one per 3
 * seconds. Load successes from the special and normal managers reach the listeners in
 * loadListeners once, and the list is then emptied.
 */
package com.telsavio.handler.handler;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.telsavio.handler.manager.AdNormalFullManager;
import com.telsavio.handler.manager.AdSpecialFullManager;
import com.telsavio.handler.manager.AdTelsavioFullManager;
import com.telsavio.telsavio.ad.bean.IAdObject;
import com.telsavio.telsavio.ad.manager.InterstitialAdExpiredManager;
import com.telsavio.telsavio.ad.report.AdReportUtils;
import com.telsavio.telsavio.listener.IAdLoadListener;
import com.telsavio.telsavio.listener.IAdShowListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Full Ad Manager (for ad types for interstitial)
 */
public class TrimmingTurkish extends SonSubgroups {

    /**
     * Zero means nothing has been shown yet, so the first interval check always passes. Every show
     * path writes this value through recordShowTime, so special, normal, expired and Telsavio ads all
     * share one 5-second gap.
     */
    public static long lastShowTime = 0L;
    /**
     * Time in milliseconds of the last normal load that loadNormalAd actually started. A skipped
     * call leaves it unchanged, so the 3-second window runs from the last real load.
     */
    public static long lastNormalLoadTime = 0L;
    /**
     * Same as lastNormalLoadTime, but for loadSpecialAd, and kept apart from it.
     */
    public static long lastSpecialLoadTime = 0L;

    /**
     * Registered with the special manager each time a special load starts. A success goes to
     * notifyLoadSuccess. A failure is dropped, so listeners in loadListeners stay registered and
     * wait for a later success.
     */
    public static IAdLoadListener specialLoadListener = new IAdLoadListener() {
        @Override
        public void onLoadSuccess(IAdObject ad, String placementId, int adUnitIndex) {
            notifyLoadSuccess(ad, placementId, adUnitIndex);
        }

        @Override
        public void onLoadFailed(String source, String placementId, int errorCode, String message, String errorSystem) {
        }
    };

    /**
     * Both callbacks are empty, so a Telsavio load never reaches notifyLoadSuccess or the listeners
     * added through addLoadListener.
     */
    public static IAdLoadListener telsavioLoadListener = new IAdLoadListener() {
        @Override
        public void onLoadSuccess(IAdObject ad, String placementId, int adUnitIndex) {

        }

        @Override
        public void onLoadFailed(String source, String placementId, int errorCode, String message, String errorSystem) {
        }
    };

    /**
     * Works like specialLoadListener but is registered by loadNormalAd, so a success from either
     * manager empties the same loadListeners list.
     */
    public static IAdLoadListener normalLoadListener = new IAdLoadListener() {
        @Override
        public void onLoadSuccess(IAdObject ad, String placementId, int adUnitIndex) {
            notifyLoadSuccess(ad, placementId, adUnitIndex);
        }

        @Override
        public void onLoadFailed(String source, String placementId, int errorCode, String message, String errorSystem) {

        }
    };

    /**
     * Indicates whether any type of full screen ad is available
     * @param placementId
     * @return
     */
    public static boolean isAnyAdAvailable(String placementId) {
        // This checks in the same order as showFullAd and getAdTypeName: special, normal, expired,
        // then Telsavio.
        if (isSpecialAdAvailable(placementId)) {
            return true;
        }
        if (isNormalAdAvailable(placementId)) {
            return true;
        }
        if (isExpiredAdAvailable()) {
            return true;
        }
        // Unlike isSpecialOrNormalOrExpiredAvailable, this also counts the Telsavio ad.
        return AdTelsavioFullManager.getInstance().isAdAvailable(placementId);
    }

    /**
     * Special, normal or expired ad is available
     * @param adUnitIndex
     * @return
     */
    public static boolean isSpecialOrNormalOrExpiredAvailable(String adUnitIndex){
        // Short-circuits in the show order. The expired check takes no group, so a cached expired
        // ad makes this true for any group name.
        return isSpecialAdAvailable(adUnitIndex) || isNormalAdAvailable(adUnitIndex) || isExpiredAdAvailable();
    }

    /**
     * Indicates whether a special or normal mediation is available
     * @return
     */
    public static boolean hasAvailableMediation() {
        // When FieldTennis is true, this reports no mediation without asking either manager.
        if (SonSubgroups.FieldTennis()) {
            return false;
        }
        // Both managers are asked through isNormalMediationAvailable, and the special manager is
        // asked first.
        if (AdSpecialFullManager.getInstance().isNormalMediationAvailable()) {
            return true;
        }
        return AdNormalFullManager.getInstance().isNormalMediationAvailable();
    }

    /**
     * Expired ads are available
     * @return
     */
    public static boolean isExpiredAdAvailable() {
        // The expired cache is not keyed by group, so the answer is the same for every group name.
        return InterstitialAdExpiredManager.getInstance().isAdAvailable();
    }

    /**
     * Special ads are available
     * @param adUnitIndex
     * @return
     */
    public static boolean isSpecialAdAvailable(String adUnitIndex) {
        return AdSpecialFullManager.getInstance().isAdAvailable(adUnitIndex);
    }

    /**
     * Shows a special, normal or expired ad from the cache, otherwise the Telsavio ad,
     * and loads new ads afterwards
     * @param activity
     * @param placementId
     * @param adUnitIndex
     * @param fullAdShowListener
     */
    public static void showFullAd(@NonNull final Activity activity, final String placementId, final String adUnitIndex, final IAdShowListener fullAdShowListener) {
        // The reports get the application context; only the show methods receive the activity
        // itself.
        final Context appContext = activity.getApplicationContext();
        // Reported before any gate, so every call is counted even when nothing is shown.
        // getAdTypeName re-runs the availability checks, so the name is the one the show order
        // would pick at this moment.
        com.telsavio.telsavio.ad.report.DeleteHockey.DeleteHockey(appContext, placementId, "interstitial", getAdTypeName(adUnitIndex), "");
        // The interval is checked before FieldTennis, so within 5 seconds of the last show nothing
        // is shown, not even the Telsavio ad.
        if (!isShowIntervalExpired()) {
            com.telsavio.telsavio.ad.report.DeleteHockey.SerializedGames(appContext, "interstitial", placementId, "The interval has not expired", 10001, getAdTypeName(adUnitIndex), "");
            return;
        }
        // In this state the Telsavio ad is shown and no fallback load is started.
        if (SonSubgroups.FieldTennis()) {
            com.telsavio.telsavio.ad.report.DeleteHockey.SerializedGames(appContext, "interstitial", placementId, "Click over limit", 10002, getAdTypeName(adUnitIndex), "");
            showTelsavioAd(activity, placementId, adUnitIndex, fullAdShowListener);
            return;
        }
        // Once past the gates, the first available source in the order special, normal, expired is
        // shown. placementId is passed as the show methods' strategy argument, and the special and
        // normal branches start no fallback load here.
        if (isSpecialAdAvailable(adUnitIndex)) {
            showSpecialAd(activity, placementId, adUnitIndex, fullAdShowListener);
        } else if (isNormalAdAvailable(adUnitIndex)) {
            showNormalAd(activity, placementId, adUnitIndex, fullAdShowListener);
        } else if (isExpiredAdAvailable()) {
            // Code 10013 marks that an expired ad is shown, and the load that follows carries the
            // same show_succeed label.
            com.telsavio.telsavio.ad.report.DeleteHockey.ZincLatin(appContext, "interstitial", placementId, "ad expired", 10013, getAdTypeName(adUnitIndex), "show_succeed");
            showExpiredAd(activity, placementId, fullAdShowListener);
            loadFallbackAd(activity, "show_succeed", adUnitIndex);
        } else {
            // With nothing cached, code 10011 is reported, the Telsavio ad is shown and the load
            // right after is labeled no_cache.
            com.telsavio.telsavio.ad.report.DeleteHockey.ZincLatin(appContext, "interstitial", placementId, "No cache", 10011, getAdTypeName(adUnitIndex), "no_cache");
            showTelsavioAd(activity, placementId, adUnitIndex, fullAdShowListener);
            loadFallbackAd(activity, "no_cache", adUnitIndex);
        }
    }

    /**
     * Starts loads after a show. It loads either a special or a normal ad, plus the Telsavio ad;
     * while FieldTennis is true it loads only the Telsavio ad.
     */
    public static void loadFallbackAd(@NonNull final Context context, final String strategy, final String groupName) {
        if (SonSubgroups.FieldTennis()) {
            // Code 27 with -9999 is reported before the Telsavio-only load.
            AdReportUtils.reportAdActionImpression(context, 27, "interstitial", "", "", "", "", "", "", -1L, "", -9999, "", getAdTypeName(groupName), -1L, "");
            loadTelsavioAd(context, strategy, groupName);
            return;
        }
        // Each call loads only one of special or normal, chosen by DeleteHockey. The Telsavio ad is
        // loaded in both cases.
        if (SonSubgroups.DeleteHockey()) {
            loadSpecialAd(context, strategy, groupName);
        }else {
            loadNormalAd(context, strategy, groupName);
        }
        loadTelsavioAd(context, strategy, groupName);
    }

    /**
     * Like showFullAd, but also checks the show limit and the show interval,
     * and shows nothing when no special, normal or expired ad is cached
     * @param activity
     * @param placementId
     * @param adUnitIndex
     * @param fullAdShowListener
     */
    public static void showFullAdLimited(@NonNull final Activity activity, final String placementId, final String adUnitIndex, final IAdShowListener fullAdShowListener) {
        final Context appContext = activity.getApplicationContext();
        com.telsavio.telsavio.ad.report.DeleteHockey.DeleteHockey(appContext, placementId, "interstitial", getAdTypeName(adUnitIndex), "");
        // The show limit is checked first. When EntersPromise is false the method returns without
        // showing anything, not even the Telsavio ad.
        if (!SonSubgroups.EntersPromise()) {
            com.telsavio.telsavio.ad.report.DeleteHockey.SerializedGames(appContext, "interstitial", placementId, "Show over limit", 10003, getAdTypeName(adUnitIndex), "");
            return;
        }

        // The same 5-second test as isShowIntervalExpired, written inline. With lastShowTime at
        // 104,000 ms, a call at 108,000 ms gives 4,000, so the method reports code 10001 and
        // returns.
        if (System.currentTimeMillis() - lastShowTime < 5000L) {
            com.telsavio.telsavio.ad.report.DeleteHockey.SerializedGames(appContext, "interstitial", placementId, "The interval has not expired", 10001, getAdTypeName(adUnitIndex), "");
            return;
        }
        if (SonSubgroups.FieldTennis()) {
            com.telsavio.telsavio.ad.report.DeleteHockey.SerializedGames(appContext, "interstitial", placementId, "Click over limit", 10002, getAdTypeName(adUnitIndex), "");
            //Click limit reached, then showTelsavioAd
            showTelsavioAd(activity, placementId, adUnitIndex, fullAdShowListener);
            return;
        }
        // Unlike showFullAd, there is no final else. With no special, normal or expired ad, the
        // call ends without a show, a further report or a load.
        if (isSpecialAdAvailable(adUnitIndex)) {
            showSpecialAd(activity, placementId, adUnitIndex, fullAdShowListener);
        } else if (isNormalAdAvailable(adUnitIndex)) {
            showNormalAd(activity, placementId, adUnitIndex, fullAdShowListener);
        } else if (isExpiredAdAvailable()) {
            com.telsavio.telsavio.ad.report.DeleteHockey.ZincLatin(appContext, "interstitial", placementId, "ad expired", 10013, getAdTypeName(adUnitIndex), "show_succeed");
            showExpiredAd(activity, placementId, fullAdShowListener);
            // Only the expired branch starts a fallback load in this method, and it passes the
            // application context rather than the activity.
            loadFallbackAd(appContext, "show_succeed", adUnitIndex);
        }
    }

    /**
     * True once 5000 ms have passed since lastShowTime. After a show at 100,000 ms, a check at
     * 104,999 gives 4,999 and false, and one at 105,000 gives true.
     */
    public static boolean isShowIntervalExpired() {
        return System.currentTimeMillis() - lastShowTime >= 5000L;
    }

    /**
     * Shows the Telsavio ad. Unlike the other show paths, it calls neither AbbreviationSpouse on show
     * nor EstonianTone on click.
     */
    public static void showTelsavioAd(@NonNull final Activity activity, final String strategy, final String groupName, final IAdShowListener fullAdShowListener) {
        final Context appContext = activity.getApplicationContext();
        // Code 26 records the Telsavio show attempt before the manager is asked. When called from
        // showFullAd, strategy holds the placementId and groupName holds the adUnitIndex.
        AdReportUtils.reportAdActionImpression(appContext, 26, "interstitial", "", "", "", "", "", "", -1L, strategy, -9999, "", getAdTypeName(groupName), -1L, "");

        AdTelsavioFullManager.getInstance().show(activity, strategy, groupName, new IAdShowListener() {
            @Override
            public void onShow(String placementId, String adsType, String pluginUtilization) {
                // The time is recorded in the show callback, not when show is called, so the
                // 5-second interval starts only when an ad appears. If the manager never calls
                // back, the interval stays open.
                recordShowTime(System.currentTimeMillis());
                SonSubgroups.ExactProlog(fullAdShowListener, placementId, adsType, pluginUtilization, strategy);
                SonSubgroups.LowercaseRename(appContext);
                // Set to true while the ad is on screen and back to false in onDismiss.
                com.telsavio.handler.hotsplash.SonSubgroups.SetsSubtracting(true);
                com.telsavio.handler.hotsplash.SonSubgroups.DirectionAzerbaijani(fullAdShowListener, placementId, adsType, pluginUtilization, strategy);
                // The caller's listener is called last, after the internal bookkeeping, and may be
                // null.
                if (fullAdShowListener != null) {
                    fullAdShowListener.onShow(placementId, adsType, pluginUtilization);
                }
            }

            @Override
            public void onClick(String placementId, String adsType, String pluginUtilization) {
                if (fullAdShowListener != null) {
                    fullAdShowListener.onClick(placementId, adsType, pluginUtilization);
                }
            }

            @Override
            public void onDismiss(String placementId, String adsType, String pluginUtilization) {
                // The dismiss hooks run before the caller hears of the dismissal.
                SonSubgroups.TryNotifies();
                SonSubgroups.SonSubgroups(appContext);
                com.telsavio.handler.hotsplash.SonSubgroups.SetsSubtracting(false);
                if (fullAdShowListener != null) {
                    fullAdShowListener.onDismiss(placementId, adsType, pluginUtilization);
                }
            }
        });
    }

    public static boolean isNormalAdAvailable(String groupName) {
        return AdNormalFullManager.getInstance().isAdAvailable(groupName);
    }

    /**
     * Takes no group name, since the expired manager's show is not keyed by one.
     */
    public static void showExpiredAd(@NonNull final Activity activity, final String strategy, final IAdShowListener fullAdShowListener) {
        final Context appContext = activity.getApplicationContext();
        // Taken before show, so the difference measured in onShow is the time from the show call
        // to the ad appearing.
        final long startTime = System.currentTimeMillis();
        InterstitialAdExpiredManager.getInstance().show(activity, strategy, new IAdShowListener() {
            @Override
            public void onShow(String placementId, String adsType, String pluginUtilization) {
                new StringBuilder().append("interstitial do onShow expired ads;;showDurationTime ==")
                        .append(System.currentTimeMillis() - startTime);
                recordShowTime(System.currentTimeMillis());
                SonSubgroups.ExactProlog(fullAdShowListener, placementId, adsType, pluginUtilization, strategy);
                SonSubgroups.LowercaseRename(appContext);
                // AbbreviationSpouse runs on show for the expired, normal and special paths, but
                // not for the Telsavio ad.
                SonSubgroups.AbbreviationSpouse();
                com.telsavio.handler.hotsplash.SonSubgroups.SetsSubtracting(true);
                com.telsavio.handler.hotsplash.SonSubgroups.DirectionAzerbaijani(fullAdShowListener, placementId, adsType, pluginUtilization, strategy);
                if (fullAdShowListener != null) {
                    fullAdShowListener.onShow(placementId, adsType, pluginUtilization);
                }
            }

            @Override
            public void onClick(String placementId, String adsType, String pluginUtilization) {
                // The click hook gets the strategy, not the placementId from the callback.
                SonSubgroups.EstonianTone(strategy);
                if (fullAdShowListener != null) {
                    fullAdShowListener.onClick(placementId, adsType, pluginUtilization);
                }
            }

            @Override
            public void onDismiss(String placementId, String adsType, String pluginUtilization) {
                SonSubgroups.TryNotifies();
                SonSubgroups.SonSubgroups(appContext);
                com.telsavio.handler.hotsplash.SonSubgroups.SetsSubtracting(false);
                if (fullAdShowListener != null) {
                    fullAdShowListener.onDismiss(placementId, adsType, pluginUtilization);
                }
            }
        });
    }

    /**
     * Wraps the caller's listener the same way as showSpecialAd and showExpiredAd, but delegates
     * to the normal manager with the group.
     */
    public static void showNormalAd(@NonNull final Activity activity, final String strategy, final String adUnitIndex, final IAdShowListener fullAdShowListener) {
        final Context appContext = activity.getApplicationContext();
        AdNormalFullManager.getInstance().show(activity, strategy, adUnitIndex, new IAdShowListener() {
            @Override
            public void onShow(String placementId, String adsType, String pluginUtilization) {
                recordShowTime(System.currentTimeMillis());
                SonSubgroups.ExactProlog(fullAdShowListener, placementId, adsType, pluginUtilization, strategy);
                SonSubgroups.LowercaseRename(appContext);
                SonSubgroups.AbbreviationSpouse();
                com.telsavio.handler.hotsplash.SonSubgroups.SetsSubtracting(true);
                com.telsavio.handler.hotsplash.SonSubgroups.DirectionAzerbaijani(fullAdShowListener, placementId, adsType, pluginUtilization, strategy);
                if (fullAdShowListener != null) {
                    fullAdShowListener.onShow(placementId, adsType, pluginUtilization);
                }
            }

            @Override
            public void onClick(String placementId, String adsType, String pluginUtilization) {
                SonSubgroups.EstonianTone(strategy);
                if (fullAdShowListener != null) {
                    fullAdShowListener.onClick(placementId, adsType, pluginUtilization);
                }
            }

            @Override
            public void onDismiss(String placementId, String adsType, String pluginUtilization) {
                SonSubgroups.TryNotifies();
                SonSubgroups.SonSubgroups(appContext);
                com.telsavio.handler.hotsplash.SonSubgroups.SetsSubtracting(false);
                if (fullAdShowListener != null) {
                    fullAdShowListener.onDismiss(placementId, adsType, pluginUtilization);
                }
            }
        });
    }

    public static void loadSpecialAd(@NonNull Context context, String adsType, String adUnitIndex) {
        // The load is throttled to once per 3 seconds. After a start at 10,000 ms, a call at
        // 12,500 gives 2,500 and loads nothing, and a call at exactly 13,000 is also skipped
        // because the test is strictly greater.
        if (System.currentTimeMillis() - lastSpecialLoadTime > 3000L) {
            lastSpecialLoadTime = System.currentTimeMillis();
            // Registration comes before loadAd, so the listener is in place before any result of
            // this load can arrive.
            AdSpecialFullManager.getInstance().registerLoadListener(specialLoadListener);
            AdSpecialFullManager.getInstance().loadAd(context, adsType, adUnitIndex);
        } else {
            // A throttled call reports code 27 with -9989 and loads nothing; loadNormalAd uses
            // -9986 instead.
            AdReportUtils.reportAdActionImpression(context, 27, "interstitial", "", "", "", "", "", "", -1L, "", -9989, "",
                    getAdTypeName(adUnitIndex), -1L, "");
        }
    }

    public static void loadNormalAd(@NonNull Context context, String adsType, String adUnitIndex) {
        // Has its own timestamp, so a special load and a normal load may both start within the
        // same 3 seconds.
        if (System.currentTimeMillis() - lastNormalLoadTime > 3000L) {
            lastNormalLoadTime = System.currentTimeMillis();
            AdNormalFullManager.getInstance().registerLoadListener(normalLoadListener);
            AdNormalFullManager.getInstance().loadAd(context, adsType, adUnitIndex);
        } else {
            AdReportUtils.reportAdActionImpression(context, 27, "interstitial", "", "", "", "", "", "", -1L, "", -9986, "",
                    getAdTypeName(adUnitIndex), -1L, "");
        }
    }

    /**
     * The Telsavio load is never throttled, unlike the special and normal loads.
     */
    public static void loadTelsavioAd(@NonNull Context context, String adsType, String adUnitIndex) {
        AdTelsavioFullManager.getInstance().loadAd(context, adsType, adUnitIndex);
        AdTelsavioFullManager.getInstance().registerLoadListener(telsavioLoadListener);
    }

    public static void showSpecialAd(@NonNull final Activity activity, final String strategy, final String adUnitIndex, final IAdShowListener fullAdShowListener) {
        final Context appContext = activity.getApplicationContext();
        // The manager gets the group and a wrapper listener. All bookkeeping happens in the
        // wrapper's callbacks, so nothing is recorded if the manager never calls back.
        AdSpecialFullManager.getInstance().show(activity, strategy, adUnitIndex, new IAdShowListener() {
            @Override
            public void onShow(String placementId, String adsType, String pluginUtilization) {
                recordShowTime(System.currentTimeMillis());
                SonSubgroups.ExactProlog(fullAdShowListener, placementId, adsType, pluginUtilization, strategy);
                SonSubgroups.LowercaseRename(appContext);
                SonSubgroups.AbbreviationSpouse();
                com.telsavio.handler.hotsplash.SonSubgroups.SetsSubtracting(true);
                com.telsavio.handler.hotsplash.SonSubgroups.DirectionAzerbaijani(fullAdShowListener, placementId, adsType, pluginUtilization, strategy);
                if (fullAdShowListener != null) {
                    fullAdShowListener.onShow(placementId, adsType, pluginUtilization);
                }
            }

            @Override
            public void onClick(String placementId, String adsType, String pluginUtilization) {
                SonSubgroups.EstonianTone(strategy);
                if (fullAdShowListener != null) {
                    fullAdShowListener.onClick(placementId, adsType, pluginUtilization);
                }
            }

            @Override
            public void onDismiss(String placementId, String adsType, String pluginUtilization) {
                SonSubgroups.TryNotifies();
                SonSubgroups.SonSubgroups(appContext);
                com.telsavio.handler.hotsplash.SonSubgroups.SetsSubtracting(false);
                if (fullAdShowListener != null) {
                    fullAdShowListener.onDismiss(placementId, adsType, pluginUtilization);
                }
            }
        });
    }

    /**
     * Returns the value it just stored. Each show path calls this from onShow with the current
     * time.
     */
    public static long recordShowTime(long time) {
        return lastShowTime = time;
    }

    /**
     * Created lazily by addLoadListener as a synchronized list; null means no listener has been
     * added yet.
     */
    public static List<com.telsavio.handler.listener.DeleteHockey> loadListeners = null;

    /**
     * Duplicate adds are ignored, so each listener is notified at most once per success.
     */
    public static void addLoadListener(com.telsavio.handler.listener.DeleteHockey sdkLoadListener) {
        if (null == loadListeners) {
            loadListeners = Collections.synchronizedList(new ArrayList<com.telsavio.handler.listener.DeleteHockey>());
        }
        // contains and add run under the list's own lock, so another thread can't add the same
        // listener between the check and the add.
        synchronized (loadListeners) {
            if (!loadListeners.contains(sdkLoadListener)) {
                loadListeners.add(sdkLoadListener);
            }
        }
    }

    /**
     * Listeners are one-shot: the list is copied and cleared under the lock, then the copy is
     * walked outside it. A listener that wants the next success must add itself again. If it does
     * so inside onLoadSuccess, it lands in the cleared list for the next round rather than this
     * one.
     */
    public static void notifyLoadSuccess(IAdObject ad, String adsType, int adUnitIndex) {
        if (loadListeners != null && !loadListeners.isEmpty()) {
            List<com.telsavio.handler.listener.DeleteHockey> snapshot;
            synchronized (loadListeners) {
                snapshot = new ArrayList<>(loadListeners);
                loadListeners.clear();
            }
            Iterator<com.telsavio.handler.listener.DeleteHockey> iterator = snapshot.iterator();
            while (iterator.hasNext()) {
                com.telsavio.handler.listener.DeleteHockey listener = iterator.next();
                listener.onLoadSuccess(ad, adsType, adUnitIndex);
            }
        }
    }

    /**
     * Does nothing if the list was never created or the listener is not in it.
     */
    public static void removeLoadListener(com.telsavio.handler.listener.DeleteHockey sdkLoadListener) {
        if (loadListeners != null) {
            synchronized (loadListeners) {
                if (loadListeners.contains(sdkLoadListener)) {
                    loadListeners.remove(sdkLoadListener);
                }
            }
        }
    }

    /**
     * Returns the cloud list type name of the ad that would be shown for the group
     * @param groupName
     * @return
     */
    public static String getAdTypeName(String groupName){
        // Mirrors the show order, so the name matches the source showFullAd would pick. With
        // nothing cached, it falls through to the Telsavio name.
        if (isSpecialAdAvailable(groupName)){
            return AdSpecialFullManager.getInstance().getCloudListTypeName(groupName);
        }else if (isNormalAdAvailable(groupName)){
            return AdNormalFullManager.getInstance().getCloudListTypeName(groupName);
        }else if (isExpiredAdAvailable()){
            return InterstitialAdExpiredManager.getInstance().getCloudListTypeName();
        }else {
            return AdTelsavioFullManager.getInstance().getCloudListTypeName(groupName);
        }
    }
}
