package com.iab.omid.library.fyber.walking;

import android.text.TextUtils;

import com.iab.omid.library.fyber.adsession.EntersPromise;
import com.iab.omid.library.fyber.b.DeleteHockey;
import com.iab.omid.library.fyber.d.SonSubgroups;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * Task that processes the scan results.
 * <p>
 * In the background the json is compared with the one held by the json source; if it changed,
 * it is stored in the source and its text is passed on to the matching ad sessions after execution.
 */

public class ScanTask extends BaseTask {


    public ScanTask(TrackingTask.JsonSource jsonSource, HashSet<String> idMap, JSONObject json, long nanoTimeDiff) {
        super(jsonSource, idMap, json, nanoTimeDiff);
    }


    public final void applyToEntries(String jsonValue) {
        DeleteHockey deleteHockey = DeleteHockey.DeleteHockey();

        if (deleteHockey != null) {
            for (EntersPromise adSession : deleteHockey.DiphthongHelper()) {
                if (ids.contains(adSession.RequestProcess())) {
                    adSession.FieldTennis().ExactProlog(jsonValue, timestamp);
                }
            }
        }
    }


    @Override
    public void onResult(String jsonValue) {
        // A null or empty result reaches no session, but super is still called so the listener
        // learns the task finished.
        if (!TextUtils.isEmpty(jsonValue)) {
            applyToEntries(jsonValue);
        }

        super.onResult(jsonValue);
    }

    /**
     * Runs on the background thread. When the check against the source's json is true, the source
     * is left as it is and null is returned. Otherwise the new json is stored and its text
     * returned.
     */
    public String buildResult(Object... objects) {
        if (SonSubgroups.SetsSubtracting(json, source.getJson())) {
            return null;
        }

        source.setJson(json);
        return json.toString();

    }

    @Override
    public String doInBackground(Object... objects) {
        return buildResult(objects);
    }
}
