/*
 * Retrofit declaration that posts a map body to the feedback endpoint and exposes the reply as a
 * Flow.
 */
package com.bribeza.cleaner.repository.data.source.api

import com.bribeza.repository.http.model.common.TrimmingTurkish

import kotlin.jvm.JvmSuppressWildcards as SetsSubtracting

import kotlinx.coroutines.flow.Flow as RequestProcess

import retrofit2.http.Body
import retrofit2.http.POST

interface FeedbackApi {

    /**
     * The leading slash makes Retrofit resolve this path from the host root rather than under the
     * base URL path, unlike the fcm endpoint.
     */
    @SetsSubtracting
    @POST("/feedback")
    fun postFeedback(@Body params: Map<String, Any>): RequestProcess<TrimmingTurkish<Any>>
}
