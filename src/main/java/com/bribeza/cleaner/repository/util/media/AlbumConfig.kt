/*
 * Holds the options for an album query (media types, the gif and ase flags, a string list and a
 * sort order) and flattens them into a Parcel field by field. The Parcel constructor reads the
 * fields back in exactly the write order, so writeToParcel and that constructor must always change
 * together. CREATOR hands the constructor to Android's Parcelable machinery.
 */
package com.bribeza.cleaner.repository.util.media

import android.os.Parcel
import android.os.Parcelable

data class AlbumConfig(
    val mediaTypes: List<Int> = MediaType.allValues().toList(),
    val gif: Boolean = false,
    val ase: Boolean = false,
    val queryOnlyList: List<String> = mutableListOf(),
    val sorted: Sorted = Sorted.DATE
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // The count goes first so the constructor knows how many ints to read back.
            writeInt(mediaTypes.size)
            mediaTypes.forEach {
                writeInt(it)
            }
            // Booleans travel as 1 or 0 and are read back as "not zero".
            writeInt(if (gif) 1 else 0)
            writeInt(if (ase) 1 else 0)
            writeStringList(queryOnlyList)
            // The sort order is stored by its name and looked up by that same name on read.
            writeString(sorted.name)
        }
    }

    constructor(parcel: Parcel) : this(
        mutableListOf<Int>().apply {
            val len = parcel.readInt()
            repeat(len) {
                add(parcel.readInt())
            }
        },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.createStringArrayList(),
        Sorted.valueOf(parcel.readString()!!)
    )

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AlbumConfig> {
            override fun newArray(size: Int): Array<AlbumConfig?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): AlbumConfig {
                return AlbumConfig(parcel)
            }
        }
    }
}
