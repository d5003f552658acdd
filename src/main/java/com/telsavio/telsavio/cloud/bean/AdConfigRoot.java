/*
 * Top-level Gson shape of the ad config: one default CloudConfig plus a list of entries, each
 * pairing a list of country strings with its own CloudConfig. Both fields stay null when their
 * keys are missing from the JSON, so readers must null-check before use.
 */
package com.telsavio.telsavio.cloud.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdConfigRoot {

    /**
     * 默认配置
     */
    @SerializedName("default_ad_config")
    private CloudConfig defaultAdConfig;

    /**
     * 主控的国家和配置
     */
    @SerializedName("special_ad_config_list")
    private List<SpecialAdConfig> specialAdConfigList;


    public CloudConfig getDefaultAdConfig() {
        return defaultAdConfig;
    }

    public void setDefaultAdConfig(CloudConfig defaultAdConfig) {
        this.defaultAdConfig = defaultAdConfig;
    }

    public List<SpecialAdConfig> getSpecialAdConfigList() {
        return specialAdConfigList;
    }

    public void setSpecialAdConfigList(List<SpecialAdConfig> specialAdConfigList) {
        this.specialAdConfigList = specialAdConfigList;
    }

    /**
     * The class is static nested, so Gson can create it without an enclosing AdConfigRoot. One
     * entry can cover several countries through its country list.
     */
    public static class SpecialAdConfig {
        //国家
        @SerializedName("country")
        private List<String> country;
        //对应配置
        @SerializedName("ad_config")
        private CloudConfig adConfig;

        public CloudConfig getAdConfig() {
            return adConfig;
        }

        public void setAdConfig(CloudConfig adConfig) {
            this.adConfig = adConfig;
        }

        public List<String> getCountry() {
            return country;
        }

        public void setCountry(List<String> country) {
            this.country = country;
        }
    }
}
