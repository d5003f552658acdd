/*
 * Lazily builds one coroutine scope per provider, on a supervisor job and the immediate main
 * dispatcher, caching it atomically so concurrent getScope callers share it.
 */
package com.zalmevio.analytics

import androidx.annotation.RestrictTo
import java.io.Closeable
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Lazily creates a single shared coroutine scope on the main dispatcher.
 */
open class ScopeProvider {

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @JvmField
    var criteriaRef: AtomicReference<Any> = AtomicReference<Any>()

    fun getScope(): CoroutineScope {
        var criteria = criteriaRef.get() as CoroutineScope?
        if (criteria != null) {
            return criteria
        }
        criteria = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        // If another thread stored a scope first, this one is dropped and the stored one returned.
        if (criteriaRef.compareAndSet(null, criteria)) {
            return criteria
        }
        return criteriaRef.get() as CoroutineScope
    }

    class CloseableScope(context: CoroutineContext) : Closeable,
        CoroutineScope {

        override val coroutineContext: CoroutineContext = context

        override fun close() {
            // Cancels the context's job, stopping every coroutine launched in this scope.
            coroutineContext.cancel()
        }
    }
}
