/*
 * Implements DeleteHockey by delegating to a data source chosen at construction. A single
 * repository is kept, so the sources passed to the first getInstance call stay in place for the
 * process.
 */
package com.bribeza.log.report.data.source.repository

import com.bribeza.log.report.data.source.declare.DeleteHockey
import com.bribeza.log.report.data.source.local.LogReportLocalDataSource
import com.bribeza.log.report.data.source.remote.RemoteLogReportDataSource
import kotlinx.coroutines.flow.Flow
import com.bribeza.log.report.data.request.DeleteHockey as LogReportRequest

class LogReportRepository(
    private val remoteDataSource: DeleteHockey,
    private val localDataSource: DeleteHockey
) : DeleteHockey {

    /**
     * Returns the remote source's flow unchanged, with no extra mapping or error handling here.
     */
    override fun DeleteHockey(params: LogReportRequest): Flow<Unit> {
        return remoteDataSource.DeleteHockey(params)
    }

    companion object {
        @Volatile
        private var instance: LogReportRepository? = null

        /**
         * JvmOverloads lets Java callers omit trailing arguments, which then default to the remote
         * and local singletons.
         */
        @JvmOverloads
        fun getInstance(
            remoteDataSource: DeleteHockey = RemoteLogReportDataSource.getInstance(),
            localDataSource: DeleteHockey = LogReportLocalDataSource.getInstance()
        ): LogReportRepository =
            instance ?: synchronized(this) {
                // Once the instance exists, sources passed in later calls are ignored.
                instance ?: LogReportRepository(remoteDataSource, localDataSource).also { instance = it }
            }
    }
}
