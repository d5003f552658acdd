/*
 * Base AsyncTask for tracking work. Subclasses compute a String in doInBackground; onPostExecute
 * forwards it to onResult, which tells the listener the task is done. The shared JsonSource lets
 * tasks read and replace the stored JSON.
 */
package com.iab.omid.library.fyber.walking;

import android.os.AsyncTask;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

/**
 * Abstraction for the tracking task.
 */
public abstract class TrackingTask extends AsyncTask<Object, Void, String> {

    public interface Listener {
        void onTaskFinished(TrackingTask task);
    }

    public interface JsonSource {
        void setJson(JSONObject json);

        JSONObject getJson();
    }

    public final TrackingTask.JsonSource source;
    public TrackingTask.Listener listener;


    public TrackingTask(TrackingTask.JsonSource source) {
        this.source = source;
    }

    public void setListener(TrackingTask.Listener listener) {
        this.listener = listener;
    }


    public void executeOn(ThreadPoolExecutor executor) {
        executeOnExecutor(executor);
    }


    /**
     * Overrides must call this, or the listener never hears of completion and a TaskQueue never
     * starts its next task.
     */
    public void onResult(String resultJson) {
        if (listener != null) {
            listener.onTaskFinished(this);
        }
    }

    @Override
    public void onPostExecute(String resultJson) {
        onResult(resultJson);

    }
}
