/*
 * Keeps one shared Handler on the main looper, created when the class loads, for posting work to
 * the UI thread.
 */
package com.bribeza.base.util;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {
    public static Handler HANDLER = new Handler(Looper.getMainLooper());

    public static synchronized Handler getHandler() {
        return HANDLER;
    }

}
