package com.bribeza.cleaner.repository.data.model.abTest

interface AbTest<T> {

    // Used both as the remote config key and as the cache key
    fun version(): String

    /**
     * Implementations may throw; AbTestRegistry.updateAll catches failures per test.
     */
    fun fetchAndSave()

    fun load(): T
}
