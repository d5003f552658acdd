/*
 * Holds one media file's metadata as a Parcelable data class whose fields Gson maps by the listed
 * JSON names. Identity comes from originPath alone, so two instances with the same originPath are
 * equal and hash alike even when id, path or size differ.
 */
package com.bribeza.cleaner.repository.util.media

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 本地媒体文件。
 */
@Parcelize
data class LocalMedia(
    @SerializedName("id") var id: Long = 0L,
    @SerializedName("path") var path: String = "",
    @SerializedName("originPath") var originPath: String = "",
    @SerializedName("fileName") var fileName: String = "",
    @SerializedName("folderName") var folderName: String = "",
    @SerializedName("duration") var duration: Long = 0L,
    @SerializedName("width") var width: Int = 0,
    @SerializedName("height") var height: Int = 0,
    @SerializedName("mineType") var mineType: String = "",
    @SerializedName("size") var size: Long = 0L,
    @SerializedName("bucketId") var bucketId: Long = 0L,
    @SerializedName("dateAddedTime") var dateAddedTime: Long = 0L
) : Parcelable {

    /**
     * Only originPath is compared. The javaClass check keeps subclasses and unrelated types
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LocalMedia

        if (originPath != other.originPath) return false

        return true
    }

    /**
     * Hashes the same single field that equals compares, which keeps hash-based sets and maps
     * consistent.
     */
    override fun hashCode(): Int = originPath.hashCode()

    override fun toString(): String {
        return "LocalMedia(id=$id, path=$path, originPath=$originPath, fileName=$fileName, folderName=$folderName, duration=$duration, width=$width, height=$height, mineType=$mineType, size=$size, bucketId=$bucketId, dateAddedTime=$dateAddedTime)"
    }
}
