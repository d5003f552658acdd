package com.zalmevio.analytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Owns one scope off the main thread, made on first use.
 */
abstract class CoroutineScopeOwner {
    private val ownScope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Default) }

    fun scope(): CoroutineScope = ownScope
}
