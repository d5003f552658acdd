package com.zalmevio.analytics

/**
 * SDK initialization callback
 */
interface InitCallback {
    /**
     * @param success Whether initialization is successful
     * @param message Error message if not successful.
     */
    fun onInitComplete(success: Boolean, message: String = "")
}
