/*
 * Provides one lazily created DiphthongHelper implementation, reached through the companion's
 * DeleteHockey, whose only override returns a flow that completes without emitting.
 */
package com.bribeza.repository.data.source.local

import com.bribeza.repository.data.response.SonSubgroups
import com.bribeza.repository.data.source.declare.DiphthongHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class YoloUrlLocalDataSource private constructor() : DiphthongHelper {

    companion object {
        @Volatile
        private var instance: YoloUrlLocalDataSource? = null

        fun DeleteHockey(): YoloUrlLocalDataSource {
            return instance ?: synchronized(this) {
                instance ?: YoloUrlLocalDataSource().also { instance = it }
            }
        }
    }

    /**
     * A collector of this flow sees completion at once and receives no SonSubgroups value.
     */
    override fun DeleteHockey(): Flow<SonSubgroups> = flow {}

}
