/*
 * Holds per-unit load state for Ad Manager interstitials: the last loaded ad and its request id,
 * plus a loading flag that lapses after ten seconds. AdxInterstitialPlatform obtains one through
 * TrimmingTurkish.DiphthongHelper. It starts the SDK request through load and records the result
 * with setRequestId and setAd.
 */
package com.telsavio.telsavio.ad.platform.adx.interstitial;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdxLoadState {
    /**
     * Typed as InterstitialAd, so it accepts the AdManagerInterstitialAd subclass that the load
     * callback delivers.
     */
    public InterstitialAd ad;
    public String requestId;
    public boolean loading = false;
    public long loadTime = 0L;

    public void setLoading(boolean isLoading, long loadTime) {
        loading = isLoading;
        this.loadTime = loadTime;
    }

    public boolean isLoading() {
        // Example: after setLoading(true, 1,000), the flag reads true at 11,000 but false at
        // 11,001, since 10,001 exceeds 10,000.
        long time = System.currentTimeMillis();
        // A loading flag older than 10 seconds is treated as stale
        if (time - loadTime > 10000L) {
            return false;
        }
        return loading;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setAd(InterstitialAd ad) {
        this.ad = ad;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public boolean hasAd() {
        return this.ad != null;
    }

    public void load(@NonNull Context context, @NonNull String adUnitId, @NonNull AdManagerAdRequest request,
                     AdManagerInterstitialAdLoadCallback callback) {
        // Delegates straight to the SDK's static load; the state fields are left unchanged here.
        AdManagerInterstitialAd.load(context, adUnitId, request, callback);
    }
}
