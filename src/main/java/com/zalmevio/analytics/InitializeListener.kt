package com.zalmevio.analytics

/**
 * Initialisation result for [Analytics.initialize]; told like [InitCallback].
 */
interface InitializeListener : InitCallback
