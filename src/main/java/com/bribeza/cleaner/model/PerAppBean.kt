/*
 * Mutable holder for an app's display name, optional icon and package name.
 */
package com.bribeza.cleaner.model

import android.graphics.drawable.Drawable

data class PerAppBean constructor(
    var appName: CharSequence = "",
    var appDrawableIcon: Drawable? = null,
    var packageName: String = ""
)
