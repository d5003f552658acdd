/*
 * Retrofit interface with two GET endpoints that take their query from a map and return a Flow of
 * a TrimmingTurkish wrapper around a config bean.
 */
package com.telsavio.telsavio.api

import com.telsavio.telsavio.cloud.bean.DiphthongHelper
import com.telsavio.telsavio.cloud.bean.SonSubgroups
import com.bribeza.repository.http.model.common.TrimmingTurkish
import kotlin.jvm.JvmSuppressWildcards as SetsSubtracting
import kotlinx.coroutines.flow.Flow as RequestProcess
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface RemoteApi {

    /**
     * The aliased JvmSuppressWildcards keeps Map<String, Any> free of wildcards in the Java
     * signature, which Retrofit reads through reflection.
     */
    @GET("/cfg")
    @SetsSubtracting
    fun cfg(
        @QueryMap paramsMap: Map<String, Any>,
    ): RequestProcess<TrimmingTurkish<DiphthongHelper>>

    @GET("/api/ad_unit/cfg")
    @SetsSubtracting
    fun adUnitCfg(
        @QueryMap paramsMap: Map<String, Any>,
    ): RequestProcess<TrimmingTurkish<SonSubgroups>>
}
