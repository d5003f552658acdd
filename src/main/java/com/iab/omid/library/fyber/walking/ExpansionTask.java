/*
 * Task whose background step returns its JSON text unchanged. After execution, it hands that text
 * and the task timestamp to each session from DiphthongHelper() whose RequestProcess() id is in
 * the task's id set, then notifies the listener.
 */
package com.iab.omid.library.fyber.walking;

import com.iab.omid.library.fyber.adsession.EntersPromise;
import com.iab.omid.library.fyber.b.DeleteHockey;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * Task that passes the json text on to the matching ad sessions after execution.
 */

public class ExpansionTask extends BaseTask {


    public ExpansionTask(TrackingTask.JsonSource jsonSource, HashSet<String> idMap, JSONObject json, long nanoTimeDiff) {
        super(jsonSource, idMap, json, nanoTimeDiff);
    }


    public final void applyExpansion(String jsonValue) {
        final DeleteHockey deleteHockey = DeleteHockey.DeleteHockey();

        // When DeleteHockey() returns null, no session is updated, but onResult still signals
        // completion.
        if (deleteHockey != null) {
            for (EntersPromise adSession : deleteHockey.DiphthongHelper()) {
                if (ids.contains(adSession.RequestProcess())) {
                    adSession.FieldTennis().ExpansionVersion(jsonValue, timestamp);
                }
            }
        }
    }

    @Override
    public void onResult(String jsonValue) {
        applyExpansion(jsonValue);

        // Called last, so a queue starts the next task only after the sessions have received the
        // text.
        super.onResult(jsonValue);
    }

    public String buildResult(Object... objects) {
            return json.toString();
    }

    @Override
    public String doInBackground(Object... objects) {
        return buildResult(objects);
    }
}
