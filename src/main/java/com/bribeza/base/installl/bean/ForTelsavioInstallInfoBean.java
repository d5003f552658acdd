/*
 * Holds a reduced copy of the install attribution that leaves only through Gson serialization,
 * since it has setters but no getters. The JSON keys in the annotations, not the Java field names,
 * are what readers of the stored text see. Each of its eleven keys is also a key of
 * InstallInfoBean, so a value copied field by field keeps the same JSON name in both.
 */
package com.bribeza.base.installl.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The reduced install info the ad SDK reads (com.telsavio.telsavio.server.InstallInfoManager), stored
 * as JSON under "file_key_install_info_for_telsavio".
 */
public class ForTelsavioInstallInfoBean {

    @SerializedName("cnl")
    private String cnl;

    @SerializedName("utm_source")
    private String utmSource;

    @SerializedName("utm_campaign")
    private String utmCampaign;

    /**
     * The Java name differs from the key. Gson writes utm_campaign_name whatever the field is
     * called, so renaming the field leaves stored JSON readable, while editing the annotation
     * string does not.
     */
    @SerializedName("utm_campaign_name")
    private String mUtmCampaignNamem;

    @SerializedName("utm_content")
    private String utmContent;

    @SerializedName("utm_medium")
    private String utmMedium;

    @SerializedName("utm_medium_name")
    private String mUtmMediumName;

    @SerializedName("utm_country")
    private String utmCountry;

    @SerializedName("utm_creative_id")
    private String utmCreativeId;

    @SerializedName("utm_creative_name")
    private String mUtmCreativeName;

    /**
     * Key utm_media_source, the same key as InstallInfoBean's utmMediaSource, although this
     * field's name says medium.
     */
    @SerializedName("utm_media_source")
    private String mUtmMediumSource;

    public void setCnl(String cnl) {
        this.cnl = cnl;
    }

    public void setUtmSource(String utmSource) {
        this.utmSource = utmSource;
    }

    public void setUtmCampaign(String utmCampaign) {
        this.utmCampaign = utmCampaign;
    }

    public void setmUtmCampaignNamem(String mUtmCampaignNamem) {
        this.mUtmCampaignNamem = mUtmCampaignNamem;
    }

    public void setUtmContent(String utmContent) {
        this.utmContent = utmContent;
    }

    public void setUtmMedium(String utmMedium) {
        this.utmMedium = utmMedium;
    }

    public void setmUtmMediumName(String mUtmMediumName) {
        this.mUtmMediumName = mUtmMediumName;
    }

    public void setUtmCountry(String utmCountry) {
        this.utmCountry = utmCountry;
    }

    public void setUtmCreativeId(String utmCreativeId) {
        this.utmCreativeId = utmCreativeId;
    }

    public void setmUtmCreativeName(String mUtmCreativeName) {
        this.mUtmCreativeName = mUtmCreativeName;
    }

    public void setmUtmMediumSource(String mUtmMediumSource) {
        this.mUtmMediumSource = mUtmMediumSource;
    }
}
