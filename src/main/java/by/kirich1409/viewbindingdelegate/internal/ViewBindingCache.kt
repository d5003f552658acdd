/*
 * Memoizes, per ViewBinding class, one reflective inflater and one binder, so each class's
 * reflection lookup runs only once. inflaterFor and bindingWrapperFor build an entry on first
 * request and reuse it afterwards. clear empties both maps, so the next requests rebuild their
 * entries.
 */
package by.kirich1409.viewbindingdelegate.internal

import androidx.annotation.RestrictTo
import androidx.viewbinding.ViewBinding

internal object ViewBindingCache {

    private val inflaterCache = mutableMapOf<Class<out ViewBinding>, ViewBindingInflater<ViewBinding>>()

    private val bindingCache = mutableMapOf<Class<out ViewBinding>, ViewBindingBinder<ViewBinding>>()

    fun clear() {
        inflaterCache.clear()
        bindingCache.clear()
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @PublishedApi
    @Suppress("UNCHECKED_CAST")
    internal fun <T : ViewBinding> inflaterFor(viewBindingClass: Class<T>): ViewBindingInflater<T> {
        var inflater = inflaterCache[viewBindingClass]
        if (inflater == null) {
            // Only a cache miss reaches the reflective lookup, and its result is stored under the
            // same class key.
            inflater = createViewBindingInflater(viewBindingClass)
            inflaterCache[viewBindingClass] = inflater
        }

        return inflater as ViewBindingInflater<T>
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewBinding> bindingWrapperFor(viewBindingClass: Class<T>): ViewBindingBinder<T> {
        var bindingWrapper = bindingCache[viewBindingClass]
        if (bindingWrapper == null) {
            bindingWrapper = ViewBindingBinder(viewBindingClass)
            bindingCache[viewBindingClass] = bindingWrapper
        }

        // The unchecked cast holds because each entry is stored under the class it was built for.
        return bindingWrapper as ViewBindingBinder<T>
    }
}
