/*
 * Holds the state of one rewarded interstitial load: the loaded ad, its cache id and a
 * time-stamped loading flag, plus a pass-through to the SDK's static load.
 */
package com.telsavio.telsavio.ad.platform.admob.reward.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public class RewardedAdEntry {

    public RewardedInterstitialAd ad;

    public boolean loading = false;

    /**
     * Milliseconds since the epoch when loading was set; the loader sets it to 0 once a load
     * finishes.
     */
    public long loadTime=0;

    public String cacheId;

    public void setLoading(boolean loading,long loadTime) {
        this.loading = loading;
        this.loadTime=loadTime;
    }

    /**
     * Example: a flag set at 1,000 ms and checked at 12,000 ms gives 11,000 > 10,000, so the
     * result is false; a loadTime of 0 reads as not loading.
     */
    public boolean isLoading() {
        // a loading flag older than ten seconds is treated as stale
        if(System.currentTimeMillis()-loadTime>10*1000){
            return false;
        }
        return loading;
    }

    public String getCacheId() {
        return cacheId;
    }

    public void setAd(RewardedInterstitialAd ad) {
        this.ad = ad;
    }

    public void setCacheId(String cacheId) {
        this.cacheId = cacheId;
    }

    /**
     * True once setAd stores a non-null ad; nothing here clears it, so the entry stays loaded
     * until the cache drops it.
     */
    public boolean isLoaded() {
        if (ad != null) {

            return true;
        }
        return false;
    }

    /**
     * Results arrive only through adLoadCallback.
     */
    public void loadAd(Context activity,String adUnitId,AdRequest adRequest,  RewardedInterstitialAdLoadCallback adLoadCallback) {
        RewardedInterstitialAd.load(activity, adUnitId,
                adRequest, adLoadCallback);
    }

}
