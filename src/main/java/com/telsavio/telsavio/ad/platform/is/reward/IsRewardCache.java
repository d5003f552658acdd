/*
 * Tracks load state per ad unit id in a static map of IsRewardState, which is created lazily by
 * the first cacheAd. cacheAd starts or restarts a load. isLoading, isReady and getState read the
 * map, giving false or null for unknown ids or before any cacheAd. drainAds runs every stored
 * loader and then removes each entry; resetAll clears the flags but keeps the entries.
 */
package com.telsavio.telsavio.ad.platform.is.reward;

import android.content.Context;

import com.telsavio.telsavio.ad.bean.IAdObject;
import com.telsavio.telsavio.ad.platform.is.PlatformLoader;
import com.telsavio.telsavio.listener.IAdLoadListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class IsRewardCache {
	
	/**
	 * The map is null until the first cacheAd, and every reader checks for that.
	 */
	public static HashMap<String, IsRewardState>cache;
	
	public static boolean isLoading(String adUnitId) {
		IsRewardState state = getState(adUnitId);
		if (state == null) {
			return false;
		}
		
		return state.isLoading();
	}
	
	public static boolean isReady(String adUnitId) {
		IsRewardState state = getState(adUnitId);
		if (state == null) {
			return false;
		}
		
		return state.isReady();
	}
	
	public static void cacheAd(String adUnitId, PlatformLoader ad) {
		if (cache == null) {
			cache = new HashMap<>();
		}
		
		IsRewardState state = getState(adUnitId);
		if (state == null) {
			// A unit seen for the first time gets a new state. A repeated unit reuses its state,
			// so a later cacheAd replaces the earlier loader.
			state = new IsRewardState();
			cache.put(adUnitId, state);
		}
		
		state.setReady(false);
		// Ready must be cleared before loading is set, because setReady zeroes loadTime. In the
		// reverse order the start time would be lost, and isLoading would report false at once.
		state.setLoading(true, System.currentTimeMillis());
		state.setAd(ad);
	}
	
	// Hands the loaded ad to every pending callback, marks it ready and empties the cache.
	public static void drainAds(Context context, IAdObject adObject, String cacheId, IAdLoadListener loadListener, String adUnitId){
		if (cache == null || cache.size() == 0) {
			return;
		}
		for (Iterator<Map.Entry<String, IsRewardState>> iterator = cache.entrySet().iterator();
			 iterator.hasNext();) {
			Map.Entry<String, IsRewardState> next = iterator.next();
			IsRewardState state = next.getValue();
			PlatformLoader ad = state.getAd();
			if (ad != null) {
				// Every entry receives the same context, ad object, cache id, listener and unit
				// id, whatever key it is stored under.
				ad.load(context, adObject, cacheId, loadListener, adUnitId);
			}
			state.setLoading(false, 0);
			// setReady also zeroes loadTime, which setLoading has already cleared.
			state.setReady(true);
			
			// Removing through the iterator is needed to change a HashMap while walking it. Once
			// the loop ends, the map is empty.
			iterator.remove();
		}
	}
	
	public static IsRewardState getState(String adUnitId) {
		if (cache == null || !cache.containsKey(adUnitId)) {
			return null;
		}
		
		return cache.get(adUnitId);
	}
	
	public static void resetAll(){
		if (cache == null || cache.size() == 0) {
			return;
		}
		// Entries and their loaders stay in the map; only the flags and the load time are cleared.
		for (Map.Entry<String, IsRewardState> entry : cache.entrySet()) {
			IsRewardState state = entry.getValue();
			state.setLoading(false, 0);
			state.setReady(false);

		}
	}
}
