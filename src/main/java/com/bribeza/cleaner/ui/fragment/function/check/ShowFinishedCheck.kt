/*
 * Ends a check that needs no kill pass. It hides the check back control, shows the star, waits two
 * seconds, then posts a check-result event and increases the stored check count.
 */
package com.bribeza.cleaner.ui.fragment.function.check

import android.content.Intent
import com.bribeza.cleaner.model.CheckResultBean
import com.bribeza.cleaner.repository.data.cache.CheckCache
import com.bribeza.live.event.EventIntentLiveData
import com.bribeza.live.event.EventWrapper
import kotlinx.coroutines.delay

internal suspend fun PhoneCheckFragment.showFinishedCheck() {
    EventIntentLiveData.postEvent(
        EventWrapper("event_hide_check_back", Intent().putExtra("param_hide_check_back", true))
    )

    EventIntentLiveData.postEvent(
        EventWrapper("event_show_star", Intent().putExtra("param_show_star", true))
    )

    delay(2000)

    EventIntentLiveData.postEvent(
        EventWrapper(
            "event_check_result",
            Intent().putExtra("param_check_result", CheckResultBean(true, resultTitle()))
        )
    )

    CheckCache.setPhoneCheckNum(CheckCache.phoneCheckNum() + 1)
}
