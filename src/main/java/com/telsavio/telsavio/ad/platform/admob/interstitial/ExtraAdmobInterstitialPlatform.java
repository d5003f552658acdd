/*
 * Concrete AdMob interstitial platform that returns its inherited adUnitId and adPlatformType
 * fields unchanged.
 */
package com.telsavio.telsavio.ad.platform.admob.interstitial;

public class ExtraAdmobInterstitialPlatform extends AdmobInterstitialPlatform {
  @Override
  public String getAdUnitId() {
    return adUnitId;
  }

  @Override
  public String getAdPlatformType() {
    return adPlatformType;
  }
}
