/*
 * Carries a size and its unit as strings, readable by Gson and passable as a Parcelable.
 */
package com.bribeza.cleaner.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class CapacitySize(
    @SerializedName("size")
    val size: String,
    @SerializedName("unit")
    val unit: String
) : Parcelable
