/*
 * Loads one AdMob rewarded interstitial per ad unit, wraps a loaded ad in the SDK's own ad object
 * and reports each step. doLoad passes the unit id and bundle request id to the inner AdLoader.
 * AdLoader uses the static RewardedAdCache to skip units that are already loading or loaded,
 * creates a fresh entry, marks it loading and starts the SDK load through that entry. On success,
 * notifyLoaded wraps the ad and tells the listener before the entry stores the ad. On failure, the
 * loading flag is cleared, the listener gets the error and a failure event is reported.
 */
package com.telsavio.telsavio.ad.platform.admob.reward.interstitial;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.telsavio.telsavio.ad.platform.AdBasePlatform;
import com.telsavio.telsavio.ad.report.AdReportUtils;
import com.telsavio.telsavio.listener.IAdLoadListener;

import java.util.UUID;

/**
 * Admob rewarded interstitial platform
 */
public class AdmobRewardInterstitialPlatform extends AdBasePlatform {

    /**
     * Created once in the constructor; doLoad sends every load through it.
     */
    public AdLoader adLoader;

    public AdmobRewardInterstitialPlatform() {
        adLoader = new AdLoader();
    }

    /**
     * Inner class so its callbacks can read the outer platform's type, unit id, bundle group name
     * and request scene.
     */
    public class AdLoader {

        /**
         * Returns without calling the listener when the unit id is empty, a load for it is still
         * in flight, or an ad for it is already cached; otherwise the listener hears back only
         * once the SDK answers.
         */
        private void loadAd(@NonNull Context activity, String adScene, String adUnitId, String telsavioReqId, @NonNull IAdLoadListener adLoadListener) {
            if (TextUtils.isEmpty(adUnitId)) {
                return;
            }
            try {
                // Captured now so the success and failure paths report the scene that was current
                // when the request started.
                String reqScene=getAdReqScene();
                // isLoading turns false once the flag is more than ten seconds old, so a hung
                // request does not block the unit forever.
                boolean isLoading = RewardedAdCache.isLoading(adUnitId);
                if (isLoading) {
                    new StringBuilder().append("admob reward is loading==").append(AdmobRewardInterstitialPlatform.this.getAdPlatformType()).append(" ;;").append(adUnitId);
                    return;
                }
                // A loaded entry keeps blocking new loads for this unit until it is removed from
                // the cache.
                if (RewardedAdCache.isLoaded(adUnitId)) {
                    new StringBuilder().append("admob reward is loaded==").append(AdmobRewardInterstitialPlatform.this.getAdPlatformType()).append(" ;;").append(adUnitId);
                    return;
                }
                // The uuid ties the start, success and failure reports to the wrapped ad and to
                // the cache entry.
                String uuid = UUID.randomUUID().toString();
                // create must come before setLoading, which does nothing when no entry exists for
                // the key.
                RewardedAdEntry adEntry = RewardedAdCache.create(adUnitId);
                final long startTime = System.currentTimeMillis();
                RewardedAdCache.setLoading(adUnitId, true, System.currentTimeMillis());
                // The callbacks keep the application context rather than the passed-in context.
                final Context appContext = activity.getApplicationContext();
                RewardedInterstitialAdLoadCallback adLoadCallback = new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(final RewardedInterstitialAd rewardedAd) {
                        long loadTime=System.currentTimeMillis() - startTime;
                        new StringBuilder().append("admob loaded successful ==").append(AdmobRewardInterstitialPlatform.this.getAdPlatformType()).append(" ;;").append(adUnitId);
                        // The listener is told before the entry stores the ad and cache id, and
                        // the loading flag is cleared last.
                        notifyLoaded(appContext, adScene, rewardedAd, uuid, loadTime, telsavioReqId, adLoadListener, reqScene);
                        adEntry.setAd(rewardedAd);
                        adEntry.setCacheId(uuid);
                        RewardedAdCache.setLoading(adUnitId, false, 0);
                    }

                    @Override
                    public void onAdFailedToLoad(final LoadAdError loadAdError) {
                        new StringBuilder().append("admob loaded failed ==").append(AdmobRewardInterstitialPlatform.this.getAdPlatformType()).append(" ;;").append(adUnitId).append(";;errorCode=").append(loadAdError.getMessage()).append(";;;;domain==").append(loadAdError.getDomain());
                        // Clearing the flag here lets a later loadAd retry this unit at once,
                        // without waiting for the ten-second timeout.
                        RewardedAdCache.setLoading(adUnitId, false, 0);
                        if (adLoadListener != null) {
                            adLoadListener.onLoadFailed(AdmobRewardInterstitialPlatform.this.getAdPlatformType(), AdmobRewardInterstitialPlatform.this.getAdUnitId(), loadAdError.getCode(), loadAdError.getMessage(), loadAdError.getDomain());
                        }
                        // Falls back to an empty request id when the error carries no response
                        // info.
                        String requestId="";
                        ResponseInfo responseInfo=loadAdError.getResponseInfo();
                        if(responseInfo!=null){
                            requestId=responseInfo.getResponseId();
                        }
                        // For example, an ERROR_CODE_NO_FILL error is reported as 13 and any other
                        // code as 12.
                        int reportActionType=12;
                        if(loadAdError.getCode()==AdRequest.ERROR_CODE_NO_FILL){
                            reportActionType=13;
                        }
                        long loadTime=System.currentTimeMillis() - startTime;
                        AdReportUtils.reportAdActionRequest(appContext, reportActionType, "rewarded_interstitial", "telsavio", "admob", getAdUnitId(), getAdPlatformType(), requestId, uuid, -1, adScene, loadAdError.getCode(), loadAdError.getMessage(),getBundleGroupName(),telsavioReqId,loadTime,reqScene);
                    }
                };

                new StringBuilder().append("admob start load==").append(AdmobRewardInterstitialPlatform.this.getAdPlatformType()).append(" ;;").append(adUnitId);
                // The call returns before the ad arrives; the callbacks above finish the request.
                adEntry.loadAd(activity, adUnitId, new AdRequest.Builder().build(), adLoadCallback);
                // The start report has no SDK response id yet, so the uuid is passed as both
                // request id and cache id, with a load time of 0.
                AdReportUtils.reportAdActionRequest(activity, 10, "rewarded_interstitial", "telsavio", "admob", getAdUnitId(), getAdPlatformType(), uuid, uuid, -1, adScene, -9999, "",getBundleGroupName(),telsavioReqId,0,reqScene);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing for a null ad. Otherwise it copies the platform's unit id, type, weight, cache
     * type, delay, id, bundle group, scene, tag and format onto a new AdmobRewardInterstitial. It
     * then reports event 11 with the SDK response id and the wrapper's cache time, and hands the
     * wrapper to the listener.
     */
    private void notifyLoaded(final @NonNull Context activity, String adScene, RewardedInterstitialAd rewardedAd, String uuid, long loadTime, String telsavioReqId, final IAdLoadListener adLoadListener, String reqScene) {
        if (rewardedAd == null) {
            return;
        }
        AdmobRewardInterstitial adObj = new AdmobRewardInterstitial();
        adObj.setAdObject(rewardedAd, getAdUnitId(), getAdPlatformType(), getAdPlatformWeight());
        adObj.setPlatformCacheType(getPlatformCacheType());
        adObj.setShowDelayTime(getShowDelayTime());
        adObj.setPlatformId(getAdPlatformId());
        adObj.setAdCacheId(uuid);
        adObj.setGroupBundleName(getBundleGroupName());
        adObj.setAdReqScene(reqScene);
        adObj.setAdTag(getAdTag());
        adObj.setAdFormat(getAdFormat());
        AdReportUtils.reportAdActionRequest(activity, 11, "rewarded_interstitial", "telsavio", "admob", getAdUnitId(), getAdPlatformType(), rewardedAd.getResponseInfo().getResponseId(), adObj.getAdCacheId(), adObj.getCacheTime(), adScene, -9999, "",getBundleGroupName(),telsavioReqId,loadTime,reqScene);
        if (adLoadListener != null) {
            adLoadListener.onLoadSuccess(adObj, getAdPlatformType(), getAdPlatformWeight());
        }
    }

    @Override
    public String getAdPlatformType() {
        return adPlatformType;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public void doLoad(@NonNull Context activity, IAdLoadListener adLoadListener, String adScene) {
        // The bundle request id becomes telsavioReqId in every report for this load.
        adLoader.loadAd(activity, adScene, getAdUnitId(), getBundleRequestId(),adLoadListener);
    }

}
