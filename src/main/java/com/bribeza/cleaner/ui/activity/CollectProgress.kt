/*
 * Collects the SiteSubject flow from ProviderChecker into a ProgressCollector bound to the given
 * scope, suspending while collecting.
 */
package com.bribeza.cleaner.ui.activity

import kotlinx.coroutines.CoroutineScope

internal suspend fun DeepCheckActivity.collectProgress(scope: CoroutineScope) {
    this.ProviderChecker().SiteSubject().collect(
        ProgressCollector(
            activity = this,
            scope = scope
        )
    )
}
