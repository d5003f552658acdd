/*
 * Forwards to VolumeHelper: SonSubgroups calls restoreVolume and DiphthongHelper calls capVolume,
 * alongside shared millisecond constants and a mutable extraDelayMs.
 */
package com.telsavio.telsavio.helper;

import android.content.Context;

public class DiphthongHelper {

    public static final long INTERVAL_MS = 1000L;
    public static final long DELAY_MS = 3000L;

    public static long extraDelayMs = 0;

    public static void SonSubgroups(Context context) {
        VolumeHelper.restoreVolume(context);
    }

    public static void DiphthongHelper(Context context) {
        VolumeHelper.capVolume(context);
    }
}
