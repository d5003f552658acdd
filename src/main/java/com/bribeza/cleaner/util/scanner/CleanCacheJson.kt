/*
 * A Parcelable record, mapped for Gson, pairing a CleanCache with its FileInfo list;
 * DeleteHockey.scannedList decodes a JSON array of these.
 */
package com.bribeza.cleaner.util.scanner

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CleanCacheJson(
    @SerializedName("cleanCache") val cleanCache: CleanCache,
    @SerializedName("list") val list: List<FileInfo>
) : Parcelable
