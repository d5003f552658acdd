/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which the registry here
 * does not serve. Plain stand-in: it sends nothing anywhere; ads "load" locally and show as a page.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
