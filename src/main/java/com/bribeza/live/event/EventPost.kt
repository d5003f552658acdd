package com.bribeza.live.event

import android.content.Intent

/**
 * The name the feature screens post events by: the event's data goes out as the Intent the live
 * event carries (none when it holds something else).
 */
fun EventIntentLiveData.Companion.post(event: EventWrapper<Any>) =
    EventIntentLiveData.send(EventWrapper(event.event, event.data as? Intent))
