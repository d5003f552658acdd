/*
 * Concrete admob interstitial platform whose type and unit id getters return the inherited fields
 * unchanged.
 */
package com.telsavio.telsavio.ad.platform.admob.interstitial;

/**
 * 普通的Admob广告平台，会自动事件上报
 */
public class CommonAdmobInterstitialPlatform extends AdmobInterstitialPlatform {

    @Override
    public String getAdPlatformType() {
        return adPlatformType;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

}
