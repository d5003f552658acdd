/*
 * Reads an Activity intent extra lazily on first access, with no thread-safety locking; any T
 * other than String, Int, Boolean or Long throws only when the value is first read.
 */
package com.bribeza.cleaner.util

import android.app.Activity

internal inline fun <reified T: Any> Activity.intentExtra(key: String, defaultValue: T? = null): Lazy<T> {

    return lazy(LazyThreadSafetyMode.NONE) {

        (when (T::class) {
            // A missing String falls back to defaultValue, then to an empty string; the other
            // types use defaultValue or their zero or false value.
            String::class -> intent.getStringExtra(key) ?: (defaultValue ?: "")
            Int::class -> intent.getIntExtra(key, defaultValue as? Int ?: 0)
            Boolean::class -> intent.getBooleanExtra(key, defaultValue as? Boolean ?: false)
            Long::class -> intent.getLongExtra(key, defaultValue as? Long ?: 0L)

            else -> throw IllegalArgumentException("This type can not support !!!")
        } as T)
    }
}
