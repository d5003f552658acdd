/*
 * Holds one ad unit's load state: its loader, a ready flag, a loading flag and the time the load
 * began.
 */
package com.telsavio.telsavio.ad.platform.is.reward;

import com.telsavio.telsavio.ad.platform.is.PlatformLoader;

public class IsRewardState {
	public PlatformLoader ad;
	public String placementId;
	public boolean isReady;

	public boolean loading = false;

	/**
	 * Milliseconds from currentTimeMillis when a load starts, or 0 once cleared.
	 */
	public long loadTime = 0;
	
	public void setLoading(boolean loading, long time) {
		this.loading = loading;
		loadTime = time;
	}
	
	// A load only counts as pending for up to 10 seconds after it started.
	public boolean isLoading() {
		// Example: with loadTime 0 the difference is far above 10000, so a cleared state never
		// counts as loading, whatever the flag says.
		if (System.currentTimeMillis() - loadTime > 10000) {
			return false;
		}
		
		return loading;
	}
	
	public void setReady(boolean ready) {
		isReady = ready;
		// Setting ready, either true or false, also clears the load time and so ends any pending
		// load window.
		loadTime = 0;
	}
	
	public boolean isReady() {
		return isReady;
	}
	
	public void setAd(PlatformLoader ad) {
		this.ad = ad;
	}
	
	public PlatformLoader getAd() {
		return ad;
	}
	
	public void setPlacementId(String placementId) {
		this.placementId = placementId;
	}
	
	public String getPlacementId() {
		return placementId;
	}
}
