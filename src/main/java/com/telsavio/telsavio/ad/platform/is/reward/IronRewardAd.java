/*
 * Wraps a rewarded-video ad object and plays it through IsAdManager. setAdObject stores the item,
 * unit id, platform type and weight. show needs an Activity; it reports the start of play to the
 * listener, registers that listener with IsRewardShowHolder, and only then asks IsAdManager to
 * play the video.
 */
package com.telsavio.telsavio.ad.platform.is.reward;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.telsavio.telsavio.ad.bean.IAdObject;
import com.telsavio.telsavio.ad.platform.is.IsAdManager;
import com.telsavio.telsavio.listener.IAdVideoShowListener;

public class IronRewardAd extends IAdObject<IAdVideoShowListener,Object>{
    @Override
    public void setAdObject(Object adObject, String adUnitId, String platformType, int weight) {
        // Unlike the other reward ad wrapper, no creation time is recorded here.
        mItem = adObject;
        this.adUnitId = adUnitId;
        this.platformType = platformType;
        this.mWeight = weight;
    }

    @Override
    public boolean isAdAvailable() {
        try {
            TextUtils.isEmpty(adUnitId);
            return false;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void show(Context context, String cacheId, IAdVideoShowListener listener) {
        // A non-Activity context returns at once, and the listener hears nothing.
        if (!(context instanceof Activity)){
            return;
        }
        listener.onStartPlay(mAdCacheId, getPlatformType(), adUnitId);
        // This runs before showRewardedVideo so the holder has the listener before playback
        // begins. The holder leaves its listener unchanged when adUnitId is empty or the activity
        // is finishing.
        IsRewardShowHolder.setShowCallback((Activity) context, mAdCacheId, adUnitId, listener);
        IsAdManager.showRewardedVideo(context);
    }
    @Override
    public void onRemove(boolean isExpire) {
        super.onRemove(isExpire);
    }
}
