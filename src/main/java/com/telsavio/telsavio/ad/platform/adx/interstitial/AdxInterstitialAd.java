/*
 * Wraps a loaded Ad Manager interstitial as a cacheable ad object, decides whether it can still be
 * shown, shows it on an activity and reports each stage. setAdObject stamps the creation time that
 * isAdAvailable measures against. showOnActivity installs the full-screen and paid-event callbacks
 * before calling show, and those callbacks report through AdReportUtils and forward to the
 * caller's IAdShowListener. onRemove hands an ad that still holds its SDK object to
 * InterstitialAdExpiredManager as an ExpiredAdxInterstitialAd, which keeps it usable under a
 * longer limit.
 */
package com.telsavio.telsavio.ad.platform.adx.interstitial;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.telsavio.telsavio.ad.bean.IAdObject;
import com.telsavio.telsavio.ad.manager.InterstitialAdExpiredManager;
import com.telsavio.telsavio.ad.report.AdReportUtils;
import com.telsavio.telsavio.ad.report.DiphthongHelper;
import com.telsavio.telsavio.constants.DeleteHockey;
import com.telsavio.telsavio.listener.IAdShowListener;
import com.bribeza.cache.storage.TryNotifies;

import java.util.Objects;

public class AdxInterstitialAd extends IAdObject<IAdShowListener, AdManagerInterstitialAd> {
    /**
     * Wall-clock time of the most recent onAdShowedFullScreenContent callback; zero until the ad
     * has been shown.
     */
    public long showTime;

    @Override
    public void setAdObject(AdManagerInterstitialAd object, String adUnitId, String adPlatformType, int weight) {
        this.adUnitId = adUnitId;
        platformType = adPlatformType;
        mWeight = weight;
        // Creation time starts the one-hour window in isAdAvailable, and ExpiredAdxInterstitialAd
        // copies it unchanged rather than resetting it.
        mCreateTime = System.currentTimeMillis();
        mItem = object;
    }

    @Override
    public boolean isAdAvailable() {
        // The base-class check runs first, so the one-hour limit can only narrow it. Example:
        // created at 0 and checked at 3,600,001 ms, the age exceeds 3,600,000 and the ad is
        // unavailable.
        boolean available = super.isAdAvailable();
        if (!available) {
            return false;
        }
        if (mItem == null) {
            return false;
        }
        // Cached ads are usable for one hour
        return (System.currentTimeMillis() - mCreateTime) <= 3600000L;
    }

    @Override
    public void onRemove(boolean skipExpiredCache) {
        // TrimmingTurkish.FieldTennis gets the unit id and cache id on every removal, before
        // either early return.
        TrimmingTurkish.FieldTennis(getAdUnitId(), mAdCacheId);
        if (skipExpiredCache) {
            return;
        }
        // A copy goes to the InterstitialAdExpiredManager singleton only when the caller doesn't
        // skip the expired cache and an SDK ad is still held. That copy can then be shown under
        // the 24-hour limit of ExpiredAdxInterstitialAd.
        if (mItem == null) {
            return;
        }
        ExpiredAdxInterstitialAd ad = new ExpiredAdxInterstitialAd();
        ad.copyFrom(this);
        InterstitialAdExpiredManager.getInstance().addExpiredAdObjectToCache(ad);
    }


    @Override
    public void show(Context ctx, final String placement, final IAdShowListener listener) {
        // Non-activity contexts are rejected with a ClassCastException instead of being passed on
        // to the SDK's show.
        if (!(ctx instanceof Activity)) {
            throw new ClassCastException("Ad show must use activity context");
        }
        showOnActivity((Activity) ctx, placement, listener);
    }

    public final void showOnActivity(Activity activity, final String placement, final IAdShowListener listener) {
        Objects.requireNonNull(activity);
        // With no held ad the method returns silently, so no listener callback fires.
        if (mItem != null) {
            // The callbacks capture values now: the application context rather than the activity,
            // the request scene, and the cache id. The cache id is the load's request UUID and
            // serves as the DeleteHockey key.
            final Context appContext = activity.getApplicationContext();
            final String cacheId = getAdCacheId();
            String adReqScene = getAdReqScene();
            mItem.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // The lookup uses the same DeleteHockey key that the show and paid-event
                    // handlers pass to TryNotifies.SetsSubtracting with the current time, and it
                    // defaults to now. A positive result is turned into elapsed time: stored
                    // 10,000 and dismissed at 25,000 gives 15,000 ms. Otherwise the raw current
                    // time is reported.
                    long cacheTime = TryNotifies.DirectionAzerbaijani(DeleteHockey.DeleteHockey(cacheId), System.currentTimeMillis());
                    long currentTime = System.currentTimeMillis();
                    if (cacheTime > 0) {
                        cacheTime = currentTime - cacheTime;
                    } else {
                        cacheTime = currentTime;
                    }
                    AdReportUtils.reportAdActionImpression(appContext,
                            51,
                            "interstitial",
                            "telsavio",
                            "adx",
                            adUnitId,
                            platformType,
                            mAdCacheId,
                            com.telsavio.telsavio.ad.platform.admob.nativead.AdmobNativeAdObject.currentAdCacheId,
                            getCacheTime(),
                            placement, 0, "", getGroupBundleName(),
                            cacheTime, adReqScene);
                    if (listener != null) {
                        listener.onDismiss(mAdCacheId, platformType, adUnitId);
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError p0) {
                    super.onAdFailedToShowFullScreenContent(p0);
                    // A failed show carries the SDK error code and message into both the report
                    // and onShowFailed, and it reports the duration as -1.
                    AdReportUtils.reportAdActionImpression(appContext,
                            32,
                            "interstitial",
                            "telsavio",
                            "adx",
                            getAdUnitId(),
                            platformType,
                            mAdCacheId,
                            com.telsavio.telsavio.ad.platform.admob.nativead.AdmobNativeAdObject.currentAdCacheId,
                            getCacheTime(),
                            placement,
                            p0.getCode(),
                            p0.getMessage(),
                            getGroupBundleName(),
                            -1L,
                            adReqScene);
                    if (listener != null) {
                        listener.onShowFailed(mAdCacheId,
                                platformType,
                                adUnitId,
                                p0.getCode(), p0.getMessage());
                    }

                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    // This passes the cache-id key and the current time to
                    // TryNotifies.SetsSubtracting, the same key the dismiss handler reads with
                    // TryNotifies.DirectionAzerbaijani.
                    TryNotifies.SetsSubtracting(DeleteHockey.DeleteHockey(cacheId), System.currentTimeMillis());
                    showTime = System.currentTimeMillis();
                    AdReportUtils.reportAdActionImpression(appContext,
                            31,
                            "interstitial",
                            "telsavio",
                            "adx",
                            getAdUnitId(),
                            platformType,
                            mAdCacheId,
                            com.telsavio.telsavio.ad.platform.admob.nativead.AdmobNativeAdObject.currentAdCacheId,
                            getCacheTime(),
                            placement, 0, "", getGroupBundleName(),
                            -1L,
                            adReqScene);
                    if (listener != null) {
                        listener.onShow(mAdCacheId, platformType, adUnitId);
                    }
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }
            });

            // Set the paid event callback.
            mItem.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(@NonNull AdValue adValue) {
                    // Paid events pass the same key and the current time again, then hand the
                    // revenue value and response info to DiphthongHelper.FieldTennis.
                    TryNotifies.SetsSubtracting(DeleteHockey.DeleteHockey(cacheId), System.currentTimeMillis());
                    DiphthongHelper.FieldTennis(
                            "adx",
                            appContext,
                            adUnitId,
                            placement,
                            platformType,
                            mAdCacheId, getCacheTime(), adValue, mItem.getResponseInfo(), getGroupBundleName(), adReqScene);
                }
            });
            // Both callbacks are set before show so that no full-screen event fires unhandled.
            // Anything thrown by show is printed and not rethrown, and in that case the listener
            // gets no callback.
            try {
                mItem.show(activity);
            } catch (Exception th) {
                th.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
