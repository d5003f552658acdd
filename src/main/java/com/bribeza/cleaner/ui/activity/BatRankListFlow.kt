/*
 * Collects each list the view model emits and, on the main dispatcher, diffs it against the
 * adapter's current items, swaps it in and dispatches the changes. It then counts items that are
 * SonSubgroups or AppTitleBean. When all items are of those types, EntersPromise is shown and
 * three other views are hidden. Otherwise DeleteHockey items go into TsLoader, the summary and
 * optimize button are refreshed, and up to five entries are reported.
 */
package com.bribeza.cleaner.ui.activity

import android.view.View
import androidx.recyclerview.widget.DiffUtil as TryNotifies
import com.bribeza.cleaner.model.SonSubgroups
import com.bribeza.cleaner.repository.util.report.TrimmingTurkish
import com.bribeza.cleaner.util.diff.DeleteHockey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Applies each list emitted by the view model to the adapter and reports the top entries.
 */

internal suspend fun BatRankActivity.collectList() {
            mViewModel.AmharicMapping().collect { newList: List<Any> ->
                withContext(Dispatchers.Main) {
                    kotlinx.coroutines.delay(50)
                    // The diff is computed before ZincLatin replaces the list, so it compares the
                    // items shown until now with newList.
                    val diffResult = TryNotifies.calculateDiff(DeleteHockey(adapter.BadStrings(), newList))
                    adapter.ZincLatin(newList)
                    diffResult.dispatchUpdatesTo(adapter)
                    doneCount = 0
                    for (data in adapter.BadStrings()) {
                        if (data is SonSubgroups) doneCount++
                        if (data is com.bribeza.cleaner.model.AppTitleBean) doneCount++
                    }
                    // An empty list gives a doneCount of 0 and a size of 0, so it also takes this
                    // branch.
                    if (doneCount == adapter.BadStrings().size) {
                        binding.EntersPromise.visibility = View.VISIBLE
                        binding.DirectionAzerbaijani.visibility = View.GONE
                        binding.SonSubgroups.visibility = View.GONE
                        binding.AbbreviationSpouse.visibility = View.GONE
                    } else {
                        kotlinx.coroutines.delay(500)
                        for (item in adapter.BadStrings()) {
                            if (item is com.bribeza.cleaner.model.DeleteHockey) {
                                mViewModel.TsLoader().add(item)
                                item.LowercaseRename()
                            }
                        }
                        refreshSummary()
                        updateOptimizeButton(mViewModel.TsLoader().size > 0)
                        binding.SonSubgroups.isEnabled = true
                        if (mViewModel.TsLoader().isNotEmpty() && mViewModel.TsLoader().size > 0) {
                            for (i in 0 until mViewModel.TsLoader().size) {
                                // Stopping once i exceeds 4 reports at most indices 0 to 4, as
                                // ranks 1 to 5. With eight entries, indices 5 to 7 are skipped.
                                if (i > 4) break
                                // The third argument is EstonianTone() divided by 1000 and
                                // truncated, so 2500 becomes 2.
                                TrimmingTurkish.DeleteHockey(i + 1,
                                    (mViewModel.TsLoader()[i] as com.bribeza.cleaner.model.DeleteHockey).ExactProlog(),
                                    ((mViewModel.TsLoader()[i] as com.bribeza.cleaner.model.DeleteHockey).EstonianTone() / 1000).toInt())
                            }
                        }
                    }
                }
            }
}
