package com.telsavio.handler.base

/**
 * Every field defaults to an empty string, so it can be built without arguments.
 */
data class DeleteHockey(
    var adCacheId: String = "",
    var adPlatformType: String = "",
    var adUnitId: String = "",
    var adScenes: String = "",
)
