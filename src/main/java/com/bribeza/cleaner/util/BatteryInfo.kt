/*
 * Carries one snapshot of battery state to listeners; Parcelize makes it parcelable and Gson uses
 * the SerializedName keys, so the health code is stored under hearth.
 */
package com.bribeza.cleaner.util

import android.os.BatteryManager
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Defaults mark unread values: -1 for numbers, false for flags, the unknown constants for status
 * and health, and a dash for technology.
 */
@Parcelize
data class BatteryInfo(
    @SerializedName("capacity")
    val capacity: Double = -1.0,

    @SerializedName("status")
    val status: Int = BatteryManager.BATTERY_STATUS_UNKNOWN,

    @SerializedName("hearth")
    val hearth: Int = BatteryManager.BATTERY_HEALTH_UNKNOWN,

    @SerializedName("present")
    val present: Boolean = false,

    @SerializedName("level")
    val level: Int = -1,

    @SerializedName("battery_low")
    val batteryLow: Boolean = false,

    @SerializedName("scale")
    val scale: Int = -1,

    @SerializedName("icon_small")
    val iconSmall: Int = -1,

    @SerializedName("plugged")
    val plugged: Int = -1,

    @SerializedName("voltage")
    val voltage: Int = -1,

    @SerializedName("technology")
    val technology: String = "-",

    @SerializedName("temperature")
    val temperature: Int = -1,
) : Parcelable
