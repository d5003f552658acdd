package com.bribeza.cleaner.util.scanner

import android.os.Build

/**
 * Whether other apps' caches stay out of the junk figures: from Android 11 their Android/data
 * folders can no longer be read, so the scan's app-cache ("other") entry is not counted there.
 */
fun isAppCacheExcluded(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
