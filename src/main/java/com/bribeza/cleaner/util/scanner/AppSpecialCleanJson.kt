/*
 * Parcelable list of FileInfo entries for one cache category; note the JSON key "cleanCache" maps
 * to the property appSpecialClean.
 */
package com.bribeza.cleaner.util.scanner

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppSpecialCleanJson(
    /**
     * 缓存类型
     */
    @SerializedName("cleanCache")
    val appSpecialClean: AppSpecialCleanCache,
    /**
     * 数据文件列表
     */
    @SerializedName("list")
    val list: List<FileInfo>
) : Parcelable
