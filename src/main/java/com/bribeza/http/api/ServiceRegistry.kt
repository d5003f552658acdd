/*
 * Stores ApiModels in lists keyed by class. obtain searches the list for the interface class for a
 * model with the same base URL, creates one if none is found, and registers the result. register
 * files each model under the runtime class of its proxy and skips a model equal to one already in
 * that list.
 */
package com.bribeza.http.api

import android.text.TextUtils
import okhttp3.OkHttpClient
import java.util.Collections
import java.util.HashMap

/**
 * 作用：按类型缓存ApiModel的仓库
 */
object ServiceRegistry {

    @Volatile
    private var subgroupsByClass: MutableMap<Class<*>, MutableList<ApiModel<*>>>? = null

    /**
     * 作用：用于将一个[实体]按其service对象的类型添加到仓库list中(已存在相同的则不重复添加)
     *
     */
    fun register(apiModel: ApiModel<*>) {
        // Calling ensureService here creates the model's proxy if it does not exist yet.
        val sameService: Class<*> = apiModel.ensureService()!!.javaClass
        val sames = listFor(sameService)
        //ApiModel类需要重写对应的equals方法
        if (!sames.contains(apiModel)) sames.add(apiModel)
        subgroupsMap()[sameService] = sames
    }

    fun <T> obtain(
        okHttpClient: OkHttpClient? = null,
        cls: Class<T>,
        baseUrl: String,
        key: String = ApiDefaults.DEFAULT_KEY
    ): ApiModel<T> {
        //获取同一类型下的
        val sames = listFor(cls)
        //获取其中baseurl相同的
        val entry: ApiModel<T>? = sames.find {
            // The comparison is by string value, so an empty stored URL matches only an empty
            // requested URL.
            return@find baseUrl == (it.baseUrl.takeIf { url -> !TextUtils.isEmpty(url) } ?: "")
        } as? ApiModel<T>
        val model = entry ?: ApiModel<T>(
            key,
            okHttpClient,
            baseUrl,
            cls
        )
        register(model)
        return model
    }

    /**
     * 作用：根据类型获取列表
     *
     */
    private fun listFor(cls: Class<*>): MutableList<ApiModel<*>> {
        var subgroups = subgroupsMap().get(cls)
        if (subgroups == null) {
            // A new list is not stored here; register puts it into the map.
            subgroups = Collections.synchronizedList(mutableListOf<ApiModel<*>>())
        }
        return subgroups
    }

    @Synchronized
    private fun subgroupsMap(): MutableMap<Class<*>, MutableList<ApiModel<*>>> {
        // 使用 Collections.synchronizedMap 确保多线程安全，并处理 subgroupsByClass 为 null 的情况
        if (subgroupsByClass == null) {
            // The map is created lazily under the object's lock, so concurrent first calls share
            // one map.
            subgroupsByClass = Collections.synchronizedMap(HashMap(16))
        }
        return subgroupsByClass!!
    }

    /**
     * 作用：重置所有缓存
     *
     */
    fun reset() {
        // After a reset, the next access creates a new empty map.
        subgroupsByClass?.clear()
        subgroupsByClass = null
    }

}
