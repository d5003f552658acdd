/*
 * Holds one rewarded ad slot: the loaded ad, a loading flag with its start time, and the request
 * id of the load that filled it.
 */
package com.telsavio.telsavio.ad.platform.adx.reward;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardCacheEntry {
    public RewardedAd ad;
    public boolean loading = false;
    public long loadStartTime = 0;
    public String requestId;

    public void setLoading(boolean isLoading,long startTime){
        loading =isLoading;
        loadStartTime=startTime;
    }

    // a load started more than 10 seconds ago no longer counts as loading
    public boolean isLoading(){
        // After setLoading(false, 0) the elapsed time is the whole clock value, so this returns
        // false; a start 10001 ms ago also gives false.
        if(System.currentTimeMillis()-loadStartTime>10000L){
            return false;
        }
        return loading;
    }

    public String getRequestId(){
        return requestId;
    }

    public void setAd(RewardedAd ad){
        this.ad=ad;
    }

    public void setRequestId(String requestId){
        this.requestId=requestId;
    }

    public boolean isLoaded(){
        return ad!=null;
    }

    public void load(@NonNull Context context,String adUnitId,AdManagerAdRequest request, RewardedAdLoadCallback listener){
        // Forwards to RewardedAd.load, which reports the outcome through the given callback.
        RewardedAd.load(context,adUnitId,request,listener);
    }
}
