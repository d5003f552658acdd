/*
 * A Builder collects the method, url, body, retries and listener, and execute hands them to
 * HttpTask. The raw result is translated so the listener sees either the server time as a Long or
 * a code and message.
 */
package com.zalmevio.analytics.network

import com.zalmevio.analytics.i.HttpMethod
import com.zalmevio.analytics.i.HttpResult
import com.zalmevio.analytics.i.HttpTask

/**
 * JSON requests over the SDK's HttpTask whose answer is the server's clock: the time in the
 * response's Date header.
 */
class HttpRequest {

    class Builder(private val method: HttpMethod, private val url: String?) {
        private var json: String? = null
        /**
         * One attempt is made unless retryCount changes it; json stays null when no body is set.
         */
        private var retries = 1
        private var listener: HttpCallback.ResultListener<Long>? = null

        fun jsonData(json: String) = apply { this.json = json }

        fun retryCount(count: Int) = apply { retries = count }

        fun callback(listener: HttpCallback.ResultListener<Long>) = apply { this.listener = listener }

        fun execute() {
            // A null or empty url fails at once with code 0, and nothing is sent.
            if (url.isNullOrEmpty()) {
                listener?.onFailure(0, "no url")
                return
            }
            HttpTask.Builder(method, url).body(json).retries(retries)
                .callback(object : com.zalmevio.analytics.i.HttpCallback {
                    override fun onSuccess(result: HttpResult) {
                        // A successful response without a positive date still goes to onFailure
                        // with its HTTP code; for example, a 204 with date 0 is reported as a
                        // failure.
                        if (result.date > 0) {
                            listener?.onSuccess(result.date)
                        } else {
                            listener?.onFailure(result.code, "no Date in the response")
                        }
                    }

                    override fun onFailure(result: HttpResult) {
                        listener?.onFailure(result.code, result.errorMsg)
                    }
                }).execute()
        }
    }
}
