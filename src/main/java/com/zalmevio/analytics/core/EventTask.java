/*
 * Packages the arguments of one event-insert call as a Runnable, so the insert happens on
 * whichever thread later runs the task.
 */
package com.zalmevio.analytics.core;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class EventTask implements Runnable {
    public final EventStore store;
    public final long timestamp;
    public final String eventName, category;
    public final JSONObject properties;
    public final boolean realTime, sync;
    public final Function2 callback;

    public EventTask(
            EventStore store,
            String eventName,
            long timestamp,
            String category,
            boolean realTime,
            boolean sync,
            JSONObject properties,
            Function2 callback
    ) {
        this.store = store;
        this.eventName = eventName;
        this.timestamp = timestamp;
        this.category = category;
        this.realTime = realTime;
        this.sync = sync;
        this.properties = properties;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Every captured field is passed unchanged, and the store goes in as an explicit first
        // argument because insertEvent is static.
        EventStore.insertEvent(store, eventName, timestamp, category, realTime, sync, properties, callback);
    }
}
