/*
 * Holds shared helpers for formatting byte counts and starting system screens. formatFileSize
 * turns a size into a number and unit pair, and openAppSettings opens this app's settings details
 * page through BaseApplication.DeleteHockey(). shareText sends plain text through a chooser.
 */
package com.bribeza.cleaner.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.video.cleaner.R
import com.bribeza.base.app.BaseApplication
import com.bribeza.cleaner.model.CapacitySize
import java.text.DecimalFormat

/**
 * 1024 to the fourth power, 1099511627776 bytes, is the threshold for the TB branch.
 */
const val TB = 1024L * 1024 * 1024 * 1024

/**
 * convert long value size to string text size
 */
fun formatFileSize(pattern: String, fileS: Long): CapacitySize {
    var capacitySize = "0"
    var fileSizeString = "B"
    val runCatching = runCatching {
        val df = DecimalFormat(pattern)
        // Each branch picks the largest unit below the next threshold; with pattern "0.0" and 1536
        // bytes, the KB branch gives 1536 / 1024 = "1.5". Negative sizes fall into the B branch.
        when {
            fileS < 1024 -> {
                fileSizeString = "B"
                capacitySize = df.format(fileS.toDouble())
            }
            fileS < 1048576 -> {
                fileSizeString = "KB"
                capacitySize = df.format(fileS.toDouble() / 1024)
            }
            fileS < 1073741824 -> {
                fileSizeString = "MB"
                capacitySize = df.format(fileS.toDouble() / 1048576)
            }
            fileS < TB -> {
                fileSizeString = "GB"
                capacitySize = df.format(fileS.toDouble() / 1073741824)
            }
            else -> {
                fileSizeString = "TB"
                capacitySize = df.format(fileS.toDouble() / TB)
            }
        }
    }
    // A pattern that DecimalFormat rejects throws inside runCatching and yields "0" B instead.
    if (runCatching.isFailure) {
        return CapacitySize("0", "B")
    }
    return CapacitySize(capacitySize, fileSizeString)
}

/**
 * Jump to the details interface of the installed application settings
 *
 */
fun openAppSettings() {
    Intent().apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        data = Uri.fromParts("package", BaseApplication.DeleteHockey().packageName, null)
        BaseApplication.DeleteHockey().startActivity(this)
    }
}

fun Context.shareText(text: String) {
    Intent().run {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, text)
        type = "text/plain"
        startActivity(Intent.createChooser(this, getString(R.string.share_us)))
    }
}
