package com.bribeza.base.report;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Robolectric's record of what the app hands Firebase Analytics: the SDK keeps its events in its
 * own store, which it only writes with a Firebase project configured, so the host records the calls.
 */
@Implements(FirebaseAnalytics.class)
public class ShadowFirebaseAnalytics {

    public static final Map<String, String> userProperties = new ConcurrentHashMap<>();
    public static final List<String> eventNames = new ArrayList<>();
    public static final List<Bundle> eventParams = new ArrayList<>();
    public static volatile String userId;

    public static void clear() {
        userProperties.clear();
        synchronized (eventNames) {
            eventNames.clear();
            eventParams.clear();
        }
        userId = null;
    }

    public static Bundle lastEvent(String name) {
        synchronized (eventNames) {
            int i = eventNames.lastIndexOf(name);
            return i < 0 ? null : eventParams.get(i);
        }
    }

    @Implementation
    protected void logEvent(String name, Bundle params) {
        synchronized (eventNames) {
            eventNames.add(name);
            eventParams.add(params == null ? new Bundle() : new Bundle(params));
        }
    }

    @Implementation
    protected void setUserProperty(String name, String value) {
        userProperties.put(name, String.valueOf(value));
    }

    @Implementation
    protected void setUserId(String id) {
        userId = id;
    }
}
