/*
 * Carries device and app details for a request body; Gson writes each property under its
 * @SerializedName key, for example isVPNUsed as "is_vpn_used".
 */
package com.bribeza.repository.http.model.common

import com.google.gson.annotations.SerializedName

/**
 * Every property is a var with a default, so CommonRequest() builds an empty instance with os
 * already "Android", ts 0 and both flags false.
 */
data class CommonRequest(
    @SerializedName("did")
    var did: String = "",
    @SerializedName("gaid")
    var gaid: String = "",
    @SerializedName("mcc")
    var mcc: String = "",
    @SerializedName("mnc")
    var mnc: String = "",
    @SerializedName("pkg")
    var pkg: String = "",
    @SerializedName("lang")
    var lang: String = "",
    @SerializedName("cv")
    var cv: String = "",
    @SerializedName("ts")
    var ts: Long = 0L,
    @SerializedName("is_rooted")
    var isRooted: Boolean = false,
    @SerializedName("is_vpn_used")
    var isVPNUsed: Boolean = false,
    @SerializedName("phone_brand")
    var phoneBrand: String = "",
    @SerializedName("phone_model")
    var phoneModel: String = "",
    @SerializedName("os_ver")
    var osVer: String = "",
    @SerializedName("os")
    var os: String = "Android"
)
