/*
 * Holds the scanner's running and active flags and the time of its last successful scan. It passes
 * them between components as a Parcelable or through Gson under fixed JSON keys.
 */
package com.bribeza.cleaner.util.scanner

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FileScannerState(
    @SerializedName("scanning")
    // Set on the main thread and polled by the scan's progress loop: volatile, so the loop sees the end.
    @Volatile
    var scanning: Boolean,
    @SerializedName("active")
    var active: Boolean,
    @SerializedName("lastSuccessTime")
    var lastSuccessTime: Long,
) :Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans go out as 1 or 0 ints, and the creator reads the two ints and then the long in
        // this same order.
        parcel.writeInt(if (scanning) 1 else 0)
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeLong(lastSuccessTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileScannerState> =
            object : Parcelable.Creator<FileScannerState> {
                override fun createFromParcel(parcel: Parcel): FileScannerState {
                    // Any nonzero int reads back as true.
                    return FileScannerState(
                        parcel.readInt()!=0,
                        parcel.readInt()!=0,
                        parcel.readLong(),
                    )
                }

                override fun newArray(size: Int): Array<FileScannerState?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
