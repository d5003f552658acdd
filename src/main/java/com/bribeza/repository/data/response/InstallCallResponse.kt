/*
 * Holds the `cnl` string that install_call and first_open return; Parcelize lets it travel inside
 * a Bundle.
 */
package com.bribeza.base.installl.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class InstallCallResponse(
    @SerializedName("cnl")
    var cnl: String = ""
) : Parcelable
