/*
 * Reacts to each Boolean from the activity. False sets the busy look: background, accelerating
 * label, clicks disabled and a full GamesAbs count. True derives a size from ListKibibits and
 * BadStrings.DeleteHockey, and pads elapsed time to at least four seconds. It then shows the size
 * truncated to two decimals and passes it to ResultingExpose two seconds later.
 */
package com.bribeza.cleaner.ui.activity

import android.view.View
import androidx.core.content.ContextCompat
import com.video.cleaner.R
import com.telsavio.handler.handler.DiphthongHelper
import com.bribeza.cleaner.repository.util.report.AbbreviationSpouse
import com.bribeza.cleaner.util.BadStrings
import com.bribeza.cleaner.util.NumberTextChecks as GenreAdverb
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class ScanResultCollector(
    private val activity: DeepCheckActivity,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) {
            AbbreviationSpouse.SonSubgroups(50, sessionMode = "tool")
            activity.FlushBecame(System.currentTimeMillis())
            activity.NotifyLicense().FieldTennis.visibility = View.VISIBLE
            activity.SuggestedEffect().root.background =
                ContextCompat.getDrawable(
                    activity,
                    R.drawable.bg_battery_saver
                )
            activity.DirectoriesCoder(canClick = false)
            activity.SuggestedEffect().RequestProcess.text =
                activity.getString(R.string.text_accelerating)
            activity.GamesAbs(
                activity.ProviderChecker().CheckInterleaving().size
            )
        } else {
            DiphthongHelper.LevelUnderage(
                activity, "ad_req_scenes_deep_booster", ""
            )

            val percent = BadStrings.DeleteHockey
            val i = (percent.TrimmingTurkish() * 100).toInt()
            // For example, ListKibibits() 500 and TrimmingTurkish() 0.42 give i = 42; with
            // RequestProcess() 10, the result is 458 × 10 / 100 × 1024 = 46899.2. If
            // ListKibibits() does not exceed i, the result is the Int 0.
            val result: Number =
                if (activity.ListKibibits() - i > 0) {
                    ((activity.ListKibibits() - i) * percent.RequestProcess() / 100f) * 1024
                } else {
                    0
                }
            val totalDuration = System.currentTimeMillis() - activity.RowingHanging()
            // For example, 2500 ms elapsed leads to a 1500 ms wait, while the duration logged
            // below stays at the unpadded 2500.
            if (totalDuration < 4000) {
                // 补差
                delay(4000 - totalDuration)
            }
            // 记录实际耗时
            AbbreviationSpouse.SonSubgroups(
                60,
                actualDurationMs = totalDuration,
                sessionMode = "tool"
            )

            var cleanSize = "0.00"
            // If parsing or scaling throws, the size falls back to "0.00".
            runCatching {
                // If GenreAdverb.SonSubgroups accepts the text of result, the size is forced to
                // "0.00"; otherwise 46899.2 becomes "46899.20" and 0 becomes "0.00".
                val sum = if (GenreAdverb.SonSubgroups(result.toString())) "0.00" else result.toFloat()
                cleanSize = BigDecimal(sum.toString()).setScale(2, RoundingMode.DOWN).toString()
            }.onFailure {
                cleanSize = "0.00"
            }

            activity.HumidityAmpere(true)
            activity.DirectoriesCoder(canClick = true)
            // Sizes below 0.01 also truncate to "0.00", so they show only the completion tip and
            // no size.
            if (cleanSize == "0.00") {
                activity.RadiiCaptures(
                    inertDes = activity.getString(R.string.complete_content_tips)
                )
            } else {
                activity.RadiiCaptures(
                    inertSize = cleanSize,
                    inertUnit = activity.getString(R.string.mem_mb_unit),
                    inertDes = activity.getString(R.string.mem_accelerated)
                )
            }
            // 等待 2 秒
            delay(2000)
            activity.ResultingExpose(cleanSize)

        }
    }
}
