/*
 * Holds channel and UTM attribution values plus a uid and token as one request payload, which Gson
 * reads and writes under the short JSON keys given by each @SerializedName. Every field defaults
 * to an empty string, so a freshly built instance still carries all keys, each with the value "".
 */
package com.bribeza.repository.data.request

import com.google.gson.annotations.SerializedName

/**
 * All eleven properties are var, so callers can fill them in after construction, and the generated
 * equals and hashCode compare every one of them.
 */
data class SonSubgroups(
    @SerializedName("cnl")
    var cnl: String = "",
    @SerializedName("pcnl")
    var pCnl: String = "",
    @SerializedName("utm_source")
    var utmSource: String = "",
    @SerializedName("utm_content")
    var utmContent: String = "",
    @SerializedName("utm_medium")
    var utmMedium: String = "",
    @SerializedName("utm_medium_name")
    var utmMediumName: String = "",
    @SerializedName("utm_campaign")
    var utmCampaign: String = "",
    @SerializedName("utm_creative_id")
    var utmCreativeId: String = "",
    @SerializedName("utm_country")
    var utmCountry: String = "",
    @SerializedName("uid")
    var uid: String = "",
    @SerializedName("token")
    var token: String = "",
) {
    // String form uses the request's own type name rather than this class name
    override fun toString(): String =
        "RequestExtraCommonParams(cnl=" + cnl + ", pCnl=" + pCnl + ", utmSource=" + utmSource +
            ", utmContent=" + utmContent + ", utmMedium=" + utmMedium + ", utmMediumName=" + utmMediumName +
            ", utmCampaign=" + utmCampaign + ", utmCreativeId=" + utmCreativeId + ", utmCountry=" + utmCountry +
            ", uid=" + uid + ", token=" + token + ")"
}
