/*
 * Tracks the load state of one interstitial ad unit: a loading flag with its start time, a ready
 * flag, the unit id and the loader to run later. setReady zeroes the timestamp, which makes
 * isLoading report false until setLoading is called again with a current time.
 */
package com.telsavio.telsavio.ad.platform.is.intersitial;

import com.telsavio.telsavio.ad.platform.is.PlatformLoader;

public class CacheEntry {
    public boolean loading = false;
    public boolean ready;
    public String adUnitId;
    public PlatformLoader loader;
    public long timestamp = 0L;

    public void setLoading(boolean loading, long timestamp) {
        this.loading = loading;
        this.timestamp = timestamp;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
        timestamp = 0L;
    }

    // A load counts as running for at most 10 seconds
    public boolean isLoading() {
        // Example: loading starts at time t. At t+4000 the stored flag is returned, and at t+10001
        // the result is false. A zero timestamp is always outside the window.
        if (System.currentTimeMillis() - timestamp > 10000L) {
            return false;
        }
        return loading;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public boolean isReady() {
        return ready;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setLoader(PlatformLoader loader) {
        this.loader = loader;
    }

    public PlatformLoader getLoader() {
        return loader;
    }
}
