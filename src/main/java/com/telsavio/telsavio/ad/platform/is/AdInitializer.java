/*
 * Runs one-time initialization guarded by a static flag, so any later call to init returns
 * immediately.
 */
package com.telsavio.telsavio.ad.platform.is;

import android.content.Context;

public class AdInitializer {
    public static boolean initialized;

    public static void init(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        context.getApplicationContext();
    }
}
