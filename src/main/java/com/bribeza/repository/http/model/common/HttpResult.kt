package com.bribeza.repository.http.model.common

import com.google.gson.annotations.SerializedName

data class HttpResult<T>(
    @SerializedName("data")
    var data: T? = null,
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("error")
    var error: Int = -1
)
