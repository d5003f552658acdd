/*
 * Gson-mapped settings block holding two independent lists, push configs and sense configs, whose
 * element types come from the telsavio ad platform bean package. Both lists start as null and stay
 * null when their keys are absent, so callers must check before iterating.
 */
package com.telsavio.telsavio.cloud.bean;

import com.google.gson.annotations.SerializedName;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsavioSenseConfigBean;

import java.util.List;

/**
 * <pre>
 *     desc : 这个是主控到Settings的部分
 * </pre>
 */
public class CloudSettings {

    /**
     * APP Push控制总控制
     */
    @SerializedName("app_push_config")
    private List<TelsaVioPushBean> appPushConfig = null;
    @SerializedName("telsavio_sense_config")
    private List<TelsavioSenseConfigBean> telsavioSenseConfig = null;

    public List<TelsaVioPushBean> getAppPushConfig() {
        return appPushConfig;
    }

    public void setAppPushConfig(List<TelsaVioPushBean> appPushConfig) {
        this.appPushConfig = appPushConfig;
    }

    public List<TelsavioSenseConfigBean> getTelsavioSenseConfig() {
        return telsavioSenseConfig;
    }

    public void setTelsavioSenseConfig(List<TelsavioSenseConfigBean> telsavioSenseConfig) {
        this.telsavioSenseConfig = telsavioSenseConfig;
    }

}
