/*
 * Base for tracking tasks carrying a JSON payload, a set of ad session ids and a timestamp,
 * alongside the shared json source.
 */
package com.iab.omid.library.fyber.walking;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * Abstraction for views tracking tasks.
 */
public abstract class BaseTask extends TrackingTask {


    public final HashSet<String> ids;
    public final JSONObject json;
    public final long timestamp;


    public BaseTask(TrackingTask.JsonSource source, HashSet<String> idsToCopy, JSONObject json, long diff) {
        super(source);

        // The set is copied, so later changes to the caller's set do not change which sessions
        // this task reaches.
        this.ids = new HashSet<>(idsToCopy);
        this.json = json;
        this.timestamp = diff;
    }

}
