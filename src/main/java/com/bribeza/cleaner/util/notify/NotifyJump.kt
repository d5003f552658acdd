/*
 * Turns a notification destination and a source label into an Intent for MainActivity or
 * HotActivity. buildIntent is the direct path: for ten feature destinations it first calls
 * LateSafety.DeleteHockey with 20, a feature label and whether the source is the permanent
 * notification, then targets MainActivity. buildHotIntent targets HotActivity with the same extras
 * and makes no such call. The three alias functions and the DeleteHockey property only forward to
 * these two builders or to the object itself, so either set of names gives the same result.
 */
package com.bribeza.cleaner.util.notify

import android.content.Context
import android.content.Intent
import com.bribeza.cleaner.repository.util.report.LateSafety
import com.bribeza.cleaner.ui.activity.HotActivity
import com.bribeza.cleaner.ui.activity.MainActivity

object NotifyJump {
    /**
     * Extra key under which both builders store the destination; it is left out for any
     * destination that no branch matches.
     */
    const val NOTIFY_JUMP_KEY = "notify_jump_key"
    /**
     * Destination values are matched by exact string equality in each when, so a misspelt or new
     * value falls through to the else branch.
     */
    const val JUMP_BATTERY = "jump_battery"
    const val JUMP_PHONE_BOOST = "jump_phone_boost"
    const val JUMP_CPU_COOLER = "jump_cpu_cooler"
    const val JUMP_HOME_REPORT = "jump_home_report"
    const val JUMP_DAILY_CLEAN = "jump_daily_clean"
    const val JUMP_NET_SPEED = "jump_net_speed"
    const val JUMP_JUNK_CLEAN = "jump_junk_clean"
    const val JUMP_BAT_OPTIMIZE = "jump_bat_optimize"

    /**
     * Handled like the other destinations, except that buildIntent makes no LateSafety call for
     * it.
     */
    const val JUMP_MAIN = "jump_main"

    const val JUMP_BOOST_OPTIMIZE  = "jump_boost_optimize"
    const val JUMP_BAT_CHARGING = "jump_bat_charging"

    // The names the notification code calls buildIntent by; the reminder popups' taps pass
    // through HotActivity, which cancels the popup and forwards to buildIntent's screen.
    val DeleteHockey get() = this
    /**
     * Routes to HotActivity, while create and createJumpIntent route to MainActivity and, for
     * feature destinations, trigger the LateSafety call at build time.
     */
    fun SonSubgroups(ctx: Context, destination: String, notifySource: String) = buildHotIntent(ctx, destination, notifySource)
    fun create(ctx: Context, destination: String, notifySource: String) = buildIntent(ctx, destination, notifySource)
    /**
     * Same as create, with the parameters named type and jump_pos.
     */
    fun createJumpIntent(context: Context, type: String, jump_pos: String) = buildIntent(context, type, jump_pos)

    /**
     * Example: (ctx, JUMP_CPU_COOLER, "notify_permanent") calls LateSafety.DeleteHockey(20, "cpu",
     * true) and returns a MainActivity intent with notify_jump_key = "jump_cpu_cooler" and
     * origin_source = "notify_permanent"; an unknown destination such as "x" yields a MainActivity
     * intent carrying only origin_source.
     */
    fun buildIntent(ctx: Context, destination: String, notifySource: String): Intent {
        // Exact, case-sensitive match; any other source string passes false to LateSafety.
        val isPermanent = notifySource == "notify_permanent"
        return when (destination) {
            JUMP_PHONE_BOOST -> {
                // The call runs when the intent is built, not when it is tapped, so building an
                // intent that is never sent still triggers it; the label differs per branch, for
                // example "uninstall" for junk clean and "save_bat" for battery optimise.
                LateSafety.DeleteHockey(20, "ram_boost", isPermanent)
                Intent(ctx, MainActivity::class.java)
                    .putExtra(NOTIFY_JUMP_KEY, destination)
                    .putExtra("origin_source", notifySource)
            }
            JUMP_CPU_COOLER -> {
                LateSafety.DeleteHockey(20, "cpu", isPermanent)
                Intent(ctx, MainActivity::class.java)
                    .putExtra(NOTIFY_JUMP_KEY, destination)
                    .putExtra("origin_source", notifySource)
            }
            JUMP_HOME_REPORT -> {
                LateSafety.DeleteHockey(20, "daily_report", isPermanent)
                Intent(ctx, MainActivity::class.java)
                    .putExtra(NOTIFY_JUMP_KEY, destination)
                    .putExtra("origin_source", notifySource)
            }
            JUMP_DAILY_CLEAN -> {
                LateSafety.DeleteHockey(20, "daily_clean", isPermanent)
                Intent(ctx, MainActivity::class.java)
                    .putExtra(NOTIFY_JUMP_KEY, destination)
                    .putExtra("origin_source", notifySource)
            }
            JUMP_NET_SPEED -> {
                LateSafety.DeleteHockey(20, "net_speed", isPermanent)
                Intent(ctx, MainActivity::class.java)
                    .putExtra(NOTIFY_JUMP_KEY, destination)
                    .putExtra("origin_source", notifySource)
            }
            JUMP_BATTERY -> {
                LateSafety.DeleteHockey(20, "low_power", isPermanent)
                Intent(ctx, MainActivity::class.java)
                    .putExtra(NOTIFY_JUMP_KEY, destination)
                    .putExtra("origin_source", notifySource)
            }
            JUMP_JUNK_CLEAN -> {
                LateSafety.DeleteHockey(20, "uninstall", isPermanent)
                Intent(ctx, MainActivity::class.java)
                    .putExtra(NOTIFY_JUMP_KEY, destination)
                    .putExtra("origin_source", notifySource)
            }
            JUMP_BAT_OPTIMIZE -> {
                LateSafety.DeleteHockey(20, "save_bat", isPermanent)
                Intent(ctx, MainActivity::class.java)
                    .putExtra(NOTIFY_JUMP_KEY, destination)
                    .putExtra("origin_source", notifySource)
            }
            JUMP_BOOST_OPTIMIZE -> {
                LateSafety.DeleteHockey(20, "boost", isPermanent)
                Intent(ctx, MainActivity::class.java)
                    .putExtra(NOTIFY_JUMP_KEY, destination)
                    .putExtra("origin_source", notifySource)
            }
            JUMP_BAT_CHARGING -> {
                LateSafety.DeleteHockey(20, "charge", isPermanent)
                Intent(ctx, MainActivity::class.java)
                    .putExtra(NOTIFY_JUMP_KEY, destination)
                    .putExtra("origin_source", notifySource)
            }
            // The only named destination that gets no LateSafety call.
            JUMP_MAIN -> {
                Intent(ctx, MainActivity::class.java)
                    .putExtra(NOTIFY_JUMP_KEY, destination)
                    .putExtra("origin_source", notifySource)
            }
            else -> Intent(ctx, MainActivity::class.java).putExtra("origin_source", notifySource)
        }
    }

    /**
     * Covers the same destinations as buildIntent but makes no LateSafety call and always targets
     * HotActivity; every matched branch builds the same intent, and unlike buildIntent the
     * fallback carries no extras, not even origin_source.
     */
    fun buildHotIntent(ctx: Context, destination: String, notifySource: String): Intent {
        return when (destination) {
            JUMP_PHONE_BOOST -> {
                Intent(ctx, HotActivity::class.java)
                    .putExtra(NOTIFY_JUMP_KEY, destination)
                    .putExtra("origin_source", notifySource)
            }
            JUMP_CPU_COOLER -> {
                Intent(ctx, HotActivity::class.java)
                    .putExtra(NOTIFY_JUMP_KEY, destination)
                    .putExtra("origin_source", notifySource)
            }
            JUMP_HOME_REPORT -> {
                Intent(ctx, HotActivity::class.java)
                    .putExtra(NOTIFY_JUMP_KEY, destination)
                    .putExtra("origin_source", notifySource)
            }
            JUMP_DAILY_CLEAN -> {
                Intent(ctx, HotActivity::class.java)
                    .putExtra(NOTIFY_JUMP_KEY, destination)
                    .putExtra("origin_source", notifySource)
            }
            JUMP_NET_SPEED -> {
                Intent(ctx, HotActivity::class.java)
                    .putExtra(NOTIFY_JUMP_KEY, destination)
                    .putExtra("origin_source", notifySource)
            }
            JUMP_BATTERY -> {
                Intent(ctx, HotActivity::class.java)
                    .putExtra(NOTIFY_JUMP_KEY, destination)
                    .putExtra("origin_source", notifySource)
            }
            JUMP_JUNK_CLEAN -> {
                Intent(ctx, HotActivity::class.java)
                    .putExtra(NOTIFY_JUMP_KEY, destination)
                    .putExtra("origin_source", notifySource)
            }
            JUMP_BAT_OPTIMIZE -> {
                Intent(ctx, HotActivity::class.java)
                    .putExtra(NOTIFY_JUMP_KEY, destination)
                    .putExtra("origin_source", notifySource)
            }
            JUMP_BOOST_OPTIMIZE -> {
                Intent(ctx, HotActivity::class.java)
                    .putExtra(NOTIFY_JUMP_KEY, destination)
                    .putExtra("origin_source", notifySource)
            }
            JUMP_BAT_CHARGING -> {
                Intent(ctx, HotActivity::class.java)
                    .putExtra(NOTIFY_JUMP_KEY, destination)
                    .putExtra("origin_source", notifySource)
            }
            JUMP_MAIN -> {
                Intent(ctx, HotActivity::class.java)
                    .putExtra(NOTIFY_JUMP_KEY, destination)
                    .putExtra("origin_source", notifySource)
            }
            else -> Intent(ctx, HotActivity::class.java)
        }
    }
}
