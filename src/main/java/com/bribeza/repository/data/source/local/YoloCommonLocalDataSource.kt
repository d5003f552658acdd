/*
 * Single shared instance of the DeleteHockey source whose flows produce no values.
 */
package com.bribeza.repository.data.source.local

import com.bribeza.base.installl.bean.InstallCallResponse
import com.bribeza.repository.data.source.declare.DeleteHockey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class YoloCommonLocalDataSource : DeleteHockey {

    companion object {
        @Volatile
        private var instance: YoloCommonLocalDataSource? = null

        /**
         * Double-checked locking: the first read skips the lock once the instance is set, and the
         * second check inside synchronized stops concurrent callers from creating two instances.
         */
        fun DeleteHockey() = instance ?: synchronized(this) {
            instance
                ?: YoloCommonLocalDataSource().also { instance = it }
        }
    }

    // The local source emits nothing; both flows complete empty.
    override fun DeleteHockey(params: com.bribeza.repository.data.request.DeleteHockey): Flow<InstallCallResponse> = flow {

    }

    override fun SonSubgroups(): Flow<Unit> = flow {

    }
}
