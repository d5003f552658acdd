/*
 * Applies each item list from the view model to the adapter on the main thread through a DiffUtil
 * diff, then picks the screen. A list of only ScanGroup headers reports the time since startTime
 * and shows the result layout. Otherwise every JunkFile is added to the selection, the sizes are
 * summed and reported, and the summary and action button refresh.
 */
package com.bribeza.cleaner.ui.activity

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import com.bribeza.cleaner.model.JunkFile
import com.bribeza.cleaner.model.ScanGroup
import com.bribeza.cleaner.repository.util.report.Report
import com.bribeza.cleaner.util.diff.ListDiffCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun DeepCheckActivity.collectItems() {
    viewModel.itemsFlow.collect {
        withContext(Dispatchers.Main) {
            delay(50)
            val endTime = System.currentTimeMillis()
            // Read before the assignment below so that the diff compares the previous list with
            // the new one.
            val oldItems = adapter.items
            val diffResult = DiffUtil.calculateDiff(ListDiffCallback(oldItems, it))
            adapter.items = it
            diffResult.dispatchUpdatesTo(adapter)

            // Reset on each emission so that it counts only the ScanGroup headers in the current
            // list.
            processedCount = 0
            for (i in adapter.items) if (i is ScanGroup) ++processedCount
            // Only group headers left: nothing to clean, show the result screen.
            if (processedCount == adapter.items.size) {
                Report.report(43, endTime - startTime, "tool")
                binding.resultLayout.visibility = View.VISIBLE
                binding.scanLayout.visibility = View.GONE
                binding.cleanButton.visibility = View.GONE
                binding.statusText.visibility = View.GONE
            } else {
                delay(500)
                var size = 0
                for (i in adapter.items) {
                    if (i is JunkFile) {
                        viewModel.selectedItems.add(i)
                        size = (size + i.fileSize * 1024).toInt()
                    }
                }
                Report.reportCount(40, endTime - startTime, "tool", size)
                updateSummary()
                setActionEnabled(viewModel.selectedItems.size > 0)
                binding.cleanButton.isEnabled = true
            }
        }
    }
}
