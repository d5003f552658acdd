/*
 * Holds eight device settings, such as brightness and screen timeout, as strings that are each
 * empty by default. Gson reads and writes them under the SerializedName keys, and Parcelize
 * generates the Parcelable code for passing the object in a Bundle.
 */
package com.bribeza.cleaner.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BatModeBean(
    @SerializedName("brightness") var brightness: String = "", // 亮度
    @SerializedName("screentimeout") var screentimeout: String = "", // 锁屏
    @SerializedName("touchvibration") var touchvibration: String = "", // 选择震动
    @SerializedName("touchsound") var touchsound: String = "", // 选择声音
    @SerializedName("vibration") var vibration: String = "", // 震动
    @SerializedName("mobiledata") var mobiledata: String = "", // 蜂窝网络
    @SerializedName("bluetooth") var bluetooth: String = "", // 蓝牙
    @SerializedName("sound") var sound: String = "" // 声音
) : Parcelable
