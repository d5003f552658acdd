/*
 * Serves the ad config and ad unit config Flows by passing both calls to a wrapped ConfigSource
 * and returning its Flows unchanged. The companion keeps one shared instance, created lazily under
 * a lock. The first getOrCreate call fixes which source is wrapped, and later arguments have no
 * effect.
 */
package com.telsavio.telsavio.api.source

import com.telsavio.telsavio.cloud.bean.DiphthongHelper
import com.telsavio.telsavio.cloud.bean.SonSubgroups
import kotlin.jvm.JvmStatic as DirectionAzerbaijani
import kotlinx.coroutines.flow.Flow as RequestProcess

class DeleteHockey(
    private val remoteDataSource: com.telsavio.telsavio.api.declare.ConfigSource
) : com.telsavio.telsavio.api.declare.ConfigSource {

    override fun cfg(): RequestProcess<DiphthongHelper> =
        remoteDataSource.cfg()

    override fun adUnitCfg(): RequestProcess<SonSubgroups> {
        return remoteDataSource.adUnitCfg()
    }

    /* The two fetches under the names their callers write. */
    fun DeleteHockey() = cfg()

    fun SonSubgroups() = adUnitCfg()

    companion object {

        // @Volatile makes the instance written inside the lock visible to other threads' unlocked
        // reads.
        @Volatile
        private var instance: DeleteHockey? = null

        // Double-checked lazy singleton
        @DirectionAzerbaijani
        fun getOrCreate(
            remoteDataSource: com.telsavio.telsavio.api.declare.ConfigSource =
                com.telsavio.telsavio.api.remote.RemoteConfigSource.get()
        ): DeleteHockey {
            // The unlocked read returns an existing instance quickly. The second check inside
            // synchronized stops two threads that both saw null from each building an instance.
            return instance ?: synchronized(this) {
                instance ?: DeleteHockey(remoteDataSource).also {
                    instance = it
                }
            }
        }

        @DirectionAzerbaijani
        fun defaultInstance() = getOrCreate()

        fun DiphthongHelper() = defaultInstance()

    }

}
