/*
 * Holds one lazily created, process-wide SonSubgroups implementation in which every method returns
 * a flow that completes without emitting. Callers get the instance through the companion's
 * DeleteHockey and then collect those flows.
 */
package com.bribeza.repository.data.source.local

import com.bribeza.base.installl.bean.InstallCallResponse
import com.bribeza.repository.data.response.AuthResponse
import com.bribeza.repository.data.source.declare.SonSubgroups
import com.bribeza.repository.http.model.common.TrimmingTurkish
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class YoloLocalDataSource private constructor() : SonSubgroups {

    companion object {
        @Volatile
        private var instance: YoloLocalDataSource? = null

        fun DeleteHockey(): YoloLocalDataSource {
            // Double-checked locking: the unlocked read is the fast path, and the second null
            // check under the lock stops two threads that both saw null from creating two
            // instances.
            return instance ?: synchronized(this) {
                instance ?: YoloLocalDataSource().also { instance = it }
            }
        }
    }

    override fun RequestProcess(): Flow<TrimmingTurkish<Any>> = flow { }
    override fun DiphthongHelper(): Flow<TrimmingTurkish<com.bribeza.repository.data.response.DeleteHockey>> = flow { }
    override fun SonSubgroups(): Flow<AuthResponse> = flow { }
    override fun TrimmingTurkish(params: com.bribeza.repository.data.request.DeleteHockey): Flow<InstallCallResponse> = flow { }

    override fun DeleteHockey(): Flow<Unit> = flow { }
}
