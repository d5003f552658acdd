package com.bribeza.cleaner.util

import android.view.View

/** isFastClick under the names the screens write. */
fun View.TryNotifies(): Boolean = isFastClick()

@JvmName("TryNotifiesView")
fun TryNotifies(view: View): Boolean = view.isFastClick()
