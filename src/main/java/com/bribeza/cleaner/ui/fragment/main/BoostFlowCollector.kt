/*
 * Collects the flow from boostViewModel into a BoostSink, suspending while collection runs.
 */
package com.bribeza.cleaner.ui.fragment.main

private class BoostFlowCollector(private val fragment: SimpleMainFragment) {
    suspend fun collectBoost() {
        boostViewModel(fragment).boostFlow().collect(BoostSink(fragment))
    }
}
