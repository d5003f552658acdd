/*
 * Checks ActivityManager's process list and then its service list for a running keep-alive
 * component. As a side effect it stores the owning package in PreferencesManager, so a status
 * check can also update the saved host package. Processes match by the name
 * DeleteHockey.DeleteHockey. Services match by that process name or by CpuUseService's class name.
 * The first match returns true.
 */
package com.bribeza.cleaner.model

import android.app.ActivityManager
import android.content.Context
import android.text.TextUtils

import com.bribeza.cleaner.component.service.CpuUseService
import com.bribeza.cleaner.component.service.keepalive.DeleteHockey
import com.bribeza.cleaner.component.service.keepalive.PreferencesManager

object ExpansionVersion {
    /**
     * Returns true if the DeleteHockey process or CpuUseService is running. The owning package is
     * saved as the host package name only when it differs. Processes are checked first, then
     * services.
     */
    // The name the receivers, the worker and the keep-alive manager call isPushServiceRunning by.
    fun DeleteHockey(context: Context) = isPushServiceRunning(context)

    fun isPushServiceRunning(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null process list returns false at once, so the service list is not checked in that
        // case.
        val processList = manager.runningAppProcesses ?: return false
        for (appProcess in processList) {
            if (TextUtils.equals(appProcess.processName, DeleteHockey.DeleteHockey)) {
                // The first package loaded in the matching process is taken as its owner.
                val _hostPackageName = appProcess.pkgList[0]
                // The stored value is compared first, so the preference is written only when it
                // changes.
                if (PreferencesManager.getInstance().getHostAppPackageName(context) != _hostPackageName) {
                    PreferencesManager.getInstance()
                        .setHostAppPackageName(context, _hostPackageName)
                }
                "PushService Already Running, Host PackageName : [$_hostPackageName]"
                return true
            }
        }
        // Int.MAX_VALUE asks for every running service rather than a capped count. A null list
        // again means false.
        val serviceList: List<ActivityManager.RunningServiceInfo> =
            manager.getRunningServices(Int.MAX_VALUE) ?: return false
        for (service in serviceList) {
            // A service matches if it runs in the named process or if its class is CpuUseService,
            // whatever process it runs in.
            if (TextUtils.equals(DeleteHockey.DeleteHockey, service.process) || TextUtils.equals(
                    CpuUseService::class.java.name, service.service.className
                )
            ) {
                val hostPackageName = service.service.packageName
                if (PreferencesManager.getInstance()
                        .getHostAppPackageName(context) != hostPackageName
                ) {
                    PreferencesManager.getInstance()
                        .setHostAppPackageName(context, hostPackageName)
                }
                "PushService Already Running, Host PackageName : [$hostPackageName]"
                return true
            }
        }
        return false
    }
}
