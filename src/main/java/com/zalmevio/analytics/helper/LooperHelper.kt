package com.zalmevio.analytics.helper

import android.os.Handler
import android.os.Looper

/**
 * A Handler on the looper of the thread that initialised the SDK; the init result is delivered
 * there.
 */
object LooperHelper {
    @Volatile
    private var handler: Handler? = null

    fun init() {
        handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
    }

    fun post(block: () -> Unit) {
        (handler ?: Handler(Looper.getMainLooper())).post(block)
    }
}
