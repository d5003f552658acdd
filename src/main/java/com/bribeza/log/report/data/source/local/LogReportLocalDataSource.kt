/*
 * Supplies a process-wide DeleteHockey whose call returns an empty flow, so collectors finish
 * without receiving a value; getInstance builds the single instance lazily under a lock.
 */
package com.bribeza.log.report.data.source.local

import com.bribeza.log.report.data.source.declare.DeleteHockey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.bribeza.log.report.data.request.DeleteHockey as LogReportRequest

class LogReportLocalDataSource private constructor() : DeleteHockey {

    // Nothing is stored locally; the flow completes without emitting.
    override fun DeleteHockey(params: LogReportRequest): Flow<Unit> = flow<Unit> { }

    companion object {

        @Volatile
        private var instance: DeleteHockey? = null

        fun getInstance(): DeleteHockey =
            instance ?: synchronized(this) {
                // The second null check inside the lock stops two racing threads from each
                // creating an instance.
                instance ?: LogReportLocalDataSource().also { instance = it }
            }
    }
}
