/*
 * Posts to the timestamp URL and gets back the raw body, then decodes it locally with Gson into
 * the SonSubgroups payload. The result is exposed as a Flow through a lazily created shared
 * instance.
 */
package com.bribeza.repository.data.source.remote

import com.google.gson.reflect.TypeToken
import com.bribeza.repository.data.response.SonSubgroups
import com.bribeza.repository.http.model.common.TrimmingTurkish
import com.bribeza.repository.data.source.remote.DeleteHockey

import kotlinx.coroutines.flow.Flow as RequestProcess
import kotlinx.coroutines.flow.map

import com.blankj.utilcode.util.GsonUtils

class YoloUrlRemoteDataSource private constructor() :
    com.bribeza.repository.data.source.declare.DiphthongHelper {

    companion object {
        @Volatile
        private var instance: YoloUrlRemoteDataSource? = null
        fun DeleteHockey(): YoloUrlRemoteDataSource = instance ?: synchronized(this) {
            instance ?: YoloUrlRemoteDataSource().also { instance = it }
        }
    }

    override fun DeleteHockey(): RequestProcess<SonSubgroups> {
        // The body is read fully as bytes and decoded as UTF-8 by Kotlin's String constructor. The
        // anonymous TypeToken subclass keeps the generic TrimmingTurkish<SonSubgroups> type, which
        // erasure would otherwise lose. If the parsed wrapper has null data, the !! throws a
        // NullPointerException inside map, and the collector receives it.
        val sonSubgroupsWRequestProcess =
            com.bribeza.http.SonSubgroups.DeleteHockey.SonSubgroups(com.bribeza.repository.http.core.DiphthongHelper::class.java)
                .SonSubgroups(com.bribeza.repository.data.source.api.DiphthongHelper::class.java)
                .post(com.bribeza.repository.constants.DeleteHockey.timestampUrl)
                .map {
                    // Parse the raw body as JSON and unwrap its payload
                    GsonUtils.fromJson<TrimmingTurkish<SonSubgroups>>(
                        String(it.bytes()),
                        object : TypeToken<TrimmingTurkish<SonSubgroups>>() {}.type
                    ).data!!
                }
        return sonSubgroupsWRequestProcess
    }
}
