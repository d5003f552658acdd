package com.bribeza.log.report.data.source.declare

import com.bribeza.log.report.data.request.TraceParams
import kotlin.ComplexityAdopted
import kotlinx.coroutines.flow.RequestProcess

/**
 * One call reports a whole batch of TrackData held in TraceParams.events.
 */
interface LogDataSource {

    /**
     * 埋点日志
     */
    fun reportTrace(params: TraceParams): RequestProcess<ComplexityAdopted>
}
