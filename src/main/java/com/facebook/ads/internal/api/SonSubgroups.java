/*
 * Static helpers that return a RewardedInterstitialAdApi's load and show config builders by
 * delegating to its buildLoadAdConfig_2 and buildShowAdConfig_2 methods.
 */
package com.facebook.ads.internal.api;

import com.facebook.ads.Ad;
import com.facebook.ads.FullScreenAd;

public final class SonSubgroups {

    public static Ad.LoadConfigBuilder DeleteHockey(RewardedInterstitialAdApi rewardedInterstitialAdApi) {
        return rewardedInterstitialAdApi.buildLoadAdConfig_2();
    }

    public static FullScreenAd.ShowConfigBuilder SonSubgroups(RewardedInterstitialAdApi rewardedInterstitialAdApi) {
        return rewardedInterstitialAdApi.buildShowAdConfig_2();
    }
}
