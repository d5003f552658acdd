package com.telsavio.telsavio.ad.platform.admob.reward.reward;

/**
 * RewardCache's removal under the name the Pangle ad writes.
 */
public final class RewardLoadTracker {

    private RewardLoadTracker() {
    }

    public static void remove(String adUnitId, String adCacheId) {
        RewardCache.removeIfMatch(adUnitId, adCacheId);
    }
}
