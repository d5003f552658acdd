/*
 * Holds eight attribution strings that Gson maps by their @SerializedName keys, so the JSON keys,
 * not the Java field names, are the stored format, and renaming a field keeps old data readable.
 * The accessors are plain, with no checks or defaults, and a key absent from the JSON leaves its
 * field null.
 */
package com.telsavio.telsavio.server;

import com.google.gson.annotations.SerializedName;

/**
 * The install attribution (UTM) that ad reports carry, as InstallInfoManager stores it in JSON.
 */
public class AdReportInstallInfoBean {

    @SerializedName("utm_source")
    private String utmSource;

    @SerializedName("utm_campaign")
    private String utmCampaign;

    /**
     * The key is utm_campaign_name. The field and its getter and setter keep the spelling
     * utmCampaignNamem, and renaming them does not change the JSON.
     */
    @SerializedName("utm_campaign_name")
    private String utmCampaignNamem;

    @SerializedName("utm_medium")
    private String utmMedium;

    @SerializedName("utm_medium_name")
    private String utmMediumName;

    @SerializedName("utm_creative_id")
    private String utmCreativeId;

    @SerializedName("utm_creative_name")
    private String utmCreativeName;

    /**
     * This field reads and writes the key media_source, the only key without the utm_ prefix, even
     * though the field is named utmMediumSource.
     */
    @SerializedName("media_source")
    private String utmMediumSource;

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

    public String getUtmCampaignNamem() {
        return utmCampaignNamem;
    }

    public void setUtmCampaignNamem(String utmCampaignNamem) {
        this.utmCampaignNamem = utmCampaignNamem;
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

    public String getUtmMediumSource() {
        return utmMediumSource;
    }

    public void setUtmMediumSource(String utmMediumSource) {
        this.utmMediumSource = utmMediumSource;
    }

}
