/*
 * Holds a one-shot debug flag in the same "CheckCache" store that CheckCache uses. The key
 * defaults to true, so the first consume returns true and stores false. Later calls return false
 * until the key is set to true again.
 */
package com.bribeza.cleaner.repository.data.cache

import com.bribeza.cleaner.repository.data.cache.core.CacheFactory
import com.bribeza.cleaner.repository.data.cache.core.CacheStore

/** 报表调试开关。 */
object DebugReportCache {
    const val CACHE_NAME = "CheckCache"

    fun store(): CacheStore = CacheFactory.get(CACHE_NAME)

    /** 消费一次 native 报表开关：读取后立即 reset 为 false。 */
    fun consumeNativeReportFlag(): Boolean {
        val enabled = store().getBoolean(KEY_NATIVE, true)
        if (enabled) {
            store().setBoolean(KEY_NATIVE, false)
        }
        return enabled
    }

    private const val KEY_NATIVE = "key_debug_report_check_native"

    // Names the callers use
    val DeleteHockey get() = this

    fun SonSubgroups() = consumeNativeReportFlag()
}

typealias TrimmingTurkish = DebugReportCache
