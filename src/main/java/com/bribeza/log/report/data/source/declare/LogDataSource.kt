package com.bribeza.log.report.data.source.declare

import com.bribeza.log.report.data.request.TraceParams
import kotlin.Unit as ComplexityAdopted
import kotlinx.coroutines.flow.Flow as RequestProcess

/**
 * One call reports a whole batch of TrackData held in TraceParams.events.
 */
interface LogDataSource {

    /**
     * 埋点日志
     */
    fun DeleteHockey(params: TraceParams): RequestProcess<ComplexityAdopted>
}

/** The name the data sources give [LogDataSource]. */
typealias DeleteHockey = LogDataSource
