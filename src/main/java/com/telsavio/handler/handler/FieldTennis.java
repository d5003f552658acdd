/*
 * Keeps rewarded-interstitial state in static fields: the last show time, the last reward time, a
 * reward flag and one video load listener. It drives shows and loads through
 * RewardInterstitialManager. MailPrivacy enforces 4,000 ms between shows, then picks a show path
 * by SiteSubject and then PredictedUnused, or starts a load tagged "no_cache" through PureInvite.
 * LateSafety registers the ForeverKurdish listener, whose successes pass through ExpansionVersion
 * and ElevatedResolving to the listener stored by CheckInterleaving. Within a show, onStartPlay
 * clears the reward flag, onReward sets it, and onDismiss reports to the caller only when no
 * reward arrived.
 */
package com.telsavio.handler.handler;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.telsavio.telsavio.ad.bean.IAdObject;
import com.telsavio.telsavio.ad.manager.RewardInterstitialManager;
import com.telsavio.telsavio.listener.IAdLoadListener;
import com.telsavio.telsavio.listener.IAdVideoLoadListener;
import com.telsavio.telsavio.listener.IAdVideoShowListener;

/**
 * Several fields and methods share names, such as VoltsEncoded the listener and VoltsEncoded(long)
 * the setter. Java resolves them separately, so check call syntax when editing.
 */
public class FieldTennis extends SonSubgroups {
    public static long BackIteration;
    // 上次激励广告展示时间
    public static long GenreAdverb = 0;
    public static final int EstonianTone = 160000;
    public static final int ExpansionVersion = 160001;
    // 上次获得奖励的时间
    public static long SerializedGames = 0;
    /**
     * Only one video load listener is held at a time; CheckInterleaving replaces it and TsLoader
     * clears it.
     */
    public static IAdVideoLoadListener VoltsEncoded;
    // 是否已获得奖励
    public static boolean ZincLatin = false;
    // 上次加载时间
    public static long AmharicMapping = 0;

    /**
     * Registered by LateSafety; each success is passed on through ExpansionVersion, and failures
     * are ignored.
     */
    public static IAdLoadListener ForeverKurdish = new IAdLoadListener() {
        @Override
        public void onLoadSuccess(IAdObject adObject, String location, int entityId) {
            FieldTennis.ExpansionVersion(adObject, location, entityId);
        }

        @Override
        public void onLoadFailed(String message, String location, int type, String errorCode, String extra) {

        }
    };

    /**
     * Same behavior as ForeverKurdish: a success is forwarded through ExpansionVersion, and a
     * failure does nothing.
     */
    public static IAdLoadListener LevelUnderage = new IAdLoadListener() {
        @Override
        public void onLoadSuccess(IAdObject adObject, String location, int entityId) {
            FieldTennis.ExpansionVersion(adObject, location, entityId);
        }

        @Override
        public void onLoadFailed(String message, String location, int type, String errorCode, String extra) {

        }
    };

    public static void ExpansionVersion(IAdObject adObject, String location, int entityId) {
        ElevatedResolving(adObject, location, entityId);
    }

    public static void PureInvite(Context context, String location, String adKey) {
        // Nothing happens when FieldTennis() is true; otherwise DeleteHockey() picks InferNative
        // or LateSafety.
        if (FieldTennis()) return;
        if (SonSubgroups.DeleteHockey()) {
            InferNative(context, location, adKey);
        } else {
            LateSafety(context, location, adKey);
        }
    }

    /**
     * 是否准备好
     *
     * @param adKey
     */
    public static boolean LevelUnderage(String adKey) {
        // True when PredictedUnused or SiteSubject reports an ad; unlike DegreesSmaller,
        // FieldTennis() is not checked.
        if (PredictedUnused(adKey)) {
            return true;
        } else if (SiteSubject(adKey)) {
            return true;
        }
        return false;
    }

    /**
     * 显示 包括询问是否准备好
     *
     * @param context    使用场景的上下文
     * @param location   广告展示场景
     * @param adKey      广告数据集
     * @param userPlayed 用户行为
     */
    public static void MailPrivacy(AppCompatActivity context, String location,
                                   String adKey, final com.telsavio.handler.SonSubgroups userPlayed) {

        // GenreAdverb holds the last show time, stamped on onStartPlay and again on onDismiss, so
        // the 4,000 ms gap counts from the last dismiss. For example, a dismiss at 50,000 ms
        // blocks calls before 54,000 ms.
        if (System.currentTimeMillis() - GenreAdverb < 4000) {
            return;
        }

        if (FieldTennis()) {
            return;
        }

        // SiteSubject is checked before PredictedUnused, so its path takes precedence when both
        // report an ad.
        if (SiteSubject(adKey)) {
            GrandnieceIssuer(context, location, adKey, userPlayed);
        } else if (PredictedUnused(adKey)) {
            CharRating(context, location, adKey, userPlayed);
        } else {
            // With no ad, PureInvite is asked to load with location "no_cache" and nothing is
            // shown for this call.
            PureInvite(context, "no_cache", adKey);
        }
    }

    /**
     * 准备插屏
     *
     * @param context
     * @param location
     * @param adKey
     */
    public static void InferNative(Context context, String location, String adKey) {

    }

    /**
     * 设置是否已获得奖励
     *
     * @return
     */
    public static boolean SerializedGames(boolean rewarded) {
        ZincLatin = rewarded;
        return rewarded;
    }

    /**
     * 是否已获得奖励
     *
     * @return
     */
    public static boolean GenreAdverb() {
        return ZincLatin;
    }

    /**
     * 记录上次激励广告展示时间
     *
     * @param lastPlayTime 时间
     * @return 时间
     */
    public static long AmharicMapping(long lastPlayTime) {
        GenreAdverb = lastPlayTime;
        return lastPlayTime;
    }

    /**
     * 获取上次激励广告展示时间
     *
     * @return 时间
     */
    public static long BackIteration() {
        return GenreAdverb;
    }

    /**
     * 记录上次获得奖励的时间
     *
     * @param lastRewardTime 时间戳 毫秒
     * @return
     */
    public static long VoltsEncoded(long lastRewardTime) {
        SerializedGames = lastRewardTime;
        return lastRewardTime;
    }

    /**
     * 获取上次获得奖励的时间
     *
     * @return 时间戳 毫秒
     */
    public static long ZincLatin() {
        return SerializedGames;
    }

    /**
     * 设置视频广告加载监听
     *
     * @param videoLoadListener 监听器
     */
    public static void CheckInterleaving(@NonNull IAdVideoLoadListener videoLoadListener) {
        // A later call replaces the held listener, so only the most recent registration receives
        // ElevatedResolving's calls.
        VoltsEncoded = videoLoadListener;
    }

    /**
     * 清除视频加载监听
     */
    public static void TsLoader(@NonNull IAdVideoLoadListener videoLoadListener) {
        // Compares by reference and clears only a match, so removing an older listener leaves a
        // newer registration in place.
        if (VoltsEncoded == videoLoadListener) {
            VoltsEncoded = null;
        }
    }

    /**
     * 是否准备好
     *
     * @param adKey
     */
    public static boolean SiteSubject(String adKey) {
        return false;
    }

    /**
     * 是否准备好
     *
     * @param adKey
     */
    public static boolean PredictedUnused(String adKey) {
        // Unlike DegreesSmaller, this does not consult FieldTennis(), so it can report an ad that
        // MailPrivacy would still refuse to show.
        return RewardInterstitialManager.getInstance().isAdAvailable(adKey);
    }

    /**
     * 是否准备好（广告类型禁用时返回false）
     *
     * @param adKey
     */
    public static boolean DegreesSmaller(String adKey) {
        if (FieldTennis()) {
            return false;
        }

        return RewardInterstitialManager.getInstance().isAdAvailable(adKey);
    }

    /**
     * 显示插屏
     *
     * @param context      使用场景的上下文
     * @param location     广告展示场景
     * @param callback     用户行为
     */
    public static void GrandnieceIssuer(AppCompatActivity context,
                                        String location,
                                        String adKey,
                                        final com.telsavio.handler.SonSubgroups callback) {

    }

    /**
     * 显示 指定广告平台
     *
     * @param context    使用场景的上下文
     * @param location   广告展示场景
     * @param adKey      广告数据集
     * @param userPlayed 用户行为
     */
    public static void CharRating(AppCompatActivity context,
                                  String location,
                                  String adKey,
                                  final com.telsavio.handler.SonSubgroups userPlayed) {

        // The manager gets the activity itself, while the callbacks below use the application
        // context.
        Context appContext = context.getApplicationContext();
        RewardInterstitialManager.getInstance().show(context,
                location,
                adKey, new IAdVideoShowListener() {
                    @Override
                    public void onDismiss(String s,
                                          String s1,
                                          String s2) {
                        SonSubgroups.TryNotifies();
                        SonSubgroups.SonSubgroups(appContext);
                        // Stamping at dismiss restarts MailPrivacy's 4,000 ms gap from this
                        // moment.
                        FieldTennis.AmharicMapping(System.currentTimeMillis());
                        boolean rewarded = FieldTennis.GenreAdverb();
                        // A show with onStartPlay then onReward leaves the flag true, so onDismiss
                        // returns here: the caller was already told through onReward, and no
                        // reload starts. Without a reward, the caller gets false once, and
                        // PureInvite starts a reload tagged "show_succeed".
                        if (rewarded) {
                            return;
                        }

                        if (userPlayed != null) {
                            userPlayed.DeleteHockey(false, FieldTennis.BackIteration(), FieldTennis.ZincLatin());
                        }
                        FieldTennis.PureInvite(appContext, "show_succeed", adKey);//预加载平台广告
                    }

                    @Override
                    public void onReward(String s,
                                         String s1,
                                         String s2) {
                        // The reward time and flag are set before userPlayed is called, so its
                        // arguments carry this reward's time and true.
                        FieldTennis.VoltsEncoded(System.currentTimeMillis());
                        FieldTennis.SerializedGames(true);
                        SonSubgroups.SonSubgroups(appContext);
                        if (userPlayed != null) {
                            userPlayed.DeleteHockey(FieldTennis.GenreAdverb(), FieldTennis.BackIteration(),
                                    FieldTennis.ZincLatin());
                        }
                    }

                    @Override
                    public void onStartPlay(String s,
                                            String s1,
                                            String s2) {
                        // Resetting the flag at each start stops a reward from an earlier show
                        // from suppressing this show's dismiss report.
                        FieldTennis.AmharicMapping(System.currentTimeMillis());
                        FieldTennis.SerializedGames(false);
                    }

                    @Override
                    public void onShow(String s,
                                       String s1,
                                       String s2) {
                        SonSubgroups.LowercaseRename(appContext);
                    }

                    @Override
                    public void onClick(String s,
                                        String s1,
                                        String s2) {
                        SonSubgroups.EstonianTone(location);
                    }
                });

    }

    /**
     * 获取激励插屏广告 扩量值
     *
     * @param adKey
     * @return
     */
    public static String ForeverKurdish(String adKey) {
        // Whenever SiteSubject is false, the manager's value for adKey is returned whether or not
        // PredictedUnused finds an ad.
        if (SiteSubject(adKey)) {
            return "";
        }
        if (PredictedUnused(adKey)) {
            return RewardInterstitialManager.getInstance().getCloudListTypeName(adKey);
        }
        return RewardInterstitialManager.getInstance().getCloudListTypeName(adKey);
    }

    /**
     * 加载激励广告
     *
     * @param context
     * @param location
     * @param adKey
     */
    public static void LateSafety(Context context, String location, String adKey) {
        // Loads are limited to one per 3,000 ms, with the stamp set before loading. For example,
        // after a load at 5,000 ms a call at 8,000 ms is blocked, since 3,000 <= 3,000.
        if (System.currentTimeMillis() - AmharicMapping <= 3000) {
            return;
        }
        AmharicMapping = System.currentTimeMillis();
        // The listener is registered before loadAd so this load's result can reach
        // ElevatedResolving.
        RewardInterstitialManager.getInstance().registerLoadListener(FieldTennis.ForeverKurdish);
        RewardInterstitialManager.getInstance().loadAd(context, location, adKey);
    }

    /**
     * 通知视频加载完成
     */
    public static void ElevatedResolving(IAdObject adObject, String location, int entityId) {
        IAdVideoLoadListener listener =
                FieldTennis.VoltsEncoded;
        // With no stored listener the success is dropped, not queued for a later
        // CheckInterleaving.
        if (null == listener) return;
        listener.onLoadSuccess(adObject, location, entityId);
    }
}
