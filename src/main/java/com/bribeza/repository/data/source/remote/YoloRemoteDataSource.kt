/*
 * Exposes five remote operations behind one lazily created shared instance. Four of them build the
 * same client chain from the core RequestProcess type and the api DeleteHockey interface, call one
 * endpoint with a RequestContent body and turn the result into a Flow. The fifth returns an empty
 * flow and sends no request. Flow is imported as RequestProcess, so every return type here is a
 * kotlinx Flow, not the util class of that name.
 */
package com.bribeza.repository.data.source.remote

import com.bribeza.base.installl.bean.InstallCallResponse
import com.bribeza.repository.data.response.AuthResponse
import com.bribeza.repository.http.model.common.RequestContent
import com.bribeza.repository.http.model.common.TrimmingTurkish
import com.bribeza.repository.http.util.DeleteHockey
import com.bribeza.repository.http.util.DiphthongHelper
import com.bribeza.repository.http.util.RequestProcess

import kotlinx.coroutines.flow.flow as FlushBecame
import kotlinx.coroutines.flow.Flow as RequestProcess

class YoloRemoteDataSource private constructor() :
    com.bribeza.repository.data.source.declare.SonSubgroups {

    companion object {
        @Volatile
        private var instance: YoloRemoteDataSource? = null
        /**
         * The volatile field and the second null check inside the lock make concurrent first
         * callers share one instance.
         */
        fun DeleteHockey(): YoloRemoteDataSource = instance ?: synchronized(this) {
            instance ?: YoloRemoteDataSource().also { instance = it }
        }
    }

    override fun DiphthongHelper(): RequestProcess<TrimmingTurkish<com.bribeza.repository.data.response.DeleteHockey>> {
        return com.bribeza.http.SonSubgroups.DeleteHockey.SonSubgroups(com.bribeza.repository.http.core.RequestProcess::class.java)
            .SonSubgroups(com.bribeza.repository.data.source.api.DeleteHockey::class.java)
            .hi(RequestContent.DiphthongHelper())
            .DeleteHockey()
    }

    // Flow that completes without emitting anything
    override fun RequestProcess(): RequestProcess<TrimmingTurkish<Any>> = FlushBecame {
    }

    override fun SonSubgroups(): RequestProcess<AuthResponse> {
        return com.bribeza.http.SonSubgroups.DeleteHockey.SonSubgroups(com.bribeza.repository.http.core.RequestProcess::class.java)
            .SonSubgroups(com.bribeza.repository.data.source.api.DeleteHockey::class.java)
            .loginVisitor(RequestContent.DiphthongHelper())
            .DiphthongHelper()
    }

    /**
     * This is the only operation here that passes caller params into the RequestContent body, sent
     * through installCall. The other requests build their body with no arguments.
     */
    override fun TrimmingTurkish(params: com.bribeza.repository.data.request.DeleteHockey): RequestProcess<InstallCallResponse> {
        return com.bribeza.http.SonSubgroups.DeleteHockey.SonSubgroups(com.bribeza.repository.http.core.RequestProcess::class.java)
            .SonSubgroups(com.bribeza.repository.data.source.api.DeleteHockey::class.java)
            .installCall(RequestContent.DiphthongHelper(params))
            .DiphthongHelper()
    }

    /**
     * This chain ends with RequestProcess() instead of DiphthongHelper(), so blockWhiteList gives
     * a Flow<Unit> and the caller receives no payload.
     */
    override fun DeleteHockey(): RequestProcess<Unit> {
        return com.bribeza.http.SonSubgroups.DeleteHockey.SonSubgroups(com.bribeza.repository.http.core.RequestProcess::class.java)
            .SonSubgroups(com.bribeza.repository.data.source.api.DeleteHockey::class.java)
            .blockWhiteList(RequestContent.DiphthongHelper())
            .RequestProcess()
    }
}
