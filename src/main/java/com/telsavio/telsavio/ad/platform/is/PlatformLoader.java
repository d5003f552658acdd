/*
 * Callback contract for the interstitial cache: each CacheEntry stores one loader, and
 * InterstitialCache.resolveAll invokes it with one request's context, cache object, ids and
 * listener.
 */
package com.telsavio.telsavio.ad.platform.is;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.ad.bean.IAdObject;
import com.telsavio.telsavio.listener.IAdLoadListener;

public interface PlatformLoader {
    void load(@NonNull Context context,
              IAdObject mAdCache,
              String mAdCacheId,
              IAdLoadListener mAdLoadListener,
              String adUnitId);
}
