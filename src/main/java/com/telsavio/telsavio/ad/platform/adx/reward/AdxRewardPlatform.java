/*
 * Loads a Google Mobile Ads rewarded ad for this platform's ad unit, using RewardCache to skip a
 * unit that is already loading or already holds an ad. A load replaces the unit's cache entry,
 * marks it loading, sends an Ad Manager request and reports the start. The callback then either
 * wraps the ad in a RewardedAdObject, reports it and tells the listener, or clears the loading
 * flag, tells the listener and reports the failure. One random request id ties these reports
 * together and becomes both the entry's request id and the ad object's cache id.
 */
package com.telsavio.telsavio.ad.platform.adx.reward;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.telsavio.telsavio.ad.platform.AdBasePlatform;
import com.telsavio.telsavio.ad.report.AdReportUtils;
import com.telsavio.telsavio.listener.IAdLoadListener;

import java.util.UUID;

public class AdxRewardPlatform extends AdBasePlatform {
    public AdLoader loader = new AdLoader();

    public class AdLoader{
        public final void load(Context context, String placement,String adUnitId,String bundleRequestId,@Nullable IAdLoadListener listener){
            // TextUtils.isEmpty is true for both null and an empty id, and then nothing is loaded
            // or reported.
            if(TextUtils.isEmpty(adUnitId)){
                return;
            }
            try {
                // isLoading already answers false for a load started more than ten seconds ago, so
                // a stalled load does not block a new one for good.
                if(RewardCache.isLoading(adUnitId)){
                    new StringBuilder().append("admob reward is loading==").append(getAdPlatformType()).append(" ;;").append(adUnitId);
                    return;
                }

                // A fresh entry has no ad, so this skips only units whose earlier load succeeded.
                if(RewardCache.isLoaded(adUnitId)){
                    new StringBuilder().append("admob reward is loaded==").append(getAdPlatformType()).append(" ;;").append(adUnitId);
                    return;
                }

                final String requestId = UUID.randomUUID().toString();
                // Replacing comes before setLoading because setLoading does nothing for an
                // unmapped id; the flag lands on the entry just created.
                final RewardCacheEntry entry = RewardCache.replaceEntry(context,adUnitId);
                RewardCache.setLoading(adUnitId,true,System.currentTimeMillis());

                final String adReqScene = getAdReqScene();

                final long startTime = System.currentTimeMillis();
                final Context appContext = context.getApplicationContext();
                RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback(){
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        long timeTaken = System.currentTimeMillis() - startTime;
                        new StringBuilder().append("admob loaded successful ==").append(getAdPlatformType()).append(" ;;").append(adUnitId);

                        onAdReady(appContext,placement,rewardedAd,requestId,timeTaken,bundleRequestId,listener,adReqScene);

                        // Storing the ad makes isLoaded true for the unit, and clearing the flag
                        // lets isLoading answer false.
                        entry.setAd(rewardedAd);
                        entry.setRequestId(requestId);
                        RewardCache.setLoading(adUnitId,false,0);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);

                        long timeTaken = System.currentTimeMillis() - startTime;
                        new StringBuilder().append("admob loaded failed ==").append(getAdPlatformType()).append(" ;;").append(adUnitId)
                                .append(";;errorCode=").append(loadAdError.getMessage()).append(";;;;domain==").append(loadAdError.getDomain());
                        // The failed entry stays mapped with no ad, so the next load passes both
                        // checks and replaces it.
                        RewardCache.setLoading(adUnitId,false,0);
                        if(listener!=null){
                            listener.onLoadFailed(getAdPlatformType(),getAdUnitId(),loadAdError.getCode(),loadAdError.getMessage(),loadAdError.getDomain());
                        }

                        // 13 reports a no-fill, 12 any other load failure
                        int actionType = loadAdError.getCode()==AdRequest.ERROR_CODE_NO_FILL? 13:12;
                        AdReportUtils.reportAdActionRequest(context,actionType,"rewarded", "telsavio","adx",getAdUnitId(),getAdPlatformType(),requestId,requestId,-1,placement,loadAdError.getCode(),loadAdError.getMessage(),getBundleGroupName(),bundleRequestId,timeTaken,adReqScene);
                    }
                };

                new StringBuilder().append("admob start load==").append(getAdPlatformType()).append(" ;;").append(adUnitId);
                AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
                // RewardedAd.load runs asynchronously, so the start report below goes out before
                // either callback.
                entry.load(context,adUnitId,request,loadCallback);

                AdReportUtils.reportAdActionRequest(context,10,"rewarded","telsavio","adx",getAdUnitId(),getAdPlatformType(),requestId,requestId,-1,placement,0,"",getBundleGroupName(),bundleRequestId,0,adReqScene);
            }catch (Exception e){
                e.printStackTrace();
            }catch (Throwable tr){
                tr.printStackTrace();
            }
        }
    }


    @Override
    public void doLoad(@NonNull Context context, @Nullable IAdLoadListener listener,String placement) {
        // Uses the platform's own ad unit id and bundle request id.
        loader.load(context,placement,getAdUnitId(),getBundleRequestId(),listener);
    }

    @Override
    public String getAdPlatformType() {
        return adPlatformType;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Returns without reporting or calling the listener when the ad is null. creativeId is the
     * load's request id, so it becomes the ad object's cache id and equals the id stored in the
     * cache entry.
     */
    public final void onAdReady(@NonNull Context context,String placement,RewardedAd ad,String creativeId, long timeTaken,String bundleRequestId,@Nullable IAdLoadListener listener,String adReqScene){
        if(ad==null){
            return;
        }
        RewardedAdObject instance = new RewardedAdObject();
        instance.setAdObject(ad,getAdUnitId(),getAdPlatformType(),getAdPlatformWeight());
        instance.setPlatformCacheType(getPlatformCacheType());
        instance.setAdCacheId(creativeId);
        instance.setShowDelayTime(getShowDelayTime());
        instance.setPlatformId(getAdPlatformId());
        instance.setGroupBundleName(getBundleGroupName());
        instance.setAdReqScene(adReqScene);
        instance.setAdTag(getAdTag());
        instance.setAdFormat(getAdFormat());


        // Unlike the start report, which sends zero time and -1, this one carries the load time
        // and the ad object's cache time.
        AdReportUtils.reportAdActionRequest(context,11,"rewarded", "telsavio","adx",getAdUnitId(),getAdPlatformType(),creativeId,instance.getAdCacheId(),instance.getCacheTime(),placement,0,"",getBundleGroupName(),bundleRequestId,timeTaken,adReqScene);

        if(listener!=null){
            listener.onLoadSuccess(instance,getAdPlatformType(),getAdPlatformWeight());
        }
    }
}
