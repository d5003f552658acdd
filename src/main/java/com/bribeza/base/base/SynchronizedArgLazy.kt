package com.bribeza.base.base

/**
 * Lazily created value that is safe to use from multiple threads.
 * The creator runs at most once, with the argument of the first [get] call, and is dropped afterwards.
 */
public class SynchronizedArgLazy<T : Any, A : Any>(creator: (A) -> T) {
    private var initializer: ((A) -> T)? = creator

    @Volatile
    public var value: T? = null

    public fun get(arg: A): T {
        return value ?: synchronized(this) {
            // Rechecked under the lock so only the first caller creates the value; later calls
            // ignore their argument.
            value ?: initializer!!(arg).also {
                value = it
                initializer = null
            }
        }
    }
}
