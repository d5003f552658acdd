package com.telsavio.telsavio.cloud.bean

import com.google.gson.annotations.SerializedName

/**
 * @param adUnitId 广告pid
 * @param adUnitName 广告pid名称
 * @param mediationPlatform 广告平台名称
 * @param weight 广告权重
 */
data class AdGroup(
    @SerializedName("ad_unit_id")
    var adUnitId: String = "",
    @SerializedName("ad_unit_name")
    var adUnitName: String = "",
    @SerializedName("mediation_platform")
    var mediationPlatform: String = "",
    @SerializedName("weight")
    var weight: Int = 0
)
