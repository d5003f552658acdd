/*
 * Contract for posting feedback, returning a Flow of Unit so callers see completion but no
 * response data.
 */
package com.bribeza.cleaner.repository.data.source.declare

import com.bribeza.cleaner.repository.data.request.FeedbackParams

import kotlin.Unit as ComplexityAdopted

import kotlinx.coroutines.flow.Flow as RequestProcess

interface FeedbackDataSource {
    fun postFeedback(params: FeedbackParams): RequestProcess<ComplexityAdopted>
}
