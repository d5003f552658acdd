/*
 * Builds a six-item permission list, reads each permission's current state, and opens the matching
 * system settings page when an item is picked. buildPermissionItems reads states through the
 * has/can helpers. openPermissionPage sends a picked title back to the open helpers by comparing
 * it with the same string resources. Most launchers catch any failure to start an activity and
 * fall back to the app-details page through PermissionUtils. States are read fresh on every call,
 * so the list must be rebuilt after the user returns from settings to show a change.
 */
package com.bribeza.cleaner.model

import android.Manifest
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings

import androidx.core.content.ContextCompat as TrimmingTurkish
import androidx.core.net.toUri

import com.blankj.utilcode.util.NotificationUtils as NineAccount
import com.blankj.utilcode.util.PermissionUtils
import com.video.cleaner.R
import com.bribeza.cleaner.ui.view.floatwindow.core.canDrawOverlays
import com.bribeza.cleaner.util.DirectionAzerbaijani
import com.bribeza.cleaner.model.PerManBean as AbbreviationSpouse

import java.util.ArrayList
import java.util.Locale

object EstonianTone {

    /**
     * Returns six items in a fixed order: notification, floating window, files, usage data, write
     * settings, auto-start. openPermissionPage matches on these same title strings, so a title
     * change must be made in both places.
     */
    // The name the main report calls buildPermissionItems by.
    fun SonSubgroups(context: Context) = buildPermissionItems(context)

    // The names the permission screen checks and opens the pages by.
    fun SetsSubtracting() = hasAllFilesOrStoragePermission()
    fun LowercaseRename(context: Context) = hasUsageStatsPermission(context)
    fun AbbreviationSpouse(context: Context) = canWriteSettings(context)
    /**
     * DiphthongHelper and ExactProlog both forward to openAutoStart.
     */
    fun DiphthongHelper(context: Context) = openAutoStart(context)
    fun ExactProlog(context: Context) = openAutoStart(context)
    fun FieldTennis(context: Context) = openWriteSettings(context)
    fun TrimmingTurkish(context: Context) = openUsageAccess(context)
    fun DirectionAzerbaijani(context: Context) = openAllFilesAccess(context)
    fun EntersPromise(context: Context) = openOverlaySettings(context)
    /**
     * name must be one of the item titles; see openPermissionPage for how it is matched.
     */
    fun BadStrings(context: Context, name: String) = openPermissionPage(context, name)

    /**
     * Each item is built from five values in the order title, subtitle, icon, description and
     * granted flag. The vars are reassigned before every add. Each flag is read at call time, so
     * the returned list is a snapshot.
     */
    fun buildPermissionItems(context: Context): List<AbbreviationSpouse> {
        val list: MutableList<AbbreviationSpouse> = ArrayList<AbbreviationSpouse>()
        var title = context.getString(R.string.text_notification)
        var subtitle = context.getString(R.string.text_notification_per)
        var iconRes =
            TrimmingTurkish.getDrawable(context, R.mipmap.xclean_ic_access_notification)
        var desc = context.getString(R.string.text_notification_per_info)
        // Notification state comes from NotificationUtils.areNotificationsEnabled, which takes no
        // context.
        var isOpen = NineAccount.areNotificationsEnabled()
        list.add(
            AbbreviationSpouse(
                title,
                subtitle,
                iconRes,
                desc,
                isOpen
            )
        )
        //悬浮窗
        title = context.getString(R.string.text_window)
        subtitle = context.getString(R.string.text_float)
        iconRes =
            TrimmingTurkish.getDrawable(context, R.mipmap.xclean_ic_access_levitation)
        desc = context.getString(R.string.text_float_info)
        isOpen = canDrawOverlays(context)
        list.add(
            AbbreviationSpouse(
                title,
                subtitle,
                iconRes,
                desc,
                isOpen
            )
        )
        // 文件权限（文件夹或存储权限）
        title = context.getString(R.string.text_file)
        subtitle = context.getString(R.string.text_file_per)
        iconRes = TrimmingTurkish.getDrawable(context, R.mipmap.xclean_ic_access_file)
        desc = context.getString(R.string.text_file_per_info)
        isOpen = hasAllFilesOrStoragePermission()
        list.add(
            AbbreviationSpouse(
                title,
                subtitle,
                iconRes,
                desc,
                isOpen
            )
        )
        // 数据权限（UsageStats）
        title = context.getString(R.string.text_data)
        subtitle = context.getString(R.string.text_data_per)
        iconRes = TrimmingTurkish.getDrawable(context, R.mipmap.xclean_ic_access_data)
        desc = context.getString(R.string.text_data_per_info)
        isOpen = hasUsageStatsPermission(context)
        list.add(
            AbbreviationSpouse(
                title,
                subtitle,
                iconRes,
                desc,
                isOpen
            )
        )
        // 设置权限（WRITE_SETTINGS）
        title = context.getString(R.string.text_set)
        subtitle = context.getString(R.string.text_setting)
        iconRes = TrimmingTurkish.getDrawable(context, R.mipmap.xclean_ic_access_setting)
        desc = context.getString(R.string.text_setting_info)
        isOpen = canWriteSettings(context)
        list.add(
            AbbreviationSpouse(
                title,
                subtitle,
                iconRes,
                desc,
                isOpen
            )
        )
        // 自启动（厂商定制）
        title = context.getString(R.string.auto_start)
        subtitle = context.getString(R.string.text_auto_start)
        iconRes = TrimmingTurkish.getDrawable(context, R.mipmap.xclean_ic_access_automatic)
        desc = context.getString(R.string.text_auto_start_info)
        isOpen = isAutoStartGranted(context)
        list.add(
            AbbreviationSpouse(
                title,
                subtitle,
                iconRes,
                desc,
                isOpen
            )
        )
        return list
    }

    /**
     * Checks the same grants as the first five list items, in the same order, and returns false at
     * the first missing one. Auto-start is not checked, so the sixth item has no effect on the
     * result.
     */
    fun hasAllPermissions(context: Context): Boolean {
        if (!NineAccount.areNotificationsEnabled()) {
            return false
        }

        if (!canDrawOverlays(context)) {
            return false
        }

        if (!hasAllFilesOrStoragePermission()) {
            return false
        }

        if (!hasUsageStatsPermission(context)) {
            return false
        }

        if (!canWriteSettings(context)) {
            return false
        }
        return true
    }

    fun isAutoStartGranted(context: Context): Boolean {
        return false
    }

    /**
     * Settings.System.canWrite exists only from API 23; on older versions the result is false.
     */
    fun canWriteSettings(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.System.canWrite(context)
        }
        return false
    }

    /**
     * Both the file item and hasAllPermissions use this, so they always agree on which grant
     * counts for the running API level.
     */
    fun hasAllFilesOrStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+，只认 MANAGE_EXTERNAL_STORAGE
            Environment.isExternalStorageManager()
        } else {
            // 低版本用传统存储权限
            com.blankj.utilcode.util.PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * An app without usage access gets no stats from queryUsageStats, so a non-empty result is
     * taken as proof of the grant.
     */
    fun hasUsageStatsPermission(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            val usm = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
            val end = System.currentTimeMillis()
            // The window is the last five minutes: 5 * 60 * 1000 = 300000 ms before now.
            val start = end - 5 * 60 * 1000
            val stats = usm.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, start, end)
            // An empty result counts as not granted, even when access is on but no stats fall in
            // the window.
            return stats.size != 0
        }
        // Below API 22 the query is skipped and the result is false.
        return false
    }

    /**
     * Branches are compared for equality in order, and the first match wins. Because they are
     * localized strings, name must come from the same resources. A name that matches none of them
     * opens nothing.
     */
    fun openPermissionPage(context: Context, name: String) {
        when (name) {
            context.getString(R.string.text_notification) -> {
                openNotificationSettings(context)
            }

            context.getString(R.string.auto_start) -> {
                openAutoStart(context)
            }

            context.getString(R.string.text_window) -> {
                openOverlaySettings(context)
            }

            context.getString(R.string.text_file) -> {
                openAllFilesAccess(context)
            }

            context.getString(R.string.text_data) -> {
                openUsageAccess(context)
            }

            context.getString(R.string.text_set) -> {
                openWriteSettings(context)
            }
        }
    }

    fun openNotificationSettings(context: Context) {
        // 获取权限
        val localIntent: Intent =
            com.blankj.utilcode.util.IntentUtils.getLaunchAppDetailsSettingsIntent(context.packageName)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            // Clears the package data taken from the details intent, so only the action and the
            // EXTRA_APP_PACKAGE extra identify the app.
            localIntent.setData(null)
        }
        // Any failure to start, such as no activity resolving, falls back to the app-details page.
        try {
            com.blankj.utilcode.util.ActivityUtils.startActivity(localIntent)
        } catch (e: Throwable) {
            PermissionUtils.launchAppDetailsSettings()
        }
    }

    /**
     * Maps Build.MANUFACTURER to a fixed vendor activity by package and class name. Makers that
     * are not listed get this app's details page instead.
     */
    fun getPermissionIntent(context: Context): Intent {
        val manufacturer = Build.MANUFACTURER
        val intent = Intent()
        // NEW_TASK lets the intent start from a non-activity context, which openAutoStart passes
        // in.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        var componentName: ComponentName? = null
        // Lowercased with Locale.ROOT so matching does not depend on the device locale. For
        // example, "Xiaomi" becomes "xiaomi" and selects the com.miui.securitycenter activity.
        when (manufacturer.lowercase(Locale.ROOT)) {
            "huawei" ->
                componentName = ComponentName(
                    "com.huawei.systemmanager",
                    "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity"
                )

            "xiaomi" ->
                componentName = ComponentName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity"
                )

            "oppo" ->
                componentName = ComponentName(
                    "com.coloros.oppoguardelf",
                    "com.coloros.powermanager.fuelgaue.PowerUsageModelActivity"
                )

            "yulong", "360" ->
                componentName = ComponentName(
                    "com.yulong.android.coolsafe",
                    "com.yulong.android.coolsafe.ui.activity.autorun.AutoRunListActivity"
                )

            "meizu" ->
                componentName =
                    ComponentName("com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity")

            "oneplus" ->
                componentName =
                    ComponentName(
                        "com.oneplus.security",
                        "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity"
                    )

            "vivo" ->
                componentName = ComponentName(
                    "com.iqoo.secure",
                    "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"
                )

            "samsung" ->
                componentName = ComponentName(
                    "com.samsung.android.sm",
                    "com.samsung.android.sm.app.dashboard.SmartManagerDashBoardActivity"
                )

            "letv" -> {
                intent.setAction("com.letv.android.permissionautoboot")
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.setData(Uri.fromParts("package", context.packageName, null))
            }

            else -> {
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.setData(Uri.fromParts("package", context.packageName, null))
            }
        }
        // For letv and the default branch componentName is still null, so the intent stays
        // implicit and resolves by action and data. In every other branch the explicit component
        // is the target.
        intent.component = componentName
        return intent
    }

    /**
     * If the named vendor component is not installed, startActivity throws. That and any other
     * failure fall back to the app-details page.
     */
    fun openAutoStart(context: Context) {
        try {
            context.startActivity(getPermissionIntent(context))
        } catch (e: Throwable) {
            PermissionUtils.launchAppDetailsSettings()
        }
    }

    /**
     * From API 30 a page opens only while all-files access is not held. It tries the per-app page,
     * then the general list, then app details. Below API 30 it asks for WRITE_EXTERNAL_STORAGE at
     * runtime.
     */
    fun openAllFilesAccess(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                try {
                    val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                    intent.setData("package:${context.packageName}".toUri())
                    context.startActivity(intent)
                } catch (t: Throwable) {
                    try {
                        val intent = Intent()
                        intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                        context.startActivity(intent)
                    } catch (t2: Throwable) {
                        PermissionUtils.launchAppDetailsSettings()
                    }
                }
            }
            // Returning here keeps API 30 and above out of the runtime request below.
            return
        }
        // If the permission is already granted, nothing happens.
        if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {

                    }

                    // On denial the app-details page opens, so the user can grant the permission
                    // there.
                    override fun onDenied() {
                        PermissionUtils.launchAppDetailsSettings()
                    }
                }).request()
        }
    }

    /**
     * From API 23 the request goes through PermissionUtils with no callback, so no result comes
     * back here. The context argument is not used.
     */
    fun openOverlaySettings(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.requestDrawOverlays(null)
        } else {
            DirectionAzerbaijani.DiphthongHelper()
        }
    }

    fun openUsageAccess(context: Context) {
        try {
            val intent = Intent(
                Settings.ACTION_USAGE_ACCESS_SETTINGS,
                "package:com.video.cleaner".toUri()
            )
            // If no activity can start, the app-details page opens instead.
            context.startActivity(intent)
        } catch (t: Throwable) {
            PermissionUtils.launchAppDetailsSettings()
        }
    }

    /**
     * Both a failed start and an API level below 23 end in DirectionAzerbaijani.DiphthongHelper.
     */
    fun openWriteSettings(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                val intent = Intent(
                    Settings.ACTION_MANAGE_WRITE_SETTINGS,
                    "package:com.video.cleaner".toUri()
                )
                context.startActivity(intent)
            } catch (t: Throwable) {
                DirectionAzerbaijani.DiphthongHelper()
            }
        } else {
            DirectionAzerbaijani.DiphthongHelper()
        }
    }
}
