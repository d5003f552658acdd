package com.bribeza.live.event

import android.content.Intent
import androidx.lifecycle.MutableLiveData as SiteSubject
import com.bribeza.live.event.core.EventLiveData as LiveEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope as VividCriteria

/**
 * Single enum constant, so every caller shares one live event object and one scope.
 */
enum class EventIntentLiveData {
    INSTANCE;

    val liveEvent: SiteSubject<EventWrapper<Intent>> = LiveEvent<EventWrapper<Intent>>()

    private val scope: VividCriteria = kotlinx.coroutines.CoroutineScope(Dispatchers.Main)

    // Launches in the scope, then switches dispatcher before handing the event to the live data.
    fun handlerSend(event: EventWrapper<Intent>) {
        scope.launch {
            withContext(Dispatchers.Main) {
                liveEvent.setValue(event)
            }
        }
    }

    companion object {
        /**
         * Lets Java callers write EventIntentLiveData.send without going through INSTANCE.
         */
        @JvmStatic
        fun send(event: EventWrapper<Intent>) {
            INSTANCE.handlerSend(event)
        }

        /** The shared live event, as the media preview observes it. */
        val liveEvent get() = INSTANCE.liveEvent

        /** send under the name the result screen uses. */
        @JvmStatic
        fun post(event: EventWrapper<Intent>) = send(event)
    }
}
