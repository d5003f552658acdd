package com.telsavio.telsavio.ad.platform.telsavio.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One house ad of a sense (platform) config: its creative id (a push bean's cid) and its weight
 * there.
 */
public class TelsaVioPlatformConfig implements Serializable {

    @SerializedName("ad_id")
    private String adId;

    @SerializedName("weight")
    private int weight;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
