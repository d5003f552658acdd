package com.bribeza.repository.data.response

import com.google.gson.annotations.SerializedName

/**
 * Defaults apply when a key is missing from the JSON, so an error of -1 means the server sent no
 * code.
 */
data class RegionsLimitBean(
    @SerializedName("error")
    var error: Int = -1,
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("lock")
    var lock: String = ""
)

/** The name the data sources give the region-check reply of `hi`. */
typealias DeleteHockey = RegionsLimitBean
