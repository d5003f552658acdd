/*
 * Loads a push-style native ad for one platform slot and hands it to the caller as a
 * TelsaVioNativeAd. doLoad sets the shared loading flag and delegates to the inner
 * TelsaVioPlatformRequestHelper. The helper lazily creates the DiphthongHelper in request,
 * registers a TelsaVioLoadListener on it and then issues the request. The empty-unit-id exit and
 * both callbacks clear loading. Only an onLoad with a non-null bean reaches
 * IAdLoadListener.onLoadSuccess, through notifyLoadSuccess, which wraps the bean with this
 * platform's settings.
 */
package com.telsavio.telsavio.ad.platform.telsavio;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.ad.platform.AdBasePlatform;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioNativeAd;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;
import com.telsavio.telsavio.listener.IAdLoadListener;
import com.telsavio.telsavio.listener.TelsaVioLoadListener;
import com.telsavio.telsavio.util.EntersPromise;

/**
 * @Description: YoAd 厂商推送广告
 */
public abstract class TelsaVioPushPlatform extends AdBasePlatform {

    /**
     * Created lazily by the first request that has a unit id, and reused by every later one.
     */
    public DiphthongHelper request;
    /**
     * Blocks overlapping loads: doLoad ignores calls while this is true. It is cleared only on an
     * empty unit id or when a load callback fires, so a request that never calls back keeps later
     * doLoad calls from running.
     */
    public boolean loading;
    public TelsaVioPlatformRequestHelper requestHelper = new TelsaVioPlatformRequestHelper();

    // 通知回调成功
    public void notifyLoadSuccess(@NonNull Context ctx, TelsaVioPushBean pushBean, IAdLoadListener listener) {
        // A null bean ends here without calling the listener, so the caller hears neither success
        // nor failure.
        if (pushBean == null) {
            return;
        }

        TelsaVioNativeAd ad = new TelsaVioNativeAd();
        // setAdObject gives the ad a fresh random cache id and creation time. The setters that
        // follow copy the rest of this platform's slot settings onto it.
        ad.setAdObject(pushBean, getAdUnitId(), getAdPlatformType(), getAdPlatformWeight());
        ad.setPlatformCacheType(getPlatformCacheType());
        ad.setShowDelayTime(getShowDelayTime());
        ad.setPlatformId(getAdPlatformId());
        ad.setGroupBundleName(getBundleGroupName());
        ad.setAdReqScene(getAdReqScene());
        ad.setAdTag(getAdTag());
        ad.setAdFormat(getAdFormat());
        // The bean's logo URL goes to EntersPromise.LateSafety with the application context before
        // the listener is called.
        EntersPromise.LateSafety(ctx, pushBean.getLogoUrl(), true);

        if (listener != null) {
            listener.onLoadSuccess(ad, getAdPlatformType(), getAdPlatformWeight());
        }
    }

    @Override
    public void doLoad(Context ctx, IAdLoadListener listener, String bundleGroupName) {
        // A second load while one is in flight returns without touching the listener.
        if (loading) {
            return;
        }

        // Set before delegating. Only requestAd's empty-id exit or one of the load callbacks sets
        // it back to false.
        loading = true;

        requestHelper.requestAd(ctx, getAdPlatformId(), getAdUnitId(), listener);
    }

    public class TelsaVioPlatformRequestHelper {

        public final void requestAd(@NonNull Context ctx, int platformId, String adUnitId,
                @NonNull IAdLoadListener listener) {
            // A null or empty unit id aborts the load. loading is reset so later calls can retry,
            // but the listener is not called.
            if (TextUtils.isEmpty(adUnitId)) {
                loading = false;
                return;
            }

            if (request == null) {
                request = new DiphthongHelper();
            }
            // The callback uses the application context rather than the caller's, which could be a
            // short-lived Activity by the time the load completes.
            final Context ctxApp = ctx.getApplicationContext();
            // Registered before the request is issued below. onLoad passes the bean on, while
            // onLoadFailed only clears loading and never tells the IAdLoadListener.
            request.EntersPromise(new TelsaVioLoadListener() {
                @Override
                public void onLoad(TelsaVioPushBean cacheAd) {
                    loading = false;
                    new StringBuilder().append("getAdPlatformId==").append(getAdPlatformId()).append(";;onLoad==" +
                            "cacheAd");
                    notifyLoadSuccess(ctxApp, cacheAd, listener);
                }

                @Override
                public void onLoadFailed() {
                    loading = false;
                }
            });

            // The caller's original context, not ctxApp, goes to the request.
            request.requestAd(ctx, platformId);
        }
    }

}
