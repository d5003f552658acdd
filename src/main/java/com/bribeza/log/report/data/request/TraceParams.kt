/*
 * Request body for a batch of tracked events, which Gson serializes as events.
 */
package com.bribeza.log.report.data.request

import com.google.gson.annotations.SerializedName

data class TraceParams(
    @SerializedName("events")
    val events: List<TrackData>? = null,
)
