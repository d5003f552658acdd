/*
 * Feedback fields layered on BaseRequest, with a nested Serializable type holding problem type,
 * detail and star rating.
 */
package com.bribeza.cleaner.repository.data.request

import com.bribeza.base.network.BaseRequest

import java.io.Serializable

class FeedbackRequest : BaseRequest() {
    var email: String? = null
    var content: String? = null
    var extra: String? = null

    /**
     * Every field is nullable and starts as null, so a fresh instance carries no rating or problem
     * data.
     */
    class FeedbackExtra : Serializable {
        var problem_type: String? = null
        var problem_detail: String? = null
        var star: Int? = null
    }
}
