package com.bribeza.cleaner.repository.data.cache

import com.bribeza.cleaner.repository.data.cache.core.CacheManager
import com.bribeza.cleaner.repository.data.cache.core.CacheStore

/** Values shared by the features, such as the installed-app count NotifyCache keeps. */
object CommonCache {

    const val CACHE_NAME = "CommonCache"

    fun cache(): CacheStore {
        return CacheManager.cache(CACHE_NAME)
    }
}
