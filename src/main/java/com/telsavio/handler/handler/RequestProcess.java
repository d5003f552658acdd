/*
 * Runs the rewarded-ad flow on top of two ad managers, one for special and one for normal rewarded
 * ads. showRewardAd reports the request, applies the show-interval and daily-limit gates, then
 * shows a special ad if one is cached, else a normal one, else reports a cache miss and reloads.
 * The show callbacks write the process-wide static timestamps and reward flag that the gates and
 * the click listener read, and every dismiss triggers loadRewardAd. loadRewardAd picks the special
 * or normal loader by region and throttles each to one request per 3000 ms, and load successes
 * from either manager go to the single registered IAdVideoLoadListener.
 */
package com.telsavio.handler.handler;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.telsavio.handler.manager.AdNormalRewardManager;
import com.telsavio.handler.manager.AdSpecialRewardManager;
import com.telsavio.telsavio.ad.bean.IAdObject;
import com.telsavio.telsavio.ad.report.AdReportUtils;
import com.telsavio.telsavio.ad.report.DeleteHockey;
import com.telsavio.telsavio.listener.IAdLoadListener;
import com.telsavio.telsavio.listener.IAdVideoLoadListener;
import com.telsavio.telsavio.listener.IAdVideoShowListener;

public class RequestProcess extends SonSubgroups {
    /**
     * Set in onStartPlay of either show path, and isShowIntervalPassed measures from it; it starts
     * at 0, so the first show in a process is never held back by the interval.
     */
    public static long lastShowTime;
    /**
     * Stamped in onReward and handed, together with lastShowTime, to the click listener.
     */
    public static long lastRewardTime;
    /**
     * Times of the last load actually issued to each manager; a throttled call leaves them
     * unchanged, so the 3000 ms window runs from the last real request.
     */
    public static long lastSpecialLoadTime;
    public static long lastNormalLoadTime;
    /**
     * Reset to false when a video starts playing and set to true on reward, so onDismiss can tell
     * whether the current play earned a reward.
     */
    public static boolean rewarded = false;
    /**
     * Only one load listener is held at a time; a later setVideoLoadListener replaces the earlier
     * one.
     */
    public static IAdVideoLoadListener videoLoadListener;

    /**
     * 展示广告：统一上报「展示事件」逻辑自动处理三类拦截，
     * 1-未加载广告（事件上报）
     * 2-用户重复点击（显示间隔限制，事件上报）
     * 3-超过每日最大点击限制（每日点击限制，事件上报）
     */
    public static void showRewardAd(@NonNull final Activity activity, @NonNull final String cloudType, @NonNull final String eventName,
                                    final com.telsavio.handler.SonSubgroups clickListener,
                                    final IAdVideoShowListener userListener
    ) {
        final Context context = activity.getApplicationContext();
        // The request is reported before any gate, so each call is counted even when a gate then
        // stops it; every report computes getAdCloudType(eventName) from the cache state at that
        // moment.
        DeleteHockey.DeleteHockey(context, cloudType, "rewarded", getAdCloudType(eventName),"");
        // 拦截1：显示间隔限制，首层拦截
        if (!isShowIntervalPassed()) {
            DeleteHockey.SerializedGames(context, "rewarded",cloudType, "The interval has not expired",10001,getAdCloudType(eventName),"");
            return;
        }
        // 拦截2：超过每日最大点击限制，进行上报
        if (SonSubgroups.isDailyLimitReached()) {
            DeleteHockey.SerializedGames(context, "rewarded", cloudType, "Click over limit",10002,getAdCloudType(eventName),"");
            return;
        }
        // A finishing or destroyed activity ends the call without a report, unlike the two gates
        // above.
        if (activity.isFinishing() || activity.isDestroyed()){
            return;
        }
        // A cached special ad always wins, whatever the region; the region only decides which type
        // loadRewardAd requests.
        if (isSpecialAdAvailable(eventName)) {
            // 判断是否有特殊激励广告
            showSpecialRewardAd(activity, cloudType,eventName,clickListener,userListener);
        } else if (isNormalAdAvailable(eventName)) {
            // 若无特殊激励广告，则判断是否有普通激励广告
            showNormalRewardAd(activity, cloudType,eventName,clickListener,userListener);
        } else{
            // 缓存的广告无法展示时，进行上报
            DeleteHockey.ZincLatin(context,"rewarded",cloudType,"No cache",10011,getAdCloudType(eventName),"no_cache");
            // 若都不存在时，开始重新请求广告。
            loadRewardAd(activity, "no_cache",eventName);
        }
    }

    /**
     * 展示广告时建议默认调用，用于处理「展示间隔限制」逻辑：
     * 上次开始播放后4000ms内，不做广告的展示，保证正常的广告展示节奏。
     *
     * @return 是否已超过展示间隔
     */
    public static boolean isShowIntervalPassed() {
        // Example: lastShowTime 10000 and now 13500 give elapse 3500, under 4000, so the call
        // returns false; at now 14000 elapse equals 4000 and it returns true.
        long current = System.currentTimeMillis();
        long elapse = current - RequestProcess.lastShowTime;
        if (elapse < 4000) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Drops the result without notice when no listener is registered.
     */
    public static void dispatchLoadSuccess(IAdObject adObject, String eventName, int disPlayType) {
        if (videoLoadListener == null) {
            return;
        }
        videoLoadListener.onLoadSuccess(adObject, eventName, disPlayType);
    }

    /**
     * Registered with the special manager before every issued load; successes are forwarded to the
     * shared video load listener, failures are not forwarded.
     */
    public static IAdLoadListener specialLoadListener = new IAdLoadListener() {
        @Override
        public void onLoadSuccess(IAdObject adObject, String eventName, int disPlayType) {
            RequestProcess.forwardLoadSuccess(adObject, eventName, disPlayType);
        }

        @Override
        public void onLoadFailed(String eventName,String cloudType,int disPlayType,String platformFullName,String msg) {

        }
    };

    /**
     * 加载特殊激励广告
     */
    public static void loadSpecialRewardAd(@NonNull final Context context, @NonNull final String cloudType, @NonNull final String eventName) {
        // Only a gap strictly over 3000 ms issues a load. Example: last load at 1000 and a call at
        // 3500 give 2500, so the request is skipped and reported with code -9988; a call at 4001
        // loads and restamps.
        long current = System.currentTimeMillis();
        long elapse = current - lastSpecialLoadTime;
        if (elapse > 3000) {
            lastSpecialLoadTime = System.currentTimeMillis();
            // The listener is registered again before each load, not once.
            AdSpecialRewardManager.getInstance().registerLoadListener(specialLoadListener);
            AdSpecialRewardManager.getInstance().loadAd(context, cloudType, eventName);
        } else {
            AdReportUtils.reportAdActionImpression(context, 27, "rewarded", "", "", "", "", "", "", -1, "", -9988, "",getAdCloudType(eventName),-1,"");
        }
    }
    /**
     * 展示特殊激励广告
     */
    public static void showSpecialRewardAd(@NonNull final Activity activity, @NonNull final String adCloudType, @NonNull final String adEventName,
                                            final com.telsavio.handler.SonSubgroups clickListener,
                                            final IAdVideoShowListener userListener) {
        final Context context = activity.getApplicationContext();
        // Wraps userListener so each callback first updates the shared state and helpers, then
        // forwards to the caller.
        AdSpecialRewardManager.getInstance().show(activity,adCloudType, adEventName, new IAdVideoShowListener() {
            @Override
            public void onReward(String eventName, String cloudType, String platformFullName) {
                // onStartPlay clears the flag and onDismiss reports false only while it is still
                // unset, so the click listener hears true here or false at dismiss, not both, as
                // long as start, reward and dismiss arrive in that order.
                RequestProcess.setLastRewardTime(System.currentTimeMillis());
                RequestProcess.setRewarded(true);
                bindHelper(context);
                if (clickListener != null) {
                    clickListener.DeleteHockey(RequestProcess.isRewarded(), RequestProcess.getLastShowTime(), RequestProcess.getLastRewardTime());
                }
                if (userListener != null) {
                    userListener.onReward(eventName, cloudType, platformFullName);
                }
            }

            @Override
            public void onDismiss(String eventName, String cloudType, String platformFullName) {
                bindHelper(context);
                onAdDismissed();
                if (userListener != null) {
                    userListener.onDismiss(eventName, cloudType, platformFullName);
                }
                // 特殊激励广告展示完后重新请求广告
                loadRewardAd(context, "show_succeed",adEventName);
                // The reload above runs on every dismiss; only an unrewarded play is then reported
                // to the click listener as false.
                if (!RequestProcess.isRewarded()) {
                    if (clickListener != null) {
                        clickListener.DeleteHockey(false, RequestProcess.getLastShowTime(), RequestProcess.getLastRewardTime());
                    }
                }
            }

            @Override
            public void onShow(String eventName, String cloudType, String platformFullName) {
                // notifyAdShow receives the outer adCloudType, not the callback's own cloudType.
                notifyAdShow(userListener,eventName,cloudType,platformFullName,adCloudType);
                initHelper(context);
                if (userListener != null) {
                    userListener.onShow(eventName, cloudType, platformFullName);
                }
            }

            @Override
            public void onStartPlay(String eventName, String cloudType, String platformFullName) {
                // Play start, not onShow, restarts the 4000 ms interval and clears the reward flag
                // for this play.
                RequestProcess.setLastShowTime(System.currentTimeMillis());
                RequestProcess.setRewarded(false);
                if (userListener != null) {
                    userListener.onStartPlay(eventName, cloudType, platformFullName);
                }
            }

            @Override
            public void onClick(String eventName, String cloudType, String platformFullName) {
                // Clicks are counted under adCloudType, the value showRewardAd passes in as
                // cloudType.
                recordClick(adCloudType);
                if (userListener != null) {
                    userListener.onClick(eventName, cloudType, platformFullName);
                }
            }
        });
    }

    /**
     * 展示普通激励广告
     */
    public static void showNormalRewardAd(@NonNull final Activity activity, @NonNull final String adCloudType, @NonNull final String adEventName,
                                           final com.telsavio.handler.SonSubgroups clickListener,
                                           final IAdVideoShowListener userListener) {
        final Context context = activity.getApplicationContext();
        // Matches showSpecialRewardAd callback for callback; only the manager and the order of
        // onAdDismissed and bindHelper in onDismiss differ.
        AdNormalRewardManager.getInstance().show(activity, adCloudType, adEventName, new IAdVideoShowListener() {
            @Override
            public void onReward(String eventName, String cloudType, String platformFullName) {
                RequestProcess.setLastRewardTime(System.currentTimeMillis());
                RequestProcess.setRewarded(true);
                bindHelper(context);
                if (clickListener != null) {
                    clickListener.DeleteHockey(RequestProcess.isRewarded(), RequestProcess.getLastShowTime(), RequestProcess.getLastRewardTime());
                }
                if (userListener != null) {
                    userListener.onReward(eventName, cloudType, platformFullName);
                }
            }

            @Override
            public void onDismiss(String eventName, String cloudType, String platformFullName) {
                onAdDismissed();
                bindHelper(context);
                if (userListener != null) {
                    userListener.onDismiss(eventName, cloudType, platformFullName);
                }
                // 普通激励广告展示完后重新请求广告
                loadRewardAd(context, "show_succeed",adEventName);
                if (!RequestProcess.isRewarded()) {
                    if (clickListener != null) {
                        clickListener.DeleteHockey(false, RequestProcess.getLastShowTime(), RequestProcess.getLastRewardTime());
                    }
                }
            }

            @Override
            public void onShow(String eventName, String cloudType, String platformFullName) {
                notifyAdShow(userListener,eventName,cloudType,platformFullName,adCloudType);
                initHelper(context);
                if (userListener != null) {
                    userListener.onShow(eventName, cloudType, platformFullName);
                }
            }

            @Override
            public void onStartPlay(String eventName, String cloudType, String platformFullName) {
                RequestProcess.setLastShowTime(System.currentTimeMillis());
                RequestProcess.setRewarded(false);
                if (userListener != null) {
                    userListener.onStartPlay(eventName, cloudType, platformFullName);
                }
            }

            @Override
            public void onClick(String eventName, String cloudType, String platformFullName) {
                recordClick(adCloudType);
                if (userListener != null) {
                    userListener.onClick(eventName, cloudType, platformFullName);
                }
            }
        });
    }

    /**
     * Same forwarding as specialLoadListener, registered with the normal manager.
     */
    public static IAdLoadListener normalLoadListener = new IAdLoadListener() {
        @Override
        public void onLoadSuccess(IAdObject adObject, String eventName, int disPlayType) {
            RequestProcess.forwardLoadSuccess(adObject, eventName, disPlayType);
        }

        @Override
        public void onLoadFailed(String eventName,String cloudType,int disPlayType,String platformFullName,String msg) {

        }
    };

    /**
     * Same 3000 ms throttle as loadSpecialRewardAd but with its own timestamp, so special and
     * normal loads never block each other; a skipped call is reported with -9987.
     */
    public static void loadNormalRewardAd(@NonNull final Context context, @NonNull final String cloudType, @NonNull final String eventName) {
        long current = System.currentTimeMillis();
        long elapse = current - lastNormalLoadTime;
        if (elapse > 3000) {
            lastNormalLoadTime = System.currentTimeMillis();
            AdNormalRewardManager.getInstance().registerLoadListener(normalLoadListener);
            AdNormalRewardManager.getInstance().loadAd(context, cloudType, eventName);
        } else {
            AdReportUtils.reportAdActionImpression(context, 27, "rewarded", "", "", "", "", "", "", -1, "", -9987, "",getAdCloudType(eventName),-1,"");
        }
    }

    /**
     * Runs for reloads after a dismiss or a cache miss. Past the daily limit nothing loads and the
     * block is reported with -9999; otherwise an allowed region gets the special loader and every
     * other case falls back to the normal one.
     */
    public static void loadRewardAd(@NonNull final Context context, @NonNull final String cloudType, @NonNull final String eventName) {
        // 拦截广告请求，直接跳过执行
        if (isDailyLimitReached()) {
            AdReportUtils.reportAdActionImpression(context, 27, "rewarded", "", "", "", "", "", "", -1, "", -9999, "",getAdCloudType(eventName),-1,"");
        } else {
            if (SonSubgroups.isRegionAllowed()) {
                loadSpecialRewardAd(context, cloudType,eventName);
            } else {
                loadNormalRewardAd(context, cloudType,eventName);
            }
        }
    }

    public static void setVideoLoadListener(@NonNull IAdVideoLoadListener videoLoadListener) {
        RequestProcess.videoLoadListener = videoLoadListener;
    }

    /**
     * Clears only when the same instance is passed, so an owner that registered earlier cannot
     * remove a listener set after it.
     */
    public static void clearVideoLoadListener(@NonNull IAdVideoLoadListener rewardLoadListener) {
        if (RequestProcess.videoLoadListener == rewardLoadListener) {
            RequestProcess.videoLoadListener = null;
        }
    }

    public static boolean isSpecialAdAvailable(@NonNull final String cloudType) {
        boolean ready = AdSpecialRewardManager.getInstance().isAdAvailable(cloudType);
        return ready;
    }

    public static boolean isNormalAdAvailable(@NonNull final String cloudType) {
        boolean ready = AdNormalRewardManager.getInstance().isAdAvailable(cloudType);
        return ready;
    }

    /**
     * Checks normal before special; the result is the same in either order.
     */
    public static boolean hasAnyAd(@NonNull final String cloudType) {
        if (isNormalAdAvailable(cloudType)) {
            return true;
        }
        if (isSpecialAdAvailable(cloudType)) {
            return true;
        }
        return false;
    }

    /**
     * Unlike showRewardAd, ignores the 4000 ms show interval, so true here does not mean the next
     * show passes every gate.
     */
    public static boolean canShowAd(@NonNull final String cloudType) {
        if(SonSubgroups.isDailyLimitReached()) {
            return false;
        }
        if (AdSpecialRewardManager.getInstance().isAdAvailable(cloudType)) {
            return true;
        }
        if (AdNormalRewardManager.getInstance().isAdAvailable(cloudType)) {
            return true;
        }
        return false;
    }

    /**
     * The name comes from the special manager only when a special ad is cached; in both other
     * branches the normal manager supplies it, so the result follows the type showRewardAd would
     * pick. Callers pass an event name here.
     */
    public static String getAdCloudType(@NonNull final String cloudType) {
        String adTypeName ="";
        if (isSpecialAdAvailable(cloudType)) {
            adTypeName = AdSpecialRewardManager.getInstance().getCloudListTypeName(cloudType);
        } else if (isNormalAdAvailable(cloudType)) {
            adTypeName = AdNormalRewardManager.getInstance().getCloudListTypeName(cloudType);
        }  else{
            adTypeName = AdNormalRewardManager.getInstance().getCloudListTypeName(cloudType);
        }
        return adTypeName;
    }

    /**
     * Setters return the stored value, so a caller can stamp and read in one step.
     */
    public static long setLastRewardTime(long time) {
        lastRewardTime = time;
        return lastRewardTime;
    }

    public static long getLastRewardTime() {
        return lastRewardTime;
    }

    public static long setLastShowTime(long time) {
        lastShowTime = time;
        return lastShowTime;
    }

    public static long getLastShowTime() {
        return lastShowTime;
    }

    /**
     * Both load listeners route through here to dispatchLoadSuccess.
     */
    public static void forwardLoadSuccess(IAdObject adObject, final String eventName, final int disPlayType) {
        dispatchLoadSuccess(adObject, eventName, disPlayType);
    }

    public static boolean setRewarded(boolean rewarded) {
        RequestProcess.rewarded = rewarded;
        return RequestProcess.rewarded;
    }

    public static boolean isRewarded() {
        return rewarded;
    }
}
