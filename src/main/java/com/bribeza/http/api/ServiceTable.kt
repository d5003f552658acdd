/*
 * Keeps the per-key ServiceInvoker table that ApiModel checks before calling a Retrofit service.
 * It also provides shortcuts that register Retrofit builders with RetrofitFactory. dispatch
 * returns the registered invoker's result. It returns null when the key has no invoker, when the
 * invoker returns null, or when the invoker throws, in which case the trace is printed.
 */
package com.bribeza.http.api

import retrofit2.Retrofit
import java.lang.reflect.Method
import java.util.Collections
import java.util.LinkedHashMap

class ServiceTable {

    /**
     * 作用：接口调用回调注册器
     *
     */
    companion object Registry {

        /**
         * 作用：存储所有key与对应的接口调用回调
         *
         */
        private var handlers: MutableMap<String, ServiceInvoker>? = null

        private fun handlerMap(): MutableMap<String, ServiceInvoker> {
            // The map is created only through register. Before any registration, dispatch reads
            // the null field and returns null without creating it.
            if (handlers == null) {
                handlers = Collections.synchronizedMap(LinkedHashMap())
            }
            return handlers!!
        }

        fun dispatch(
            key: String,
            service: Any?,
            method: Method,
            args: Array<out Any?>?,
            apiModel: ApiModel<*>
        ): Any? {
            var result: Any? = null
            try {
                handlers?.get(key)?.run {
                    result = handle(service, method, args, apiModel)
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
             return result
        }

        /**
         * 作用：重置所有缓存
         *
         */
        fun reset() {
            handlers?.clear()
            handlers = null
        }

        /**
         * 作用：用于注册[key]对应的接口调用回调handler
         *
         */
        fun register(key: String, handler: ServiceInvoker) {
            // Registering again with the same key replaces the earlier invoker.
            handlerMap()[key] = handler
        }

        /**
         * 作用：注册默认key对应的Retrofit.Builder（为null时新建一个）
         *
         */
        fun setDefaultBuilder(builder: Retrofit.Builder?) {
            // The named argument leaves the key at its default value.
            RetrofitFactory.putBuilder(builder = builder)
        }

        /**
         * 作用：注册[key]对应的Retrofit.Builder（为null时新建一个）
         *
         */
        fun setBuilder(key: String, builder: Retrofit.Builder?) {
            RetrofitFactory.putBuilder(key, builder)
        }
    }
}
