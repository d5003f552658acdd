/*
 * Serves the main data operations, including an auth response and wrapped common responses,
 * through one lazily created shared repository. Each override returns the flow from the remote
 * source unchanged, with no mapping or caching.
 */
package com.bribeza.repository.data.source.repository

import com.bribeza.base.installl.bean.InstallCallResponse
import com.bribeza.repository.data.request.DeleteHockey as InstallCallRequest
import com.bribeza.repository.data.response.AuthResponse
import com.bribeza.repository.data.response.DeleteHockey as YoloDataResponse
import com.bribeza.repository.data.source.declare.SonSubgroups as YoloDataSource
import com.bribeza.repository.data.source.local.YoloLocalDataSource
import com.bribeza.repository.data.source.remote.YoloRemoteDataSource
import com.bribeza.repository.http.model.common.TrimmingTurkish as CommonResponse
import kotlin.Unit as ComplexityAdopted
import kotlinx.coroutines.flow.Flow as RequestProcess

/**
 * 数据仓库实现类
 * 整合远程数据源和本地数据源
 */
class YoloRepository(
    private val remoteDataSource: YoloDataSource,
    private val localDataSource: YoloDataSource
) : YoloDataSource {

    companion object {
        /**
         * Volatile so that the lock-free first read in getInstance sees an instance written by
         * another thread.
         */
        @Volatile
        private var instance: YoloRepository? = null

        fun getInstance(
            remoteDataSource: YoloDataSource = YoloRemoteDataSource.DeleteHockey(),
            localDataSource: YoloDataSource = YoloLocalDataSource.DeleteHockey()
        ): YoloRepository {
            // The first check avoids locking on every call. The second check, made under the lock,
            // keeps concurrent first callers from creating two repositories. Sources passed on
            // later calls are ignored once an instance exists.
            return instance ?: synchronized(this) {
                instance ?: YoloRepository(remoteDataSource, localDataSource).also { 
                    instance = it 
                }
            }
        }

        /**
         * Shortcut that uses the default remote and local sources, yielding the shared instance.
         */
        fun DeleteHockey(): YoloRepository {
            return getInstance(YoloRemoteDataSource.DeleteHockey(), YoloLocalDataSource.DeleteHockey())
        }
    }

    override fun DeleteHockey(): RequestProcess<ComplexityAdopted?> {
        // Handled by the remote source; the local source is not consulted.
        return remoteDataSource.DeleteHockey()
    }

    /**
     * Passes the remote flow through unchanged, so the CommonResponse wrapper reaches the caller
     * as is.
     */
    override fun DiphthongHelper(): RequestProcess<CommonResponse<YoloDataResponse>> {
        return remoteDataSource.DiphthongHelper()
    }

    /**
     * The payload type is Any, so the caller must cast it to whatever it expects.
     */
    override fun RequestProcess(): RequestProcess<CommonResponse<Any>> {
        return remoteDataSource.RequestProcess()
    }

    /**
     * Returns the remote flow of AuthResponse without transformation.
     */
    override fun SonSubgroups(): RequestProcess<AuthResponse> {
        return remoteDataSource.SonSubgroups()
    }

    override fun TrimmingTurkish(params: InstallCallRequest): RequestProcess<InstallCallResponse> {
        // Sent through the remote source.
        return remoteDataSource.TrimmingTurkish(params)
    }
}
