/*
 * Turns each loaded AdMob NativeAd into an AdmobFullNativeAdObject, the variant that renders
 * through DeleteHockey. It copies this platform's settings onto the object, hands it to the load
 * listener and reports the load. A null ad is ignored: no object is built, no callback is made and
 * nothing is reported.
 */
package com.telsavio.telsavio.ad.platform.admob.nativead;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;
import com.telsavio.telsavio.ad.report.AdReportUtils;
import com.telsavio.telsavio.listener.IAdLoadListener;

public class FullNativeAdmobPlatform extends AdmobNativePlatform {


    @Override
    public void notifyLoaded(@NonNull Context context, String placementId, NativeAd item, String cacheId, long timeBegin,
                      String tag, IAdLoadListener listener, String adReqScene) {
        if (item == null) return;
        AdmobFullNativeAdObject admobNativeAdObject = new AdmobFullNativeAdObject();
        admobNativeAdObject.setAdObject(item, getAdUnitId(), getAdPlatformType(), getAdPlatformWeight());
        admobNativeAdObject.setPlatformCacheType(getPlatformCacheType());
        admobNativeAdObject.setAdCacheId(cacheId);
        admobNativeAdObject.setShowDelayTime(getShowDelayTime());
        admobNativeAdObject.setPlatformId(getAdPlatformId());
        admobNativeAdObject.setGroupBundleName(getBundleGroupName());
        admobNativeAdObject.setAdReqScene(adReqScene);
        admobNativeAdObject.setAdTag(getAdTag());
        admobNativeAdObject.setAdFormat(getAdFormat());

        // With a null listener the object is still built and the load is still reported below.
        if (listener != null) {
            listener.onLoadSuccess(admobNativeAdObject, getAdPlatformType(), getAdPlatformWeight());
        }

        // A missing ResponseInfo reports an empty response id instead of throwing.
        String responseId = (item.getResponseInfo() != null) ? item.getResponseInfo().getResponseId() : "";

        // The report uses the object's cache id read back after setAdCacheId, together with fixed
        // values such as 11, the "native" format and -9999.
        AdReportUtils.reportAdActionRequest(context,
                11, "native", "telsavio", "admob", getAdUnitId(), getAdPlatformType(), responseId, admobNativeAdObject.getAdCacheId(), admobNativeAdObject.getCacheTime(), placementId, -9999, "", getBundleGroupName(), tag, timeBegin, adReqScene);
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
