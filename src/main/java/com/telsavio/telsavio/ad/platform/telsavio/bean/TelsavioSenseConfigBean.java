package com.telsavio.telsavio.ad.platform.telsavio.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The cloud settings' "telsavio_sense_config" entry of one house-ad platform: which push beans it
 * may show, with their weights.
 */
public class TelsavioSenseConfigBean implements Serializable {

    @SerializedName("platform_id")
    private int platformId;

    @SerializedName("platform_configs")
    private List<TelsaVioPlatformConfig> plafromConfigs;

    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public List<TelsaVioPlatformConfig> getPlafromConfigs() {
        return plafromConfigs;
    }

    public void setPlafromConfigs(List<TelsaVioPlatformConfig> plafromConfigs) {
        this.plafromConfigs = plafromConfigs;
    }
}
