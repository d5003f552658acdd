/*
 * Contract for posting an FCM token, returning a Flow of Unit so callers get no response data.
 */
package com.bribeza.cleaner.repository.data.source.declare

import com.bribeza.cleaner.repository.data.request.FcmParams

import kotlin.Unit as ComplexityAdopted

import kotlinx.coroutines.flow.Flow as RequestProcess

interface FcmDataSource {
    fun postFcm(params: FcmParams): RequestProcess<ComplexityAdopted>
}
