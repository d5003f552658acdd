/*
 * Wraps a rewarded ad object that stays usable for one hour after setAdObject. isAdAvailable needs
 * a non-null item and a creation time no more than 3600000 ms ago. On removal, the entry is also
 * dropped from RewardLoadTracker under this unit id and cache id.
 */
package com.telsavio.telsavio.ad.platform.pangle.reward;

import android.app.Activity;
import android.content.Context;

import com.telsavio.telsavio.ad.bean.IAdObject;
import com.telsavio.telsavio.ad.platform.admob.reward.reward.RewardLoadTracker;
import com.telsavio.telsavio.listener.IAdVideoShowListener;

public class PangleRewardAd extends IAdObject<IAdVideoShowListener, Object> {

    public boolean closed = false;

    @Override
    public void setAdObject(Object adObject, String adUnitId, String platformType, int weight) {
        this.adUnitId = adUnitId;
        this.platformType = platformType;
        this.mWeight = weight;
        // The clock starts here, so calling setAdObject again restarts the hour.
        this.mCreateTime = System.currentTimeMillis();
        this.mItem = adObject;
    }

    @Override
    public boolean isAdAvailable() {
        if (mItem == null) {
            return false;
        }
        // Example: created at time t, the ad is still available at t plus 3600000 ms, and one
        // millisecond later it is not.
        return System.currentTimeMillis() - mCreateTime <= 3600000;
    }

    @Override
    public void show(Context context, String cacheId, IAdVideoShowListener listener) {
        showAd(context, cacheId ,listener);
    }

    public final void showAd(final Context context,String cacheId, IAdVideoShowListener listener) {
        if (!(context instanceof Activity)){
            return;
        }
    }


    @Override
    public void onRemove(boolean isExpire) {
        super.onRemove(isExpire);
        // Runs after the superclass removal. The key uses mAdCacheId, not a cacheId argument.
        RewardLoadTracker.remove(getAdUnitId(),mAdCacheId);
    }

}
