/*
 * Load entry point for this reward platform. doLoad passes the context, unit id, cache id and
 * listener to the inner PangleRewardLoader, and no Activity check is made.
 */
package com.telsavio.telsavio.ad.platform.pangle.reward;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.ad.platform.AdBasePlatform;
import com.telsavio.telsavio.listener.IAdLoadListener;

public class PangleRewardPlatform extends AdBasePlatform {

    /**
     * A final field, so one loader serves every load on this platform instance.
     */
    public final PangleRewardLoader loader = new PangleRewardLoader();

    @Override
    public void doLoad(@NonNull Context context, IAdLoadListener adLoadListener, String cacheId) {
        loader.loadAd(context, getAdUnitId(), cacheId, adLoadListener);
    }

    public class PangleRewardLoader {

        public final void loadAd(Context context, String adUnitId, String cacheId, @NonNull IAdLoadListener adLoadListener) {
            // An empty unit id returns without calling the listener.
            if (TextUtils.isEmpty(adUnitId)) {
                return;
            }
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
}
