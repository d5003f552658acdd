/*
 * Caches Retrofit builders and OkHttpClients per key in concurrent maps and builds Retrofit
 * instances from them. Clients built here have 20-second connect and read timeouts and keep up to
 * 10 idle connections for 5 minutes. The builders are shared and mutable, so each build sets
 * baseUrl and client while holding that builder's lock; this keeps concurrent callers from mixing
 * each other's settings.
 */
package com.bribeza.http.api

import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

object RetrofitFactory {

    private const val CONNECT_TIMEOUT_MS = 20_000L
    private const val READ_TIMEOUT_MS = 20_000L
    private const val MAX_IDLE_CONNECTIONS = 10
    private const val KEEP_ALIVE_MINUTES = 5L

    private val clients: MutableMap<String, OkHttpClient> = ConcurrentHashMap()

    private val builders: MutableMap<String, Retrofit.Builder> = ConcurrentHashMap()

    /**
     * 作用：使用默认key的builder与client创建一个baseurl为[baseUrl]的Retrofit
     *
     */
    fun create(baseUrl: String?): Retrofit {
        // A null or empty base URL is rejected with NullPointerException before any builder is
        // looked up.
        if (baseUrl.isNullOrEmpty()) throw NullPointerException("baseUrl is null or \"\".")
        val builder = builderFor()
        return synchronized(builder) {
            builder
                .baseUrl(baseUrl)
                .client(clientFor())
                .build()
        }
    }

    /**
     * 作用：用于注册[key]对应的builder（为null时新建一个），
     * 若已有对应[key]的builder，则会直接替换
     *
     */
    fun putBuilder(key: String = ApiDefaults.DEFAULT_KEY, builder: Retrofit.Builder?) {
        // Any builder already stored for the key is replaced, and a null builder stores a fresh
        // one.
        builders[key] = builder ?: newBuilder()
    }

    /**
     * 作用：用于获取对应key的builder(若没有则创建一个)
     *
     */
    fun builderFor(key: String = ApiDefaults.DEFAULT_KEY): Retrofit.Builder {
        // A missing builder is created and stored, so later calls with the same key share it and
        // its lock.
        var builder: Retrofit.Builder = builders[key] ?: newBuilder()
        if (!builders.containsKey(key)) {
            builders[key] = builder
        }
        return builder
    }

    /**
     * 作用：创建带默认超时与连接池配置的OkHttpClient.Builder
     *
     */
    private fun newClientBuilder(): OkHttpClient.Builder {
        return OkHttpClient.Builder()
            .connectTimeout(CONNECT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .readTimeout(READ_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .connectionPool(
                ConnectionPool(
                    MAX_IDLE_CONNECTIONS,
                    KEEP_ALIVE_MINUTES,
                    TimeUnit.MINUTES
                )
            )
    }

    /**
     * 作用：用于生成关联baseurl的retrofit实例,当okhttpclient为null时,按照[key]获取缓存对应的client(且[key]未缓存client时缓存传入的client)
     *
     */
    fun retrofitFor(
        baseUrl: String,
        okHttpClient: OkHttpClient?,
        key: String = ApiDefaults.DEFAULT_KEY
    ): Retrofit {
        // When a client is passed, it is used for this build. If the key has no cached client yet,
        // that client is also cached. For example, with key k uncached, passing C caches and uses
        // C; a later call with D uses D while the cache still holds C.
        val client = okHttpClient ?: clientFor(key)
        if (!clients.containsKey(key)) {
            putClient(key, okHttpClient)
        }
        val builder = builderFor(key)
        // Setting baseUrl and client and then building happen under one lock, so another thread
        // cannot change this shared builder between those steps.
        return synchronized(builder) {
            builder
                .baseUrl(baseUrl)
                .client(client)
                .build()
        }
    }

    /**
     * 作用：获取[key]对应的缓存client，若没有则新建并缓存
     *
     */
    fun clientFor(key: String = ApiDefaults.DEFAULT_KEY): OkHttpClient {
        // The first call for a key builds a client with the default settings and caches it; later
        // calls return that same instance.
        var client: OkHttpClient = clients[key] ?: (newClientBuilder().build())
        if (!clients.containsKey(key)) {
            putClient(key, client)
        }
        return client
    }

    /**
     * 作用：构建一个builder,用于后续retrofit的创建
     *
     */
    private fun newBuilder() = Retrofit.Builder()

    /**
     * 作用：注册一个特定[key]的client缓存，之后所有使用相同key创建请求的会使用此client
     *
     */
    fun putClient(key: String = ApiDefaults.DEFAULT_KEY, client: OkHttpClient?) {
        // A null client registers a new default client, replacing any client already cached for
        // the key.
        if (client == null) {
            clients[key] = newClientBuilder().build()
        }else{
            clients[key] = client
        }
    }
}
