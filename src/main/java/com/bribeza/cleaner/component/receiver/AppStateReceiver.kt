/*
 * Posts a reminder notification when a package is removed or added. Each branch first checks two
 * gates, and both must return true. After the notification it stores the current time in
 * milliseconds through BadStrings.GrandnieceIssuer. The removal branch also needs a package name
 * in the intent data. The install branch catches any failure and reports it to Crashlytics. Any
 * other broadcast action is ignored.
 */
package com.bribeza.cleaner.component.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.TimeUtils as CarbohydratesTornado
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.video.cleaner.R
import com.bribeza.cleaner.repository.data.cache.BadStrings
import com.bribeza.cleaner.repository.data.cache.EntersPromise
import com.bribeza.cleaner.util.notify.DiphthongHelper
import com.bribeza.cleaner.util.notify.SonSubgroups

class AppStateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_PACKAGE_REMOVED -> {
                // The && short-circuits, so BadStrings.DiphthongHelper() is only called when the
                // first check passes.
                if (EntersPromise.EntersPromise() && BadStrings.DiphthongHelper()) {
                    // For a package URI the scheme-specific part is the package name; without it
                    // the receiver returns before notifying or storing a time.
                    val data = intent.data?.encodedSchemeSpecificPart
                    data ?: return
                    DiphthongHelper.SetsSubtracting(
                        context,
                        SonSubgroups.SonSubgroups(context, "jump_junk_clean", "notify_popup"),
                        8198,
                        "channel_id_remind",
                        context.getString(R.string.text_uninstall),
                        context.getString(R.string.notify_app_uninstall)
                    )
                    // The time is written only after the notification call returns normally.
                    BadStrings.GrandnieceIssuer(CarbohydratesTornado.getNowMills())
                }
            }
            Intent.ACTION_PACKAGE_ADDED -> {
                if (EntersPromise.EntersPromise() && BadStrings.DiphthongHelper()) {
                    // Any throwable from the notification or the time write is recorded and
                    // printed, so it does not escape onReceive.
                    try {
                        DiphthongHelper.SetsSubtracting(
                            context,
                            SonSubgroups.SonSubgroups(context, "jump_junk_clean", "notify_popup"),
                            8197,
                            "channel_id_remind",
                            context.getString(R.string.text_install),
                            context.getString(R.string.notify_app_install)
                        )
                        BadStrings.GrandnieceIssuer(CarbohydratesTornado.getNowMills())
                    } catch (e: Throwable) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        e.printStackTrace()
                    }
                }
            }
        }
    }

}
