/*
 * Singleton remote source for the feedback post. postFeedback converts FeedbackParams into the map
 * body through RequestContent, builds FeedbackApi through the SonSubgroups chain, and passes the
 * API Flow to RequestProcess to get the Flow<Unit> the interface declares.
 */
package com.bribeza.cleaner.repository.data.source.remote

import com.bribeza.cleaner.repository.data.request.FeedbackParams
import com.bribeza.repository.http.model.common.RequestContent
import com.bribeza.repository.http.util.RequestProcess

import kotlin.Unit as ComplexityAdopted

import kotlinx.coroutines.flow.Flow as RequestProcess

class FeedbackRemoteDataSource : com.bribeza.cleaner.repository.data.source.declare.FeedbackDataSource {

    companion object {
        @Volatile
        private var instance: FeedbackRemoteDataSource? = null

        /**
         * Double-checked locking: the unsynchronized read is the fast path, and the second check
         * under the lock stops concurrent callers that both saw null from creating separate
         * instances.
         */
        fun getInstance(): FeedbackRemoteDataSource {
            return instance ?: synchronized(this) {
                instance ?: FeedbackRemoteDataSource().also { instance = it }
            }
        }
    }


    override fun postFeedback(params: FeedbackParams): RequestProcess<ComplexityAdopted> {
        return RequestProcess(
            com.bribeza.http.SonSubgroups.DeleteHockey.SonSubgroups(com.bribeza.repository.http.core.RequestProcess::class.java)
                .SonSubgroups(com.bribeza.cleaner.repository.data.source.api.FeedbackApi::class.java)
                .postFeedback(RequestContent.Companion.DiphthongHelper(params))
        )
    }

}
