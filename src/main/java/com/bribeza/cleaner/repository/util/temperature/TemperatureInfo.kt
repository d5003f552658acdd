package com.bribeza.cleaner.repository.util.temperature

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelable pair of CPU temperature and battery value. Gson names are "cpu" and "battery", and
 * both default to zero.
 */
@Parcelize
data class TemperatureInfo(
    @SerializedName(value = "cpu")
    val cpu: Float = 0.0f,
    @SerializedName(value = "battery")
    val battery: Int = 0
) : Parcelable
