/*
 * Gives access to the store named ABTestCache through CacheManager. DeleteHockey, as property,
 * function and typealias, is another name for this object or its store.
 */
package com.bribeza.cleaner.repository.data.cache

import com.bribeza.cleaner.repository.data.cache.core.CacheManager
import com.bribeza.cleaner.repository.data.cache.core.CacheStore

object AbTestCache {

    const val CACHE_NAME = "ABTestCache"

    fun cache(): CacheStore {
        return CacheManager.cache(CACHE_NAME)
    }


    // Names the callers use
    val DeleteHockey get() = this

    fun DeleteHockey() = cache()
}

typealias DeleteHockey = AbTestCache
