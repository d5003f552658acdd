/*
 * Runs Runnables on the main thread through the shared MainHandler, either immediately when
 * already on it or by posting.
 */
package com.bribeza.base.util;

import android.os.Looper;

public class ThreadUtils {
    public static void runOnUiThread(Runnable r) {

        if (isMainThread()) {
            r.run();
        } else {
            MainHandler.getHandler().post(r);
        }
    }

    /**
     * Always posts, even from the main thread, so r runs on a later loop pass after at least
     * delayMillis.
     */
    public static void runOnUiThreadDelayed(Runnable r, long delayMillis) {
        MainHandler.getHandler().postDelayed(r, delayMillis);
    }


    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
