package com.bribeza.cleaner.repository.util.media

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class LocalMediaFolder(
    @field:SerializedName(value = "bucketId")
    var bucketId: Long = -1,

    @field:SerializedName(value = "folderName")
    var folderName: String = "",

    @field:SerializedName(value = "path")
    var path: String = "",

    @field:SerializedName(value = "totalNum")
    var totalNum: Int = 0,

    @field:SerializedName(value = "mediaList")
    var mediaList: MutableList<LocalMedia> = mutableListOf()
) : Parcelable {

    /**
     * Two folders are equal when folderName matches, whatever their bucketId, path, totalNum or
     * mediaList, so same-named folders collapse in sets and map keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LocalMediaFolder

        if (folderName != other.folderName) return false

        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Hashes folderName alone to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return folderName.hashCode()
    }

    override fun toString(): String {
        return "LocalMediaFolder(bucketId=$bucketId, folderName=$folderName, path=$path, totalNum=$totalNum, mediaList=$mediaList)"
    }
}
