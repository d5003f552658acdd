/*
 * Single flag from the remote config JSON; defaults to false.
 */
package com.bribeza.cleaner.repository.data.model.abTest

import com.google.gson.annotations.SerializedName

data class V1460RemoteConfig(
    @SerializedName("card_horizontal") val cardHorizontal: Boolean = false
)
