/*
 * Root of the JSON config, holding the ad settings, an update delay and the upgrade settings under
 * their Gson names.
 */
package com.lorvono.common.cloud.bean;

import com.google.gson.annotations.SerializedName;

public class CloudConfig {

    public AdConfig getAdConfig() {
        // Never returns null: a missing ad_config yields a new AdConfig with its defaults, kept
        // for later calls.
        if (adConfig == null) {
            adConfig = new AdConfig();
        }
        return adConfig;
    }

    public long getCloudUpdateDelay() {
        return cloudUpdateDelay;
    }

    public void setAdConfig(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    public UpgradeConfigBean getUpgradeConfig() {
        return upgradeConfig;
    }

    public void setCloudUpdateDelay(long cloudUpdateDelay) {
        this.cloudUpdateDelay = cloudUpdateDelay;
    }

    /* SERIALIZED FIELDS */

    @SerializedName("ad_config")
    private AdConfig adConfig;

    /**
     * Stays 0 when the key is absent.
     */
    @SerializedName("cloud_update_delay")
    private long cloudUpdateDelay;

    @SerializedName("upgrade_config")
    private UpgradeConfigBean upgradeConfig = new UpgradeConfigBean();
}
