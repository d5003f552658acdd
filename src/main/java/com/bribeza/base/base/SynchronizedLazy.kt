package com.bribeza.base.base

/**
 * Lazily created value that is safe to use from multiple threads.
 * The creator runs at most once and is dropped afterwards.
 */
public class SynchronizedLazy<T : Any>(creator: () -> T) {
    private var initializer: (() -> T)? = creator

    @Volatile
    public var value: T? = null

    public fun get(): T {
        return value ?: synchronized(this) {
            // If the creator throws, nothing is stored and the next get retries.
            value ?: initializer!!().also {
                value = it
                initializer = null
            }
        }
    }
}
