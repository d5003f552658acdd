/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which the registry here
 * does not serve. Plain stand-in: it sends nothing anywhere; ads "load" locally and show as a page.
 */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
