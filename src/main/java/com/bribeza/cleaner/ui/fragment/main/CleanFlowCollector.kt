/*
 * Collects the flow from cleanViewModel into a CleanSink for this fragment.
 */
package com.bribeza.cleaner.ui.fragment.main

private class CleanFlowCollector(private val fragment: SimpleMainFragment) {
    suspend fun collectClean() {
        cleanViewModel(fragment).cleanFlow().collect(CleanSink(fragment))
    }
}
