/*
 * Holds one push ad as sent by the backend, with Gson mapping each JSON key from the class comment
 * onto its annotated field. Instances are Serializable so they can travel inside an Intent bundle,
 * and Comparable so lists of them can be ordered by weight. mPlatformType is not one of the server
 * keys. In the shown code it is set by TelsaVioNativeAd.startAdActivity before the ad activity is
 * launched.
 */
package com.telsavio.telsavio.ad.platform.telsavio.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @Description: YoAd 后端下发的推送广告数据
 * <p/>
 * 后端下发的Json数据实体：
 * push_type 推送广告类型
 * push_title 推送文案—标题
 * push_desc 推送文案—摘要说明
 * btn_desc 按钮文案
 * app_rate 应用评分
 * url_logo APP ICON链接地址
 * url_img 图片链接
 * url_img_small 小图链接
 * url_img_mid 中图链接
 * <p/>
 * url_landing 推送落地页链接
 * cid 应用渠道ID
 * pkg 应用包名
 * <p/>
 * weight 优先级
 */
public class TelsaVioPushBean implements Serializable, Comparable<TelsaVioPushBean> {

    /**
     * Fixed, so a bean serialized into Intent extras still deserializes against this class after
     * compatible changes such as added fields.
     */
    private static final long serialVersionUID = 5403208217014231126L;
    @SerializedName("push_type")
    public int mPushType;
    @SerializedName("push_title")
    public String mPushTitle;
    @SerializedName("push_desc")
    public String mPushDesc;
    @SerializedName("btn_desc")
    public String mBtnDesc;
    /**
     * The rating is kept as the raw JSON string, not parsed into a number.
     */
    @SerializedName("app_rate")
    public String mAppRate;
    /**
     * getLogoUrl supplies the URL that TelsaVioPushPlatform passes to EntersPromise.LateSafety
     * after each successful load.
     */
    @SerializedName("url_logo")
    public String mLogoUrl;
    @SerializedName("url_img")
    public String mImgUrl;
    @SerializedName("url_img_small")
    public String mSmallImgUrl;
    @SerializedName("url_img_mid")
    public String mMidImgUrl;
    @SerializedName("url_landing")
    public String mLandingUrl;
    @SerializedName("cid")
    public String cid;
    @SerializedName("pkg")
    public String mPkg;
    /**
     * This is the sort key used by compareTo. It stays 0 when the JSON omits weight, because the
     * field is a primitive int.
     */
    @SerializedName("weight")
    public int mWeight;
    /**
     * 广告平台类型
     */
    private String mPlatformType;

    @Override
    public int compareTo(@NonNull TelsaVioPushBean another) {
        // Sorts ascending by weight. Beans weighing 3 and 7 compare as 3 - 7 = -4, so the lighter
        // one sorts first, and equal weights compare as 0.
        return getWeight() - another.getWeight();
    }

    public String getAppRate() {
        return mAppRate;
    }

    public void setAppRate(String appRate) {
        this.mAppRate = appRate;
    }

    public String getBtnDesc() {
        return mBtnDesc;
    }

    public void setBtnDesc(String btnDesc) {
        this.mBtnDesc = btnDesc;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getImgUrl() {
        return mImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.mImgUrl = imgUrl;
    }

    public String getLandingUrl() {
        return mLandingUrl;
    }

    public void setLandingUrl(String landingUrl) {
        this.mLandingUrl = landingUrl;
    }

    public String getLogoUrl() {
        return mLogoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.mLogoUrl = logoUrl;
    }

    public String getMidImgUrl() {
        return mMidImgUrl;
    }

    public void setMidImgUrl(String midImgUrl) {
        this.mMidImgUrl = midImgUrl;
    }

    public String getPkg() {
        return mPkg;
    }

    public void setPkg(String pkg) {
        this.mPkg = pkg;
    }

    /**
     * 功能描述：得到平台类型
     */
    public String getPlatformType() {
        // Stays null until setPlatformType runs, unless the incoming JSON carries a key matching
        // this field's own name; none of the listed keys does.
        return mPlatformType;
    }

    public void setPlatformType(String platformType) {
        this.mPlatformType = platformType;
    }

    public String getPushDesc() {
        return mPushDesc;
    }

    public void setPushDesc(String pushDesc) {
        this.mPushDesc = pushDesc;
    }

    public String getPushTitle() {
        return mPushTitle;
    }

    public void setPushTitle(String pushTitle) {
        this.mPushTitle = pushTitle;
    }

    public int getPushType() {
        return mPushType;
    }

    public void setPushType(int pushType) {
        this.mPushType = pushType;
    }

    public String getSmallImgUrl() {
        return mSmallImgUrl;
    }

    public void setSmallImgUrl(String smallImgUrl) {
        this.mSmallImgUrl = smallImgUrl;
    }

    public int getWeight() {
        return mWeight;
    }

    public void setWeight(int weight) {
        this.mWeight = weight;
    }

}
