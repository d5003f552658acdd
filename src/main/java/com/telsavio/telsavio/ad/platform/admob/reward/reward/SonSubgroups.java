/*
 * Wraps a loaded AdMob rewarded ad as a cacheable ad object. setAdObject stores the ad with its
 * unit id, platform type, weight and creation time, and isAdAvailable treats it as usable for one
 * hour after that. showAd attaches a full-screen callback and a paid-event listener, then shows
 * the ad with a reward listener. Each lifecycle event is passed to the report helpers and to the
 * caller's IAdVideoShowListener. setAdObject must run before show, otherwise mItem is null and
 * showing does nothing.
 */
package com.telsavio.telsavio.ad.platform.admob.reward.reward;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.telsavio.telsavio.ad.bean.IAdObject;
import com.telsavio.telsavio.ad.report.AdReportUtils;
import com.telsavio.telsavio.ad.report.FieldTennis;
import com.telsavio.telsavio.constants.DeleteHockey;
import com.telsavio.telsavio.listener.IAdVideoShowListener;
import com.bribeza.cache.storage.TryNotifies;

public class SonSubgroups extends IAdObject<IAdVideoShowListener, RewardedAd> {

    /**
     * Cleared when the ad appears and set by the reward callback; the dismiss callback reads it to
     * tell whether this showing granted a reward.
     */
    public boolean rewardEarned = false;

    @Override
    public void setAdObject(RewardedAd item, String unitId, String platformType, int weight) {
        adUnitId = unitId;
        this.platformType = platformType;
        mWeight = weight;
        // Creation timestamp in milliseconds that isAdAvailable compares against the current time.
        mCreateTime = System.currentTimeMillis();
        mItem = item;
    }

    @Override
    public void show(final Context context, final String scene, final IAdVideoShowListener listener) {
        showAd(context, scene, listener);
    }

    public final void showAd(final Context context, final String scene, final IAdVideoShowListener listener) {
        // RewardedAd.show needs an Activity, so any other context returns silently and the
        // listener gets no callback at all.
        if (!(context instanceof Activity)) {
            return;
        }
        try {
            if (mItem != null) {
                final Context appContext = context.getApplicationContext();
                // Captured once before showing so every callback of this showing builds its timing
                // key from the same cache id.
                final String adCacheId = getAdCacheId();
                final String adReqScene = getAdReqScene();
                mItem.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // 记录展示时间，用于计算点击和关闭的时长
                        TryNotifies.SetsSubtracting(DeleteHockey.DeleteHockey(adCacheId), System.currentTimeMillis());
                        // Reset on every showing so a reward from an earlier display cannot
                        // suppress the no-reward report on dismiss.
                        rewardEarned = false;
                        FieldTennis.GenreAdverb("admob", appContext, adUnitId, platformType, mAdCacheId, mAdCacheId, getCacheTime(), scene, getGroupBundleName(), adReqScene);
                        if (listener != null) {
                            listener.onShow(mAdCacheId, platformType, adUnitId);
                        }
                        if (listener != null) {
                            listener.onStartPlay(mAdCacheId, platformType, adUnitId);
                        }
                        FieldTennis.BadStrings("admob", appContext, adUnitId, platformType, mAdCacheId, mAdCacheId, getCacheTime()
                                , scene, getGroupBundleName(), adReqScene);
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        long clickTime = System.currentTimeMillis();
                        long showTime = TryNotifies.DirectionAzerbaijani(DeleteHockey.DeleteHockey(adCacheId), clickTime);
                        // Example: a stored time of 1000 and a click at 4500 give a duration of
                        // 3500; if the lookup returns 0 or less, the raw click timestamp is
                        // reported instead.
                        long duration = clickTime;
                        if (showTime > 0) {
                            duration = clickTime - showTime;
                        }
                        FieldTennis.DeleteHockey("admob", appContext, adUnitId, platformType, mAdCacheId, mAdCacheId, getCacheTime(), scene, getGroupBundleName(), duration, adReqScene);
                        if (listener != null) {
                            listener.onClick(mAdCacheId, platformType, adUnitId);
                        }
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        if (listener != null) {
                            listener.onDismiss(mAdCacheId, platformType, adUnitId);
                        }
                        // Only a dismissal without an earned reward produces this impression
                        // report.
                        if (!rewardEarned) {
                            AdReportUtils.reportAdActionImpression(appContext, 62, "rewarded", "telsavio", "admob", adUnitId, platformType, mAdCacheId, mAdCacheId, getCacheTime(), scene, -9999, "", getGroupBundleName(), -1L, adReqScene);
                        }
                        long clickTime = System.currentTimeMillis();
                        // Reads the time stored under the same key as the show and paid callbacks,
                        // so the duration runs from that stored time to the close.
                        long disCompleteTime = TryNotifies.DirectionAzerbaijani(DeleteHockey.DeleteHockey(adCacheId), clickTime);
                        long duration = clickTime;
                        if (disCompleteTime > 0) {
                            duration = clickTime - disCompleteTime;
                        }
                        FieldTennis.DiphthongHelper("admob", appContext, adUnitId, platformType, mAdCacheId, getAdCacheId(), getCacheTime(), scene, getGroupBundleName(), duration, adReqScene);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // A failed show also ends with onDismiss, so callers handle failure and
                        // normal closing through one callback.
                        if (listener != null) {
                            listener.onDismiss(mAdCacheId, platformType, adUnitId);
                        }
                        FieldTennis.BackIteration("admob", appContext, adUnitId, platformType, mAdCacheId, mAdCacheId, getCacheTime(), scene, adError.getCode(), adError.getMessage(), getGroupBundleName(), adReqScene);
                    }
                });
                // Not set on the ad itself; it is handed to show below, which delivers the reward
                // to it.
                final OnUserEarnedRewardListener rewardListener = new OnUserEarnedRewardListener() {

                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem reward) {
                        rewardEarned = true;
                        FieldTennis.RequestProcess("admob", appContext, adUnitId, platformType, mAdCacheId, getAdCacheId(), getCacheTime(), scene, getGroupBundleName(), adReqScene);
                        if (listener != null) {
                            listener.onReward(mAdCacheId, platformType, adUnitId);
                        }
                    }

                };
                mItem.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue adValue) {
                        // Writes the current time under the same key that the show callback uses
                        // and that the click and dismiss durations read back.
                        TryNotifies.SetsSubtracting(DeleteHockey.DeleteHockey(adCacheId), System.currentTimeMillis());
                        com.telsavio.telsavio.ad.report.DiphthongHelper.LowercaseRename("admob", appContext, adUnitId, scene, platformType, mAdCacheId,
                                getCacheTime(), adValue, mItem.getResponseInfo(), getGroupBundleName(), adReqScene);
                    }
                });
                // Called only after both listeners are attached, so no event from this showing
                // reaches the ad without them.
                mItem.show((Activity) context, rewardListener);
            }
        } catch (Exception e) {
            // Exceptions and errors raised while showing are only printed; the listener is not
            // told the show failed.
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isAdAvailable() {
        if (mItem == null) {
            // A missing ad means setAdObject was never called with a non-null ad.
            return false;
        }
        // Example: an ad created at time T is still available at T + 3600000 ms and expires one
        // millisecond later.
        return System.currentTimeMillis() - mCreateTime <= 3600000L;
    }

    @Override
    public void onRemove(boolean cbFlag) {
        // After the base removal runs, the cache entry is dropped through
        // RewardCache.removeIfMatch, keyed by this ad's unit id and cache id.
        super.onRemove(cbFlag);
        RewardCache.removeIfMatch(getAdUnitId(), mAdCacheId);
    }
}
