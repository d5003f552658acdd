/*
 * Parcelable, Gson-mapped group of LocalMedia items under a key, with a lazily summed size;
 * equality and hashing use only key, so groups with equal keys match whatever their lists hold.
 */
package com.bribeza.cleaner.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.bribeza.cleaner.repository.util.media.LocalMedia
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class SimilarImageGroup constructor(
    @SerializedName("key") var key: String,
    @SerializedName("list") var list: List<LocalMedia>
) : Parcelable {

    // Total size of all media in the group, computed on first request
    @IgnoredOnParcel
    private var cachedSize: Long = 0

    /**
     * Sums once and reuses the result; a zero total counts as not yet computed, so it is re-summed
     * on every call, including after unparcelling.
     */
    fun totalSize(): Long {
        if (cachedSize == 0L) {
            list.forEach {
                cachedSize += it.size
            }
        }
        return cachedSize
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SimilarImageGroup

        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }
}
