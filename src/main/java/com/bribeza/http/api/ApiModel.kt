/*
 * Binds one service interface to a base URL, a key and an optional OkHttpClient, and returns a JDK
 * dynamic proxy of that interface. Each call on the proxy builds a Retrofit from the URL, client
 * and key, then creates the real service from it. The call goes first to the ServiceInvoker
 * registered for the key, and only a null result falls through to the Retrofit service.
 */
package com.bribeza.http.api

import okhttp3.OkHttpClient
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

class ApiModel<T>(
    val key: String = ApiDefaults.DEFAULT_KEY,
    var client: OkHttpClient?,
    val baseUrl: String,
    val cls: Class<T>
) {

    private var service: T? = null

    /**
     * 作用:获取实例的okhttpclient，为null时使用默认key对应的client
     *
     */
    fun ensureClient(): OkHttpClient {
        // A null client is replaced once by the client cached under the default key, not under
        // this model's key, and is then kept.
        if (client == null) {
            client = RetrofitFactory.clientFor()
        }
        return client!!
    }

    /**
     * 作用:获取cls的动态代理对象，方法调用会转发给Retrofit创建的service
     *
     */
    fun ensureService(): T {
        // The proxy is created on first use and then reused for later calls.
        if (service == null) {
            @Suppress("UNCHECKED_CAST")
            service = Proxy.newProxyInstance(
                cls.classLoader,
                arrayOf(cls),
                handler()
            ) as T
        }
        return service!!
    }

    fun asModel(): ApiModel<T> {
        return this
    }

    private fun handler(): InvocationHandler {
        return InvocationHandler { _: Any?, method: Method?, args: Array<out Any?>? ->
            return@InvocationHandler invokeOn(
                method,
                args
            )
        }
    }

    private fun invokeOn(method: Method?, args: Array<out Any?>?): Any? {
        method!!
        // A new Retrofit and service object are created on every proxied call, so a builder or
        // client registered later applies to the next call.
        val creator = RetrofitFactory.retrofitFor(
            baseUrl,
            ensureClient(),
            key
        ).create(cls)

        //若该key注册了ServiceInvoker且其返回非null，则使用其结果
        val result =
            ServiceTable.Registry.dispatch(key, creator, method, args, asModel())
        if (result != null) {
            return result
        }
        //否则直接调用Retrofit创建的service
        return if (args != null) {
            // The arguments are spread from a copy of the array.
            method.invoke(creator, *args.copyOf())
        } else {
            method.invoke(creator)
        }
    }

    /**
     * Equality and hashCode use client, baseUrl and cls but not key, so ServiceRegistry.register
     * treats two models that differ only in key as duplicates.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        val subgroup = other as ApiModel<*>

        // client 比较（处理可空类型）
        val clientEqual = client == subgroup.client
        if (!clientEqual) return false

        if (baseUrl != subgroup.baseUrl) return false

        if (cls != subgroup.cls) return false

        return true
    }

    override fun hashCode(): Int {
        val clientHash = client?.hashCode() ?: 0 // 处理 client 的空值
        var result = clientHash
        result = 31 * result + baseUrl.hashCode()
        result = 31 * result + cls.hashCode()
        return result
    }
}
