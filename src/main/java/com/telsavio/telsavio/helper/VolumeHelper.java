/*
 * Lowers the music stream (AudioManager stream 3, STREAM_MUSIC) to a cap that depends on the time
 * of day, and later puts it back. capVolume saves the current level in currentVolume and the cap
 * in targetVolume. restoreVolume puts currentVolume back only if the stream still sits at
 * targetVolume, so a level the user changed in the meantime is kept.
 */
package com.telsavio.telsavio.helper;

import android.content.Context;
import android.media.AudioManager;

import java.util.Calendar;

public class VolumeHelper {

    public static int lastVolume = -1;
    public static int currentVolume = -1;
    public static int targetVolume = -1;

    public static int hourDivisor() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return (hour >= 22 || hour < 8) ? 4 : 2;
    }

    public static void restoreVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int i = audioManager.getStreamVolume(3);
        lastVolume = i;

        if (targetVolume == i) {
            int last = currentVolume;
            lastVolume = last;
            audioManager.setStreamVolume(3, last, 4);
        }
    }

    public static void capVolume(Context context) {
        int cap;
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        currentVolume = audioManager.getStreamVolume(3);
        // Example: a maximum of 15 at 23:00 gives a cap of 15 / 4 = 3, and at 14:00 a cap of 7 by
        // integer division.
        cap = audioManager.getStreamMaxVolume(3) / hourDivisor();
        targetVolume = cap;

        // Skips capping when the stream has moved since restoreVolume last recorded it.
        boolean check = currentVolume != lastVolume && lastVolume != -1;

        if (check) {
            return;
        }
        if (currentVolume < cap) {
            return;
        }
        audioManager.setStreamVolume(3, cap, 4);
    }
}
