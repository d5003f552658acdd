/*
 * Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android, 4.x API), which the registry here
 * does not serve: an attribution service is not rebuilt. It keeps what the app hands it (config,
 * lifecycle calls, events) so that the app runs and tests can read it; it sends nothing.
 */
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.List;

public final class Adjust {

    /** The config of the last onCreate, or null. */
    public static AdjustConfig config;
    public static boolean resumed;
    public static final List<AdjustEvent> trackedEvents = new ArrayList<>();

    private Adjust() {
    }

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }

    public static synchronized void trackEvent(AdjustEvent event) {
        trackedEvents.add(event);
    }
}
