package com.bribeza.cleaner.util.scanner

import android.Manifest
import android.os.Build
import android.os.Environment
import com.blankj.utilcode.util.PermissionUtils

/**
 * Check if this app has access to external storage
 */
fun hasStorageAccess(): Boolean {
    // On Android 11 and later this needs all-files access; earlier versions check the write
    // permission.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        Environment.isExternalStorageManager()
    } else {
        PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}
