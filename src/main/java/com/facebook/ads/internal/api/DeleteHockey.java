/*
 * Static helpers that return an InterstitialAdApi's load and show config builders by calling its
 * buildLoadAdConfig_2 and buildShowAdConfig_2 methods.
 */
package com.facebook.ads.internal.api;

import com.facebook.ads.Ad;
import com.facebook.ads.FullScreenAd;

public final class DeleteHockey {

    public static Ad.LoadConfigBuilder DeleteHockey(InterstitialAdApi interstitialAdApi) {
        return interstitialAdApi.buildLoadAdConfig_2();
    }

    public static FullScreenAd.ShowConfigBuilder SonSubgroups(InterstitialAdApi interstitialAdApi) {
        return interstitialAdApi.buildShowAdConfig_2();
    }
}
