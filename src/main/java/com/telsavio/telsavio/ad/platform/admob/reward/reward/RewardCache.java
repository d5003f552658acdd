/*
 * Keeps one RewardHolder per ad unit id in a static map created on first use, so every caller in
 * the process shares the same load state. createHolder replaces a unit's entry, update rewrites
 * that entry's ad, cache id and loading state, and hasAd and isLoading return false for a unit
 * with no entry.
 */
package com.telsavio.telsavio.ad.platform.admob.reward.reward;

import android.content.Context;

import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.HashMap;
import java.util.Map;

public class RewardCache {

	public static Map<String, RewardHolder> holders;

	/**
	 * Removes the entry only when its cache id equals adCacheId. A null entry, or one with a null
	 * cache id, is removed whatever id is given. For example, an entry with id "a" survives
	 * removeIfMatch(key, "b") but not removeIfMatch(key, "a").
	 */
	public static void removeIfMatch(String key, String adCacheId) {
		Map<String, RewardHolder> holders = getHolders();
		if (!holders.containsKey(key)) {
			return;
		}
		RewardHolder holder = holders.get(key);
		if (holder != null && holder.getCacheId() != null) {
			if (!holder.getCacheId().equals(adCacheId)) {
				return;
			}
		}
		holders.remove(key);
	}

	public static Map<String, RewardHolder> getHolders() {
		if (holders == null) {
			holders = new HashMap<>();
		}
		return holders;
	}

	public static void update(RewardedAd ad, String adCacheId, String adUnitId, boolean loading, long loadTime) {
		Map<String, RewardHolder> holders = getHolders();
		RewardHolder holder = getHolder(adUnitId);
		// No entry is created here, so an update for a unit that never went through createHolder
		// is ignored.
		if (holder == null) {
			return;
		}
		holder.setAd(ad);
		holder.setCacheId(adCacheId);
		holder.setLoading(loading, loadTime);
		holders.put(adUnitId, holder);
	}

	public static boolean isLoading(String adUnitId) {
		RewardHolder holder = getHolder(adUnitId);
		if (holder == null) {
			return false;
		}
		return holder.isLoading();
	}

	public static boolean hasAd(String adUnitId) {
		RewardHolder holder = getHolder(adUnitId);
		if (holder == null) {
			return false;
		}
		return holder.hasAd();
	}


	public static RewardHolder createHolder(Context context, String adUnitId) {
		Map<String, RewardHolder> holders = getHolders();
		holders.remove(adUnitId);
		RewardHolder holder = newHolder();
		holders.put(adUnitId, holder);
		return holder;
	}

	public static RewardHolder newHolder() {
		return new RewardHolder();
	}

	public static RewardHolder getHolder(String adUnitId) {
		Map<String, RewardHolder> holders = getHolders();
		return holders.get(adUnitId);
	}

}
