/*
 * Maps the ad settings with Gson: one list of AdCloudMeta entries per ad slot kind (interstitial,
 * reward, splash, native, full native, reward interstitial), plus timing values and cache-size
 * limits. Field initializers supply the defaults when a key is absent, because the implicit no-arg
 * constructor runs them, and every slot list defaults to null. Three getters repair bad values on
 * read and write the repaired value back to the field. The two cache-count getters turn 0 into 3,
 * and the AdMob cache-time getter turns anything below 1 into DEFAULT_ADMOB_CACHE_AVAILABLE_TIME.
 */
package com.telsavio.telsavio.cloud.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * <pre>
 *     desc  : 这个是获取的Cloudinfo中到Config的部分
 * </pre>
 */
public class CloudConfig {

    /**
     * The initializer uses a constant declared further down, which compiles because
     * DEFAULT_ADMOB_CACHE_AVAILABLE_TIME is a compile-time constant.
     */
    @SerializedName("admob_cache_available_time")
    private long admobCacheAvailableTime = DEFAULT_ADMOB_CACHE_AVAILABLE_TIME;
    /**
     * The default of 1000 is in milliseconds per the field's own note. Unlike the cache counts, a
     * 0 or negative value here is returned as is by the getter.
     */
    @SerializedName("ad_show_min_delay_time")
    private int adShowMinDelayTime = 1000; //单位毫秒 广告展示最小间隔
    /**
     * The common and extra lists are separate fields with separate JSON keys, so either can be
     * null while the other is filled.
     */
    @SerializedName("common_interstitial_ad_cloud")
    private ArrayList<AdCloudMeta> commonInterstitialAdCloud = null;
    @SerializedName("extra_interstitial_ad_cloud")
    private ArrayList<AdCloudMeta> extraInterstitialAdCloud = null;
    @SerializedName("common_reward_ad_cloud")
    private ArrayList<AdCloudMeta> commonRewardAdCloud = null;
    @SerializedName("extra_reward_ad_cloud")
    private ArrayList<AdCloudMeta> extraRewardAdCloud = null;
    /**
     * This is the only list typed as SplashAdCloudMeta, so only splash entries also parse skiptime
     * and countdowntime.
     */
    @SerializedName("splash_ad_cloud")
    private ArrayList<SplashAdCloudMeta> splashAdCloud = null;
    @SerializedName("common_native_ad_cloud")
    private ArrayList<AdCloudMeta> commonNativeAdCloud = null;
    @SerializedName("extra_native_ad_cloud")
    private ArrayList<AdCloudMeta> extraNativeAdCloud = null;
    @SerializedName("full_native_ad_cloud")
    private ArrayList<AdCloudMeta> fullNativeAdCloud = null;
    @SerializedName("show_fb_loading_time")
    private int showFbLoadingTime = 3000; //单位毫秒
    /**
     * A missing key keeps 2, but an explicit 0 becomes 3 in getAdMaxCacheCount, so "missing" and
     * "0" give different limits.
     */
    @SerializedName("ad_max_cache_count")
    private int adMaxCacheCount = 2;
    @SerializedName("ad_native_max_cache_count")
    private int adNativeMaxCacheCount = 2;
    /**
     * Unlike the other two cache counts, this one has no zero fallback, so a 0 from JSON is
     * returned as 0.
     */
    @SerializedName("reward_max_cache_count")
    private int rewardMaxCacheCount = 2;

    /**
     * This list is mapped like the other slot lists and is null when its key is absent.
     */
    @SerializedName("reward_interstitial_ad_cloud")
    private ArrayList<AdCloudMeta> rewardInterstitialAdCloud = null;

    /**
     * The value is 3,600,000, the same as DeleteHockey.DEFAULT_TIME_MS. It serves as both the
     * field default and the repair value in getAdmobCacheAvailableTime.
     */
    public static final long DEFAULT_ADMOB_CACHE_AVAILABLE_TIME = 3600000;

    /**
     * 普通插屏广告配置
     *
     * @return 普通插屏广告配置
     */
    public ArrayList<AdCloudMeta> getCommonInterstitialAdCloud() {
        return commonInterstitialAdCloud;
    }

    public void setCommonInterstitialAdCloud(ArrayList<AdCloudMeta> commonInterstitialAdCloud) {
        this.commonInterstitialAdCloud = commonInterstitialAdCloud;
    }

    /**
     * 额外的插屏广告配置
     *
     * @return 额外的插屏广告配置
     */
    public ArrayList<AdCloudMeta> getExtraInterstitialAdCloud() {
        return extraInterstitialAdCloud;
    }

    public void setExtraInterstitialAdCloud(ArrayList<AdCloudMeta> extraInterstitialAdCloud) {
        this.extraInterstitialAdCloud = extraInterstitialAdCloud;
    }

    /**
     * 激励视频广告配置
     *
     * @return 激励视频广告配置
     */
    public ArrayList<AdCloudMeta> getCommonRewardAdCloud() {
        return commonRewardAdCloud;
    }

    public void setCommonRewardAdCloud(ArrayList<AdCloudMeta> commonRewardAdCloud) {
        this.commonRewardAdCloud = commonRewardAdCloud;
    }

    /**
     * 额外的激励视频广告配置
     *
     * @return 额外的激励视频广告配置
     */
    public ArrayList<AdCloudMeta> getExtraRewardAdCloud() {
        return extraRewardAdCloud;
    }

    public void setExtraRewardAdCloud(ArrayList<AdCloudMeta> extraRewardAdCloud) {
        this.extraRewardAdCloud = extraRewardAdCloud;
    }

    /**
     * 闪屏广告配置
     *
     * @return 闪屏广告配置
     */
    public ArrayList<SplashAdCloudMeta> getSplashAdCloud() {
        return splashAdCloud;
    }

    public void setSplashAdCloud(ArrayList<SplashAdCloudMeta> splashAdCloud) {
        this.splashAdCloud = splashAdCloud;
    }

    /**
     * 小卡广告配置
     *
     * @return 小卡广告配置
     */
    public ArrayList<AdCloudMeta> getCommonNativeAdCloud() {
        return commonNativeAdCloud;
    }

    public void setCommonNativeAdCloud(ArrayList<AdCloudMeta> nativeAdCloud) {
        this.commonNativeAdCloud = nativeAdCloud;
    }

    /**
     * 额外的小卡广告配置
     *
     * @return 额外的小卡广告配置
     */
    public ArrayList<AdCloudMeta> getExtraNativeAdCloud() {
        return extraNativeAdCloud;
    }

    public void setExtraNativeAdCloud(ArrayList<AdCloudMeta> extraNativeAdCloud) {
        this.extraNativeAdCloud = extraNativeAdCloud;
    }

    /**
     * 大卡广告配置
     *
     * @return 大卡广告配置
     */
    public ArrayList<AdCloudMeta> getFullNativeAdCloud() {
        return fullNativeAdCloud;
    }

    public void setFullNativeAdCloud(ArrayList<AdCloudMeta> fullNativeAdCloud) {
        this.fullNativeAdCloud = fullNativeAdCloud;
    }

    public int getShowFbLoadingTime() {
        return showFbLoadingTime;
    }

    public void setShowFbLoadingTime(int showFbLoadingTime) {
        this.showFbLoadingTime = showFbLoadingTime;
    }

    public int getAdMaxCacheCount() {
        // The repaired 3 is stored, so later reads skip the check. Negative values are not
        // repaired and are returned unchanged.
        if (adMaxCacheCount == 0) {
            adMaxCacheCount = 3;
        }
        return adMaxCacheCount;
    }

    public void setAdMaxCacheCount(int adMaxCacheCount) {
        this.adMaxCacheCount = adMaxCacheCount;
    }

    public int getAdNativeMaxCacheCount() {
        // Same rule as getAdMaxCacheCount: 0 becomes 3 and is stored, while anything else,
        // including a negative value, is returned as is.
        if (adNativeMaxCacheCount == 0) {
            adNativeMaxCacheCount = 3;
        }
        return adNativeMaxCacheCount;
    }

    public void setAdNativeMaxCacheCount(int adNativeMaxCacheCount) {
        this.adNativeMaxCacheCount = adNativeMaxCacheCount;
    }

    public int getAdShowMinDelayTime() {
        return adShowMinDelayTime;
    }

    public void setAdShowMinDelayTime(int adShowMinDelayTime) {
        this.adShowMinDelayTime = adShowMinDelayTime;
    }

    public int getRewardMaxCacheCount() {
        // No repair happens here, so the caller sees exactly what the JSON or the setter supplied.
        return rewardMaxCacheCount;
    }

    public void setRewardMaxCacheCount(int rewardMaxCacheCount) {
        this.rewardMaxCacheCount = rewardMaxCacheCount;
    }

    public long getAdmobCacheAvailableTime() {
        // Any value below 1, such as 0 or -5 from JSON, is replaced by the default and stored.
        // Values of 1 and above pass through.
        if (admobCacheAvailableTime < 1) {
            admobCacheAvailableTime = DEFAULT_ADMOB_CACHE_AVAILABLE_TIME;
        }
        return admobCacheAvailableTime;
    }

    public void setAdmobCacheAvailableTime(long admobCacheAvailableTime) {
        this.admobCacheAvailableTime = admobCacheAvailableTime;
    }

    public ArrayList<AdCloudMeta> getRewardInterstitialAdCloud() {
        return rewardInterstitialAdCloud;
    }

    public void setRewardInterstitialAdCloud(ArrayList<AdCloudMeta> rewardInterstitialAdCloud) {
        this.rewardInterstitialAdCloud = rewardInterstitialAdCloud;
    }
}
