/*
 * Feedback payload whose three nullable fields default to null and carry explicit Gson keys.
 */
package com.bribeza.cleaner.repository.data.request

import com.google.gson.annotations.SerializedName

data class FeedbackParams(
    @SerializedName("email")
    var email: String? = null,

    @SerializedName("content")
    var content: String? = null,

    @SerializedName("extra")
    var extra: String? = null
)
