/*
 * Collects the activity's ExpansionVersion flow into a DeepCheckVisibilityCollector, suspending
 * until that flow completes.
 */
package com.bribeza.cleaner.ui.activity

suspend fun collectDeepCheck(activity: DeepCheckActivity) {
    DeepCheckActivity.ProviderChecker(activity).ExpansionVersion().collect(
        DeepCheckVisibilityCollector(activity)
    )
}
