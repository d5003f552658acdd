/*
 * Reports whether the app may draw overlays: always true before Android M, and otherwise the
 * answer from Settings.canDrawOverlays.
 */
@file:JvmName("OverlayPermission")

package com.bribeza.cleaner.ui.view.floatwindow.core

import android.content.Context
import android.os.Build
import android.provider.Settings

fun canDrawOverlays(context: Context): Boolean {
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        true
    } else {
        Settings.canDrawOverlays(context)
    }
}
