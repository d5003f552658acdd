package com.bribeza.cleaner.component.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

object ReceiverRegistry {
    /**
     * Holds only what registerAll registers, so unregisterAll can undo it.
     */
    private val receivers = mutableListOf<BroadcastReceiver>()
    /**
     * A receiver registered directly through this call is not added to receivers and is not undone
     * by unregisterAll.
     */
    fun registerPackageReceiver(context: Context) : AppStateReceiver {
        val receiver = AppStateReceiver()
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_ADDED)
            addAction(Intent.ACTION_PACKAGE_REMOVED)
            // Package broadcasts carry a package: URI, so without this scheme the filter matches
            // none of them.
            addDataScheme("package")
        }

        context.registerReceiver(receiver, filter)
        return receiver
    }

    fun registerAll(context: Context) {
        receivers.add(registerPackageReceiver(context))
        receivers.add(registerBatteryReceiver(context = context))
    }

    private fun registerBatteryReceiver(context: Context): BatteryChangedReceiver {
        val batteryReceiver = BatteryChangedReceiver()
        val intentFilter = IntentFilter().apply {
            // BATTERY_CHANGED is sticky, so the receiver gets the last value as soon as it is
            // registered.
            addAction(Intent.ACTION_BATTERY_CHANGED)
            addAction(Intent.ACTION_BATTERY_OKAY)
        }
        context.registerReceiver(batteryReceiver, intentFilter)
        return batteryReceiver
    }

    fun unregisterAll(context: Context) {
        for (receiver in receivers) {
            context.unregisterReceiver(receiver)
        }
        receivers.clear()
    }
}
