package com.bribeza.cleaner.component.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.bribeza.cleaner.component.service.keepalive.KeepAliveManager
import com.bribeza.cleaner.model.ExpansionVersion
import com.bribeza.cleaner.repository.util.report.DirectionAzerbaijani
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every action matched below leads to the same path, so any of these broadcasts can start the
 * keep-alive service, not only boot.
 */
class BootReceiver : BroadcastReceiver() {

    private val tag: String = BootReceiver::class.java.simpleName

    override fun onReceive(context: Context, intent: Intent) {
        // The SDK 24 check gates only LOCKED_BOOT_COMPLETED; BOOT_COMPLETED also matches on every
        // level through the second clause.
        if ((Build.VERSION.SDK_INT >= 24 && (Intent.ACTION_LOCKED_BOOT_COMPLETED == intent.action || Intent.ACTION_BOOT_COMPLETED == intent.action)) || Intent.ACTION_BOOT_COMPLETED == intent.action
            || QUICKBOOT_POWERON == intent.action
            || HTC_QUICKBOOT_POWERON == intent.action
            || Intent.ACTION_SCREEN_ON == intent.action
            || Intent.ACTION_SCREEN_OFF == intent.action
            || Intent.ACTION_USER_PRESENT == intent.action
            || Intent.ACTION_USER_UNLOCKED == intent.action
            || Intent.ACTION_POWER_CONNECTED == intent.action
            || Intent.ACTION_POWER_DISCONNECTED == intent.action
            || Intent.ACTION_TIME_CHANGED == intent.action
            || Intent.ACTION_TIMEZONE_CHANGED == intent.action
            || Intent.ACTION_DATE_CHANGED == intent.action
        ) {
            // When this returns true nothing else runs for this broadcast.
            if (ExpansionVersion.DeleteHockey(context)) {
                return
            } else {
                // onReceive runs on the main thread, so this work goes to IO; the scope is not
                // tied to the receiver and can outlive onReceive.
                CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
                    DirectionAzerbaijani.DeleteHockey(10, true)
                    KeepAliveManager.startKeepAliveService(context)
                }
            }

        }
    }

    companion object {
        /**
         * These actions are not in Intent and are matched by their raw strings.
         */
        const val QUICKBOOT_POWERON = "android.intent.action.QUICKBOOT_POWERON"
        const val HTC_QUICKBOOT_POWERON = "com.htc.intent.action.QUICKBOOT_POWERON"
    }
}
