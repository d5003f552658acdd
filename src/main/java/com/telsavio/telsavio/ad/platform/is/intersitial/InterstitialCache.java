/*
 * Static registry of CacheEntry objects keyed by ad unit id, shared by every caller in the
 * process. load creates or reuses an entry, marks it loading and stores its loader. isReady and
 * isLoading read an entry's state and return false for unknown ids. resolveAll runs each stored
 * loader with one shared set of request arguments, marks each entry ready and removes it, so the
 * map is empty afterward. resetAll clears both flags on every entry but keeps the entries in the
 * map.
 */
package com.telsavio.telsavio.ad.platform.is.intersitial;

import android.content.Context;

import com.telsavio.telsavio.ad.bean.IAdObject;
import com.telsavio.telsavio.ad.platform.is.PlatformLoader;
import com.telsavio.telsavio.listener.IAdLoadListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class InterstitialCache {

    /**
     * Created lazily by load, so it stays null until the first load call.
     */
    public static HashMap<String, CacheEntry> cache;

    public static CacheEntry getEntry(String placement) {
        // A null map and a missing key both give null, so callers get null rather than an
        // exception for unknown ids.
        if (cache == null || !cache.containsKey(placement)) {
            return null;
        } else {
            return cache.get(placement);
        }
    }

    public static boolean isReady(String unitId) {
        CacheEntry entry = getEntry(unitId);
        if (entry == null) {
            return false;
        }
        return entry.isReady();
    }

    public static void resolveAll(
            Context context,
            IAdObject mAdCache,
            String mAdCacheId,
            IAdLoadListener mAdLoadListener,
            String adUnitId
    ) {
        // Returns early when nothing is registered, so no loader or listener is invoked.
        if (cache == null || cache.size() == 0) {
            return;
        }

        Set<Map.Entry<String, CacheEntry>> entries = cache.entrySet();
        Iterator<Map.Entry<String, CacheEntry>> iterator = entries.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, CacheEntry> entry = iterator.next();
            CacheEntry cacheEntry = entry.getValue();
            PlatformLoader loader = cacheEntry.getLoader();
            if (loader != null) {
                loader.load(context, mAdCache, mAdCacheId, mAdLoadListener, adUnitId);
            }
            // The flags are set after the loader runs; the entry is then removed, so a later
            // isReady for that id finds no entry.
            cacheEntry.setLoading(false, 0);
            cacheEntry.setReady(true);
            // Removing through the iterator avoids a ConcurrentModificationException while looping
            // over the map.
            iterator.remove();
        }
    }

    public static void resetAll() {
        if (cache == null || cache.size() == 0) {
            return;
        }

        Set<Map.Entry<String, CacheEntry>> entries = cache.entrySet();
        Iterator<Map.Entry<String, CacheEntry>> iterator = entries.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, CacheEntry> entry = iterator.next();
            CacheEntry cacheEntry = entry.getValue();
            // Entries stay in the map; setReady also zeroes the timestamp, so isLoading reports
            // false for each one.
            cacheEntry.setLoading(false, 0);
            cacheEntry.setReady(false);
        }
    }

    public static void load(String unitId, PlatformLoader loader) {
        if (cache == null) {
            cache = new HashMap<>();
        }
        CacheEntry entry = getEntry(unitId);
        if (entry == null) {
            entry = new CacheEntry();
            cache.put(unitId, entry);
        }
        // Each call clears ready, then restarts the 10-second loading window (setReady zeroes its
        // timestamp), and replaces the loader.
        entry.setReady(false);
        entry.setLoading(true, System.currentTimeMillis());
        entry.setLoader(loader);
    }

    public static boolean isLoading(String unitId) {
        CacheEntry entry = getEntry(unitId);
        if (entry == null) {
            return false;
        }
        return entry.isLoading();
    }

}
