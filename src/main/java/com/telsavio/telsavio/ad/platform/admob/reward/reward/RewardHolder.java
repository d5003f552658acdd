/*
 * Holds the load state for one ad unit: the rewarded ad, if any, the cache id of the request that
 * set it, and a loading flag with its start time.
 */
package com.telsavio.telsavio.ad.platform.admob.reward.reward;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardHolder {

	public boolean loading = false;
	public long loadTime = 0;
	public String cacheId;
	public RewardedAd ad;

	public void setLoading(boolean loading, long loadTime) {
		this.loading = loading;
		this.loadTime = loadTime;
	}

	// a load counts as pending for at most 10 seconds after it started
	public boolean isLoading() {
		// With loadTime 1000 and the clock at 12000, 11000 exceeds 10000, so this returns false
		// even while loading is true. After setLoading(false, 0) the result is also false.
		if ((System.currentTimeMillis() - loadTime) > 10 * 1000) {
			return false;
		}
		return loading;
	}

	public String getCacheId() {
		return cacheId;
	}

	public void setAd(RewardedAd paramAd) {
		this.ad = paramAd;
	}

	public void setCacheId(String paramCacheId) {
		this.cacheId = paramCacheId;
	}

	public boolean hasAd() {
		return this.ad != null;
	}

	public void load(@NonNull Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback callback) {
		// The SDK is given the application context rather than the caller's context.
		RewardedAd.load(context.getApplicationContext(), adUnitId,
				adRequest, callback);

	}
}
