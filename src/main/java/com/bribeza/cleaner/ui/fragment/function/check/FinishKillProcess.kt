/*
 * Finishes a process-kill pass. It reports the elapsed time and estimates freed memory from the
 * drop in usage percentage. It keeps the cleaning animation running for at least four seconds,
 * then shows the result and, two seconds later, posts it as a check-result event. The estimate is
 * truncated to two decimals, and a value of "0.00" replaces the figure with a plain completion
 * message. The stored check count goes up by one only on this full path.
 */
package com.bribeza.cleaner.ui.fragment.function.check

import android.content.Intent
import com.video.cleaner.R
import com.bribeza.cleaner.model.CheckResultBean
import com.bribeza.cleaner.repository.data.cache.CheckCache
import com.bribeza.cleaner.util.BadStrings as MemoryUtils
import com.bribeza.cleaner.repository.util.report.EventReporter
import com.bribeza.live.event.EventIntentLiveData
import com.bribeza.live.event.EventWrapper
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun PhoneCheckFragment.finishKillProcess() {
    // A zero lastKillTime means no kill pass was started, so nothing is reported, shown or
    // counted.
    if (lastKillTime == 0L) {
        return
    }

    val costTime = System.currentTimeMillis() - lastKillTime
    EventReporter.report("clean", costTime)

    val usage = MemoryUtils.usageRatio()
    // Truncates the usage ratio to a whole percentage; for example, 0.634 gives 63, which is then
    // compared against totalMem.
    val memValue = (usage * 100).toInt()
    // Freed memory derived from the drop in usage percentage
    val saveMem: Number = if (totalMem - memValue <= 0) {
        // Otherwise the percentage drop is scaled; with totalMem 70 and memValue 63, the 7 is
        // multiplied by sizeScale(), divided by 100 and multiplied by 1024.
        0
    } else {
        (totalMem - memValue) * MemoryUtils.sizeScale() / 100.0F * 1024
    }
    // Keep the cleaning animation running for at least four seconds
    if (costTime < 4000) {
        // Waits only for the remainder; a pass that took 1500 ms waits another 2500 ms.
        delay(4000 - costTime)
    }
    // The Lottie view is a UI object, so pausing it is switched to the main thread.
    withContext(Dispatchers.Main) { binding.lottieView.pauseAnimation() }

    val afterValue = try {
        if (saveMem.toDouble() != 0.0) {
            // Building from the string form and rounding DOWN truncates, so 12.349 becomes
            // "12.34".
            BigDecimal(saveMem.toString()).setScale(2, RoundingMode.DOWN).toString()
        } else {
            "0.00"
        }
    } catch (e: Exception) {
        "0.00"
    }

    if (afterValue == "0.00") {
        showResult(message = getString(R.string.complete_content_tips))
    } else {
        showResult(
            value = afterValue,
            unit = getString(R.string.mem_mb_unit),
            message = getString(R.string.mem_optimized)
        )
    }

    EventIntentLiveData.postEvent(
        EventWrapper("event_show_star", Intent().putExtra("param_show_star", true))
    )

    setResultVisible(true)
    // Keeps the result on screen for two seconds before the result event is posted.
    delay(2000)

    EventIntentLiveData.postEvent(
        EventWrapper(
            "event_check_result",
            Intent().putExtra("param_check_result", CheckResultBean(true, resultTitle(), afterValue))
        )
    )

    CheckCache.setPhoneCheckNum(CheckCache.phoneCheckNum() + 1)
}
