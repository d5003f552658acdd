/*
 * Carries one install report's inputs in two groups. DirectionAzerbaijani's two install paths read
 * the seven public referrer and source fields directly and copy each into the repository request.
 * The private utm fields have setters and no getters, and neither path copies them, so they reach
 * JSON only if this object itself is serialized with Gson.
 */
package com.bribeza.base.installl.bean;

import com.google.gson.annotations.SerializedName;

/**
 * What the install reports send: the referrers as the fields install_call and api/first_open/
 * take, and the utm values they were read into.
 */
public class InstallParamsRequest {

    @SerializedName("referrer")
    public String mReferrer;

    @SerializedName("gp_referrer")
    public String mGpReferrer;

    /**
     * Copied into the repository request's adReferrer field, not into a field of the same name.
     */
    @SerializedName("adjust_referrer")
    public String mAdjustReferrer;

    @SerializedName("af_referrer")
    public String mAfReferrer;

    @SerializedName("info_source")
    public String mInfoSource;

    @SerializedName("cpi_cost")
    public String mCpiCost;

    @SerializedName("fb_install_referrer")
    public String fbInstallReferrer;

    /**
     * The utm group below uses the same JSON keys as InstallInfoBean but has no utm_campaign_name,
     * utm_creative_name or utm_media_source.
     */
    @SerializedName("cnl")
    private String cnl;

    @SerializedName("pcnl")
    private String pCnl;

    @SerializedName("utm_source")
    private String utmSource;

    @SerializedName("utm_campaign")
    private String utmCampaign;

    @SerializedName("utm_medium")
    private String utmMedium;

    @SerializedName("utm_medium_name")
    private String utmMediumName;

    @SerializedName("utm_content")
    private String utmContent;

    @SerializedName("utm_country")
    private String utmCountry;

    @SerializedName("utm_creative_id")
    private String utmCreativeId;

    public void setCnl(String cnl) {
        this.cnl = cnl;
    }

    public void setPCnl(String pCnl) {
        this.pCnl = pCnl;
    }

    public void setUtmSource(String utmSource) {
        this.utmSource = utmSource;
    }

    public void setUtmCampaign(String utmCampaign) {
        this.utmCampaign = utmCampaign;
    }

    public void setUtmMedium(String utmMedium) {
        this.utmMedium = utmMedium;
    }

    public void setUtmMediumName(String utmMediumName) {
        this.utmMediumName = utmMediumName;
    }

    public void setUtmContent(String utmContent) {
        this.utmContent = utmContent;
    }

    public void setUtmCountry(String utmCountry) {
        this.utmCountry = utmCountry;
    }

    public void setUtmCreativeId(String utmCreativeId) {
        this.utmCreativeId = utmCreativeId;
    }
}
