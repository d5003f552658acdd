/*
 * Plain holder with no logic: fields start null or 0 and change only through their setters. Being
 * Serializable lets it travel whole, for example as an intent extra, and the TelsaVioPushBean it
 * holds must be serializable as well for that to work.
 */
package com.telsavio.telsavio.ad.platform.telsavio.bean;

import java.io.Serializable;

/**
 * What TelsaVioAdActivity shows: the picked push bean with the platform and cache id of the ad
 * object that opened it.
 */
public class TelsaVioSplashPushBean implements Serializable {

    private TelsaVioPushBean telsaVioPushBean;
    private String platformType;
    /**
     * An unset platform id reads as 0, which can't be told apart from a real 0.
     */
    private int platformId;
    private String adCacheId;

    public TelsaVioPushBean getTelsaVioPushBean() {
        return telsaVioPushBean;
    }

    public void setTelsaVioPushBean(TelsaVioPushBean telsaVioPushBean) {
        this.telsaVioPushBean = telsaVioPushBean;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public String getAdCacheId() {
        return adCacheId;
    }

    public void setAdCacheId(String adCacheId) {
        this.adCacheId = adCacheId;
    }
}
