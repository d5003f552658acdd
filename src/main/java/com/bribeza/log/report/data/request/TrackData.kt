/*
 * One tracked event for Gson, made of its time, its name, and its parameters held as one string.
 */
package com.bribeza.log.report.data.request

import com.google.gson.annotations.SerializedName

data class TrackData(
    @SerializedName("event_time")
    var time: Long = 0L,
    @SerializedName("event_name")
    var eventName: String = "",
    @SerializedName("event_params")
    var eventData: String = ""
)
