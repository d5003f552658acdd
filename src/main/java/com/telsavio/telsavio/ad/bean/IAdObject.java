/*
 * Base wrapper around one loaded ad item of type T, holding its unit id, cache id, platform,
 * weight and timing data for a cache of ads. Equality and hashing use only the ad unit id and
 * class, while ordering uses the weight returned by getPriority. The create time feeds the two
 * cache-age getters. isShowDelayElapsed compares the current time with the value
 * TryNotifies.DirectionAzerbaijani returns for this platform's key, and subclasses supply
 * setAdObject and show.
 */
package com.telsavio.telsavio.ad.bean;

import android.content.Context;
import android.text.TextUtils;

import com.telsavio.telsavio.listener.IAdShowListener;
import com.bribeza.cache.storage.TryNotifies;

import java.util.Objects;

/**
 * Base class of Ad Objects
 */
public abstract class IAdObject<E extends IAdShowListener, T> implements Comparable<IAdObject> {

    /**
     * One day in milliseconds (86,400,000), which still fits in an int and caps
     * getCacheTimeWithInt.
     */
    public static final int CACHE_MAX_TIME_MS = 1000 * 60 * 60 * 24;

    public T mItem;
    public String mAdCacheId;
    public long mCreateTime;

    public int mWeight;
    public String platformType; // Ad Platform
    public String adUnitId;
    public String adReqScene;
    public String groupBundleName;
    public String adFormat;

    /**
     * Default returned by getPlatformCacheType until setPlatformCacheType replaces it.
     */
    public int platformCacheType = 100001; // Group CacheType
    public int platformId;

    public double showDelayTime = 0.01;
    public String adTag;

    /**
     * AdCache wrap ad object, Object Equals only compare ad unit id.
     */
    @Override
    public boolean equals(Object o) {
        // Two wrappers of the same class with the same adUnitId are equal even when their cache
        // ids or items differ, so a hash set keeps only one ad per unit.
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        IAdObject that = (IAdObject) o;
        return Objects.equals(adUnitId, that.adUnitId);
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals: a null unit id hashes to 0, and equals treats two null ids
        // as equal.
        return adUnitId != null ? adUnitId.hashCode() : 0;
    }

    @Override
    public int compareTo(IAdObject o) {
        // The direction depends only on this object's adFormat: a non-empty format sorts higher
        // weight first, otherwise lower weight first; for example, with weights 5 and 3 and a
        // format set, 3 - 5 = -2 puts this first.
        final int interval;
        if (!TextUtils.isEmpty(adFormat)) {
            interval = o.getPriority() - this.getPriority();
        } else {
            interval = this.getPriority() - o.getPriority();
        }
        return interval;
    }

    public abstract void setAdObject(T item, final String adUnitId, final String adCacheId,
            int platformId);

    public abstract void show(final Context context,
            final String scene,
            final E showListener);

    /**
     * Hook with no default behaviour; subclasses may override it to release resources when the
     * cache drops the ad.
     */
    public void onRemove(boolean isShowed) {
        // Do nothing
    }

    public boolean isAdAvailable() {
        return mItem != null;
    }

    public void setItem(T item) {
        this.mItem = item;
    }

    public void setAdCacheId(String mAdCacheId) {
        this.mAdCacheId = mAdCacheId;
    }

    /**
     * Whether the show delay (in minutes) has passed since the time stored for this platform.
     */
    public final boolean isShowDelayElapsed() {
        final double expireInterval = 60 * 1000d;
        // Clamping writes the field, so any smaller or negative delay is stored as 0.01 minutes,
        // which is 600 ms.
        if (getShowDelayTime() < 0.01) {
            setShowDelayTime(0.01);
        }

        long formerTime = TryNotifies.DirectionAzerbaijani(
                "sp_ad_" + getPlatformType(), 0L);
        // The delay is in minutes, so 0.5 becomes 0.5 * 60,000 = 30,000 ms, and the check passes
        // only once more than that has gone by since the stored time.
        return (System.currentTimeMillis() - formerTime) > (long) (getShowDelayTime()
                * expireInterval);
    }

    public String getAdTag() {
        return adTag;
    }

    public void setAdTag(String tag) {
        this.adTag = tag;
    }

    public int getPriority() {
        return mWeight;
    }

    public void setWeight(int mWeight) {
        this.mWeight = mWeight;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdReqScene() {
        return adReqScene;
    }

    public void setAdReqScene(String adReqScene) {
        this.adReqScene = adReqScene;
    }

    public String getGroupBundleName() {
        return groupBundleName;
    }

    public void setGroupBundleName(String groupBundleName) {
        this.groupBundleName = groupBundleName;
    }

    public int getPlatformCacheType() {
        return platformCacheType;
    }

    public void setPlatformCacheType(int platformCacheType) {
        this.platformCacheType = platformCacheType;
    }

    public String getAdCacheId() {
        return mAdCacheId;
    }

    /**
     * @return -1 if not cache time, else return cache time(ms).
     */
    public long getCacheTime() {
        long interval = System.currentTimeMillis() - mCreateTime;
        // Returns -1 when the create time was never set (0) or the clock has not moved past it;
        // for example, a create time of 1,000 and a current time of 4,000 gives 3,000.
        return (interval > 0 && mCreateTime != 0) ? interval : -1L;
    }

    public int getCacheTimeWithInt() {
        long interval = System.currentTimeMillis() - mCreateTime;
        // Unlike getCacheTime there is no check for a zero create time, so an unset create time
        // yields the one-day cap, and a create time in the future yields a negative age.
        return (int) ((interval > CACHE_MAX_TIME_MS) ? CACHE_MAX_TIME_MS : interval);
    }

    public long getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(long mCreateTime) {
        this.mCreateTime = mCreateTime;
    }

    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public String getAdFormat() {
        return adFormat;
    }

    public void setAdFormat(String adFormat) {
        this.adFormat = adFormat;
    }

    public double getShowDelayTime() {
        return showDelayTime;
    }

    public void setShowDelayTime(double showDelayTime) {
        this.showDelayTime = showDelayTime;
    }
}
