/*
 * Describes one media folder: a bucket id, a name, a path, a count and its LocalMedia list. Gson
 * reads and writes it under the SerializedName keys, and Parcelize lets it pass through a Parcel.
 * Every field is mutable, and equality and hashing look only at the name.
 */
package com.bribeza.cleaner.repository.util.media

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class LocalMediaFolder(
    @field:SerializedName(value = "bucketId")
    var id: Long = -1,

    @field:SerializedName(value = "folderName")
    var name: String = "",

    @field:SerializedName(value = "path")
    var path: String = "",

    @field:SerializedName(value = "totalNum")
    var count: Int = 0,

    @field:SerializedName(value = "mediaList")
    var medias: MutableList<LocalMedia> = mutableListOf()
) : Parcelable {

    /**
     * Two folders are equal when name matches, whatever their id, path, count or
     * medias, so same-named folders collapse in sets and map keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because this compares exact classes, a subclass instance never equals a plain
        // LocalMediaFolder, even when the names match.
        if (javaClass != other?.javaClass) return false

        other as LocalMediaFolder

        if (name != other.name) return false

        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun hashCode(): Int {
        // This matches equals, which checks only the name. Renaming a folder that sits in a
        // HashSet or HashMap strands it under its old hash.
        return name.hashCode()
    }

    override fun toString(): String {
        // The whole medias list is printed, so a large folder yields a very long string.
        return "LocalMediaFolder(id=$id, name=$name, path=$path, count=$count, medias=$medias)"
    }
}
