/*
 * Opens the app's cleaning and tool screens by matching a function key against localized string
 * resources, comparing through context.getString each time so keys follow the current locale's
 * text. navigateCleanFunction picks the target activity, logs start events, sets the new-task flag
 * and the origin source on the intent, and then decides whether a permission step must come first.
 * Most paths end in startFunction. startFunction reports the entry for each reported function, and
 * when the caller is MainActivity it marks the function as shown before launching. One branch
 * opens a browser screen directly and builds no intent, so nothing after the selection runs for
 * it.
 */
package com.bribeza.cleaner.util

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.blankj.utilcode.util.ActivityUtils
import com.video.cleaner.R
import com.bribeza.cleaner.repository.data.cache.CacheManager
import com.bribeza.cleaner.repository.data.cache.UacStateCache
import com.bribeza.cleaner.repository.data.model.UseFunction
import com.bribeza.cleaner.repository.util.report.AccelerationReporter
import com.bribeza.cleaner.repository.util.report.ActionReporter
import com.bribeza.cleaner.repository.util.report.AppManageReporter
import com.bribeza.cleaner.repository.util.report.BatteryModeReporter
import com.bribeza.cleaner.repository.util.report.BatteryUsageReporter
import com.bribeza.cleaner.repository.util.report.EventLogger
import com.bribeza.cleaner.repository.util.report.LargeFilesReporter
import com.bribeza.cleaner.repository.util.report.ProcessReporter
import com.bribeza.cleaner.repository.util.report.PrivacyReporter
import com.bribeza.cleaner.repository.util.report.SensitiveReporter
import com.bribeza.cleaner.repository.util.report.UacReporter
import com.bribeza.cleaner.repository.util.report.YoutubeCleanReporter
import com.bribeza.cleaner.repository.util.report.corefunction.CoreFunctionReporter
import com.bribeza.cleaner.repository.util.report.corefunction.DeepCleanReporter
import com.bribeza.cleaner.ui.activity.AppManageActivity
import com.bribeza.cleaner.ui.activity.BatModeActivity
import com.bribeza.cleaner.ui.activity.BatRankActivity
import com.bribeza.cleaner.ui.activity.BatterInfoActivity
import com.bribeza.cleaner.ui.activity.BatteryOptimizeActivity
import com.bribeza.cleaner.ui.activity.CheckActivity
import com.bribeza.cleaner.ui.activity.CompleteActivity
import com.bribeza.cleaner.ui.activity.DeepCheckActivity
import com.bribeza.cleaner.ui.activity.LargeFilesActivity
import com.bribeza.cleaner.ui.activity.MainActivity
import com.bribeza.cleaner.ui.activity.PerManActivity
import com.bribeza.cleaner.ui.activity.PrivacyVaultActivity
import com.bribeza.cleaner.ui.activity.QuickToolActivity
import com.bribeza.cleaner.ui.activity.SensitivePerActivity
import com.bribeza.cleaner.ui.activity.clean.AppSpecialCleanActivity
import com.bribeza.cleaner.ui.activity.clean.DeepCleanActivity
import com.bribeza.cleaner.ui.activity.clean.JunkCleanActivity
import com.bribeza.cleaner.ui.activity.drawer.BrowserToolbarActivity
import com.bribeza.cleaner.ui.activity.drawer.QuickBoostActivity
import com.bribeza.cleaner.ui.fragment.common.permission.CleanTipPermissionDialogFragment
import com.bribeza.live.event.EventIntentLiveData
import com.bribeza.live.event.EventWrapper
import com.bribeza.live.event.post

/**
 * Navigation utilities for handling function launches and privilege checks
 */
object NavigateUtils {

    /**
     * Start function activity with reporting
     */
    fun startFunction(
        context: Context,
        function: String,
        intent: Intent,
        from: String = ""
    ) {
        // Reports the entry with code 10 and the caller's origin, only for functions that have a
        // dedicated reporter; keys not listed here, such as phone boost or CPU cooler, are
        // launched without a report from this method.
        when {
            function == context.getString(R.string.function_junk_clean) ->
                CoreFunctionReporter.report(10, from)

            // Charging saver and battery saver share one reporter, so both show up as the same
            // process entry.
            function == context.getString(R.string.charging_saver) ||
                    function == context.getString(R.string.function_battery_saver) ->
                ProcessReporter.report(10, origin = from)

            // Large files is the only branch that also logs an event of its own before its
            // reporter runs.
            function == context.getString(R.string.function_large_files) -> {
                EventLogger.logEvent("cleaner_fman_auth")
                LargeFilesReporter.report(10, from)
            }

            function == context.getString(R.string.tool_app_privacy) ->
                PrivacyReporter.report(10, from)

            function == context.getString(R.string.tool_app_man) ->
                AppManageReporter.report(10, origin = from)

            function == context.getString(R.string.tool_deep_clean) ->
                DeepCleanReporter.report(10, from)

            function == context.getString(R.string.deep_acceleration) ->
                AccelerationReporter.report(10, origin = from)

            function == context.getString(R.string.tool_youtube_clean) ->
                YoutubeCleanReporter.report(10, origin = from, pkg = "youtube")
        }

        // Only launches made from MainActivity update the main screen: each branch posts
        // event_update_main_function_list and records the matching UseFunction as shown in
        // CacheManager. Launches from any other context leave those flags untouched.
        if (context is MainActivity) {
            when {
                function == context.getString(R.string.function_junk_clean) -> {
                    EventIntentLiveData.post(EventWrapper<Any>("event_update_main_function_list"))
                    CacheManager.setFunctionShown(UseFunction.JUNK_CLEAN, true)
                }

                function == context.getString(R.string.function_phone_boost) -> {
                    EventIntentLiveData.post(EventWrapper<Any>("event_update_main_function_list"))
                    CacheManager.setFunctionShown(UseFunction.PHONE_BOOST, true)
                }

                function == context.getString(R.string.function_cpu_cooler) -> {
                    EventIntentLiveData.post(EventWrapper<Any>("event_update_main_function_list"))
                    CacheManager.setFunctionShown(UseFunction.CPU_COOLER, true)
                }

                // Battery saver is the only branch that also sets the battery flag, alongside its
                // shown flag.
                function == context.getString(R.string.function_battery_saver) -> {
                    EventIntentLiveData.post(EventWrapper<Any>("event_update_main_function_list"))
                    CacheManager.setFunctionShown(UseFunction.BATTER_SAVER, true)
                    CacheManager.setBatteryFlag(true)
                }

                function == context.getString(R.string.function_large_files) -> {
                    EventIntentLiveData.post(EventWrapper<Any>("event_update_main_function_list"))
                    CacheManager.setFunctionShown(UseFunction.MEDIA_FILES, true)
                }

                function == context.getString(R.string.tool_app_man) -> {
                    EventIntentLiveData.post(EventWrapper<Any>("event_update_main_function_list"))
                    CacheManager.setFunctionShown(UseFunction.APP_UNINSTALL, true)
                }
            }
        }

        // runCatching discards any exception from startActivity, such as a missing activity. The
        // reports and cache flags above are already written, so a failed launch still counts as an
        // entry.
        runCatching {
            context.startActivity(intent)
        }
    }

    /**
     * Navigate to a specific cleaning function
     */
    // The name the quick-tool screen opens a function by.
    fun navigateToRam(context: Context, key: String, from: String) = navigateCleanFunction(context, key, from)

    /**
     * Builds the intent for the key and records start events while doing so, then hands the intent
     * to the launch or permission step below. The from value is passed on as the origin to every
     * reporter and to the intent.
     */
    fun navigateCleanFunction(context: Context, key: String, from: String) {
        // Resolves to null for the speed-test key, which opens its own screen, and for any key
        // that matches no branch; in both cases nothing further runs.
        val intent = when {
            key == context.getString(R.string.function_junk_clean) -> {
                EventLogger.logEvent("cleaner_clean_start")
                ActionReporter.report("clean_start", from)
                Intent(context, JunkCleanActivity::class.java)
            }

            // Battery check opens the shared CheckActivity but tags it as battery saver rather
            // than with its own key, so the check screen runs the battery-saver flow.
            key == context.getString(R.string.function_battery_check) ->
                Intent(context, CheckActivity::class.java).also {
                    it.putExtra("clean_function", context.getString(R.string.function_battery_saver))
                }

            key == context.getString(R.string.function_battery_usage) -> {
                // Battery usage is reported only when it is opened from the tool screen, that is
                // when from equals "tool".
                if (from == "tool") BatteryUsageReporter.report(24)
                Intent(context, BatRankActivity::class.java).also {
                    it.putExtra("clean_function", context.getString(R.string.function_battery_saver))
                }
            }

            key == context.getString(R.string.battery_info) -> {
                if (from == "tool") ProcessReporter.report(100, origin = from)
                Intent(context, BatterInfoActivity::class.java)
            }

            key == context.getString(R.string.bat_mode) -> {
                // Battery mode reports code 30 only from the tool screen and only when
                // BatterInfoActivity is not already on the stack. A mode screen opened on top of
                // battery info therefore sends no second report.
                if (from == "tool" && !ActivityUtils.isActivityExistsInStack(BatterInfoActivity::class.java)) {
                    BatteryModeReporter.report(30)
                }
                Intent(context, BatModeActivity::class.java)
            }

            // Game boost, phone boost and CPU cooler all open CheckActivity, and the
            // clean_function extra set to the key is the only thing that tells them apart.
            key == context.getString(R.string.tool_game_boost) ->
                Intent(context, CheckActivity::class.java).also {
                    ActionReporter.report("game_boost_start", from)
                    it.putExtra("clean_function", key)
                }

            key == context.getString(R.string.function_phone_boost) ->
                Intent(context, CheckActivity::class.java).also {
                    EventLogger.logEvent("cleaner_boost_start")
                    ActionReporter.report("boost_start", from)
                    it.putExtra("clean_function", key)
                }

            key == context.getString(R.string.function_cpu_cooler) ->
                Intent(context, CheckActivity::class.java).also {
                    EventLogger.logEvent("cleaner_cooler_start")
                    ActionReporter.report("cooler_start", from)
                    it.putExtra("clean_function", key)
                }

            key == context.getString(R.string.charging_saver) ||
                    key == context.getString(R.string.function_battery_saver) -> {
                ActionReporter.report("bat_start", from)
                EventLogger.logEvent("cleaner_bat_start")
                Intent(context, BatteryOptimizeActivity::class.java)
            }

            key == context.getString(R.string.function_large_files) -> {
                ActionReporter.report("fman_start", from)
                EventLogger.logEvent("cleaner_fman_start")
                Intent(context, LargeFilesActivity::class.java)
            }

            key == context.getString(R.string.tool_app_man) -> {
                ActionReporter.report("aman_start", from)
                Intent(context, AppManageActivity::class.java)
            }

            // Speed test starts the browser screen right away with a fixed page and yields null,
            // so it skips the new-task flag, the origin extra and startFunction.
            key == context.getString(R.string.tool_app_wifi) -> {
                ActionReporter.report("st_start", from)
                BrowserToolbarActivity.start(context, key, "https://fast.com/", from)
                null
            }

            key == context.getString(R.string.tool_app_privacy) -> {
                ActionReporter.report("vault_start", from)
                Intent(context, PrivacyVaultActivity::class.java)
            }

            key == context.getString(R.string.tool_deep_clean) -> {
                ActionReporter.report("dpclean_start", from)
                Intent(context, DeepCleanActivity::class.java)
            }

            key == context.getString(R.string.deep_acceleration) -> {
                ActionReporter.report("dpboost_start", from)
                Intent(context, DeepCheckActivity::class.java)
            }

            key == context.getString(R.string.tool_youtube_clean) -> {
                ActionReporter.report("direct_start", from)
                Intent(context, AppSpecialCleanActivity::class.java)
            }

            // Quick boost and magic ball open the same screen and send no start report.
            key == context.getString(R.string.function_quick_boosts) ||
                    key == context.getString(R.string.magic_ball) ->
                Intent(context, QuickBoostActivity::class.java)

            key == context.getString(R.string.tool_sensitive_permissions) -> {
                ActionReporter.report("sensitive_permissions", from)
                SensitiveReporter.report(10, origin = from)
                Intent(context, SensitivePerActivity::class.java)
            }

            // Widget and quick tool both lead to QuickToolActivity, again without a report.
            key == context.getString(R.string.function_widget) ||
                    key == context.getString(R.string.tool_quick_tool) ->
                Intent(context, QuickToolActivity::class.java)

            key == context.getString(R.string.function_permission_guide) ->
                Intent(context, PerManActivity::class.java)

            else -> null
        }

        // Plain assignment replaces any flags already set with FLAG_ACTIVITY_NEW_TASK, which lets
        // the launch work from a non-activity context. origin_source carries the caller's from
        // value to the opened screen.
        intent?.let {
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            it.putExtra("origin_source", from)

            when {
                key == context.getString(R.string.function_junk_clean) ||
                        key == context.getString(R.string.tool_deep_clean) -> {
                    startFunction(context, key, it, from)
                }

                // Only battery saver sends this UAC event. Charging saver opens the same screen
                // but falls to the plain launch below.
                key == context.getString(R.string.function_battery_saver) -> {
                    UacReporter.report(context, "uac_bat_start", Bundle())
                    startFunction(context, key, it, from)
                }

                // Without usage-stats access, the permission is recorded as not granted and the
                // screen still opens; the return ends the method so the remaining checks are
                // skipped.
                key == context.getString(R.string.function_battery_usage) -> {
                    if (!PermissionHelper.hasUsageStatsPermission()) {
                        CacheManager.setPermissionGranted(false)
                        startFunction(context, key, it, from)
                        return
                    }

                    // If the second permission is missing, a tip dialog is shown on the top
                    // FragmentActivity instead of launching, and the intent is not started here.
                    // If the top activity is not a FragmentActivity or is finishing, nothing
                    // happens at all.
                    if (!PermissionHelper.hasPermission()) {
                        val activity = ActivityUtils.getTopActivity()
                        if (activity is FragmentActivity && !activity.isFinishing) {
                            activity.supportFragmentManager.apply {
                                val callback =
                                    object : FragmentManager.FragmentLifecycleCallbacks() {
                                        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                                            super.onFragmentDetached(fm, f)
                                            if (f is CleanTipPermissionDialogFragment) {
                                                if (PermissionHelper.hasPermission()) {
                                                    CacheManager.setPermissionGranted(true)
                                                }
                                                fm.unregisterFragmentLifecycleCallbacks(this)
                                            }
                                        }
                                    }
                                // Passing true also watches child fragments of this manager, not
                                // only its direct fragments.
                                registerFragmentLifecycleCallbacks(callback, true)
                                try {
                                    val dialog =
                                        CleanTipPermissionDialogFragment.newInstance(
                                            key
                                        )
                                    // The dialog's own toString serves as its tag, which differs
                                    // for each instance, so repeated taps add separate dialogs. If
                                    // the commit throws, for example after the activity state is
                                    // saved, the catch removes the listener so it does not stay
                                    // registered.
                                    beginTransaction()
                                        .add(
                                            dialog,
                                            dialog.toString()
                                        )
                                        .commit()
                                } catch (e: Throwable) {
                                    unregisterFragmentLifecycleCallbacks(callback)
                                    e.printStackTrace()
                                }
                            }
                        }
                    } else {
                        // With both permissions held, the state is stored as granted before the
                        // screen opens.
                        CacheManager.setPermissionGranted(true)
                        startFunction(context, key, it, from)
                    }
                }

                // Large files and privacy vault ask for storage permission when there is a top
                // activity to host the request. The lambda runs when PermissionHelper invokes it;
                // it closes any open CompleteActivity, sends uac_clean_auth when UacStateCache
                // allows it, and then launches.
                key == context.getString(R.string.function_large_files) ||
                        key == context.getString(R.string.tool_app_privacy) -> {
                    if (ActivityUtils.getTopActivity() != null) {
                        PermissionHelper.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, key) {
                            // Finishing CompleteActivity first means the result screen is not left
                            // under the newly opened file screen.
                            if (ActivityUtils.isActivityExistsInStack(CompleteActivity::class.java)) {
                                ActivityUtils.finishActivity(CompleteActivity::class.java)
                            }
                            if (UacStateCache.shouldReport("uac_clean_auth")) {
                                UacReporter.report(context, "uac_clean_auth", Bundle())
                            }
                            startFunction(context, key, it, from)
                        }
                    } else {
                        // With no top activity there is nothing to host a permission request, so
                        // the screen opens without asking.
                        startFunction(context, key, it, from)
                    }
                }

                else -> startFunction(context, key, it, from)
            }
        }
    }
}
