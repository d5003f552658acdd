/*
 * Holds ad settings read from JSON through the Gson field names, with defaults kept in field
 * initialisers for keys the JSON leaves out. The getters and setters only read and write fields,
 * except getSpecialVideoAdCloud, which fills a null list on first read. Every other list getter
 * can return null, so callers must check before iterating.
 */
package com.lorvono.common.cloud.bean;

import com.google.gson.annotations.SerializedName;
import com.telsavio.telsavio.cloud.bean.AdCloudMeta;

import java.util.ArrayList;

public class AdConfig {

    /* CONSTANTS */
    public static final long DEFAULT_CACHE_AVAILABLE_TIME_MS = 90 * 60 * 1000L; // 90 mins

    /* SERIALIZED FIELDS */
    @SerializedName("ad_show_min_delay_time")
    private int adShowMinDelayTime = 1000;

    @SerializedName("connect_ad_cloud")
    private ArrayList<AdCloudMeta> connectAdCloud = null;

    @SerializedName("special_ad_cloud")
    private ArrayList<AdCloudMeta> specialAdCloud = null;

    @SerializedName("video_ad_cloud")
    private ArrayList<AdCloudMeta> videoAdCloud = null;

    @SerializedName("special_video_ad_cloud")
    private ArrayList<AdCloudMeta> specialVideoAdCloud = null;

    @SerializedName("native_ad_cloud")
    private ArrayList<AdCloudMeta> nativeAdCloud = null;

    /**
     * This and the two counts below default to 3, 2 and 2 when their keys are absent.
     */
    @SerializedName("ad_max_cache_count")
    private int adMaxCacheCount = 3;

    @SerializedName("ad_native_max_cache_count")
    private int adNativeMaxCacheCount = 2;

    @SerializedName("video_max_cache_count")
    private int videoMaxCacheCount = 2;

    @SerializedName("extra_native_ad_cloud")
    private ArrayList<AdCloudMeta> extraNativeAdCloud = null;

    /**
     * Falls back to the 5,400,000 ms constant when the key is missing.
     */
    @SerializedName("admob_cache_available_time_ms")
    private long admobCacheAvailableTimeMs = DEFAULT_CACHE_AVAILABLE_TIME_MS;

    //////////////////////////////////////////////////
    ///// SETTER & GETTER
    //////////////////////////////////////////////////

    public ArrayList<AdCloudMeta> getSpecialVideoAdCloud() {
        // The built list is stored, so later calls return the same object until a setter replaces
        // it; setting null makes the next read build a fresh one.
        if (specialVideoAdCloud == null) {
            specialVideoAdCloud = new com.lorvono.common.ad.SonSubgroups().FieldTennis();
        }
        return specialVideoAdCloud;
    }

    public void setAdShowMinDelayTime(int adShowMinDelayTime) {
        this.adShowMinDelayTime = adShowMinDelayTime;
    }

    public void setNativeAdCloud(ArrayList<AdCloudMeta> nativeAdCloud) {
        this.nativeAdCloud = nativeAdCloud;
    }

    public void setExtraNativeAdCloud(ArrayList<AdCloudMeta> extraNativeAdCloud) {
        this.extraNativeAdCloud = extraNativeAdCloud;
    }

    public ArrayList<AdCloudMeta> getNativeAdCloud() {
        return nativeAdCloud;
    }

    public int getAdMaxCacheCount() {
        return adMaxCacheCount;
    }

    public int getAdShowMinDelayTime() {
        return adShowMinDelayTime;
    }

    public ArrayList<AdCloudMeta> getSpecialAdCloud() {
        return specialAdCloud;
    }

    public void setAdmobCacheAvailableTimeMs(long admobCacheAvailableTimeMs) {
        this.admobCacheAvailableTimeMs = admobCacheAvailableTimeMs;
    }

    public ArrayList<AdCloudMeta> getVideoAdCloud() {
        return videoAdCloud;
    }

    public void setConnectAdCloud(ArrayList<AdCloudMeta> connectAdCloud) {
        this.connectAdCloud = connectAdCloud;
    }

    public ArrayList<AdCloudMeta> getExtraNativeAdCloud() {
        return extraNativeAdCloud;
    }

    public void setSpecialAdCloud(ArrayList<AdCloudMeta> specialAdCloud) {
        this.specialAdCloud = specialAdCloud;
    }

    public void setAdMaxCacheCount(int adMaxCacheCount) {
        this.adMaxCacheCount = adMaxCacheCount;
    }

    public ArrayList<AdCloudMeta> getConnectAdCloud() {
        return connectAdCloud;
    }

    public void setSpecialVideoAdCloud(ArrayList<AdCloudMeta> specialVideoAdCloud) {
        this.specialVideoAdCloud = specialVideoAdCloud;
    }

    public void setAdNativeMaxCacheCount(int adNativeMaxCacheCount) {
        this.adNativeMaxCacheCount = adNativeMaxCacheCount;
    }

    public int getAdNativeMaxCacheCount() {
        return adNativeMaxCacheCount;
    }

    public long getAdmobCacheAvailableTimeMs() {
        return admobCacheAvailableTimeMs;
    }

    public int getVideoMaxCacheCount() {
        return videoMaxCacheCount;
    }

    public void setVideoAdCloud(ArrayList<AdCloudMeta> videoAdCloud) {
        this.videoAdCloud = videoAdCloud;
    }

    public void setVideoMaxCacheCount(int videoMaxCacheCount) {
        this.videoMaxCacheCount = videoMaxCacheCount;
    }

}
