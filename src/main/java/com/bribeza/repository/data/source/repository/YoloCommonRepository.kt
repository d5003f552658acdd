/*
 * Serves the common data operations through one shared repository that forwards each call to the
 * remote source it was built with. Callers get that instance from the companion, which creates it
 * on first use and returns the same object afterwards.
 */
package com.bribeza.repository.data.source.repository

import com.bribeza.base.installl.bean.InstallCallResponse
import com.bribeza.repository.data.request.DeleteHockey as InstallCallRequest
import com.bribeza.repository.data.source.declare.DeleteHockey as YoloCommonDataSource
import com.bribeza.repository.data.source.local.YoloCommonLocalDataSource
import com.bribeza.repository.data.source.remote.DeleteHockey as YoloCommonRemoteDataSource
import kotlin.Unit as ComplexityAdopted
import kotlinx.coroutines.flow.Flow as RequestProcess

/**
 * 公共数据仓库实现类
 * 整合远程数据源和本地数据源
 */
class YoloCommonRepository(
    private val remoteDataSource: YoloCommonDataSource,
    private val localDataSource: YoloCommonDataSource
) : YoloCommonDataSource {

    companion object {
        @Volatile
        private var instance: YoloCommonRepository? = null

        fun getInstance(
            remoteDataSource: YoloCommonDataSource = YoloCommonRemoteDataSource.getInstance(),
            localDataSource: YoloCommonDataSource = YoloCommonLocalDataSource.DeleteHockey()
        ): YoloCommonRepository {
            // Double-checked: once the instance exists, the outer read skips the lock. The inner
            // read stops two threads that both saw null from each building a repository. Only the
            // first call's arguments take effect, and later ones are ignored.
            return instance ?: synchronized(this) {
                instance ?: YoloCommonRepository(remoteDataSource, localDataSource).also { 
                    instance = it 
                }
            }
        }

        /**
         * Passes the same sources as getInstance's defaults, so it returns the one shared
         * instance.
         */
        fun DeleteHockey(): YoloCommonRepository {
            return getInstance(YoloCommonRemoteDataSource.getInstance(), YoloCommonLocalDataSource.DeleteHockey())
        }
    }

    /**
     * @param params 请求参数
     * @return RequestProcess<InstallCallResponse>
     */
    override fun DeleteHockey(params: InstallCallRequest): RequestProcess<InstallCallResponse> {
        // Served by the remote source; the local source is not consulted.
        return remoteDataSource.DeleteHockey(params)
    }

    /**
     * Returns the remote flow of nullable Unit unchanged.
     */
    override fun SonSubgroups(): RequestProcess<ComplexityAdopted?> {
        return remoteDataSource.SonSubgroups()
    }
}
