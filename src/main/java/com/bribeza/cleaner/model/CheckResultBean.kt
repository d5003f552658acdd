/*
 * Holds a check outcome that Gson reads from the keys success, single, after and before; being
 * Parcelable, it can pass between components.
 */
package com.bribeza.cleaner.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckResultBean(
    @SerializedName("success")
    val success: Boolean = true,

    @SerializedName("single")
    val single: Boolean = false,

    @SerializedName("after")
    val after: String = "",

    @SerializedName("before")
    val before: Int = 0
) : Parcelable
