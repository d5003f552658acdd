/*
 * Finishes a junk-clean run for the fragment, reading its scanResult, startTime and isCancelled.
 * When the view model reports no scan yet, run first reports the cleaned sizes. It then drives the
 * result UI, which must happen on the main thread because it touches views. Both branches mark
 * each scanned cache row as in progress. The normal path then waits and taps the action button,
 * while a cancelled run hides the progress and calls finishClean.
 */
package com.bribeza.cleaner.ui.fragment.function

import com.bribeza.cleaner.repository.data.cache.DiphthongHelper
import com.bribeza.cleaner.repository.util.report.ZincLatin
import com.bribeza.cleaner.repository.util.report.corefunction.DeleteHockey
import com.bribeza.cleaner.repository.util.report.corefunction.SonSubgroups
import com.bribeza.cleaner.ui.fragment.function.junkclean.BadStrings
import kotlinx.coroutines.delay

internal class CleanCacheUpdater(
    private val fragment: JunkCleanFragment
) {
    suspend fun run() {
        if (!fragment.viewModel.hasScanned()) {
            // startTime is subtracted from the computed cache size; e.g. a computed 5000 with
            // startTime 1000 gives cleanedSize 4000.
            val cleanedSize = fragment.viewModel.computeSize(fragment.scanResult.caches()) - fragment.startTime
            DiphthongHelper.DeleteHockey.ElevatedResolving(cleanedSize)
            val corefunctionTime = fragment.viewModel.direction().requestProcess()
            // Adding startTime back makes totalJunk equal the computed size, 5000 in the example
            // above.
            val totalJunk = cleanedSize + fragment.startTime
            // Sizes are reported in KB
            if (fragment.scanResult.isDirection()) {
                SonSubgroups.DeleteHockey(30,fragment.scanResult.title(), totalJunk/1024 ,corefunctionTime,fragment.startTime/1024)
            } else {
                ZincLatin.DeleteHockey.DeleteHockey("cleaner_clean_junk_info")
                DeleteHockey.DeleteHockey(30,fragment.scanResult.title(), totalJunk/1024 ,corefunctionTime,fragment.startTime/1024)
            }
        }

        if (!fragment.isCancelled) {
            prepareAndMark()
            fragment.binding.progressContent.visibility = android.view.View.GONE
            // Keeps the finished state on screen for two seconds before committing; the cancelled
            // path waits only 100 ms.
            delay(2000)
            finishWithCaches()
        } else {
            prepareAndMark()
            delay(100)
            hideProgressAndFinish()
        }
    }

    private fun prepareAndMark() {
        fragment.prepareClean()
        fragment.showProgress()
        fragment.setProgress(100)
        fragment.setCleaning(true)
        // Rows scrolled off screen have no view holder, so the is-check below skips them and only
        // visible rows change.
        for (cache in fragment.scanResult.caches()) {
            val pos = fragment.cacheAdapter.items.indexOf(cache)
            val vh = fragment.binding.recycler.findViewHolderForLayoutPosition(pos)
            if (vh is BadStrings.DeleteHockey) {
                with(vh.binding) {
                    progress.visibility = android.view.View.VISIBLE
                    cacheLength.visibility = android.view.View.GONE
                    check.visibility = android.view.View.GONE
                    title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            }
        }
    }

    private fun finishWithCaches() {
        // Hands every scanned cache to roiInuit as varargs, then simulates a tap on the action
        // button.
        fragment.viewModel.roiInuit(*fragment.scanResult.caches())
        fragment.binding.actionButton.performClick()
    }

    private fun hideProgressAndFinish() {
        fragment.binding.progressContent.visibility = android.view.View.GONE
        fragment.finishClean()
    }
}
