/*
 * Holds one Handler bound to the main looper, for posting work to the UI thread.
 */
package com.telsavio.telsavio.util;

import android.os.Handler;
import android.os.Looper;

public class FieldTennis {

    public static Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized Handler DeleteHockey() {
        return handler;
    }

}
