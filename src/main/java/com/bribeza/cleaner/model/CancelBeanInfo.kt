/*
 * Pairs a name with a status flag and a Long time, usable with Gson and Parcelable.
 */
package com.bribeza.cleaner.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CancelBeanInfo(
    @SerializedName("name") val name: String,
    @SerializedName("status") val status: Boolean,
    @SerializedName("time") val time: Long,
) : Parcelable
