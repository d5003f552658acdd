/*
 * Wraps a loaded AdMob rewarded interstitial so the shared ad cache can hold it, check its age and
 * show it. setAdObject stores the ad and starts its one-hour age clock, which isAdAvailable
 * checks. showAd attaches full-screen, reward and paid-event callbacks and then shows the ad. Each
 * callback forwards the event to the caller's listener and reports it through RequestProcess or
 * the report DiphthongHelper. The show, dismiss, click and paid callbacks share a TryNotifies
 * entry keyed by a string built from the ad's cache id.
 */
package com.telsavio.telsavio.ad.platform.admob.reward.interstitial;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.telsavio.telsavio.ad.bean.IAdObject;
import com.telsavio.telsavio.ad.report.RequestProcess;
import com.telsavio.telsavio.listener.IAdVideoShowListener;
import com.bribeza.cache.storage.TryNotifies;

// AdMob 激励插页式广告
public class AdmobRewardInterstitial extends IAdObject<IAdVideoShowListener, RewardedInterstitialAd> {

    /**
     * The adCacheId argument is stored as adUnitId and id as platformType. The creation time
     * recorded here is what isAdAvailable measures age against.
     */
    @Override
    public void setAdObject(RewardedInterstitialAd ad, String adCacheId, String id, int weight) {
        this.adUnitId = adCacheId;
        this.platformType = id;
        this.mWeight = weight;
        mCreateTime = System.currentTimeMillis();
        mItem = ad;
    }

    /**
     * Example: an ad stored at time T is still available at T+3,600,000 ms and unavailable from
     * T+3,600,001 ms on.
     */
    @Override
    public boolean isAdAvailable() {
        if (mItem == null) {
            return false;
        }
        // the loaded ad is valid for one hour
        return System.currentTimeMillis() - mCreateTime <= 3600000L;
    }

    /**
     * The parent's removal runs first, then the entry under this unit id and cache id is dropped
     * from RewardedAdCache.
     */
    @Override
    public void onRemove(boolean isClean) {
        super.onRemove(isClean);
        RewardedAdCache.remove(getAdUnitId(), getAdCacheId());
    }


    /**
     * A context that is not an Activity makes the method return with no listener callback and no
     * report, because show needs an Activity.
     */
    public final void showAd(Context context, final String adScene, final IAdVideoShowListener listener) {
        if (!(context instanceof Activity)) {
            return;
        }
        // Any exception or error thrown while wiring callbacks or showing is printed and
        // swallowed, so the caller may get no callback at all.
        try {
            if (mItem != null) {
                // The callbacks capture the application context and the cache id and request scene
                // as they are at call time, not the Activity.
                final Context appContext = context.getApplicationContext();
                final String adCacheId = getAdCacheId();
                final String adReqScene = getAdReqScene();
                FullScreenContentCallback richUnitCallback = new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        if (listener != null) {
                            listener.onDismiss(mAdCacheId, platformType, adUnitId);
                        }
                        // The value read under the shared key is subtracted from the current time
                        // only when it is positive. Example: now 5,000 and stored 2,000 gives a
                        // reported duration of 3,000. Otherwise the raw current time is sent.
                        String timeKey = com.telsavio.telsavio.constants.DeleteHockey.DeleteHockey(adCacheId);
                        long showTime = System.currentTimeMillis();
                        long appTime = TryNotifies.DirectionAzerbaijani(timeKey, showTime);
                        if (appTime > 0) {
                            showTime = showTime - appTime;
                        }
                        RequestProcess.DiphthongHelper("admob", appContext, adUnitId, platformType,
                                mAdCacheId, getAdCacheId(), getCacheTime(), adScene, getGroupBundleName(), showTime, adReqScene);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // The current time is written under the shared key when the ad appears,
                        // for the dismiss and click handlers to read later.
                        String timeKey = com.telsavio.telsavio.constants.DeleteHockey.DeleteHockey(adCacheId);
                        TryNotifies.SetsSubtracting(timeKey, System.currentTimeMillis());
                        RequestProcess.ExactProlog("admob", appContext, adUnitId, platformType,
                                mAdCacheId, getAdCacheId(), getCacheTime(), adScene, getGroupBundleName(), adReqScene);
                        // The listener gets onShow and then onStartPlay back to back, between the
                        // two show reports.
                        if (listener != null) {
                            listener.onShow(mAdCacheId, platformType, adUnitId);
                        }
                        if (listener != null) {
                            listener.onStartPlay(mAdCacheId, platformType, adUnitId);
                        }
                        RequestProcess.BadStrings("admob", appContext, adUnitId, platformType,
                                mAdCacheId, getAdCacheId(), getCacheTime(), adScene, getGroupBundleName(), adReqScene);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // A failed show reaches the listener as onDismiss, with no separate
                        // failure callback. Only the report carries the SDK error code and
                        // message.
                        if (listener != null) {
                            listener.onDismiss(mAdCacheId, platformType, adUnitId);
                        }
                        RequestProcess.DirectionAzerbaijani("admob", appContext, adUnitId, platformType,
                                mAdCacheId, getAdCacheId(), getCacheTime(), adScene, adError.getCode(), adError.getMessage(), getGroupBundleName(), adReqScene);
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        // The same positive-value subtraction as on dismiss turns the click time
                        // into an interval before it is reported.
                        long clickTime = System.currentTimeMillis();
                        String timeKey = com.telsavio.telsavio.constants.DeleteHockey.DeleteHockey(adCacheId);
                        long lastClick = TryNotifies.DirectionAzerbaijani(timeKey, clickTime);
                        if (lastClick > 0) {
                            clickTime = clickTime - lastClick;
                        }
                        RequestProcess.DeleteHockey("admob", appContext, adUnitId, platformType,
                                mAdCacheId, getAdCacheId(), getCacheTime(), adScene, getGroupBundleName(), clickTime, adReqScene);
                        if (listener != null) {
                            listener.onClick(mAdCacheId, platformType, adUnitId);
                        }
                    }
                };
                // Both the content callback and the paid listener are attached before show, so
                // events from this display reach them.
                mItem.setFullScreenContentCallback(richUnitCallback);
                OnUserEarnedRewardListener rewardListener = new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        // The reward is reported first, and then the listener's onReward runs.
                        RequestProcess.RequestProcess("admob", appContext, adUnitId, platformType,
                                mAdCacheId, getAdCacheId(), getCacheTime(), adScene, getGroupBundleName(), adReqScene);
                        if (listener != null) {
                            listener.onReward(mAdCacheId, platformType, adUnitId);
                        }
                    }
                };
                mItem.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue adValue) {
                        // The paid event also rewrites the shared time entry. It then sends the
                        // AdMob AdValue and response info to the revenue report.
                        String timeKey = com.telsavio.telsavio.constants.DeleteHockey.DeleteHockey(adCacheId);
                        TryNotifies.SetsSubtracting(timeKey, System.currentTimeMillis());
                        com.telsavio.telsavio.ad.report.DiphthongHelper.TryNotifies("admob", appContext, adUnitId, adScene, platformType,
                                mAdCacheId, getCacheTime(), adValue, mItem.getResponseInfo(), getGroupBundleName(), adReqScene);
                    }
                });
                mItem.show((Activity) context, rewardListener);
            }
        } catch (Exception e) {
             e.printStackTrace();
        } catch (Throwable e2) {
             e2.printStackTrace();
        }
    }

    /**
     * Delegates to showAd, the entry point the cache's generic show call reaches.
     */
    @Override
    public void show(Context context, String adScene, IAdVideoShowListener listener) {
        showAd(context, adScene, listener);
    }
}
