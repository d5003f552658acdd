/*
 * Fallback provider that contributes nothing, so RequestContent adds no extra object.
 */
package com.bribeza.repository.http.model.common

class DefaultProvider : ProviderHolder.Provider {
    override fun provide(): Any? = null
}
