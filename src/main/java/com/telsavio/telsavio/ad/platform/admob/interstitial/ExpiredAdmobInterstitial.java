/*
 * Wraps an AdMob interstitial that another AdmobInterstitialAd already holds, so it can be offered
 * as an "expired" variant. It stays usable while its cache time is at most one day, and it sorts
 * in ascending order of cache time.
 */
package com.telsavio.telsavio.ad.platform.admob.interstitial;

import android.text.TextUtils;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.telsavio.telsavio.ad.bean.IAdObject;

public class ExpiredAdmobInterstitial extends AdmobInterstitialAd {
  public void copyFrom(AdmobInterstitialAd other) {
    setPlatformCacheType(getPlatformCacheType());
    setAdCacheId(other.getAdCacheId());
    setAdUnitId(other.getAdUnitId());
    String originPlatformType = other.getPlatformType();
    // A null or empty type becomes "expired". Otherwise every "adb_i" is rewritten, so "adb_i_1"
    // becomes "adb_i_expired_1".
    setPlatformType(TextUtils.isEmpty(originPlatformType) ?
        "expired" : originPlatformType.replace("adb_i","adb_i_expired"));
    setWeight(other.mWeight);
    setCreateTime(other.mCreateTime);
    // The source's item must be an InterstitialAd, or this cast throws ClassCastException.
    setItem((InterstitialAd) other.mItem);
    setShowDelayTime(other.getShowDelayTime());
    setPlatformId(other.getPlatformId());
    setPlatformCacheType(other.getPlatformCacheType());
    setGroupBundleName(other.getGroupBundleName());
    setAdReqScene(other.getAdReqScene());
    setAdTag(other.getAdTag());
    setAdFormat(other.getAdFormat());
  }

  @Override
  public boolean isAdAvailable() {
    if (mItem == null) {
      return false;
    }
    long dataExpireTime = getCacheTimeWithInt();
    // 24 * 60 * 60 * 1000 = 86,400,000, one day in milliseconds. The limit is inclusive.
    return dataExpireTime <= (24 * 60 * 60 * 1000);
  }

  @Override
  public int compareTo(IAdObject o) {
    // Negating o - this gives this - o. For example, 5 against 9 gives -4, so the smaller cache
    // time sorts first.
    int weight = o.getCacheTimeWithInt() - this.getCacheTimeWithInt();
    return weight * -1;
  }
}
