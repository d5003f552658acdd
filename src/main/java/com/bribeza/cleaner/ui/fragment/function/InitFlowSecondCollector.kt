/*
 * Suspends collecting the view model's junkSizes flow into a fragment-bound PureInviteCollector.
 */
package com.bribeza.cleaner.ui.fragment.function

internal class InitFlowSecondCollector(
    private val fragment: JunkCleanFragment
) {
    suspend fun run() {
        fragment.viewModel.junkSizes()
            .collect(PureInviteCollector(fragment))
    }
}
