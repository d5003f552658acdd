/*
 * Static helpers that return a RewardedVideoAdApi's load and show config builders by calling its
 * buildLoadAdConfig_2 and buildShowAdConfig_2 methods.
 */
package com.facebook.ads.internal.api;

import com.facebook.ads.Ad;
import com.facebook.ads.FullScreenAd;

public final class DiphthongHelper {

    public static Ad.LoadConfigBuilder DeleteHockey(RewardedVideoAdApi rewardedVideoAdApi) {
        return rewardedVideoAdApi.buildLoadAdConfig_2();
    }

    public static FullScreenAd.ShowConfigBuilder SonSubgroups(RewardedVideoAdApi rewardedVideoAdApi) {
        return rewardedVideoAdApi.buildShowAdConfig_2();
    }
}
