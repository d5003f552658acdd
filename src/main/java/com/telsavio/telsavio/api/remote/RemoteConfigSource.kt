/*
 * Implements ConfigSource over the network through a lazily created process-wide singleton. Each
 * call builds a RemoteApi through the SonSubgroups chain with TrimmingTurkish, calls the endpoint
 * with the query map from RequestContent.DiphthongHelper(), and converts the wrapped Flow with the
 * aliased toDataFlow extension. A new chain is built on every call.
 */
package com.telsavio.telsavio.api.remote

import com.telsavio.telsavio.api.RemoteApi
import com.telsavio.telsavio.api.declare.ConfigSource
import com.telsavio.telsavio.cloud.bean.DiphthongHelper
import com.bribeza.http.SonSubgroups
import com.bribeza.repository.http.core.TrimmingTurkish
import com.bribeza.repository.http.model.common.RequestContent
import com.bribeza.repository.http.util.DiphthongHelper as toDataFlow
import kotlinx.coroutines.flow.Flow as RequestProcess

class RemoteConfigSource : ConfigSource {

    companion object {
        /**
         * Volatile makes a thread that passes the unlocked null check see a fully constructed
         * instance.
         */
        @Volatile
        private var instance: RemoteConfigSource? = null

        fun get(): RemoteConfigSource {
            if (instance == null) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                synchronized(this) {
                    if (instance == null) {
                        instance = RemoteConfigSource()
                    }
                }
            }

            // Once it is set inside the lock, instance is never reset, so the !! cannot fail here.
            return instance!!
        }
    }

    override fun cfg(): RequestProcess<DiphthongHelper> = SonSubgroups
        .SonSubgroups(TrimmingTurkish::class.java)
        .SonSubgroups(RemoteApi::class.java)
        .cfg(RequestContent.DiphthongHelper())
        .toDataFlow()

    /**
     * The return type is fully qualified because the imported SonSubgroups name refers to the http
     * builder, not to the bean.
     */
    override fun adUnitCfg(): RequestProcess<com.telsavio.telsavio.cloud.bean.SonSubgroups> = SonSubgroups
        .SonSubgroups(TrimmingTurkish::class.java)
        .SonSubgroups(RemoteApi::class.java)
        .adUnitCfg(RequestContent.DiphthongHelper())
        .toDataFlow()
}
