/*
 * Loads and shows full-screen interstitial ads from four sources: a special cache, a normal cache,
 * an expired-ad cache and a TelsaVio fallback. Loading goes through loadFallback, which throttles
 * special and normal loads to one per 3000 ms and loads TelsaVio on every call; a special or
 * normal load success is passed once to each DeleteHockey listener registered at that moment. Each
 * show method first reports the request, then checks the 5000 ms gap since lastShowTime and the
 * SonSubgroups gates, then tries the caches in a fixed order. Each show wraps the caller's
 * listener so that its own bookkeeping runs before the caller hears about a show or dismiss. All
 * state is static and shared by every caller.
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
 * Holds no instance state: every field and method is static, so the timestamps and the listener
 * list are shared by every caller in the process.
 */
public class DiphthongHelper extends SonSubgroups {
    /**
     * Stamped inside each show wrapper's onShow, not when a show is requested, so the 5000 ms gap
     * counts from when an ad actually appeared. Its starting value of zero makes the first
     * interval check pass.
     */
    public static long lastShowTime = 0;//last time interstitialAd show
    /**
     * Stamped just before a special load starts; loadSpecial skips any call within 3000 ms of it.
     * Starting at zero, the first call always loads.
     */
    public static long lastSpecialLoadTime;
    public static long lastNormalLoadTime;
    /**
     * Created lazily by addLoadListener and never set back to null; until the first add it stays
     * null, which removeLoadListener and dispatchLoadSuccess both check for.
     */
    public static List<com.telsavio.handler.listener.DeleteHockey> loadListeners = null;

    /**
     * Registered with the special manager on each loadSpecial call that is not throttled. Failures
     * are dropped, and successes go to the one-shot listener list.
     */
    public static IAdLoadListener specialLoadListener = new IAdLoadListener() {
        @Override
        public void onLoadFailed(String adTypeName, String adId2, int code, String message, String detail) {
        }

        @Override
        public void onLoadSuccess(IAdObject adObject, String adId2, int playListType) {
            DiphthongHelper.dispatchLoadSuccess(adObject, adId2, playListType);
        }
    };

    /**
     * Same role as specialLoadListener, registered with the normal manager by loadNormal.
     */
    public static IAdLoadListener normalLoadListener = new IAdLoadListener() {
        @Override
        public void onLoadFailed(String adTypeName, String adId2, int code, String message, String detail) {
        }

        @Override
        public void onLoadSuccess(IAdObject adObject, String adId2, int playListType) {
            DiphthongHelper.dispatchLoadSuccess(adObject, adId2, playListType);
        }
    };

    /**
     * TelsaVio load results never reach loadListeners; both callbacks are empty.
     */
    public static IAdLoadListener telsavioLoadListener = new IAdLoadListener() {
        @Override
        public void onLoadFailed(String adTypeName, String adId2, int code, String message, String detail) {
        }

        @Override
        public void onLoadSuccess(IAdObject adObject, String adId2, int playListType) {
        }
    };

    public static boolean isSpecialAdAvailable(String adId) {
        return AdSpecialFullManager.getInstance().isAdAvailable(adId);
    }


    /**
     * Checks caches in the same order the show methods use (special, normal, expired), falling
     * back to the TelsaVio type name. Each call re-checks, so the answer can change as caches fill or
     * empty.
     */
    public static String adTypeName(String adid) {
        if (isSpecialAdAvailable(adid)) {
            return AdSpecialFullManager.getInstance().getCloudListTypeName(adid);
        } else if (isNormalAdAvailable(adid)) {
            return AdNormalFullManager.getInstance().getCloudListTypeName(adid);
        } else if (isExpiredAdAvailable(adid)) {
            return InterstitialAdExpiredManager.getInstance().getCloudListTypeName();
        } else {
            return AdTelsavioFullManager.getInstance().getCloudListTypeName(adid);
        }
    }

    /**
     * The adId argument is not passed on; the expired manager is asked whether it holds any ad at
     * all.
     */
    public static boolean isExpiredAdAvailable(String adId) {
        return InterstitialAdExpiredManager.getInstance().isAdAvailable();
    }

    public static boolean isNormalAdAvailable(String adId) {
        return AdNormalFullManager.getInstance().isAdAvailable(adId);
    }

    /**
     * Returns false whenever FieldTennis() holds, before either manager is asked. Otherwise it is
     * true if the special or the normal manager reports normal mediation available. Unlike
     * isCachedInterstitial it takes no ad id and never looks at the expired cache.
     */
    public static boolean isNormalOrSpecialAvailable() {
        if (SonSubgroups.FieldTennis()) {
            return false;
        }
        if (AdSpecialFullManager.getInstance().isNormalMediationAvailable()) {
            return true;
        }
        if (AdNormalFullManager.getInstance().isNormalMediationAvailable()) {
            return true;
        }
        return false;
    }

    /**
     * Returns its argument so a caller can set the time and use it in one expression; passing 0
     * makes the next interval check pass at once.
     */
    public static long setLastShowTime(long time) {
        lastShowTime = time;
        return time;
    }

    public static void loadSpecial(@NonNull Context context, String scene, String adId) {
        // Uses <=, so a call exactly 3000 ms later is still skipped. For example, with
        // lastSpecialLoadTime at 10000 a call at 12500 (2500 ms) is skipped, and a call at 13001
        // (3001 ms) loads.
        if (System.currentTimeMillis() - lastSpecialLoadTime <= 3000) {
            // A skipped load is reported with code -9989 rather than dropped silently; building
            // that report calls adTypeName, which queries the caches again.
            AdReportUtils.reportAdActionImpression(context, 27, "interstitial", "", "", "", "", "", "", -1, "",
                    -9989, "", adTypeName(adId), -1, "");
            return;
        }
        // Stamped before the load is started, so a second call made while a slow load is still
        // running is also throttled.
        lastSpecialLoadTime = System.currentTimeMillis();
        // The listener is registered before loadAd is called, so it is in place for the result of
        // this load.
        AdSpecialFullManager.getInstance().registerLoadListener(specialLoadListener);
        AdSpecialFullManager.getInstance().loadAd(context, scene, adId);
    }

    public static void loadNormal(@NonNull Context context, String scene, String adId) {
        // Same 3000 ms throttle as loadSpecial, with its own timestamp, so a special load does not
        // block a normal one; skips are reported as -9986.
        if (System.currentTimeMillis() - lastNormalLoadTime <= 3000) {
            AdReportUtils.reportAdActionImpression(context, 27, "interstitial", "", "", "", "", "", "", -1, "",
                    -9986, "", adTypeName(adId), -1, "");
            return;
        }
        lastNormalLoadTime = System.currentTimeMillis();
        AdNormalFullManager.getInstance().registerLoadListener(normalLoadListener);
        AdNormalFullManager.getInstance().loadAd(context, scene, adId);
    }

    /**
     * No throttle here; TelsaVio is loaded on every call.
     */
    public static void loadTelsavio(@NonNull Context context, String scene, String adId) {
        AdTelsavioFullManager.getInstance().loadAd(context, scene, adId);
        AdTelsavioFullManager.getInstance().registerLoadListener(telsavioLoadListener);
    }

    /**
     * An equal listener that is already present is not added again, so each listener is called at
     * most once per dispatch.
     */
    public static void addLoadListener(com.telsavio.handler.listener.DeleteHockey listener) {
        if (loadListeners == null) {
            loadListeners = Collections.synchronizedList(new ArrayList());
        }
        // Locking on the synchronized list's own monitor makes the contains-then-add pair a single
        // step; the list alone guards only each call on its own.
        synchronized (loadListeners) {
            if (!loadListeners.contains(listener)) {
                loadListeners.add(listener);
            }
        }
    }

    /**
     * Does nothing if no listener was ever added or this one is absent, for example because a
     * dispatch already cleared it.
     */
    public static void removeLoadListener(com.telsavio.handler.listener.DeleteHockey listener) {
        if (loadListeners != null) {
            synchronized (loadListeners) {
                if (loadListeners.contains(listener)) {
                    loadListeners.remove(listener);
                }
            }
        }
    }

    public static void dispatchLoadSuccess(IAdObject adObject, String adTypeName, int playListType) {
        // Null here means addLoadListener has never been called, so there is no one to notify.
        if (loadListeners != null && !loadListeners.isEmpty()) {
            List<com.telsavio.handler.listener.DeleteHockey> snapshot;
            synchronized (loadListeners) {
                // The listeners are called from this copy, outside the lock, so a listener that
                // adds itself again from its callback changes the live list, not the one being
                // walked.
                snapshot = new ArrayList<>(loadListeners);
                // Clearing before the calls makes listeners one-shot: to hear a later load, a
                // caller must add itself again.
                loadListeners.clear();
            }
            Iterator<com.telsavio.handler.listener.DeleteHockey> iterator = snapshot.iterator();
            while (iterator.hasNext()) {
                iterator.next().onLoadSuccess(adObject, adTypeName, playListType);
            }
        }
    }

    /**
     * Loads the special or normal interstitial (unless clicks are over the limit) and the TelsaVio one.
     *
     * @param context
     * @param adid
     */
    public static void loadFallback(@NonNull Context context, String scene, String adid) {
        // In this branch only TelsaVio is loaded, after a -9999 report.
        if (SonSubgroups.FieldTennis()) {
            AdReportUtils.reportAdActionImpression(context, 27, "interstitial", "", "", "", "", "", "", -1, "",
                    -9999, "", adTypeName(adid), -1, "");
            loadTelsavio(context, scene, adid);
        } else if (SonSubgroups.DeleteHockey()) {
            loadSpecial(context, scene, adid);
            loadTelsavio(context, scene, adid);
        } else {
            loadNormal(context, scene, adid);
            loadTelsavio(context, scene, adid);
        }
    }

    /**
     * Checks the show limit, the interval and the click limit, then shows the AdSpecial interstitial,
     * if none the normal one, if none an expired one.
     *
     * @param activity
     * @param scene
     * @param adid
     * @param listener
     */
    public static void showInterstitialWithLimit(@NonNull Activity activity, String scene, String adid,
                                                 IAdShowListener listener) {
        // Reports use the application context; the Activity itself is passed only to the show
        // calls.
        Context context = activity.getApplicationContext();
        // Every request is reported first, whatever branch follows, including requests that are
        // then refused.
        com.telsavio.telsavio.ad.report.DeleteHockey.DeleteHockey(context, scene, "interstitial", adTypeName(adid), "");
        // The first failing check decides the result. Show limit gives 10003 and nothing is shown;
        // interval gives 10001 and nothing is shown; FieldTennis gives 10002 and TelsaVio is shown
        // instead of a cached ad.
        if (!SonSubgroups.EntersPromise()) {
            com.telsavio.telsavio.ad.report.DeleteHockey.SerializedGames(context, "interstitial", scene, "Show over limit",
                    10003, adTypeName(adid), "");
        } else if (System.currentTimeMillis() - lastShowTime < 5000) {
            com.telsavio.telsavio.ad.report.DeleteHockey.SerializedGames(context, "interstitial", scene,
                    "The interval has not expired", 10001, adTypeName(adid), "");
        } else if (SonSubgroups.FieldTennis()) {
            com.telsavio.telsavio.ad.report.DeleteHockey.SerializedGames(context, "interstitial", scene, "Click over limit",
                    10002, adTypeName(adid), "");
            showTelsavio(activity, scene, adid, listener);
        } else {
            // The order special, normal, expired matches adTypeName, so the type name in each
            // report belongs to the ad that is then shown. If all three caches are empty, nothing
            // is shown, no load starts and the listener is never handed to a manager.
            if (isSpecialAdAvailable(adid)) {
                showSpecial(activity, scene, adid, listener);
            } else if (isNormalAdAvailable(adid)) {
                showNormal(activity, scene, adid, listener);
            } else if (isExpiredAdAvailable(adid)) {
                com.telsavio.telsavio.ad.report.DeleteHockey.ZincLatin(context, "interstitial", scene, "ad expired", 10013,
                        adTypeName(adid), "show_succeed");
                // The expired ad is shown first, then loadFallback starts throttled special or
                // normal loads plus TelsaVio with the scene show_succeed.
                showExpired(activity, scene, adid, listener);
                loadFallback(context, "show_succeed", adid);
            }
        }
    }

    /**
     * Shows the AdSpecial interstitial, if none the normal one, if none an expired one,
     * otherwise the TelsaVio one.
     *
     * @param activity
     * @param scene
     * @param adid
     * @param listener
     */
    public static void showAllInterstitial(@NonNull Activity activity, String scene, String adid,
                                           IAdShowListener listener) {
        Context context = activity.getApplicationContext();
        com.telsavio.telsavio.ad.report.DeleteHockey.DeleteHockey(context, scene, "interstitial", adTypeName(adid), "");
        // Same as showInterstitialWithLimit without the show-limit check. When nothing is cached
        // it reports "No cache" (10011), shows TelsaVio and starts a load.
        if (System.currentTimeMillis() - lastShowTime < 5000) {
            // Returns without showing anything or starting a load; unlike
            // showInterstitialWithLimit, a show-limit breach is never reported here.
            com.telsavio.telsavio.ad.report.DeleteHockey.SerializedGames(context, "interstitial", scene,
                    "The interval has not expired", 10001, adTypeName(adid), "");
        } else if (SonSubgroups.FieldTennis()) {
            com.telsavio.telsavio.ad.report.DeleteHockey.SerializedGames(context, "interstitial", scene, "Click over limit",
                    10002, adTypeName(adid), "");
            showTelsavio(activity, scene, adid, listener);
        } else {
            if (isSpecialAdAvailable(adid)) {
                showSpecial(activity, scene, adid, listener);
            } else if (isNormalAdAvailable(adid)) {
                showNormal(activity, scene, adid, listener);
            } else if (isExpiredAdAvailable(adid)) {
                com.telsavio.telsavio.ad.report.DeleteHockey.ZincLatin(context, "interstitial", scene, "ad expired", 10013,
                        adTypeName(adid), "show_succeed");
                showExpired(activity, scene, adid, listener);
                loadFallback(activity, "show_succeed", adid);
            } else {
                com.telsavio.telsavio.ad.report.DeleteHockey.ZincLatin(context, "interstitial", scene, "No cache", 10011,
                        adTypeName(adid), "no_cache");
                showTelsavio(activity, scene, adid, listener);
                loadFallback(activity, "no_cache", adid);
            }
        }
    }

    /**
     * show AdSpecial interstitial.
     *
     * @param activity
     * @param scene
     * @param adid
     * @param listener
     */
    public static void showSpecial(@NonNull Activity activity, String scene, String adid,
                                   IAdShowListener listener) {
        // The callbacks below use this application context, not the Activity.
        Context adContext = activity.getApplicationContext();
        AdSpecialFullManager.getInstance().show(activity, scene, adid, new IAdShowListener() {
            @Override
            public void onClick(String adTypeName, String adId, String reportFrom) {
                // The SonSubgroups click bookkeeping runs with the scene of this request before
                // the caller's onClick.
                SonSubgroups.EstonianTone(scene);
                if (null != listener) {
                    listener.onClick(adTypeName, adId, reportFrom);
                }
            }

            @Override
            public void onShow(String adTypeName, String adId, String reportFrom) {
                // lastShowTime is stamped first, so every later gate measures the 5000 ms from the
                // moment of display.
                lastShowTime = System.currentTimeMillis();
                SonSubgroups.ExactProlog(listener, adTypeName, adId, reportFrom, scene);
                SonSubgroups.LowercaseRename(adContext);
                SonSubgroups.AbbreviationSpouse();
                // Set to true while the interstitial is up and back to false in onDismiss; a show
                // that never reaches onDismiss leaves it true.
                com.telsavio.handler.hotsplash.SonSubgroups.SetsSubtracting(true);
                com.telsavio.handler.hotsplash.SonSubgroups.DirectionAzerbaijani(listener, adTypeName, adId,
                        reportFrom, scene);
                // The caller's listener may be null, and it is called last, after all bookkeeping.
                if (null != listener) {
                    listener.onShow(adTypeName, adId, reportFrom);
                }
            }

            @Override
            public void onDismiss(String adTypeName, String adId, String reportFrom) {
                // The dismiss bookkeeping runs before the caller's onDismiss, so state such as the
                // hotsplash flag is already reset when the caller reacts.
                SonSubgroups.TryNotifies();
                SonSubgroups.SonSubgroups(adContext);
                com.telsavio.handler.hotsplash.SonSubgroups.SetsSubtracting(false);
                if (null != listener) {
                    listener.onDismiss(adTypeName, adId, reportFrom);
                }
            }
        });
    }

    /**
     * show NormalAd interstitial.
     *
     * @param activity
     * @param scene
     * @param adid
     * @param listener
     */
    public static void showNormal(@NonNull Activity activity, String scene, String adid,
                                  IAdShowListener listener) {
        Context adContext = activity.getApplicationContext();
        // Same callback sequence as showSpecial; only the manager that shows the ad differs.
        AdNormalFullManager.getInstance().show(activity, scene, adid, new IAdShowListener() {
            @Override
            public void onClick(String adTypeName, String adId, String reportFrom) {
                SonSubgroups.EstonianTone(scene);
                if (null != listener) {
                    listener.onClick(adTypeName, adId, reportFrom);
                }
            }

            @Override
            public void onShow(String adTypeName, String adId, String reportFrom) {
                lastShowTime = System.currentTimeMillis();
                SonSubgroups.ExactProlog(listener, adTypeName, adId, reportFrom, scene);
                SonSubgroups.LowercaseRename(adContext);
                SonSubgroups.AbbreviationSpouse();
                com.telsavio.handler.hotsplash.SonSubgroups.SetsSubtracting(true);
                com.telsavio.handler.hotsplash.SonSubgroups.DirectionAzerbaijani(listener, adTypeName, adId,
                        reportFrom, scene);
                if (null != listener) {
                    listener.onShow(adTypeName, adId, reportFrom);
                }
            }

            @Override
            public void onDismiss(String adTypeName, String adId, String reportFrom) {
                SonSubgroups.TryNotifies();
                SonSubgroups.SonSubgroups(adContext);
                com.telsavio.handler.hotsplash.SonSubgroups.SetsSubtracting(false);
                if (null != listener) {
                    listener.onDismiss(adTypeName, adId, reportFrom);
                }
            }
        });
    }

    /**
     * show TelsaVio interstitial.
     *
     * @param activity
     * @param scene
     * @param adid
     * @param listener
     */
    public static void showTelsavio(@NonNull Activity activity, String scene, String adid,
                                 IAdShowListener listener) {
        Context adContext = activity.getApplicationContext();
        // Every TelsaVio show is reported with action 26 and code -9999 before the manager is
        // asked, whichever path led here.
        AdReportUtils.reportAdActionImpression(adContext, 26, "interstitial", "", "", "", "", "", "", -1, scene,
                -9999, "", adTypeName(adid), -1, "");
        AdTelsavioFullManager.getInstance().show(activity, scene, adid, new IAdShowListener() {
            @Override
            public void onClick(String adTypeName, String adId, String reportFrom) {
                if (null != listener) {
                    listener.onClick(adTypeName, adId, reportFrom);
                }
            }

            @Override
            public void onShow(String adTypeName, String adId, String reportFrom) {
                lastShowTime = System.currentTimeMillis();
                SonSubgroups.ExactProlog(listener, adTypeName, adId, reportFrom, scene);
                SonSubgroups.LowercaseRename(adContext);
                com.telsavio.handler.hotsplash.SonSubgroups.SetsSubtracting(true);
                com.telsavio.handler.hotsplash.SonSubgroups.DirectionAzerbaijani(listener, adTypeName, adId,
                        reportFrom, scene);
                if (null != listener) {
                    listener.onShow(adTypeName, adId, reportFrom);
                }
            }

            @Override
            public void onDismiss(String adTypeName, String adId, String reportFrom) {
                SonSubgroups.TryNotifies();
                SonSubgroups.SonSubgroups(adContext);
                com.telsavio.handler.hotsplash.SonSubgroups.SetsSubtracting(false);
                if (null != listener) {
                    listener.onDismiss(adTypeName, adId, reportFrom);
                }
            }
        });
    }

    /**
     * show Expired interstitial.
     *
     * @param activity
     * @param scene
     * @param adid
     * @param listener
     */
    public static void showExpired(@NonNull Activity activity, String scene, String adid,
                                   IAdShowListener listener) {
        final long showStartTime = System.currentTimeMillis();
        final Context adContext = activity.getApplicationContext();
        // The expired manager takes no ad id, so it shows whichever expired ad it holds, whatever
        // adid the caller passed.
        InterstitialAdExpiredManager.getInstance().show(activity, scene, new IAdShowListener() {
            @Override
            public void onClick(String adTypeName, String adId, String reportFrom) {
                SonSubgroups.EstonianTone(scene);
                if (listener != null) {
                    listener.onClick(adTypeName, adId, reportFrom);
                }
            }

            @Override
            public void onShow(String adTypeName, String adId, String reportFrom) {
                new StringBuilder().append("interstitial do onShow expired ads").append(";;showDurationTime ==").append(System.currentTimeMillis() - showStartTime);
                // From here on the sequence matches the special and normal wrappers.
                lastShowTime = System.currentTimeMillis();
                SonSubgroups.ExactProlog(listener, adTypeName, adId, reportFrom, scene);
                SonSubgroups.LowercaseRename(adContext);
                SonSubgroups.AbbreviationSpouse();
                com.telsavio.handler.hotsplash.SonSubgroups.SetsSubtracting(true);
                com.telsavio.handler.hotsplash.SonSubgroups.DirectionAzerbaijani(listener, adTypeName, adId,
                        reportFrom, scene);
                if (null != listener) {
                    listener.onShow(adTypeName, adId, reportFrom);
                }
            }

            @Override
            public void onDismiss(String adTypeName, String adId, String reportFrom) {
                SonSubgroups.TryNotifies();
                SonSubgroups.SonSubgroups(adContext);
                com.telsavio.handler.hotsplash.SonSubgroups.SetsSubtracting(false);
                if (null != listener) {
                    listener.onDismiss(adTypeName, adId, reportFrom);
                }
            }
        });
    }

    public static boolean isIntervalExpired() {
        // Uses >=, which makes it the exact complement of the < 5000 checks in the show methods;
        // at exactly 5000 ms after lastShowTime both treat the interval as passed.
        return System.currentTimeMillis() - lastShowTime >= 5000;
    }

    /**
     * Same checks and order as the show methods, without TelsaVio; compare isAdReady.
     */
    public static boolean isCachedInterstitial(String adId) {
        if (isSpecialAdAvailable(adId)) {
            return true;
        }
        if (isNormalAdAvailable(adId)) {
            return true;
        }
        if (isExpiredAdAvailable(adId)) {
            return true;
        }
        return false;
    }

    /**
     * Also counts a cached TelsaVio ad, so this can be true when isCachedInterstitial is false.
     */
    public static boolean isAdReady(String adId) {
        if (isSpecialAdAvailable(adId)) {
            return true;
        }
        if (isNormalAdAvailable(adId)) {
            return true;
        }
        if (isExpiredAdAvailable(adId)) {
            return true;
        }
        // Checked last, so the TelsaVio manager is only asked when the special, normal and expired
        // caches are all empty.
        if (AdTelsavioFullManager.getInstance().isAdAvailable(adId)) {
            return true;
        }
        return false;
    }

    /**
     * show normal/Expired full
     *
     * @param activity
     * @param adid
     */
    public static void showNormalOrExpired(@NonNull Activity activity, String scene, String adid,
                                           IAdShowListener listener) {
        Context context = activity.getApplicationContext();
        com.telsavio.telsavio.ad.report.DeleteHockey.DeleteHockey(context, scene, "interstitial", adTypeName(adid), "");
        // Same interval and FieldTennis gates as showAllInterstitial, again with no show-limit
        // check. The special cache is never tried, and reloads go through loadNormal only,
        // whatever SonSubgroups.DeleteHockey() returns.
        if (System.currentTimeMillis() - lastShowTime < 5000) {
            com.telsavio.telsavio.ad.report.DeleteHockey.SerializedGames(context, "interstitial", scene,
                    "The interval has not expired", 10001, adTypeName(adid), "");
        } else if (SonSubgroups.FieldTennis()) {
            com.telsavio.telsavio.ad.report.DeleteHockey.SerializedGames(context, "interstitial", scene, "Click over limit",
                    10002, adTypeName(adid), "");
            showTelsavio(activity, scene, adid, listener);
        } else {
            if (isNormalAdAvailable(adid)) {
                showNormal(activity, scene, adid, listener);
            } else if (isExpiredAdAvailable(adid)) {
                com.telsavio.telsavio.ad.report.DeleteHockey.ZincLatin(context, "interstitial", scene, "ad expired", 10013,
                        adTypeName(adid), "show_succeed");
                showExpired(activity, scene, adid, listener);
                // Only the normal source is reloaded, not TelsaVio; if another normal load started
                // within 3000 ms, loadNormal reports -9986 and loads nothing.
                loadNormal(activity, "show_succeed", adid);
            } else {
                com.telsavio.telsavio.ad.report.DeleteHockey.ZincLatin(context, "interstitial", scene, "No cache", 10011,
                        adTypeName(adid), "no_cache");
                showTelsavio(activity, scene, adid, listener);
                loadNormal(activity, "no_cache", adid);
            }
        }
    }

    /**
     * show Special or TelsaVio full
     *
     * @param activity
     * @param adid
     */
    public static void showSpecialOrTelsavio(@NonNull Activity activity, String scene, String adid,
                                          IAdShowListener listener) {
        // Normal and expired caches are never checked; a missing special ad goes straight to
        // TelsaVio, followed by a special reload.
        Context context = activity.getApplicationContext();
        com.telsavio.telsavio.ad.report.DeleteHockey.DeleteHockey(context, scene, "interstitial", adTypeName(adid), "");
        // Same interval and FieldTennis gates as the other show methods, without the show-limit
        // check that showInterstitialWithLimit makes.
        if (System.currentTimeMillis() - lastShowTime < 5000) {
            com.telsavio.telsavio.ad.report.DeleteHockey.SerializedGames(context, "interstitial", scene,
                    "The interval has not expired", 10001, adTypeName(adid), "");
        } else if (SonSubgroups.FieldTennis()) {
            com.telsavio.telsavio.ad.report.DeleteHockey.SerializedGames(context, "interstitial", scene, "Click over limit",
                    10002, adTypeName(adid), "");
            showTelsavio(activity, scene, adid, listener);
        } else {
            if (isSpecialAdAvailable(adid)) {
                showSpecial(activity, scene, adid, listener);
            } else {
                com.telsavio.telsavio.ad.report.DeleteHockey.ZincLatin(context, "interstitial", scene, "No cache",
                        10011, adTypeName(adid), "no_cache");
                showTelsavio(activity, scene, adid, listener);//Telsavio show
                // A special load throttled by the 3000 ms rule is reported as -9989 and skipped,
                // so several misses in quick succession start only one special load.
                loadSpecial(activity, "no_cache", adid);
            }
        }
    }

    // The entry points under the names the app writes.
    public static void LevelUnderage(@NonNull Context context, String scene, String adid) { loadFallback(context, scene, adid); }
    public static boolean BackIteration(String adId) { return isAdReady(adId); }
    public static void CheckInterleaving(@NonNull Activity activity, String scene, String adid, IAdShowListener listener) { showInterstitialWithLimit(activity, scene, adid, listener); }
    public static void MailPrivacy(@NonNull Activity activity, String scene, String adid, IAdShowListener listener) { showAllInterstitial(activity, scene, adid, listener); }
    /**
     * This ZincLatin is this class's own method, separate from the report class's ZincLatin used
     * by the show methods.
     */
    public static boolean ZincLatin() { return isIntervalExpired(); }
    public static String AmharicMapping(String adid) { return adTypeName(adid); }
}
