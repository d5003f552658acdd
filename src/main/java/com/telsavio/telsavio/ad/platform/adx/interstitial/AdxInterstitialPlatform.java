/*
 * Loads Ad Manager interstitials for one configured unit and turns each loaded ad into an
 * AdxInterstitialAd handed to the load listener. doLoad delegates to the inner AdxLoader. Its load
 * returns early when checks on the unit id say so; otherwise it creates a UUID request id, starts
 * the SDK load through an AdxLoadState and reports the start. The SDK callback then either calls
 * handleLoadSuccess or reports the failure. The same UUID becomes the ad's cache id, which later
 * keys the show-time records kept by AdxInterstitialAd.
 */
package com.telsavio.telsavio.ad.platform.adx.interstitial;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.telsavio.telsavio.ad.platform.AdBasePlatform;
import com.telsavio.telsavio.ad.report.AdReportUtils;
import com.telsavio.telsavio.listener.IAdLoadListener;
import com.telsavio.telsavio.listener.IAdRequestListener;

import java.util.UUID;

public class AdxInterstitialPlatform extends AdBasePlatform {
    /**
     * Optional; it is notified through startRequest once a load has been started.
     */
    public IAdRequestListener requestListener;
    /**
     * As an inner-class instance, the loader reads this platform's unit id, type, listener and
     * report fields directly.
     */
    public AdxLoader loader = new AdxLoader();

    public final void handleLoadSuccess(@NonNull Context ctx, AdManagerInterstitialAd item, String placement, String requestId, long reqTime, String groupRequestId, IAdLoadListener listener, String adReqScene) {
        // A null ad ends the call with no report and no listener callback.
        if (item == null) {
            return;
        }
        // The new ad receives the platform's unit id, type, weight and other configuration. The
        // request UUID becomes its cache id, so later reports and AdxInterstitialAd's stored
        // timestamps use that id.
        AdxInterstitialAd ad = new AdxInterstitialAd();
        ad.setAdObject(item, getAdUnitId(), getAdPlatformType(), getAdPlatformWeight());
        ad.setPlatformCacheType(getPlatformCacheType());
        ad.setAdCacheId(requestId);
        ad.setShowDelayTime(getShowDelayTime());
        ad.setPlatformId(getAdPlatformId());
        ad.setGroupBundleName(getBundleGroupName());
        ad.setAdReqScene(adReqScene);
        ad.setAdTag(getAdTag());
        ad.setAdFormat(getAdFormat());

        //Adx 请求成功
        AdReportUtils.reportAdActionRequest(ctx, 11, "interstitial", "telsavio", "adx", getAdUnitId(), getAdPlatformType(), requestId, ad.getAdCacheId(), ad.getCacheTime(), placement, -9999, "", getBundleGroupName(), groupRequestId, reqTime, adReqScene);
        // The success report goes out before the listener sees the ad, with -9999 in the
        // error-code position.
        if (listener != null) {
            listener.onLoadSuccess(ad, getAdPlatformType(), getAdPlatformWeight());
        }
    }



    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public void doLoad(@NonNull Context ctx, IAdLoadListener listener, String placement) {
        // The bundle request id is passed as the group request id, which ties this load to its
        // group in every report.
        loader.load(ctx, getAdUnitId(), placement, getBundleRequestId(), listener);
    }

    @Override
    public String getAdPlatformType() {
        return adPlatformType;
    }

    @Override
    public void setRequestListener(IAdRequestListener listener) {
        this.requestListener = listener;
    }

    public class AdxLoader {
        public final void load(@NonNull Context context, String adUnitId, String placement, String groupRequestId, @NonNull IAdLoadListener adLoadListener) {
            // An empty unit id or a null context ends the call without any listener callback.
            if (TextUtils.isEmpty(adUnitId) || context == null)
                return;
            // If either TrimmingTurkish check on the unit id returns true, the call ends early;
            // the listener isn't called and nothing is reported.
            if (TrimmingTurkish.RequestProcess(adUnitId)) {
                new StringBuilder()
                        .append("adx is loading==")
                        .append(getAdPlatformType())
                        .append(" ;;")
                        .append(adUnitId);
                return;
            }
            if (TrimmingTurkish.TrimmingTurkish(adUnitId)) {
                new StringBuilder()
                        .append("adx is loaded==")
                        .append(getAdPlatformType())
                        .append(" ;;")
                        .append(adUnitId);
                return;
            }
            // One random UUID per attempt identifies the request in every report and, on success,
            // becomes the ad's cache id.
            String requestId = UUID.randomUUID().toString();
            Context appContext = context.getApplicationContext();
            String adReqScene = AdxInterstitialPlatform.this.getAdReqScene();
            // startTime is taken before the SDK call, so reqTime spans the whole round trip:
            // started at 1,000 and loaded at 1,450 gives 450 ms.
            long startTime = System.currentTimeMillis();
            // The AdxLoadState for this unit comes from TrimmingTurkish.DiphthongHelper, and a
            // successful load stores the request id and ad on it.
            final AdxLoadState loadState = TrimmingTurkish.DiphthongHelper(context, adUnitId);
            AdManagerInterstitialAdLoadCallback callback = new AdManagerInterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
                    new StringBuilder()
                            .append("adx loaded successful ==")
                            .append(getAdPlatformType())
                            .append(" ;;")
                            .append(adUnitId);
                    long reqTime = System.currentTimeMillis() - startTime;
                    // handleLoadSuccess runs first, so the listener already holds the ad when
                    // loadState is updated. TrimmingTurkish.BadStrings(adUnitId, false, 0L)
                    // follows on both success and failure.
                    handleLoadSuccess(appContext, interstitialAd, placement, requestId, reqTime, groupRequestId, adLoadListener, adReqScene);
                    loadState.setRequestId(requestId);
                    loadState.setAd(interstitialAd);
                    TrimmingTurkish.BadStrings(adUnitId, false, 0L);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // Failures report type 12, or type 13 when the SDK returns the no-fill error
                    // code.
                    int type = 12;
                    if (loadAdError != null && loadAdError.getCode() == AdRequest.ERROR_CODE_NO_FILL) {
                        type = 13;
                    }
                    long reqTime = System.currentTimeMillis() - startTime;
                    AdReportUtils.reportAdActionRequest(context, type, "interstitial", "telsavio", "adx", getAdUnitId(), getAdPlatformType(), requestId, requestId, -1L, placement, loadAdError.getCode(), loadAdError.getMessage(), getBundleGroupName(), groupRequestId, reqTime, adReqScene);

                    new StringBuilder()
                            .append("adx loaded failed ==")
                            .append(getAdPlatformType())
                            .append(" ;;")
                            .append(adUnitId)
                            .append(";;errorCode=")
                            .append(loadAdError.getCode())
                            .append(";;errorInfo==")
                            .append(loadAdError.getMessage())
                            .append(";;domain==")
                            .append(loadAdError.getDomain())
                            .append(";;")
                            .append(String.valueOf(loadAdError.getResponseInfo()));
                    if (adLoadListener != null) {
                        adLoadListener.onLoadFailed(
                                getAdPlatformType(),
                                getAdUnitId(),
                                loadAdError.getCode(),
                                loadAdError.getMessage(),
                                loadAdError.getDomain()
                        );
                    }
                    TrimmingTurkish.BadStrings(adUnitId, false, 0L);
                }
            };

            // The SDK load only starts the request, and its result arrives through the callback.
            // The start report (type 10) and startRequest follow the load call. A throw from any
            // step is printed and not rethrown.
            try {
                AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
                loadState.load(context, getAdUnitId(), adRequest, callback);
                if (requestListener != null) {
                    requestListener.startRequest(context, getAdPlatformType(), getAdUnitId());
                }
                AdReportUtils.reportAdActionRequest(context, 10, "interstitial", "telsavio", "adx", getAdUnitId(), getAdPlatformType(), requestId, requestId, -1L, placement, 0, "", getBundleGroupName(), groupRequestId, -1L, adReqScene);
                new StringBuilder()
                        .append("adx start load==")
                        .append(getAdPlatformType())
                        .append(" ;;")
                        .append(adUnitId);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
