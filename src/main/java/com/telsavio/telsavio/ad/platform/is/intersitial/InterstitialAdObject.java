/*
 * Ad object for an interstitial that stores the item and ids handed over by the ad cache. On show,
 * it passes its cache id, unit id and listener to InterstitialShowParams and then runs the
 * one-time initializer.
 */
package com.telsavio.telsavio.ad.platform.is.intersitial;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.telsavio.telsavio.ad.bean.IAdObject;
import com.telsavio.telsavio.ad.platform.is.AdInitializer;
import com.telsavio.telsavio.listener.IAdShowListener;

public class InterstitialAdObject extends IAdObject<IAdShowListener, Object> {

    @Override
    public boolean isAdAvailable() {
        try {
            // An empty or null unit id makes the object unavailable. The catch also reports false
            // on any exception.
            if (TextUtils.isEmpty(adUnitId)) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    @Override
    public void setAdObject(
            Object mItem,
            String mAdCacheId,
            String adUnitId,
            int mWeight
    ) {
        this.mItem = mItem;
        // mAdCacheId is stored in adUnitId, and show() later passes adUnitId as
        // the unit id.
        this.adUnitId = mAdCacheId;
        // The adUnitId argument is kept as platformType.
        this.platformType = adUnitId;
        this.mWeight = mWeight;
    }

    @Override
    public void show(
            Context context,
            String cacheId,
            IAdShowListener listener
    ) {
        // Only an Activity context is used, since the show parameters require an Activity. Any
        // other context returns without doing anything.
        if (!(context instanceof Activity)) {
            return;
        }
        InterstitialShowParams.setShowParams((Activity) context,
                this.mAdCacheId, this.adUnitId, listener);

        AdInitializer.init(context);
    }

    @Override
    public void onRemove(boolean removeCurrent) {
        super.onRemove(removeCurrent);
    }

}
