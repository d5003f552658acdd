/*
 * Collects interceptor providers in two lists and copies their interceptors onto an
 * OkHttpClient.Builder when applyTo is called. A provider in the first list contributes only
 * interceptor(), and one in the second contributes only networkInterceptor(). Null results are
 * skipped. Providers must be registered before applyTo, since clearing the lists later leaves
 * builders that were already configured untouched.
 */
package com.bribeza.repository.http.intercept

import okhttp3.OkHttpClient

object InterceptorRegistry {
  private val interceptors = mutableListOf<InterceptorProvider>()

  fun add(interceptor: InterceptorProvider) {
    interceptors.add(interceptor)
  }

  fun clearInterceptors() {
    interceptors.clear()
  }

  private val networkInterceptors = mutableListOf<InterceptorProvider>()

  fun addNetworkInterceptor(interceptor: InterceptorProvider) {
    networkInterceptors.add(interceptor)
  }

  fun clearNetworkInterceptors() {
    networkInterceptors.clear()
  }

  @JvmStatic
  fun clearAll() {
    clearInterceptors()
    clearNetworkInterceptors()
  }

  @JvmStatic
  fun applyTo(builder: OkHttpClient.Builder): OkHttpClient.Builder {
    interceptors.forEach { provider ->
      provider.interceptor()?.let { interceptor ->
        builder.addInterceptor(interceptor)
      }
    }
    networkInterceptors.forEach { provider ->
      provider.networkInterceptor()?.let { interceptor ->
        builder.addNetworkInterceptor(interceptor)
      }
    }
    return builder
  }
}
