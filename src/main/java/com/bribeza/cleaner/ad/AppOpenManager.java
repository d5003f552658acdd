/*
 * Keeps up to three Google Mobile Ads app-open ads cached in the special, normal and last slots,
 * and shows the first valid one when the app comes to the foreground. Activity callbacks keep
 * `currentActivity` and a started-activity count current, and a return from background hands off
 * to another activity. `showAdIfAvailable` runs several gates before `showAd` picks a slot in that
 * order. Each slot loads through its own `load*Ad` method and refills through `loadAllAds` after
 * every show, failure or dismissal. A click counter kept in `StorageManager` blocks showing once
 * three rapid clicks are recorded.
 */
package com.bribeza.cleaner.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.Lifecycle;

import com.lorvono.common.ad.DiphthongHelper;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.telsavio.handler.hotsplash.SonSubgroups;
import com.telsavio.telsavio.ad.report.AdReportUtils;
import com.telsavio.telsavio.ad.report.DeleteHockey;
import com.telsavio.telsavio.util.BadStrings;
import com.bribeza.cache.storage.StorageManager;
import com.bribeza.cleaner.ui.activity.HotActivity;
import com.bribeza.cleaner.ui.activity.SplashActivity;

import java.util.Date;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public static final String TAG = "AppOpenManager";
    /**
     * Storage key for the persisted click count that `recordAdClick` writes and
     * `isClickLimitReached` reads; the count survives process restarts.
     */
    public static final String CLICK_COUNT_KEY = "sp_key_ad_cache_open_click_count";
    /**
     * Storage key for the time in milliseconds that starts the current click burst;
     * `recordAdClick` moves it only when a new burst begins.
     */
    public static final String CLICK_TIME_KEY = "sp_key_ad_cache_open_last_click_ts";
    /**
     * Application passed to the constructor; it is used for ad loads and reports, so loading never
     * depends on an activity being alive.
     */
    public final Application applicationContext;
    // 第一屏开屏广告标识
    public AppOpenAd specialAd = null;
    /**
     * True while a special-slot request is in flight; `checkSpecialLoading` drops it once the
     * request is more than a minute old, so a lost callback cannot block reloads for good.
     */
    public boolean isSpecialLoading = false;
    /**
     * Wall-clock time of the last successful special load; `hasValidSpecialAd` measures the
     * four-hour freshness window from it.
     */
    public long specialLoadTime = 0L;
    /**
     * Set just before each special request; it gives the request-age timeout and the latency
     * reported by the load callbacks.
     */
    public long specialRequestTime = 0L;
    /**
     * Start of the current special impression, reset on show and again on any paid event; the
     * dismiss callback reports the elapsed time from it.
     */
    public long specialShowTime = 0L;
    /**
     * Status string passed as the last argument of every special-slot report: "no_cache" after a
     * failed load or show, "show_succeed" after a shown ad.
     */
    public String specialStatus = "no_cache";
    /**
     * Empty until the first `loadAllAds` call fills all three placement ids.
     */
    public String specialPlacementId = "";

    // Normal open ad related variables
    public AppOpenAd normalAd = null;
    /**
     * Normal-slot fields behave exactly like the special-slot fields above, with their own timers
     * and status.
     */
    public boolean isNormalLoading = false;
    public long normalLoadTime = 0L;
    public long normalRequestTime = 0L;
    public long normalShowTime = 0L;
    public String normalStatus = "no_cache";
    public String normalPlacementId = "";

    // Last open ad variables
    public AppOpenAd lastAd = null;
    /**
     * Last-slot fields behave the same way again; `showAd` consults this slot only when both
     * others have no valid ad.
     */
    public boolean isLastLoading = false;
    public long lastLoadTime = 0L;
    public long lastRequestTime = 0L;
    public long lastShowTime = 0L;
    public String lastStatus = "no_cache";
    public String lastPlacementId = "";

    /**
     * Activity that ads are shown on; it is set on every start and resume and cleared when any
     * activity is destroyed, even one that is not the current one.
     */
    public Activity currentActivity;
    public boolean isFirstOpen = true;//是否第一次打开app
    public boolean isShowing = false; // 添加一个标志位，指示当前是否正在展示广告

    /**
     * When true, `showAdIfAvailable` only reports and refreshes the caches, and
     * `onActivityStarted` skips `showOnStart`.
     */
    public boolean isAdFree = false;
    /**
     * Goes up in `onActivityStarted` and down in `onActivityStopped`, so a value of 1 right after
     * a start means the app has just come back from having no started activity.
     */
    public int startedActivityCount = 0;
    /**
     * Scene name sent with every report and used as the prefix of `requestId`.
     */
    public String adName = "common_app_open";
    /**
     * Batch id built by `loadAllAds`; all three slot loads started in one batch report it next to
     * their own UUID.
     */
    public String requestId = "";

    /**
     * Constructor.
     */
    public AppOpenManager(Application myApplication) {
        applicationContext = myApplication;
        // Registering here ties this object to the application's whole lifetime; building a second
        // instance would register a second set of callbacks and count every activity twice.
        applicationContext.registerActivityLifecycleCallbacks(this);
        // The process-wide lifecycle observer is added too, but its `ON_START` handler below is
        // empty, so foreground handling lives in `onActivityStarted`.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    }

    /** Utility method to check if ad was loaded less than n hours ago. */
    public final boolean wasLoadTimeLessThanNHoursAgo(long numHours,long loadTime) {
        // Age in milliseconds of the load; a `loadTime` of 0 (never loaded) gives a huge age and
        // so fails the check.
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000;
        // Example: with `numHours` 4 the limit is 14,400,000 ms, so an ad loaded 3 h 59 m ago
        // passes and one loaded 4 h 1 m ago fails.
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /** Shows the ad if one isn't already showing. */
    //showing ad.
    public final void showAdIfAvailable() {
        // If this gate returns false, nothing is reported or loaded at all; the three `load*Ad`
        // methods and `showOnStart` check the same gate.
        if (!com.telsavio.telsavio.DiphthongHelper.BadStrings()) {
            return;
        }
        // Logs the app-open scene attempt before any gate, so every attempt that passed the first
        // check is counted, including the ones that end without showing.
        DeleteHockey.DiphthongHelper(applicationContext, "ad_scenes_app_open", adName, "");
        // On `HotActivity` no ad is shown; the caches are only refilled so a later attempt has
        // something ready.
        if(currentActivity!=null&&currentActivity instanceof HotActivity){
            reportSpecialPages();
            //刷新开屏缓存
            loadAllAds();
            return;
        }

        // When another full-screen ad is already up, the attempt is reported with code 10004 and
        // the caches are refilled.
        if (SonSubgroups.FieldTennis()) {
            DeleteHockey.SerializedGames(applicationContext, "app_open", "ad_scenes_app_open",
                    "A fullscreen ad is already showing", 10004, adName, "");
            //刷新开屏缓存
            loadAllAds();
            return;
        }
        // When the click limit is reached, the report is code 10002 and, unlike the other gates,
        // no reload is started.
        if (isClickLimitReached()) {
            DeleteHockey.SerializedGames(applicationContext, "app_open", "ad_scenes_app_open",
                    "Click over limit", 10002, adName, "");
            return;
        }
        if(isAdFree){
            reportSpecialPages();
            //刷新开屏缓存
            loadAllAds();
            return;
        }
        // All gates passed, so the slot choice and the failure report are left to `showAd`.
        showAd();
    }
    public final void showAd(){
        // Slots are tried in priority order special, normal, last; each show method returns at
        // once and leaves its result to the ad callbacks.
        if(!isShowing){
            if (hasValidSpecialAd()) {
                showSpecialAd();
                return;
            }
            if (hasValidNormalAd()) {
                showNormalAd();
                return;
            }
            if (hasValidLastAd()) {
                showLastAd();
                return;
            }
            // No slot holds a valid ad, so all three are requested for the next attempt; this
            // attempt still falls through to the failure report.
            loadAllAds();
        }
        // Reached only when nothing was shown: either an ad is already showing, or every slot was
        // empty or stale.
        reportShowFailure();
        // `isFirstOpen` is cleared only on this failure path; a successful first show returns
        // early and leaves it true.
        isFirstOpen = false;
    }

    public final void reportShowFailure(){
        // Uses this class's own `isShowing` flag, which the show callbacks set and clear, not the
        // external check used in `showAdIfAvailable`.
        if (isShowing) {
            DeleteHockey.SerializedGames(applicationContext, "app_open", "ad_scenes_app_open",
                    "A fullscreen ad is already showing", 10004, adName, "");
        } else {
            String msg;
            int errorCode;
            // All three slots hold an ad yet none passed `hasValid*`, so every one is older than
            // four hours; this is reported as code 10013.
            if (specialAd != null && normalAd != null && lastAd != null) {
                msg = "ad expired";
                errorCode = 10013;
            } else if (isFirstOpen) {
                msg = "No cache when opening the app for the first time";
                errorCode = 10012;
            } else {
                msg = "No cache";
                errorCode = 10011;
            }
            DeleteHockey.ZincLatin(applicationContext, "app_open", "ad_scenes_app_open",
                    msg, errorCode, adName, "no_cache");
        }
    }
    public final AdRequest buildAdRequest() {
        // A plain request with no extras; all three loaders build a new one for each load.
        return new AdRequest.Builder().build();
    }
    /**
     * LifecycleObserver methods
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
    }

    /**
     * Only started, resumed, stopped and destroyed carry logic; the other lifecycle callbacks stay
     * empty.
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // `currentActivity` is set here as well as in `onActivityResumed`, so `showOnStart` and
        // any show that follows have a target before resume.
        startedActivityCount++;
        currentActivity = activity;
        // Example: when the app returns from background, the count goes from 0 to 1, so any
        // activity except `SplashActivity` triggers `showOnStart`; opening a second activity makes
        // it 2 and triggers nothing.
        if (startedActivityCount == 1 && !(activity instanceof SplashActivity) && !isAdFree) {
            showOnStart(activity);
        }


    }

    public final void showOnStart(@NonNull Activity activity) {
        if (!com.telsavio.telsavio.DiphthongHelper.BadStrings()) {
            return;
        }
        if(SonSubgroups.FieldTennis()) {
            // A fresh id comes from the helper for this report only; it hides the field
            // `requestId` inside this method.
            String requestId = com.telsavio.handler.handler.DiphthongHelper.AmharicMapping("");
            // Unlike the app-open path, this report uses the "interstitial" type and the hot-start
            // scene.
            DeleteHockey.SerializedGames(applicationContext, "interstitial", "ad_scenes_hot_start_app",
                    "A fullscreen ad is already showing", 10004, requestId, "");
            return;
        }
        // Checked again here because `showOnStart` is public and can be called without the gate in
        // `onActivityStarted`.
        if (isAdFree) {
            return;
        }
        // Hands an `Intent` for `HotAppActivity` to a helper together with the starting activity;
        // no ad is shown directly on this path.
        com.telsavio.telsavio.util.DeleteHockey.SonSubgroups(activity, new Intent(activity, HotAppActivity.class));
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // Paired with the increment in `onActivityStarted`; together they keep the count equal to
        // the number of started activities.
        startedActivityCount--;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Clearing the reference keeps a destroyed activity from being held, but it leaves
        // `currentActivity` null until the next start or resume.
        currentActivity = null;
    }


    public final Boolean checkSpecialLoading(){
        if (System.currentTimeMillis() - specialRequestTime > 60000) {//一分钟还没返回就标记为false
            // Example: a request sent at t=0 that never answers reads as loading at t=30 s; the
            // first check after t=60 s clears the flag and lets a new request go out.
            isSpecialLoading = false;
        }
        return isSpecialLoading;
    }
    public final Boolean checkNormalLoading() {
        // Same one-minute timeout as `checkSpecialLoading`, applied to `normalRequestTime`.
        if (System.currentTimeMillis() - normalRequestTime > 60000) {
            isNormalLoading = false;
        }
        return isNormalLoading;
    }
    public final Boolean checkLastLoading() {
        // Same one-minute timeout again, applied to `lastRequestTime`.
        if (System.currentTimeMillis() - lastRequestTime > 60000) {
            isLastLoading = false;
        }
        return isLastLoading;
    }

    public final void loadAllAds() {
        // Example: with the clock at 5000 ms this gives "common_app_open_5001"; each batch gets a
        // new id that its three loads share.
        requestId = adName + "_" + (System.currentTimeMillis() + 1);
        //请求三个屏幕的广告预制
        if (specialPlacementId.isEmpty() || normalPlacementId.isEmpty() || lastPlacementId.isEmpty()) {
            // The placement ids are set again whenever any one of them is empty, which is always
            // the case on the first call.
            specialPlacementId = "clean_open_h";
            normalPlacementId = "clean_open_m";
            lastPlacementId = "clean_open_l";
            // Static instance of the nested class; the three setter calls below pass each slot's
            // getter result back into it before any load uses those values.
            DiphthongHelper.DeleteHockey adUnitIds = DiphthongHelper.DeleteHockey.DeleteHockey;
            // The ids these slots were given come from a source the project lacks; each keeps AdConfig's app-open id.
            adUnitIds.TrimmingTurkish(adUnitIds.DeleteHockey());
            adUnitIds.FieldTennis(adUnitIds.DiphthongHelper());
            adUnitIds.RequestProcess(adUnitIds.SonSubgroups());
        }
        // The three loads are started one after another without waiting for each other; each
        // returns early if its slot is already valid or still loading.
        loadSpecialAd();
        loadNormalAd();
        loadLastAd();
    }
    public final void loadLastAd() {
        if (!com.telsavio.telsavio.DiphthongHelper.BadStrings()) {
            return;
        }
        // A cached ad still inside the four-hour window is kept, so the freshness check is also
        // what limits how often requests are made.
        if (hasValidLastAd()) {
            return;
        }
        // Skips while a previous request is in flight and less than a minute old, so repeated
        // `loadAllAds` calls do not stack up duplicate requests.
        if (checkLastLoading()) {
            return;
        }
        // Stamped before the load is issued, so both the timeout check and the callback latency
        // measure from this moment.
        lastRequestTime = System.currentTimeMillis();
        // A new UUID for each request; it is reported twice, next to the batch id kept in the
        // field.
        String requestId = UUID.randomUUID().toString();
        AppOpenAd.AppOpenAdLoadCallback returnCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // Latency of this request, reported as both elapsed-time arguments.
                        long requestTime = System.currentTimeMillis() - lastRequestTime;
                        isLastLoading = false;
                        // Storing the ad and its load time together is what makes `hasValidLastAd`
                        // true for the next four hours.
                        lastAd = ad;
                        lastLoadTime = new Date().getTime();
                        AdReportUtils.reportAdActionRequest(applicationContext, 11, "app_open", "telsavio", "admob",
                                DiphthongHelper.DeleteHockey.DeleteHockey.SonSubgroups(), lastPlacementId, requestId, requestId, requestTime,
                                "ad_scenes_app_open", -9999, "", adName, AppOpenManager.this.requestId, requestTime, lastStatus);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // On failure only the flag is cleared, so the next `loadAllAds` may retry
                        // at once, without the one-minute wait.
                        long requestTime = System.currentTimeMillis() - lastRequestTime;
                        isLastLoading = false;
                        AdReportUtils.reportAdActionRequest(applicationContext, 12, "app_open", "telsavio", "admob",
                                DiphthongHelper.DeleteHockey.DeleteHockey.SonSubgroups(), lastPlacementId, requestId, requestId, requestTime,
                                "ad_scenes_app_open", loadAdError.getCode(), loadAdError.getMessage() + "_" + loadAdError.getDomain(), adName, AppOpenManager.this.requestId, requestTime, lastStatus);
                        // The status is changed after the report, so the failure report still
                        // carries the status from before this load.
                        lastStatus = "no_cache";
                    }
                };
        AdRequest request = buildAdRequest();
        // The flag is set just before the asynchronous load starts; the callbacks clear it and
        // `checkLastLoading` clears it after a minute.
        isLastLoading = true;
        AppOpenAd.load(
                applicationContext, DiphthongHelper.DeleteHockey.DeleteHockey.SonSubgroups(), request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, returnCallback);
        // Report 10 is sent once the load has been issued, with -1 and 0 for the timing values
        // because no response exists yet.
        AdReportUtils.reportAdActionRequest(applicationContext, 10, "app_open", "telsavio", "admob",
                DiphthongHelper.DeleteHockey.DeleteHockey.SonSubgroups(), lastPlacementId, requestId, requestId, -1, "ad_scenes_app_open", -9999, "", adName, AppOpenManager.this.requestId, 0L, lastStatus);
    }
    /**
     * Works the same way as `loadLastAd` for the special slot; it uses `specialCallback`, and its
     * unit id comes from `DeleteHockey()` instead of `SonSubgroups()`.
     */
    public final void loadSpecialAd() {
        if (!com.telsavio.telsavio.DiphthongHelper.BadStrings()) {
            return;
        }
        if (hasValidSpecialAd()) {
            return;
        }
        if (checkSpecialLoading()) {
            return;
        }
        specialRequestTime = System.currentTimeMillis();
        String requestId = UUID.randomUUID().toString();
        AppOpenAd.AppOpenAdLoadCallback specialCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        long requestTime = System.currentTimeMillis() - specialRequestTime;
                        isSpecialLoading = false;
                        specialAd = ad;
                        specialLoadTime = new Date().getTime();
                        AdReportUtils.reportAdActionRequest(applicationContext, 11, "app_open", "telsavio", "admob",
                                DiphthongHelper.DeleteHockey.DeleteHockey.DeleteHockey(), specialPlacementId, requestId, requestId, requestTime,
                                "ad_scenes_app_open", -9999, "", adName, AppOpenManager.this.requestId, requestTime, specialStatus);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        long requestTime = System.currentTimeMillis() - specialRequestTime;
                        isSpecialLoading = false;
                        AdReportUtils.reportAdActionRequest(applicationContext, 12, "app_open", "telsavio", "admob",
                                DiphthongHelper.DeleteHockey.DeleteHockey.DeleteHockey(), specialPlacementId, requestId, requestId, requestTime,
                                "ad_scenes_app_open", loadAdError.getCode(), loadAdError.getMessage() + "_" + loadAdError.getDomain(), adName, AppOpenManager.this.requestId, requestTime, specialStatus);
                        specialStatus = "no_cache";
                    }
                };
        AdRequest request = buildAdRequest();
        isSpecialLoading = true;
        AppOpenAd.load(
                applicationContext, DiphthongHelper.DeleteHockey.DeleteHockey.DeleteHockey(), request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, specialCallback);
        AdReportUtils.reportAdActionRequest(applicationContext, 10, "app_open", "telsavio", "admob",
                DiphthongHelper.DeleteHockey.DeleteHockey.DeleteHockey(), specialPlacementId, requestId, requestId, -1, "ad_scenes_app_open", -9999, "", adName, AppOpenManager.this.requestId, 0L, specialStatus);
    }


    /**
     * Works the same way as `loadLastAd` for the normal slot; its unit id comes from
     * `DiphthongHelper()`.
     */
    public final void loadNormalAd() {
        if (!com.telsavio.telsavio.DiphthongHelper.BadStrings()) {
            return;
        }
        if (hasValidNormalAd()) {
            return;
        }
        if ( checkNormalLoading()) {
            return;
        }
        normalRequestTime = System.currentTimeMillis();
        String requestId = UUID.randomUUID().toString();
        AppOpenAd.AppOpenAdLoadCallback returnCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        long requestTime = System.currentTimeMillis() - normalRequestTime;
                        isNormalLoading = false;
                        normalAd = ad;
                        normalLoadTime = new Date().getTime();
                        AdReportUtils.reportAdActionRequest(applicationContext, 11, "app_open", "telsavio", "admob",
                                DiphthongHelper.DeleteHockey.DeleteHockey.DiphthongHelper(), normalPlacementId, requestId, requestId, requestTime,
                                "ad_scenes_app_open", -9999, "", adName, AppOpenManager.this.requestId, requestTime, normalStatus);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        long requestTime = System.currentTimeMillis() - normalRequestTime;
                        isNormalLoading = false;
                        AdReportUtils.reportAdActionRequest(applicationContext, 12, "app_open", "telsavio", "admob",
                                DiphthongHelper.DeleteHockey.DeleteHockey.DiphthongHelper(), normalPlacementId, requestId, requestId, requestTime,
                                "ad_scenes_app_open", loadAdError.getCode(), loadAdError.getMessage() + "_" + loadAdError.getDomain(), adName, AppOpenManager.this.requestId, requestTime, normalStatus);
                        normalStatus = "no_cache";
                    }
                };
        AdRequest request = buildAdRequest();
        isNormalLoading = true;
        AppOpenAd.load(
                applicationContext, DiphthongHelper.DeleteHockey.DeleteHockey.DiphthongHelper(), request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, returnCallback);
        AdReportUtils.reportAdActionRequest(applicationContext, 10, "app_open", "telsavio", "admob",
                DiphthongHelper.DeleteHockey.DeleteHockey.DiphthongHelper(), normalPlacementId, requestId, requestId, -1, "ad_scenes_app_open", -9999, "", adName, AppOpenManager.this.requestId, 0L, normalStatus);
    }
    /**
     * Valid means an ad is held and was loaded less than four hours ago; `showAd` and the loaders
     * share this test.
     */
    public boolean hasValidSpecialAd() {
        return specialAd != null && wasLoadTimeLessThanNHoursAgo(4,specialLoadTime);
    }
    public boolean hasValidNormalAd() {
        return normalAd != null && wasLoadTimeLessThanNHoursAgo(4,normalLoadTime);
    }
    public boolean hasValidLastAd() {
        return lastAd != null && wasLoadTimeLessThanNHoursAgo(4,lastLoadTime);
    }


    public final void showSpecialAd() {
        // The status is captured when the show starts, so every report for this impression carries
        // it even after the callbacks change `specialStatus`.
        String targetStatus = specialStatus;
        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Duration runs from `specialShowTime`, which the paid event may have
                        // moved later than the moment the ad was shown.
                        long showTime = System.currentTimeMillis()-specialShowTime;
                        // Only dismissal clears `isShowing`; a failed show never set it, so a
                        // failure leaves it unchanged.
                        isShowing = false;
                        com.telsavio.telsavio.ad.report.DeleteHockey.SonSubgroups(applicationContext, DiphthongHelper.DeleteHockey.DeleteHockey.DeleteHockey(), specialPlacementId,
                                "ad_scenes_app_open", adName, showTime,
                                targetStatus);
                        // Refilling after dismissal starts a new load only if the slot is empty;
                        // `onAdShowedFullScreenContent` has already emptied it.
                        loadAllAds();                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        com.telsavio.telsavio.ad.report.DeleteHockey.TrimmingTurkish(applicationContext, DiphthongHelper.DeleteHockey.DeleteHockey.DeleteHockey(), specialPlacementId, "ad_scenes_app_open",
                                adError.getMessage(), adError.getCode(), adName, targetStatus);
                        // A failed ad is dropped so it is not picked again; the refill after it
                        // then requests a replacement.
                        specialAd = null;
                        specialStatus = "no_cache";
                        loadAllAds();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Marks the start of the impression and sets `isShowing`, so `showAd` and
                        // `reportShowFailure` treat an ad as on screen until it is dismissed.
                        specialShowTime = System.currentTimeMillis();
                        isShowing = true;
                        com.telsavio.telsavio.ad.report.DeleteHockey.RequestProcess(applicationContext, DiphthongHelper.DeleteHockey.DeleteHockey.DeleteHockey(), specialPlacementId,
                                "ad_scenes_app_open", adName, targetStatus);
                        // Cleared once shown, because a Google Mobile Ads app-open ad object is
                        // meant to be shown once; the refill below then loads a fresh one into the
                        // slot.
                        specialAd = null;
                        // The next special load's reports carry "show_succeed" until a failure
                        // sets "no_cache" again.
                        specialStatus  = "show_succeed";
                        loadAllAds();
                    }

                    @Override
                    public void onAdClicked() {
                        recordAdClick();
                        super.onAdClicked();
                    }
                };
        // The paid listener is attached before `show`, so a paid event raised while showing is
        // reported along with the captured status.
        this.specialAd.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(@NonNull @NotNull AdValue adValue) {
                // Moves the impression start to the paid event, which shortens the duration
                // reported on dismissal.
                specialShowTime = System.currentTimeMillis();
                com.telsavio.telsavio.ad.report.DiphthongHelper.SonSubgroups("admob", applicationContext, DiphthongHelper.DeleteHockey.DeleteHockey.DeleteHockey(), "ad_scenes_app_open",
                        specialPlacementId, adValue, null, "",
                        adName, targetStatus);
            }
        });
        specialAd.setFullScreenContentCallback(fullScreenContentCallback);
        // Needs a non-null `currentActivity`; a show requested right after the current activity
        // was destroyed has no target.
        specialAd.show(currentActivity);
    }

    public final void showNormalAd() {
        // Same flow as `showSpecialAd` for the normal slot, with its own show time, status and
        // unit id from `DiphthongHelper()`.
        String targetStatus = normalStatus;
        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        long showTime = System.currentTimeMillis()-normalShowTime;
                        isShowing = false;
                        com.telsavio.telsavio.ad.report.DeleteHockey.SonSubgroups(applicationContext, DiphthongHelper.DeleteHockey.DeleteHockey.DiphthongHelper(), normalPlacementId,
                                "ad_scenes_app_open", adName, showTime,
                                targetStatus);
                        loadAllAds();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        com.telsavio.telsavio.ad.report.DeleteHockey.TrimmingTurkish(applicationContext, DiphthongHelper.DeleteHockey.DeleteHockey.DiphthongHelper(), normalPlacementId, "ad_scenes_app_open",
                                adError.getMessage(), adError.getCode(), adName, targetStatus);

                        normalAd = null;
                        normalStatus  = "no_cache";
                        loadAllAds();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        normalShowTime = System.currentTimeMillis();
                        isShowing = true;
                        com.telsavio.telsavio.ad.report.DeleteHockey.RequestProcess(applicationContext, DiphthongHelper.DeleteHockey.DeleteHockey.DiphthongHelper(), normalPlacementId,
                                "ad_scenes_app_open", adName, targetStatus);
                        normalAd = null;
                        normalStatus  = "show_succeed";
                        loadAllAds();
                    }

                    @Override
                    public void onAdClicked() {
                        recordAdClick();
                        super.onAdClicked();
                    }
                };
        this.normalAd.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(@NonNull @NotNull AdValue adValue) {
                normalShowTime = System.currentTimeMillis();
                com.telsavio.telsavio.ad.report.DiphthongHelper.SonSubgroups("admob", applicationContext, DiphthongHelper.DeleteHockey.DeleteHockey.DiphthongHelper(), "ad_scenes_app_open",
                        normalPlacementId, adValue, null, "",
                        adName, targetStatus);
            }
        });
        normalAd.setFullScreenContentCallback(fullScreenContentCallback);
        normalAd.show(currentActivity);
    }
    /**
     * Same flow as `showSpecialAd` for the last slot, with its unit id from `SonSubgroups()`.
     */
    public final void showLastAd() {
        String targetStatus = lastStatus;
        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        long showTime = System.currentTimeMillis()-lastShowTime;
                        isShowing = false;
                        com.telsavio.telsavio.ad.report.DeleteHockey.SonSubgroups(applicationContext, DiphthongHelper.DeleteHockey.DeleteHockey.SonSubgroups(), lastPlacementId,
                                "ad_scenes_app_open", adName, showTime,
                                targetStatus);
                        loadAllAds();                        }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        com.telsavio.telsavio.ad.report.DeleteHockey.TrimmingTurkish(applicationContext, DiphthongHelper.DeleteHockey.DeleteHockey.SonSubgroups(), lastPlacementId, "ad_scenes_app_open",
                                adError.getMessage(), adError.getCode(), adName, targetStatus);
                        lastAd = null;
                        lastStatus = "no_cache";
                        loadAllAds();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        lastShowTime = System.currentTimeMillis();
                        isShowing = true;
                        com.telsavio.telsavio.ad.report.DeleteHockey.RequestProcess(applicationContext, DiphthongHelper.DeleteHockey.DeleteHockey.SonSubgroups(), lastPlacementId,
                                "ad_scenes_app_open", adName, targetStatus);
                        lastAd = null;
                        lastStatus  = "show_succeed";
                        loadAllAds();
                    }

                    @Override
                    public void onAdClicked() {
                        recordAdClick();
                        super.onAdClicked();
                    }
                };
        this.lastAd.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(@NonNull @NotNull AdValue adValue) {
                lastShowTime = System.currentTimeMillis();
                com.telsavio.telsavio.ad.report.DiphthongHelper.SonSubgroups("admob", applicationContext, DiphthongHelper.DeleteHockey.DeleteHockey.SonSubgroups(), "ad_scenes_app_open",
                        lastPlacementId, adValue, null, "",
                        adName, targetStatus);
            }
        });
        lastAd.setFullScreenContentCallback(fullScreenContentCallback);
        lastAd.show(currentActivity);
    }

    public final void reportSpecialPages(){
        String msg = "";
        // Code 10005 is reported on the skip paths; the message says whether all three slots
        // currently hold an ad, valid or not.
        if (specialAd != null && normalAd != null && lastAd != null) {
            msg = "Special pages-1";
        } else {
            msg = "Special pages-0";
        }
        DeleteHockey.SerializedGames(applicationContext, "app_open", "ad_scenes_app_open",
                msg, 10005, adName, "");
    }

    public final Boolean isClickLimitReached() {
        // Both values default to 0 when nothing is stored yet, so a fresh install starts below the
        // limit.
        int clickCount = StorageManager.getInt(CLICK_COUNT_KEY, 0);
        long lastClickTime = StorageManager.getLong(CLICK_TIME_KEY, 0);//毫秒
        // Whenever the helper returns false for the stored click time, the count is reset in
        // storage and here, which removes a block.
        if (!BadStrings.EstonianTone(lastClickTime)) {
            StorageManager.putPlain(CLICK_COUNT_KEY, 0);
            clickCount = 0;
        }
        // The limit is three: example, a stored count of 3 with the helper returning true blocks
        // showing, and a count of 2 allows it.
        return clickCount>=3;
    }
    public final void recordAdClick() {
        long lastClickTime = StorageManager.getLong(CLICK_TIME_KEY, 0);
        // When no click is stored, `lastClickTime` is 0, so the interval is the whole current time
        // and the new-burst branch runs.
        long clickInterval = System.currentTimeMillis() - lastClickTime;
        int clickCount = StorageManager.getInt(CLICK_COUNT_KEY, 0);
        // The burst start time is not moved here, so every click is measured from the first click
        // of the burst; example: clicks at 0, 400 and 800 ms bring the count to 3.
        if (clickInterval < 1000) {//连续点击在1000以内 只增加计数
            StorageManager.putPlain(CLICK_COUNT_KEY, clickCount + 1);
        }else if(clickCount < 3){//1s之外 如果点击量没超过3就重置点击量型。已点击超过3记录冻结在这里面
            // A new burst begins here with a count of 1; when the count is already 3 or more and
            // the click is more than 1 s later, neither branch runs and the stored values stay as
            // they are.
            StorageManager.putPlain(CLICK_TIME_KEY,System.currentTimeMillis());
            StorageManager.putPlain(CLICK_COUNT_KEY, 1);
        }
    }
}
