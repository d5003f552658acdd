/*
 * Declares the hook that ServiceTable.dispatch calls before falling back to Retrofit.
 */
package com.bribeza.http.api

import java.lang.reflect.Method

/**
 * 作用：统一代理请求的回调接口，使用前需要注册到ServiceTable.Registry中
 *
 */
interface ServiceInvoker {
    fun handle(proxy: Any?, method: Method, args: Array<out Any?>?, apiModel: ApiModel<*>): Any?
}
