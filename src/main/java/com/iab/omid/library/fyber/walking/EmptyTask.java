/*
 * Task whose background step sets the shared json source to null and yields a null result.
 */
package com.iab.omid.library.fyber.walking;

/**
 * Task that clears the json source.
 */
public class EmptyTask extends TrackingTask {

    public EmptyTask(TrackingTask.JsonSource jsonSource) {
        super(jsonSource);
    }


    public String buildResult(Object... objects) {
        source.setJson(null);
        // The listener is still notified through TrackingTask.onResult.
        return null;
    }

    @Override
    public String doInBackground(Object... objects) {
        return buildResult(objects);
    }
}
