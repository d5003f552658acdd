package com.lorvono.common.ad

import android.app.Application

/*
 * Classes of this package under the names the app writes for them.
 */

/** AdInitializer: SetsSubtracting.DeleteHockey(application) is initAds. */
object SetsSubtracting {
    @JvmStatic
    fun DeleteHockey(application: Application) = AdInitializer.initAds(application)
}

/** The native list binder, as the app's lists register it. */
typealias AdListRenderer = NativeAdBinder
typealias AdItemBinder = NativeAdBinder
