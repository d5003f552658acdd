package com.telsavio.telsavio.util;

import android.os.Handler;

/**
 * FieldTennis (the main-thread handler) under the name the reward manager writes.
 */
public final class HandlerUtils {

    private HandlerUtils() {
    }

    public static Handler getHandler() {
        return FieldTennis.DeleteHockey();
    }
}
