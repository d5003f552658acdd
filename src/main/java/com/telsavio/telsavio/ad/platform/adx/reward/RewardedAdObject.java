/*
 * Wraps a loaded Google Mobile Ads RewardedAd in the app's IAdObject model, storing its unit id,
 * request scene, weight and load time, and shows it on an Activity. showAd attaches three SDK
 * callbacks (full-screen content, reward earned, paid event) before calling show. Each callback
 * forwards to the optional IAdVideoShowListener and to AdReportUtils with its own event code. The
 * rewardEarned field is shared between callbacks: cleared when the ad appears, set on reward, and
 * read on dismissal to send an extra report when the user closed early. Availability lapses an
 * hour after setAdObject.
 */
package com.telsavio.telsavio.ad.platform.adx.reward;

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
import com.telsavio.telsavio.ad.platform.admob.nativead.AdmobNativeAdObject;
import com.telsavio.telsavio.ad.report.AdReportUtils;
import com.telsavio.telsavio.constants.DeleteHockey;
import com.telsavio.telsavio.listener.IAdVideoShowListener;
import com.bribeza.cache.storage.TryNotifies;

public class RewardedAdObject extends IAdObject<IAdVideoShowListener, RewardedAd> {
    /**
     * Starts false; onAdShowedFullScreenContent resets it and onUserEarnedReward sets it, so on
     * dismissal it reflects only the current showing.
     */
    public boolean rewardEarned = false;

    @Override
    public void setAdObject(RewardedAd item, String adUnitId, String reqScene, int weight) {
        this.adUnitId = adUnitId;
        this.adReqScene = reqScene;
        this.mWeight = weight;
        // isAdAvailable measures its one-hour limit from this stamp, so calling setAdObject again
        // restarts the clock.
        this.mCreateTime = System.currentTimeMillis();
        this.mItem = item;
    }

    public final void showAd(Context context, String akaSceneName, IAdVideoShowListener showListener) {
        // RewardedAd.show needs an Activity, and the cast before show relies on this check; any
        // other context returns silently, and the listener gets no callback at all.
        if (!(context instanceof Activity)) {
            return;
        }
        try {
            if (mItem != null) {
                // Captured once so that callbacks firing later report the scene as it was at show
                // time and use the application context rather than the Activity.
                String reqScene = getAdReqScene();
                Context applicationContext = context.getApplicationContext();
                String adCacheId = getAdCacheId();
                // Callbacks are attached before show is called so that the first SDK events are
                // not missed.
                mItem.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        if (showListener != null) {
                            // Both dismissal and show failure end in onDismiss, so callers cannot
                            // tell them apart through the listener; only the reports differ.
                            showListener.onDismiss(mAdCacheId, adReqScene, adUnitId);
                        }
                        // closed before the reward was earned
                        if (rewardEarned == false) {
                            AdReportUtils.reportAdActionImpression(applicationContext, 62, "rewarded", "telsavio", "adx", adUnitId, adReqScene, mAdCacheId, mAdCacheId, getCacheTime(), akaSceneName, -9999, "", getGroupBundleName(), (long) -1, reqScene);
                        }

                        // time since the ad was shown, or the current time if no show time was stored
                        long timeConsume;
                        long createTs = TryNotifies.DirectionAzerbaijani(DeleteHockey.DeleteHockey(adCacheId), System.currentTimeMillis());
                        long currentT = System.currentTimeMillis();
                        if (createTs > 0) {
                            timeConsume = currentT - createTs;
                        } else {
                            timeConsume = currentT;
                        }
                        // Only this report carries a real duration; the others pass -1 in that
                        // slot. Example: a stored time of 1000 ms and dismissal at 31000 ms give
                        // 30000.
                        AdReportUtils.reportAdActionImpression(applicationContext, 51, "rewarded", "telsavio", "adx", getAdUnitId(), adReqScene, mAdCacheId, AdmobNativeAdObject.currentAdCacheId, getCacheTime(), akaSceneName, 0, "", getGroupBundleName(), timeConsume, reqScene);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError e) {
                        if (showListener != null) {
                            showListener.onDismiss(mAdCacheId, adReqScene, adUnitId);
                        }
                        // The SDK error code and message fill the slots where the success reports
                        // pass 0 and an empty string.
                        AdReportUtils.reportAdActionImpression(applicationContext, 32, "rewarded", "telsavio", "adx", getAdUnitId(), adReqScene, mAdCacheId, AdmobNativeAdObject.currentAdCacheId, getCacheTime(), akaSceneName, e.getCode(), e.getMessage(), getGroupBundleName(), (long) -1, reqScene);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // The same key derived from the cache id is written here and again in
                        // onPaidEvent, so dismissal reads whichever write came last.
                        TryNotifies.SetsSubtracting(DeleteHockey.DeleteHockey(adCacheId), System.currentTimeMillis());
                        rewardEarned = false;
                        AdReportUtils.reportAdActionImpression(applicationContext, 31, "rewarded", "telsavio", "adx", getAdUnitId(), adReqScene, mAdCacheId, AdmobNativeAdObject.currentAdCacheId, getCacheTime(), akaSceneName, 0, "", getGroupBundleName(), (long) -1, reqScene);
                        // onShow and onStartPlay fire together, between the reports with event
                        // codes 31 and 60.
                        if (showListener != null) {
                            showListener.onShow(mAdCacheId, adReqScene, adUnitId);
                        }
                        if (showListener != null) {
                            showListener.onStartPlay(mAdCacheId, adReqScene, adUnitId);
                        }
                        AdReportUtils.reportAdActionImpression(applicationContext, 60, "rewarded", "telsavio", "adx", getAdUnitId(), adReqScene, mAdCacheId, AdmobNativeAdObject.currentAdCacheId, getCacheTime(), akaSceneName, 0, "", getGroupBundleName(), (long) -1, reqScene);
                    }
                });
                // This listener is passed straight to show instead of being set on the ad
                // beforehand.
                OnUserEarnedRewardListener onUserEarnedRewardListener = new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        rewardEarned = true;
                        AdReportUtils.reportAdActionImpression(applicationContext, 61, "rewarded", "telsavio", "adx", getAdUnitId(), adReqScene, mAdCacheId, AdmobNativeAdObject.currentAdCacheId, getCacheTime(), akaSceneName, 0, "", getGroupBundleName(), (long) -1, reqScene);
                        if (showListener != null) {
                            showListener.onReward(mAdCacheId, adReqScene, adUnitId);
                        }
                    }
                };
                mItem.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue adValue) {
                        // This overwrites the time stored by onAdShowedFullScreenContent for this
                        // cache id.
                        TryNotifies.SetsSubtracting(DeleteHockey.DeleteHockey(adCacheId), System.currentTimeMillis());
                        // Forwards the paid value and the ad's response info under the "adx"
                        // platform tag.
                        com.telsavio.telsavio.ad.report.DiphthongHelper.TryNotifies("adx", applicationContext, adUnitId, akaSceneName, adReqScene, mAdCacheId, getCacheTime(), adValue, mItem.getResponseInfo(), getGroupBundleName(), reqScene);
                    }
                });
                mItem.show((Activity) context, onUserEarnedRewardListener);
            }
        } catch (Exception e) {
            // Any exception or error during setup or show is printed and swallowed, and the
            // listener gets no callback in that case.
            e.printStackTrace();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Example: loaded at time t, the ad is still available at t + 3600000 ms because of the
     * inclusive comparison, but not at t + 3600001 ms.
     */
    @Override
    public boolean isAdAvailable() {
        // A wrapper with no ad is never available, whatever its age.
        if (mItem == null) {
            return false;
        }
        // valid for one hour after loading
        return System.currentTimeMillis() - mCreateTime <= 3600000L;
    }

    @Override
    public void onRemove(boolean auto) {
        super.onRemove(auto);
        // Runs after the base class's removal logic and passes this object's unit id and cache id
        // to RewardCache.
        RewardCache.removeIfMatches(getAdUnitId(), mAdCacheId);
    }

    @Override
    public void show(Context context, String sceneName, IAdVideoShowListener listener) {
        showAd(context, sceneName, listener);
    }
}
