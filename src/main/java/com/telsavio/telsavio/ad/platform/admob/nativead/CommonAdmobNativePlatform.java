/*
 * Concrete AdMob native platform that returns its inherited adUnitId and adPlatformType fields
 * directly, so all loading comes from AdmobNativePlatform.
 */
package com.telsavio.telsavio.ad.platform.admob.nativead;

/**
 * admob 普通广告源
 */
public class CommonAdmobNativePlatform extends AdmobNativePlatform {
  @Override
  public String getAdUnitId() {
    return adUnitId;
  }

  @Override
  public String getAdPlatformType() {
    return adPlatformType;
  }
}
