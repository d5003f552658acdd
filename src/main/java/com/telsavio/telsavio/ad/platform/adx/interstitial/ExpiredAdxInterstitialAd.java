/*
 * Keeps a removed AdxInterstitialAd showable from the expired cache. copyFrom clones its fields
 * and marks the platform type as expired. isAdAvailable replaces the one-hour rule with a 24-hour
 * cache-time limit, and compareTo orders copies by cache time.
 */
package com.telsavio.telsavio.ad.platform.adx.interstitial;

import android.text.TextUtils;

import com.telsavio.telsavio.ad.bean.IAdObject;

public class ExpiredAdxInterstitialAd extends AdxInterstitialAd {
    public void copyFrom(AdxInterstitialAd ad) {
        setPlatformCacheType(getPlatformCacheType());
        setAdCacheId(ad.getAdCacheId());
        setAdUnitId(ad.getAdUnitId());
        String platform = ad.getPlatformType();
        // Every "adb_i" in the type gains the suffix, so "adb_i_2" becomes "adb_i_expired_2"; an
        // empty or null type becomes "expired".
        if (!TextUtils.isEmpty(platform)) {
            platform = platform.replace("adb_i", "adb_i_expired");
        } else {
            platform = "expired";
        }
        setPlatformType(platform);
        setWeight(ad.mWeight);
        // The original creation time is kept rather than reset, so the copy's age continues from
        // the first load.
        setCreateTime(ad.mCreateTime);
        setItem(ad.mItem);
        setShowDelayTime(ad.getShowDelayTime());
        setPlatformId(ad.getPlatformId());
        setPlatformCacheType(ad.getPlatformCacheType());
        setGroupBundleName(ad.getGroupBundleName());
        setAdReqScene(ad.getAdReqScene());
        setAdTag(ad.getAdTag());
        setAdFormat(ad.getAdFormat());
    }

    @Override
    public boolean isAdAvailable() {
        // super isn't called, so neither the base check nor the one-hour check applies. The limit
        // of 86,400,000 ms is 24 hours.
        if (mItem == null) {
            return false;
        }
        return getCacheTimeWithInt() <= 86400000;
    }

    @Override
    public int compareTo(IAdObject other) {
        // The result equals this minus other, so smaller cache times sort first: 2,000 against
        // 5,000 gives -3,000.
        int comparison = other.getCacheTimeWithInt() - getCacheTimeWithInt();
        return comparison * -1;
    }
}
