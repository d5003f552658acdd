/*
 * Describes one scanned file by path and size, with a flag for white-listed apps, and moves it
 * between components as a Parcelable or through Gson under fixed JSON keys. Identity rests on the
 * path alone, so collections dedupe entries by path.
 */
package com.bribeza.cleaner.util.scanner

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FileInfo(
    @SerializedName("path")
    val path: String,
    @SerializedName("length")
    var length: Long,
    @SerializedName("inWhiteAppList")
    var inWhiteAppList: Boolean=false,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileInfo> = object : Parcelable.Creator<FileInfo> {
            override fun createFromParcel(parcel: Parcel): FileInfo {
                // Reads the fields in the same order that writeToParcel writes them. A null path
                // throws at the non-null assertion.
                return FileInfo(
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<FileInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Two entries are the same file when their paths are equal
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as FileInfo
        if (path != other.path) return false
        return true
    }

    /**
     * Hashes only the path, to agree with equals, so changing length or the flag does not move an
     * entry within a hash set.
     */
    override fun hashCode(): Int {
        return path.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeLong(length)
        parcel.writeInt(if (inWhiteAppList) 1 else 0)
    }
}
