/*
 * Holds the process-wide Provider whose object RequestContent adds to each request. Until one is
 * set, or after setProvider(null), currentProvider creates and stores a DefaultProvider that
 * supplies nothing.
 */
package com.bribeza.repository.http.model.common

object ProviderHolder {
    @Volatile
    private var provider: Provider? = null

    fun currentProvider(): Provider = provider ?: DefaultProvider().also { provider = it }

    fun setProvider(provider: Provider?) {
        this.provider = provider
    }

    interface Provider {
        fun provide(): Any? = null
    }
}
