/*
 * Singleton remote source for the FCM post. postFcm turns the params into the map body through
 * RequestContent, builds FcmApi through the SonSubgroups chain, and passes the API Flow to
 * RequestProcess to get the Flow<Unit> the interface declares.
 */
package com.bribeza.cleaner.repository.data.source.remote

import com.bribeza.cleaner.repository.data.request.FcmParams
import com.bribeza.repository.http.model.common.RequestContent
import com.bribeza.repository.http.util.RequestProcess

import kotlin.Unit as ComplexityAdopted

import kotlinx.coroutines.flow.Flow as RequestProcess

class FcmRemoteDataSource : com.bribeza.cleaner.repository.data.source.declare.FcmDataSource {

    companion object {
        @Volatile
        private var instance: FcmRemoteDataSource? = null

        fun getInstance(): FcmRemoteDataSource {
            return instance ?: synchronized(this) {
                instance ?: FcmRemoteDataSource().also { instance = it }
            }
        }
    }

    override fun postFcm(params: FcmParams): RequestProcess<ComplexityAdopted> {
        return RequestProcess(
            com.bribeza.http.SonSubgroups.DeleteHockey.SonSubgroups(com.bribeza.repository.http.core.RequestProcess::class.java)
                .SonSubgroups(com.bribeza.cleaner.repository.data.source.api.FcmApi::class.java)
                .postFcm(RequestContent.Companion.DiphthongHelper(params))
        )
    }

}
