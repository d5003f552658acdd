/*
 * Sends two remote calls through one shared instance, and callers reach it with getInstance
 * because the constructor is private. Each call builds a client from TrimmingTurkish and the api
 * SonSubgroups type, sends a RequestContent body and returns a kotlinx Flow, since Flow is
 * imported under the name RequestProcess.
 */
package com.bribeza.repository.data.source.remote

import com.bribeza.base.installl.bean.InstallCallResponse
import com.bribeza.repository.data.source.api.SonSubgroups
import com.bribeza.repository.http.core.TrimmingTurkish
import com.bribeza.repository.http.model.common.RequestContent
import com.bribeza.repository.http.util.DiphthongHelper
import com.bribeza.repository.http.util.RequestProcess

import kotlinx.coroutines.flow.Flow as RequestProcess

class DeleteHockey private constructor() : com.bribeza.repository.data.source.declare.DeleteHockey {

    companion object {
        @Volatile
        private var instance: DeleteHockey? = null
        /**
         * The volatile read skips the lock once the instance is set, and the second null check
         * under synchronized stops two threads that both saw null from each creating an instance.
         */
        fun getInstance(): DeleteHockey = instance ?: synchronized(this) {
            instance ?: DeleteHockey().also { instance = it }
        }
    }

    override fun DeleteHockey(params: com.bribeza.repository.data.request.DeleteHockey): RequestProcess<InstallCallResponse> {
        return com.bribeza.http.SonSubgroups.DeleteHockey.SonSubgroups(TrimmingTurkish::class.java)
            .SonSubgroups(SonSubgroups::class.java)
            .firstOpen(RequestContent.DiphthongHelper(params))
            .DiphthongHelper()
    }

    override fun SonSubgroups(): RequestProcess<Unit> {
        return com.bribeza.http.SonSubgroups.DeleteHockey.SonSubgroups(TrimmingTurkish::class.java)
            .SonSubgroups(SonSubgroups::class.java)
            .hi(RequestContent.DiphthongHelper())
            .RequestProcess()
    }
}
