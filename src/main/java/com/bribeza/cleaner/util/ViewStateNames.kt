package com.bribeza.cleaner.util

import android.view.View

// View helpers the screens call.

/** Shows the view when visible is true, else removes it from the layout. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Rounds the view's corners to the given radius in pixels. */
fun View.setDpSize(radius: Int) {
    clipToOutline = true
    outlineProvider = RoundedOutlineProvider(radius)
}

/** A full-screen page: the toolbar keeps clear of the status bar. */
fun View.setDarkStatusBar(darkStatusBar: Boolean) = applyTopInsetPadding(darkStatusBar)

/** A full-screen page: the content keeps clear of the navigation bar. */
fun View.setFullscreen(fullscreen: Boolean) = applyBottomInsetPadding(fullscreen)

/** Enables or disables this view and every view below it. */
fun View.setEnabledRecursive(enabled: Boolean) {
    isEnabled = enabled
    if (this is android.view.ViewGroup) {
        for (i in 0 until childCount) {
            getChildAt(i).setEnabledRecursive(enabled)
        }
    }
}
