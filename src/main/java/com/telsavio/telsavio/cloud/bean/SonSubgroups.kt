package com.telsavio.telsavio.cloud.bean

import com.google.gson.annotations.SerializedName

/**
 * 云控数据
 * @param adConfig 广告配置数据
 */
data class SonSubgroups(
    @SerializedName("ad_config")
    var adConfig: AdConfig = AdConfig()
)
