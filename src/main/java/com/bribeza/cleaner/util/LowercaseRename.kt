/*
 * Runs a block once storage or another permission is held, or else starts a way to get it. On
 * Android 11 and later, any permission string containing WRITE_EXTERNAL_STORAGE is judged by
 * all-files access alone. Earlier versions use a runtime request through PermissionUtils. The key
 * picks between the runtime prompt and a dialog. requestPermission turns that key into one of two
 * dialog fragments or the app details screen. Two helpers report whether usage access appears
 * granted and whether its settings screen can be opened.
 */
package com.bribeza.cleaner.util

import android.Manifest
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ActivityUtils as DeleteHockey
import com.blankj.utilcode.util.PermissionUtils
import com.video.cleaner.R
import com.bribeza.base.app.BaseApplication
import com.bribeza.cleaner.ui.fragment.common.permission.CleanTipPermissionDialogFragment
import com.bribeza.cleaner.ui.fragment.common.permission.FileAccessPermissionDialogFragment

fun checkPermission(permission: String, key: String = "", block: () -> Unit) {
    // On Android 11+ storage access needs the all-files access grant instead of a runtime permission.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && permission.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        // The check is by substring, so a combined permission string that includes
        // WRITE_EXTERNAL_STORAGE also takes this branch.
        if (Environment.isExternalStorageManager()) {
            block()
        } else {
            requestPermission(permission, key, block)
        }
    } else {
        if (!PermissionUtils.isGranted(permission)) {
            val act = DeleteHockey.getTopActivity()
            // Junk clean and deep clean skip the system prompt and go straight to the dialog.
            // Other keys try the runtime request first and fall back to requestPermission only
            // when it is denied.
            if (key == act.getString(R.string.function_junk_clean) || key == act.getString(R.string.tool_deep_clean)) {
                requestPermission(permission, key, block)
            } else {
                PermissionUtils.permission(permission).callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        block.invoke()
                    }

                    override fun onDenied() {
                        requestPermission(permission, key, block)
                    }
                }).request()
            }
        } else {
            block.invoke()
        }
    }
}

fun requestPermission(permission: String, key: String = "", block: () -> Unit) {
    // Nothing happens if the top activity is not a FragmentActivity or is already finishing.
    val activity = DeleteHockey.getTopActivity() as? FragmentActivity
    activity?.takeIf { it.isFinishing.not() }?.let { act ->
        val fragmentManager = act.supportFragmentManager
        // Registered recursively once a dialog is added, this callback unregisters itself when
        // either permission dialog detaches, so it does not stay on the fragment manager.
        val lifeCallback = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                super.onFragmentDetached(fm, f)
                if (f is FileAccessPermissionDialogFragment || f is CleanTipPermissionDialogFragment) {
                    fm.unregisterFragmentLifecycleCallbacks(this)
                }
            }
        }
        try {
            val fragment = when (key) {
                act.getString(R.string.function_junk_clean), act.getString(R.string.tool_deep_clean) -> {
                    CleanTipPermissionDialogFragment.newInstance(key)
                }
                // Large files and app privacy share the file access dialog. Any unmatched key
                // opens the system app details screen and adds no fragment.
                act.getString(R.string.function_large_files), act.getString(R.string.tool_app_privacy) -> {
                    FileAccessPermissionDialogFragment.newInstance()
                }
                else -> {
                    PermissionUtils.launchAppDetailsSettings()
                    null
                }
            }
            fragment?.let {
                fragmentManager.beginTransaction().add(it, it.toString()).commit()
                // commit only schedules the transaction, so the callback is in place before the
                // dialog attaches.
                fragmentManager.registerFragmentLifecycleCallbacks(lifeCallback, true)
            }
        } catch (th: Throwable) {
            // Failures from string lookup, dialog creation or the transaction are only logged, and
            // the block is not run.
            th.printStackTrace()
        }
    }
}

/**
 * Treats usage access as granted when any daily usage stats exist for the last 60 * 5 * 1000 =
 * 300000 ms, that is five minutes. An empty list, or API below 22, yields false.
 */
fun hasUsageAccess(): Boolean {
    val context = BaseApplication.DirectoriesCoder.DeleteHockey()
    return if (Build.VERSION.SDK_INT >= 22) {
        val usm = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val current = System.currentTimeMillis()
        val usageStatsList =
            usm.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, current - 60 * 5 * 1000, current)
        usageStatsList.isNotEmpty()
    } else false
}

/**
 * Reports true when some activity resolves the usage-access settings intent for this package URI.
 * Any exception yields false.
 */
fun canOpenUsageSettings(): Boolean {
    val context = BaseApplication.DirectoriesCoder.DeleteHockey()
    return try {
        val intent = Intent(
            Settings.ACTION_USAGE_ACCESS_SETTINGS,
            Uri.parse("package:com.video.cleaner"),
        )
        context.packageManager.resolveActivity(intent, 0) != null
    } catch (th: Throwable) {
        false
    }
}
