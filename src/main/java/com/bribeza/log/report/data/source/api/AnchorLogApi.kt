/*
 * Retrofit interface that POSTs a map of anchor log fields as the body to the anchor log path,
 * declared to return a Flow. JvmSuppressWildcards stops Retrofit from seeing wildcard map value
 * types.
 */
package com.bribeza.log.report.data.source.api

import com.bribeza.log.report.constants.ReportConstants
import com.bribeza.repository.http.model.common.TrimmingTurkish
import kotlinx.coroutines.flow.Flow as RequestProcess
import retrofit2.http.Body
import retrofit2.http.POST
import kotlin.jvm.JvmSuppressWildcards as SetsSubtracting

interface AnchorLogApi {

    @POST(ReportConstants.ANCHOR_LOG_PATH)
    @SetsSubtracting
    fun postAnchorLog(@Body params:  Map<String, Any?>): RequestProcess<TrimmingTurkish<Any>>
}

/** The name the remote source gives [AnchorLogApi]. */
typealias DeleteHockey = AnchorLogApi
