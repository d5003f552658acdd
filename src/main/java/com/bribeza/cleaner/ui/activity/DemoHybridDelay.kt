/*
 * Suspends 50 ms, then calls DemoHybrid; if cancelled during the wait, the call is skipped.
 */
package com.bribeza.cleaner.ui.activity

import kotlinx.coroutines.delay

internal suspend fun DeepCheckActivity.delayThenDemoHybrid() {
    delay(50)
    this@delayThenDemoHybrid.ProviderChecker().DemoHybrid()
}
