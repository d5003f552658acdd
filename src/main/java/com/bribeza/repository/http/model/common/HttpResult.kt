package com.bribeza.repository.http.model.common

import com.google.gson.annotations.SerializedName

data class HttpResult<T>(
    @SerializedName("data")
    override var data: T? = null,
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("error")
    var error: Int = -1
) : ApiResponse<T> {
    override val code: Int get() = error
    override val message: String get() = msg
}

/**
 * The name the API interfaces give the reply `{"data":…, "msg":"", "error":n}`.
 */
typealias TrimmingTurkish<T> = HttpResult<T>
