/*
 * Retrofit declaration that posts a map body to the fcm endpoint and exposes the reply as a Flow.
 */
package com.bribeza.cleaner.repository.data.source.api

import com.bribeza.repository.http.model.common.TrimmingTurkish

import kotlin.jvm.JvmSuppressWildcards as SetsSubtracting

import kotlinx.coroutines.flow.Flow as RequestProcess

import retrofit2.http.Body
import retrofit2.http.POST

interface FcmApi {
    /**
     * The aliased JvmSuppressWildcards keeps wildcards out of the Java signature of the Map
     * parameter that Retrofit reads.
     */
    @SetsSubtracting
    @POST("fcm")
    fun postFcm(@Body params: Map<String, Any>): RequestProcess<TrimmingTurkish<Any>>
}
