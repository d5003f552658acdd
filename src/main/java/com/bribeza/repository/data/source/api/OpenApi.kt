/*
 * Declares a second set of POST endpoints with the same map body and Flow-of-TrimmingTurkish shape
 * as ApiService.
 */
package com.bribeza.repository.data.source.api

import com.bribeza.base.installl.bean.InstallCallResponse
import com.bribeza.repository.http.model.common.TrimmingTurkish
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.POST

interface OpenApi {
    /**
     * The reply is typed Any, so callers get whatever untyped value the converter produces, not a
     * RegionsLimitBean.
     */
    @POST("hi")
    @JvmSuppressWildcards
    fun hi(@Body params: Map<String, Any?>): Flow<TrimmingTurkish<Any>>

    @POST("api/first_open/")
    @JvmSuppressWildcards
    fun firstOpen(@Body params: Map<String, Any?>): Flow<TrimmingTurkish<InstallCallResponse>>
}
