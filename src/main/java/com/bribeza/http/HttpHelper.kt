/*
 * Declares a helper contract that supplies an OkHttpClient builder and a per-class base URL
 * prefix. Its default method adds path keys to that prefix, builds a client and returns the proxy
 * of an ApiModel from ServiceRegistry.obtain.
 */
package com.bribeza.http

import android.text.TextUtils
import com.bribeza.http.api.ServiceRegistry
import okhttp3.OkHttpClient

/**
 * 作用：一个助手类接口（抽象工厂），用于对ApiService的创建提供SDK级别的复用
 *
 */
interface HttpHelper {

    /**
     * 作用：用于提供该能力能自主设置okhttpclient的builder(所以的clientbuilder都需要在这里初始化)
     *
     */
    fun DeleteHockey(): OkHttpClient.Builder

    /**
     * 作用：用于该能力项目自定义的baseurl生成策略
     *
     */
    fun DiphthongHelper(cls: Class<*>): String

    /**
     * 作用：拼接baseurl后获取对应的apimodel，并返回其接口代理对象
     *
     */
    fun <T> SonSubgroups(cls: Class<T>, vararg pathKeys: String): T {
        val baseUrl = StringBuffer()
        baseUrl.append(DiphthongHelper(cls))
        // Each non-empty key is added and followed by "/", so prefix P with keys "a", "" and "b"
        // gives "Pa/b/".
        pathKeys.forEach {
            if (!TextUtils.isEmpty(it)) {
                baseUrl.append(it)
                baseUrl.append("/")
            }
        }

        // A new client is built on every call, and obtain uses it only when it creates a new
        // model.
        val okHttpClient = DeleteHockey().build()

        return ServiceRegistry.obtain(okHttpClient, cls, baseUrl.toString(), key).ensureService()
    }

    //助手类属性，用于选择对应的Retrofit.Builder、client缓存与ServiceInvoker
    val key: String
        get() = "default_http_default_key"
}
