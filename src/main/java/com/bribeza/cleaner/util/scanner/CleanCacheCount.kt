/*
 * A Parcelable record, mapped for Gson, that pairs a CleanCache with two counts, allCount and
 * inWhiteAppCount, which stay mutable after construction.
 */
package com.bribeza.cleaner.util.scanner

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CleanCacheCount(
    @SerializedName("cleanCache") val cleanCache: CleanCache,
    @SerializedName("allCount") var allCount: Long,
    @SerializedName("inWhiteAppCount") var inWhiteAppCount: Long
) : Parcelable
