/*
 * Holds one ad unit entry read from JSON by Gson; every field has a default, so a missing key
 * leaves an empty string or zero.
 */
package com.telsavio.telsavio.cloud.bean

import com.google.gson.annotations.SerializedName

data class SourceAdGroup(
    @SerializedName("ad_unit_action")
    var adUnitAction: String = "",
    @SerializedName("ad_unit_id")
    var adUnitId: String = "",
    @SerializedName("ad_unit_name")
    var adUnitName: String = "",
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("mediation_platform")
    var mediationPlatform: String = "",
    @SerializedName("weight")
    var weight: Int = 0
)
