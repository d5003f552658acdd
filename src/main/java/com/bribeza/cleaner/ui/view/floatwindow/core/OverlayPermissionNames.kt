package com.bribeza.cleaner.ui.view.floatwindow.core

import android.content.Context

/** The overlay permission check under the name the permission manager screen uses. */
object RequestProcess {
    fun DeleteHockey(context: Context): Boolean = canDrawOverlays(context)
}
