/*
 * Holds one ad unit entry from the cloud ad config, filled either by Gson through the
 * @SerializedName keys or by the convenience constructors, which only call the public setters. Any
 * value a constructor does not take keeps its field default, so a four-argument instance has zero
 * delays, a null format and tag, and the cache-type default. getAdPlatformCacheType is the only
 * accessor that changes a value on the way out.
 */
package com.telsavio.telsavio.cloud.bean;

import com.google.gson.annotations.SerializedName;

public class AdCloudMeta {

    @SerializedName("name")
    private String name = null;
    @SerializedName("id")
    private int id = 0;
    @SerializedName("weight")
    private int weight = 0;
    @SerializedName("unit")
    private String unit = null;
    @SerializedName("ad_format")
    private String adFormat = null;
    @SerializedName("ad_tag")
    private String adTag = null;
    @SerializedName("loadDelaySec")
    private int loadDelaySec = 0;
    /**
     * The show delay is stored as a double, so fractional minutes such as 0.5 survive parsing.
     */
    @SerializedName("showDelayMin")
    private double showDelayMinute = 0;
    // 为0时按默认缓存类型处理
    @SerializedName("platform_cache_type")
    private int adPlatformCacheType = MAX_CACHED_DURATION;
    /**
     * This is the fallback for both the cache-type field default and getAdPlatformCacheType. It
     * can be used above its declaration because it is a static final compile-time constant.
     */
    private static final int MAX_CACHED_DURATION = 100001;

    public AdCloudMeta() {
    }

    public AdCloudMeta(String n, int i, int w, String u) {
        setName(n);
        setId(i);
        setWeight(w);
        setUnit(u);
    }

    public AdCloudMeta(String n, int i, int w, String u, int loadDelaySec) {
        setName(n);
        setId(i);
        setWeight(w);
        setUnit(u);
        setLoadDelaySec(loadDelaySec);
    }

    public AdCloudMeta(String n, int i, int w, String u, int loadDelaySec, double showDelayMinute) {
        setName(n);
        setId(i);
        setWeight(w);
        setUnit(u);
        setLoadDelaySec(loadDelaySec);
        setShowDelayMinute(showDelayMinute);
    }

    /**
     * This overload and the previous one differ only in whether the sixth argument is an int or a
     * double. With an int literal such as new AdCloudMeta(n, 1, 10, u, 5, 2), Java picks this more
     * specific int overload and sets the cache type, not the show delay.
     */
    public AdCloudMeta(String n, int i, int w, String u, int loadDelaySec, int adPlatformCacheType) {
        setName(n);
        setId(i);
        setWeight(w);
        setUnit(u);
        setLoadDelaySec(loadDelaySec);
        setAdPlatformCacheType(adPlatformCacheType);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * 权重配置
     */
    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * 广告单元ID
     */
    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getAdFormat() {
        return adFormat;
    }

    public void setAdFormat(String adFormat) {
        this.adFormat = adFormat;
    }

    public String getAdTag() {
        return adTag;
    }

    public void setAdTag(String adTag) {
        this.adTag = adTag;
    }

    /**
     * 广告加载时间间隔，单位为秒
     */
    public int getLoadDelaySec() {
        return loadDelaySec;
    }

    public void setLoadDelaySec(int loadDelaySec) {
        this.loadDelaySec = loadDelaySec;
    }


    public double getShowDelayMinute() {
        return showDelayMinute;
    }

    public void setShowDelayMinute(double showDelayMinute) {
        this.showDelayMinute = showDelayMinute;
    }

    public int getAdPlatformCacheType() {
        // A stored 0 reads back as MAX_CACHED_DURATION, whether the server sent 0 or the object
        // was built without running field initializers. Any other value, including a negative one,
        // passes through unchanged.
        return adPlatformCacheType == 0 ? MAX_CACHED_DURATION : adPlatformCacheType;
    }

    public void setAdPlatformCacheType(int adPlatformCacheType) {
        this.adPlatformCacheType = adPlatformCacheType;
    }

}
