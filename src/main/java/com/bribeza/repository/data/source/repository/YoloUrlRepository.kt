/*
 * Serves one lookup that yields a nullable response, through a single repository created on
 * demand. The lookup is answered by the remote source.
 */
package com.bribeza.repository.data.source.repository

import com.bribeza.repository.data.response.SonSubgroups as YoloUrlResponse
import com.bribeza.repository.data.source.declare.DiphthongHelper as YoloUrlDataSource
import com.bribeza.repository.data.source.local.YoloUrlLocalDataSource
import com.bribeza.repository.data.source.remote.YoloUrlRemoteDataSource
import kotlinx.coroutines.flow.Flow as RequestProcess

/**
 * @类名 YoloUrlRepository.kt
 */
class YoloUrlRepository(
    private val remoteDataSource: YoloUrlDataSource,
    private val localDataSource: YoloUrlDataSource
) : YoloUrlDataSource {

    companion object {
        @Volatile
        private var instance: YoloUrlRepository? = null

        /**
         * Unlike the other repositories, this takes no default sources, so callers must pass both.
         * On a first call they decide the instance, and afterwards they are ignored.
         */
        fun getInstance(
            remoteYoloReportDataSource: YoloUrlDataSource,
            localYoloReportDataSource: YoloUrlDataSource,
        ): YoloUrlRepository {
            // Double-checked creation under the companion's lock ensures that only one repository
            // is ever stored.
            return instance ?: synchronized(this) {
                instance ?: YoloUrlRepository(
                    remoteYoloReportDataSource, localYoloReportDataSource
                ).also {
                    instance = it
                }
            }
        }

        /**
         * Builds the shared instance from the standard remote and local URL sources.
         */
        fun DeleteHockey(): YoloUrlRepository {
            return getInstance(
                YoloUrlRemoteDataSource.DeleteHockey(),
                YoloUrlLocalDataSource.DeleteHockey()
            )
        }
    }

    override fun DeleteHockey(): RequestProcess<YoloUrlResponse?> {
        // Delegates to the remote source; the local source is not consulted.
        return remoteDataSource.DeleteHockey()
    }
}
