/*
 * Maps each supported app package to its folder under Android/data on external storage, built once
 * when the enum loads.
 */
package com.bribeza.cleaner.util.scanner

import android.os.Environment

enum class AppSpecialClean(val packageName: String) {
    YOUTUBE("com.google.android.youtube");

    val dataAbsolutePath = Environment.getExternalStorageDirectory().toString() + "/Android/data/" + packageName
}
