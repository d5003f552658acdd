/*
 * Holds one ad unit's AdLoader, the NativeAd it produced and the request id that loaded it.
 * NativeAdManager uses these to answer loading and has-ad queries, and clearLoader matches on the
 * request id.
 */
package com.telsavio.telsavio.ad.platform.admob.nativead;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

public class NativeLoadState {
  public AdLoader adLoader;
  public NativeAd ad;
  public String requestId;

  /**
   * Does nothing when either the loader or the request is null.
   */
  public void loadAd(AdRequest adRequest) {
    if (adLoader != null && adRequest != null) {
      adLoader.loadAd(adRequest);
    }
  }

  /**
   * Before a loader is attached this reports false; after that it mirrors AdLoader.isLoading.
   */
  public boolean isLoading() {
    if (adLoader == null) {
      return false;
    }
    return adLoader.isLoading();
  }

  public void setAdLoader(AdLoader adLoader) {
    this.adLoader = adLoader;
  }

  public String getRequestId() {
    return requestId;
  }

  /**
   * The ad is set only after a successful load, so a failed or pending load leaves this false.
   */
  public boolean hasAd() {
    return ad != null;
  }

  public void setAd(NativeAd ad) {
    this.ad = ad;
  }

  public void setRequestId(String requestId) {
    this.requestId = requestId;
  }

  public AdLoader getAdLoader() {
    return adLoader;
  }
}
