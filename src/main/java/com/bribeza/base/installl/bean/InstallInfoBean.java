/*
 * Holds a device's install attribution in Gson-mapped fields. DiphthongHelper.RequestProcess fills
 * the common fields from a parsed Adjust attribution; the Google Ads or Meta adapter then
 * overwrites utmSource, and the Google one also sets utmCountry and referrerUrl.
 * DirectionAzerbaijani reads cnl and the utm values for analytics events. After an install reply
 * with a non-empty cnl, it writes that cnl and saves the bean again.
 */
package com.bribeza.base.installl.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Install attribution of this device: the referrer's utm parameters and where they came from.
 * Stored as JSON under "file_key_install_info"; unset fields stay null.
 */
public class InstallInfoBean implements Serializable {

    /**
     * Channel the server assigned; install_call's reply replaces it.
     */
    @SerializedName("cnl")
    private String cnl;

    /**
     * Channel as the attribution first named it (the ad network).
     */
    @SerializedName("pcnl")
    private String pCnl;

    /**
     * For Google Ads and Meta installs this is overwritten with "google" or "facebook" while
     * utmMediaSource keeps the network. For example, network "Instagram Installs" gives utmSource
     * "facebook" and utmMediaSource "Instagram Installs".
     */
    @SerializedName("utm_source")
    private String utmSource;

    @SerializedName("utm_campaign")
    private String utmCampaign;

    @SerializedName("utm_campaign_name")
    private String utmCampaignName;

    /**
     * Filled from the ad group's id, with the name going to utmMediumName: ad group "Spring (77)"
     * gives "77" here and "Spring" there.
     */
    @SerializedName("utm_medium")
    private String utmMedium;

    @SerializedName("utm_medium_name")
    private String utmMediumName;

    @SerializedName("utm_content")
    private String utmContent;

    /**
     * Among the adapters, only the Google Ads one sets this, to the SIM or locale country in upper
     * case; other installs leave it null.
     */
    @SerializedName("utm_country")
    private String utmCountry;

    @SerializedName("utm_creative_id")
    private String utmCreativeId;

    @SerializedName("utm_creative_name")
    private String utmCreativeName;

    @SerializedName("utm_media_source")
    private String utmMediaSource;

    /**
     * Where the info came from: "gp", "adjust", "gp_adjust" ...
     */
    @SerializedName("info_source")
    private String infoSource;

    @SerializedName("cpi_cost")
    private String cpiCost;

    /**
     * The referrer string the bean was parsed from.
     */
    @SerializedName("referrer_url")
    private String referrerUrl;

    /**
     * The Play install referrer as the referrer client gave it.
     */
    @SerializedName("gp_referrer_url")
    private String gpReferrerUrl;

    /**
     * Holds DiphthongHelper.referrer's text, which is built from the raw network rather than the
     * overwritten utmSource. For example, network "Google Ads" with campaign id "2384" starts it
     * as "cnl=Google Ads&utm_source=Google Ads&utm_campaign=2384".
     */
    @SerializedName("adjust_referrer")
    private String adjustReferrer;

    /**
     * Like afReferrer, it has a getter but no setter in this class; Gson writes fields directly,
     * so it can still be filled when stored JSON is read.
     */
    @SerializedName("adjust_fb_referrer")
    private String adjustFbReferrer;

    @SerializedName("af_referrer")
    private String afReferrer;

    public String getCnl() {
        return cnl;
    }

    public void setCnl(String cnl) {
        this.cnl = cnl;
    }

    /**
     * The Adjust adapter sets this and cnl to the same network name, so the two differ only after
     * an install reply has replaced cnl. For example, network "Google Ads" followed by a reply cnl
     * of "c1" leaves pCnl as "Google Ads".
     */
    public String getPCnl() {
        return pCnl;
    }

    public void setPCnl(String pCnl) {
        this.pCnl = pCnl;
    }

    public String getUtmSource() {
        return utmSource;
    }

    public void setUtmSource(String utmSource) {
        this.utmSource = utmSource;
    }

    public String getUtmCampaign() {
        return utmCampaign;
    }

    public void setUtmCampaign(String utmCampaign) {
        this.utmCampaign = utmCampaign;
    }

    public String getUtmCampaignName() {
        return utmCampaignName;
    }

    public void setUtmCampaignName(String utmCampaignName) {
        this.utmCampaignName = utmCampaignName;
    }

    public String getUtmMedium() {
        return utmMedium;
    }

    public void setUtmMedium(String utmMedium) {
        this.utmMedium = utmMedium;
    }

    public String getUtmMediumName() {
        return utmMediumName;
    }

    public void setUtmMediumName(String utmMediumName) {
        this.utmMediumName = utmMediumName;
    }

    public String getUtmContent() {
        return utmContent;
    }

    public void setUtmContent(String utmContent) {
        this.utmContent = utmContent;
    }

    public String getUtmCountry() {
        return utmCountry;
    }

    public void setUtmCountry(String utmCountry) {
        this.utmCountry = utmCountry;
    }

    public String getUtmCreativeId() {
        return utmCreativeId;
    }

    public void setUtmCreativeId(String utmCreativeId) {
        this.utmCreativeId = utmCreativeId;
    }

    public String getUtmCreativeName() {
        return utmCreativeName;
    }

    public void setUtmCreativeName(String utmCreativeName) {
        this.utmCreativeName = utmCreativeName;
    }

    public String getUtmMediaSource() {
        return utmMediaSource;
    }

    public void setUtmMediaSource(String utmMediaSource) {
        this.utmMediaSource = utmMediaSource;
    }

    public String getInfoSource() {
        return infoSource;
    }

    public void setInfoSource(String infoSource) {
        this.infoSource = infoSource;
    }

    public String getCpiCost() {
        return cpiCost;
    }

    public void setCpiCost(String cpiCost) {
        this.cpiCost = cpiCost;
    }

    public String getReferrerUrl() {
        return referrerUrl;
    }

    public void setReferrerUrl(String referrerUrl) {
        this.referrerUrl = referrerUrl;
    }

    public String getGpReferrerUrl() {
        return gpReferrerUrl;
    }

    public void setGpReferrerUrl(String gpReferrerUrl) {
        this.gpReferrerUrl = gpReferrerUrl;
    }

    public String getAdjustReferrer() {
        return adjustReferrer;
    }

    public void setAdjustReferrer(String adjustReferrer) {
        this.adjustReferrer = adjustReferrer;
    }

    public String getAdjustFbReferrer() {
        return adjustFbReferrer;
    }

    public String getAfReferrer() {
        return afReferrer;
    }
}
