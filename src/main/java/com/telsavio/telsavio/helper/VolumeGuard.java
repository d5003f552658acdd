package com.telsavio.telsavio.helper;

import android.content.Context;

/**
 * Static entry points that forward to VolumeHelper, which holds all the volume state.
 */
public class VolumeGuard {

    public static final long INTERVAL_MS = 1000L;
    public static final long DELAY_MS = 3000L;

    public static long extraDelayMs = 0;

    public static void restoreVolume(Context context) {
        VolumeHelper.restoreVolume(context);
    }

    public static void capVolume(Context context) {
        VolumeHelper.capVolume(context);
    }
}
