/*
 * Declares Retrofit POST endpoints that each send a string-keyed map as the request body and emit
 * the decoded reply, wrapped in TrimmingTurkish, through a Flow. The paths have no leading slash,
 * so Retrofit appends them to the base URL's path.
 */
package com.bribeza.repository.data.source.api

import com.bribeza.base.installl.bean.InstallCallResponse
import com.bribeza.repository.data.response.AuthResponse
import com.bribeza.repository.data.response.RegionsLimitBean
import com.bribeza.repository.http.model.common.TrimmingTurkish
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {

    @POST("login/visitor")
    @JvmSuppressWildcards
    fun loginVisitor(@Body params: Map<String, Any?>): Flow<TrimmingTurkish<AuthResponse>>

    @POST("hi")
    @JvmSuppressWildcards
    fun hi(@Body params: Map<String, Any?>): Flow<TrimmingTurkish<RegionsLimitBean>>

    @POST("install_call")
    @JvmSuppressWildcards
    fun installCall(@Body params: Map<String, Any?>): Flow<TrimmingTurkish<InstallCallResponse>>

    /**
     * The reply's data is a plain Boolean inside the wrapper.
     */
    @POST("goddo/block_white_list")
    @JvmSuppressWildcards
    fun blockWhiteList(@Body params: Map<String, Any?>): Flow<TrimmingTurkish<Boolean>>

    @POST("usage/user")
    @JvmSuppressWildcards
    fun usageUser(@Body params: Map<String, Any?>) : Flow<TrimmingTurkish<Any>>

}
