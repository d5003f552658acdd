/*
 * Concrete AdMob native platform that returns its inherited adUnitId and adPlatformType fields
 * unchanged.
 */
package com.telsavio.telsavio.ad.platform.admob.nativead;

public class ExtraAdmobNativePlatform extends AdmobNativePlatform {
  @Override
  public String getAdUnitId() {
    return adUnitId;
  }

  @Override
  public String getAdPlatformType() {
    return adPlatformType;
  }
}
