package com.bribeza.repository.data.response

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "ts" maps to time. -1 means the key was missing.
 */
data class TimeStamp(
    @SerializedName("ts")
    var time: Long = -1L
)

/** The name the data sources give the timestamp reply. */
typealias SonSubgroups = TimeStamp
