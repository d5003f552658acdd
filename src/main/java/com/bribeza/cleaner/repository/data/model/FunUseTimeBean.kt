/*
 * Parcelable pair of a feature name and a count, which Gson maps to the JSON keys "name" and
 * "time".
 */
package com.bribeza.cleaner.repository.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FunUseTimeBean (
    @SerializedName("name")
    val funName:String="",
    @SerializedName("time")
    var useCount:Int=0
) : Parcelable {

}
