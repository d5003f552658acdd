package com.zalmevio.analytics.network

/**
 * Typed result of a request made through [HttpRequest].
 */
interface HttpCallback {
    interface ResultListener<T> {
        fun onSuccess(serverTime: T)
        fun onFailure(errCode: Int, errMsg: String?)
    }
}
