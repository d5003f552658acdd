/*
 * Parcelable pairing of one cache category with its total; allCount is mutable, so a running total
 * can be updated in place.
 */
package com.bribeza.cleaner.util.scanner

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppSpecialCleanCacheCount(
    /**
     * 缓存类型
     */
    @SerializedName("cleanCache")
    val cleanCache: AppSpecialCleanCache,
    /**
     * 总数量
     */
    @SerializedName("allCount")
    var allCount: Long,
) : Parcelable
