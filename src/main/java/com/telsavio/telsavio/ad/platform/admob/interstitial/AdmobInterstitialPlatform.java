/*
 * Loads AdMob interstitials for one ad unit and turns each result into an AdmobInterstitialAd.
 * doLoad passes the unit id, tag, bundle request id and listener to Loader.load, which skips the
 * call when AdmobLoadRegistry reports the unit loading or loaded, resets the registry entry, marks
 * it requesting, and starts the request with a callback. On success handleLoadedAd builds and
 * configures the ad object, reports it and calls onLoadSuccess before the registry entry receives
 * the ad; on failure the error is reported and passed to the listener and the entry is updated
 * with a null ad. The optional requestListener is told each time a request is issued.
 */
package com.telsavio.telsavio.ad.platform.admob.interstitial;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.telsavio.telsavio.ad.platform.AdBasePlatform;
import com.telsavio.telsavio.listener.IAdLoadListener;
import com.telsavio.telsavio.listener.IAdRequestListener;

import java.util.UUID;

/**
 * admob广告平台
 */
public abstract class AdmobInterstitialPlatform extends AdBasePlatform {

    /**
     * Optional; set through setRequestListener and only consulted after a request has been issued,
     * so null just skips that notification.
     */
    public IAdRequestListener requestListener;

    /**
     * One Loader per platform instance; load reads this platform's unit id, type and group name
     * through the outer object.
     */
    public Loader loader = new Loader();

    public class Loader {

        /**
         * Every call gets a fresh UUID, used both as the report id and, on success, as the ad's
         * cache id. An empty unit id, a null context, or a unit already loading or loaded returns
         * without calling loadListener, so callers get no callback in those cases.
         */
        public final void load(@NonNull final Context context, final String adUnitId, final String adTag, final String bundleRequestId, @NonNull final IAdLoadListener loadListener) {
            final String requestId = UUID.randomUUID().toString();

            if (TextUtils.isEmpty(adUnitId) || context == null) {
                return;
            }
            if (AdmobLoadRegistry.isLoading(adUnitId)) {
                new StringBuilder().append("admob is loading==").append(getAdPlatformType()).append(" ;;").append(adUnitId);
                return;
            }

            if (AdmobLoadRegistry.isLoaded(adUnitId)) {
                new StringBuilder().append("admob is loaded==").append(getAdPlatformType()).append(" ;;").append(adUnitId);
                return;
            }

            final Context appContext = context.getApplicationContext();
            // Any previous entry for the unit is discarded and replaced by a new loader object,
            // whose TrimmingTurkish starts the request below.
            final SonSubgroups adLoader = AdmobLoadRegistry.resetLoader(context, adUnitId); // 创建一个AdLoader实例，准备新的AD load请求

            final long startTime = System.currentTimeMillis();
            // Records this request id and start time on the new entry with isRequesting true,
            // before the request is started.
            AdmobLoadRegistry.finishLoad(null, requestId, adUnitId, true, startTime);

            final String reqScene = getAdReqScene();
            InterstitialAdLoadCallback adLoaderListener = new InterstitialAdLoadCallback() {

                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    new StringBuilder().append("admob loaded successful ==").append(getAdPlatformType()).append(" ;;").append(adUnitId);
                    // Load time is milliseconds from just before the request to this callback; for
                    // example a start of 10,000 and a callback at 10,750 give 750.
                    long loadTime = System.currentTimeMillis() - startTime;
                    handleLoadedAd(appContext, interstitialAd, adTag, requestId, loadTime, loadListener, bundleRequestId, reqScene);
                    // Runs after the listener has received the ad, storing it with this request id
                    // and isRequesting false.
                    AdmobLoadRegistry.finishLoad(interstitialAd, requestId, adUnitId, false, 0L);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    long loadTime = System.currentTimeMillis() - startTime;
                    // Error code 3 goes to one report call and every other code to another; both
                    // carry the message, code and load time.
                    if (loadAdError != null && loadAdError.getCode() == 3) {
                        com.telsavio.telsavio.ad.report.SonSubgroups.FieldTennis("admob", appContext, getAdUnitId(), getAdPlatformType(), requestId, requestId, adTag,
                                loadAdError.getMessage(), loadAdError.getCode(), getBundleGroupName(), bundleRequestId, loadTime, reqScene);
                    } else {
                        com.telsavio.telsavio.ad.report.SonSubgroups.RequestProcess("admob", appContext, getAdUnitId(), getAdPlatformType(), requestId, requestId, adTag,
                                loadAdError.getMessage(), loadAdError.getCode(), getBundleGroupName(), bundleRequestId, loadTime, reqScene);
                    }

                    new StringBuilder().append("admob loaded failed ==").append(getAdPlatformType()).append(" ;;").append(adUnitId)
                            .append(";;errorCode=").append(loadAdError.getCode())
                            .append(";;errorInfo==").append(loadAdError.getMessage()).append(";;domain==")
                            .append(loadAdError.getDomain()).append(";;").append(String.valueOf(loadAdError.getResponseInfo()));
                    if (null != loadListener) {
                        loadListener.onLoadFailed(getAdPlatformType(), getAdUnitId(),
                                loadAdError.getCode(), loadAdError.getMessage(), loadAdError.getDomain());
                    }
                    // Called last, after the listener, with a null ad and isRequesting false for
                    // this request id.
                    AdmobLoadRegistry.finishLoad(null, requestId, adUnitId, false, 0L);

                }
            };

            try {
                // A default request with no extra targeting. A throw anywhere in this block is
                // printed and not rethrown, and loadListener is not called for it.
                AdRequest adReq = new AdRequest.Builder().build();
                adLoader.TrimmingTurkish(appContext, getAdUnitId(), adReq, adLoaderListener);
                if (null != requestListener) {
                    requestListener.startRequest(appContext, getAdPlatformType(), getAdUnitId());
                }

                // The start-of-load report is sent only after the request call returns without
                // throwing.
                com.telsavio.telsavio.ad.report.SonSubgroups.BadStrings("admob", appContext, getAdUnitId(), getAdPlatformType(), requestId, requestId, adTag, getBundleGroupName(), bundleRequestId, reqScene);
                new StringBuilder().append("admob start load==").append(getAdPlatformType()).append(" ;;").append(adUnitId);
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }


    }


    /**
     * A null ad returns with no report and no listener call. The ad object takes its unit id,
     * type, weight, cache settings, group and format from this platform, and the load's requestId
     * becomes its cache id, which onRemove later matches against the registry entry. The report is
     * sent before onLoadSuccess.
     */
    public final void handleLoadedAd(final @NonNull Context context, final InterstitialAd ad, final String adTag, final String requestId, long loadTime, final IAdLoadListener loadListener, final String bundleRequestId, String reqScene) {
        if (ad == null) {
            return;
        }
        AdmobInterstitialAd adObject = new AdmobInterstitialAd();
        adObject.setAdObject(ad, getAdUnitId(), getAdPlatformType(), getAdPlatformWeight());
        adObject.setPlatformCacheType(getPlatformCacheType());
        adObject.setAdCacheId(requestId);
        adObject.setShowDelayTime(getShowDelayTime());
        adObject.setPlatformId(getAdPlatformId());
        adObject.setGroupBundleName(getBundleGroupName());
        adObject.setAdReqScene(reqScene);
        adObject.setAdTag(getAdTag());
        adObject.setAdFormat(getAdFormat());

        com.telsavio.telsavio.ad.report.SonSubgroups.EntersPromise("admob", context, getAdUnitId(), getAdPlatformType(), requestId, requestId, adTag, adObject.getCacheTime(), getBundleGroupName(), bundleRequestId, loadTime, reqScene);

        if (null != loadListener) {
            loadListener.onLoadSuccess(adObject, getAdPlatformType(), getAdPlatformWeight());
        }
    }

    @Override
    public void doLoad(@NonNull Context context, IAdLoadListener loadListener, String adTag) {
        // The unit id comes from getAdUnitId, which subclasses override.
        loader.load(context, getAdUnitId(), adTag, getBundleRequestId(), loadListener);
    }

    @Override
    public void setRequestListener(IAdRequestListener requestListener) {
        this.requestListener = requestListener;
    }
}
