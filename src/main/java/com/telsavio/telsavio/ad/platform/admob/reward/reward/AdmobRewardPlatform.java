/*
 * Loads one AdMob rewarded ad per ad unit and hands it to the caller's listener. doLoad passes
 * this platform's unit id and bundle request id to the inner Loader. The Loader checks RewardCache
 * so that units which already hold an ad, or have a load still pending, are skipped. Otherwise it
 * registers a fresh holder marked as loading and starts the SDK request. The SDK callback either
 * wraps the ad through load() and stores it in the cache, or clears the loading flag and reports
 * the failure, with FieldTennis reports at the start, success and failure of each request.
 */
package com.telsavio.telsavio.ad.platform.admob.reward.reward;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.telsavio.telsavio.ad.platform.AdBasePlatform;
import com.telsavio.telsavio.ad.report.FieldTennis;
import com.telsavio.telsavio.listener.IAdLoadListener;

import java.util.UUID;

public class AdmobRewardPlatform extends AdBasePlatform {

    private static final String AD_PLATFORM_TYPE = "admob";
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    public Loader loader = new Loader();

    @Override
    public void doLoad(@NonNull Context context, @Nullable IAdLoadListener listener, String index) {
        loader.startLoad(context, index, this.getAdUnitId(), getBundleRequestId(), listener);
    }

    public class Loader {

        void startLoad(Context context, String index, String adUnitId, String bundleRequestId, IAdLoadListener listener) {
            loadAd(context, index, adUnitId, bundleRequestId, listener);
        }

        /**
         * Returns without calling the listener in three cases: the unit id is empty, the cache
         * already holds an ad for it, or a load started within the last ten seconds is still
         * marked pending.
         */
        public final void loadAd(final Context context, final String index, String adUnitId, final String bundleRequestId, @Nullable IAdLoadListener listener) {
            if (TextUtils.isEmpty(adUnitId)) {
                return;
            }
            try {
                if (RewardCache.hasAd(adUnitId)) {
                    new StringBuilder().append("admob reward is loaded==").append(getAdPlatformType()).append(" ;;").append(adUnitId).toString();
                    return;
                }
                if (RewardCache.isLoading(adUnitId)) {
                    new StringBuilder().append("admob reward is loading==").append(getAdPlatformType()).append(" ;;").append(adUnitId).toString();
                    return;
                }
                // Each request gets a new random cache id, which goes into the holder, the wrapper
                // and every report, so RewardCache.removeIfMatch can tell this load's entry from a
                // later one.
                final String cacheId = UUID.randomUUID().toString();
                final String adReqScene = getAdReqScene();
                // createHolder discards any previous holder for the unit, so the update below
                // lands on this new holder, since update ignores units without one. Recording the
                // current time starts the ten-second pending window that isLoading checks.
                final RewardHolder holder = RewardCache.createHolder(context, adUnitId);
                final long startTime = System.currentTimeMillis();
                RewardCache.update(null, cacheId, adUnitId, true, System.currentTimeMillis());
                IAdLoadListener adLoadListener = listener;
                final String adUnitId1 = adUnitId;
                final Context appContext = context.getApplicationContext();
                final IAdLoadListener adLoadListener1 = adLoadListener;
                RewardedAdLoadCallback callback = new RewardedAdLoadCallback() {

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        new StringBuilder().append("admob loaded successful ==").append(getAdPlatformType()).append(" ;;").append(adUnitId1).toString();
                        long loadedTime = System.currentTimeMillis() - startTime;
                        // An ad arriving after the unit already holds one is dropped without
                        // calling the listener. load() runs before the cache update, so while
                        // onLoadSuccess runs, RewardCache.hasAd still returns false for this unit.
                        if (!RewardCache.hasAd(adUnitId1)) {
                            AdmobRewardPlatform.this.load(appContext,index, ad, cacheId, loadedTime, bundleRequestId, adLoadListener1, adReqScene);
                            // Stores the ad and clears the loading flag with time zero, so later
                            // loadAd calls return early through hasAd.
                            RewardCache.update(ad, cacheId, adUnitId1, false, 0);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        long loadedTime = System.currentTimeMillis() - startTime;
                        new StringBuilder().append("admob loaded failed ==").append(getAdPlatformType()).append(" ;;").append(adUnitId1).append(";;errorCode=").append(loadAdError.getMessage()).append(";;;;domain==").append(loadAdError.getDomain()).toString();
                        // Clears the ad and the loading flag but keeps this request's cache id, so
                        // the next loadAd call for the unit starts a new request at once instead
                        // of waiting out the ten seconds.
                        RewardCache.update(null, cacheId, adUnitId1, false, 0);
                        if (listener != null) {
                            listener.onLoadFailed(getAdPlatformType(), getAdUnitId(), loadAdError.getCode(), loadAdError.getMessage(), loadAdError.getDomain());
                        }
                        // Failures with code 3 go to FieldTennis.ExactProlog and every other code
                        // to FieldTennis.DirectionAzerbaijani, both with the elapsed load time in
                        // milliseconds.
                        if (loadAdError.getCode() == 3) {
                            FieldTennis.ExactProlog("admob", appContext, getAdUnitId(), getAdPlatformType(), cacheId, cacheId, index, loadAdError.getCode(), loadAdError.getMessage(), getBundleGroupName(), bundleRequestId, loadedTime, adReqScene);
                        } else {
                            FieldTennis.DirectionAzerbaijani("admob", appContext, getAdUnitId(), getAdPlatformType(), cacheId, cacheId, index, loadAdError.getCode(), loadAdError.getMessage(), getBundleGroupName(), bundleRequestId, loadedTime, adReqScene);
                        }
                    }
                };
                new StringBuilder().append("admob start load==").append(getAdPlatformType()).append(" ;;").append(adUnitId1).toString();
                AdRequest adRequest = new AdRequest.Builder().build();
                // The SDK request starts before the start report below, which passes -1 where the
                // success and failure reports pass the elapsed time.
                holder.load(context, adUnitId1, adRequest, callback);
                FieldTennis.SetsSubtracting("admob", appContext, AdmobRewardPlatform.this.getAdUnitId(), getAdPlatformType(), cacheId, cacheId, index, getBundleGroupName(), bundleRequestId, -1, adReqScene);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Wraps a loaded ad with this platform's settings, sends the success report, then calls
     * onLoadSuccess with the wrapper, platform type and weight. A null ad returns without calling
     * the listener.
     */
    public final void load(@NonNull Context context,String index, RewardedAd ad, String adCacheId, long loadedTime, String bundleRequestId, @Nullable IAdLoadListener listener, String adReqScene) {
        if (ad == null) {
            return;
        }
        SonSubgroups adWrapper = new SonSubgroups();
        adWrapper.setAdObject(ad, getAdUnitId(), getAdPlatformType(), getAdPlatformWeight());
        adWrapper.setPlatformCacheType(getPlatformCacheType());
        adWrapper.setAdCacheId(adCacheId);
        adWrapper.setShowDelayTime(getShowDelayTime());
        adWrapper.setPlatformId(getAdPlatformId());
        adWrapper.setGroupBundleName(getBundleGroupName());
        adWrapper.setAdReqScene(adReqScene);
        adWrapper.setAdTag(getAdTag());
        adWrapper.setAdFormat(getAdFormat());
        FieldTennis.EstonianTone("admob", context, getAdUnitId(), getAdPlatformType(), adCacheId, adWrapper.getAdCacheId(), adWrapper.getCacheTime(), index, getBundleGroupName(), getBundleRequestId(), loadedTime, adReqScene);
        if (null != listener) {
            listener.onLoadSuccess(adWrapper, this.getAdPlatformType(), this.getAdPlatformWeight());
        }
    }

    @Override
    public String getAdPlatformType() {
        return AD_PLATFORM_TYPE;
    }

    @Override
    public String getAdUnitId() {
        return AD_UNIT_ID;
    }

}
