/*
 * A named counter entry: Gson maps it to the keys name and time, and Parcelize makes it
 * Parcelable.
 */
package com.bribeza.cleaner.repository.data.cache

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BatSaveTimeBean(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("time")
    var time: Int = 0,
) : Parcelable
