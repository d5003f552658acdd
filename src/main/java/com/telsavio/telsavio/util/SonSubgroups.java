/*
 * Builds a new list of ad platform objects by cloning each recognised Admob platform type and
 * copying its shared configuration onto the clone. Only the four subclasses tested below are
 * copied; any other AdBasePlatform in the input is skipped, so the result can be shorter than the
 * input. Each copy starts from its class's no-argument constructor, and only the values set in
 * copyFields carry over, leaving the source objects untouched.
 */
package com.telsavio.telsavio.util;

import com.telsavio.telsavio.ad.platform.AdBasePlatform;
import com.telsavio.telsavio.ad.platform.admob.interstitial.CommonAdmobInterstitialPlatform;
import com.telsavio.telsavio.ad.platform.admob.nativead.CommonAdmobNativePlatform;
import com.telsavio.telsavio.ad.platform.admob.reward.interstitial.AdmobRewardInterstitialPlatform;
import com.telsavio.telsavio.ad.platform.admob.reward.reward.AdmobRewardPlatform;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SonSubgroups {

    /**
     * Copies exactly these ten values through getters and setters; anything else on target keeps
     * the value its constructor gave it.
     */
    public static void copyFields(AdBasePlatform source, AdBasePlatform target) {
        target.setBundleGroupName(source.getBundleGroupName());
        target.setAdFormat(source.getAdFormat());
        target.setAdTag(source.getAdTag());
        target.setAdUnitId(source.getAdUnitId());
        target.setAdPlatformId(source.getAdPlatformId());
        target.setAdPlatformWeight(source.getAdPlatformWeight());
        target.setAdPlatformType(source.getAdPlatformType());
        target.setLoadAdDelayTime(source.getLoadAdDelayTime());
        target.setShowDelayTime(source.getShowDelayTime());
        target.setPlatformCacheType(source.getPlatformCacheType());
    }

    /**
     * Returns a CopyOnWriteArrayList, so callers can iterate it while entries are added or removed
     * without a ConcurrentModificationException. A null sources list throws NullPointerException
     * at the loop.
     */
    public static List<AdBasePlatform> SonSubgroups(List<AdBasePlatform> sources) {
        List<AdBasePlatform> copyPlatforms = new CopyOnWriteArrayList<>();

        // The instanceof checks run in this order and the first match wins, so a subclass of one
        // of these types is copied as that parent type and loses its own class. A null element
        // fails every check and is dropped.
        for (AdBasePlatform source : sources) {
            AdBasePlatform copy;
            if (source instanceof CommonAdmobInterstitialPlatform) {
                CommonAdmobInterstitialPlatform original = (CommonAdmobInterstitialPlatform) source;
                copy = new CommonAdmobInterstitialPlatform();
                copyFields(original, copy);
                copyPlatforms.add(copy);
            } else if (source instanceof CommonAdmobNativePlatform) {
                CommonAdmobNativePlatform original = (CommonAdmobNativePlatform) source;
                copy = new CommonAdmobNativePlatform();
                copyFields(original, copy);
                copyPlatforms.add(copy);
            } else if (source instanceof AdmobRewardPlatform) {
                AdmobRewardPlatform original = (AdmobRewardPlatform) source;
                copy = new AdmobRewardPlatform();
                copyFields(original, copy);
                copyPlatforms.add(copy);
            } else if (source instanceof AdmobRewardInterstitialPlatform) {
                AdmobRewardInterstitialPlatform original = (AdmobRewardInterstitialPlatform) source;
                copy = new AdmobRewardInterstitialPlatform();
                copyFields(original, copy);
                copyPlatforms.add(copy);
            }
        }

        return copyPlatforms;
    }
}
