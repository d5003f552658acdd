/*
 * Sends requests to a full or relative URL given on each call and returns the raw response body as
 * a Flow, so the caller does its own parsing.
 */
package com.bribeza.repository.data.source.api

import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface UrlApi {
    @GET
    fun get(@Url url: String?): Flow<ResponseBody>

    @POST
    fun post(@Url url: String): Flow<ResponseBody>

    /**
     * Each QueryMap entry is added as a query parameter, with its value turned into a string.
     */
    @GET
    @JvmSuppressWildcards
    fun getWithQuery(
        @Url url: String,
        @QueryMap map: Map<String, Any>
    ): Flow<ResponseBody>

    @PUT
    fun put(@Url url: String): Flow<ResponseBody>

    @DELETE
    fun delete(@Url url: String): Flow<ResponseBody>

    /**
     * Sends the map as an application/x-www-form-urlencoded body.
     */
    @FormUrlEncoded
    @POST
    @JvmSuppressWildcards
    fun postForm(
        @Url url: String,
        @FieldMap map: Map<String, Any>
    ): Flow<ResponseBody>
}
