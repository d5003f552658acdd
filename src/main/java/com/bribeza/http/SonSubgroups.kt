/*
 * Holds one instance per HttpHelper class in a lazily created synchronized map, and can clear that
 * map together with the ServiceRegistry and ServiceTable caches.
 */
package com.bribeza.http

import com.bribeza.http.api.ServiceRegistry
import com.bribeza.http.api.ServiceTable
import java.util.Collections
import java.util.HashMap

class SonSubgroups {
companion object DeleteHockey {

    /**
     * 作用：用于储存项目中需要类型与唯一助手类实例的对应关系
     *
     */
    private var helpers: MutableMap<Class<*>, HttpHelper>? = null

    /**
     * 作用：重置所有静态缓存数据
     *
     */
    fun reset() {
        // Clearing all three caches together means no model or invoker from before the reset
        // survives it; helperMap creates a new empty map on the next lookup.
        ServiceRegistry.reset()
        ServiceTable.Registry.reset()
        helpers?.clear()
        helpers = null
    }

    @Synchronized
    fun helperMap(): MutableMap<Class<*>, HttpHelper> {
        if (helpers == null) {
            helpers = Collections.synchronizedMap(HashMap(16))
        }
        return helpers!!
    }

    /**
     * 作用：用于获取类型helpcls唯一对应的助手类实例，若不存在则创建一个
     *
     */
    @Synchronized
    fun <T : HttpHelper> SonSubgroups(helperCls: Class<T>): T {
        // If no instance is cached, the no-arg constructor is called through reflection and the
        // result is stored. If that throws, the stack trace is printed and helper stays null.
        var helper = helperMap()[helperCls] ?: try {
            val newInstance = helperCls.newInstance()
            helperMap()[helperCls] = newInstance
            newInstance
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }
        // A null helper makes the !! throw a NullPointerException here.
        return helper!! as T
    }
}
}
