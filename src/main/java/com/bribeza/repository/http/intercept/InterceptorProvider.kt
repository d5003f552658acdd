/*
 * Lets a component offer an application or network interceptor; each defaults to null, meaning
 * none.
 */
package com.bribeza.repository.http.intercept

import okhttp3.Interceptor

interface InterceptorProvider {
  fun interceptor(): Interceptor? = null
  fun networkInterceptor(): Interceptor? = null
}
