/*
 * Handles battery-changed broadcasts. It reads every battery extra, plus a capacity taken by
 * reflection, into a BatteryInfo snapshot and passes it to RequestProcess on each broadcast. It
 * stores the charging state and computes the charge percentage from level and scale. It may then
 * post a low-battery notice at exactly 20, 10 or 5 percent while not charging, and a charging
 * notice while the status is charging. Each notice depends on two gate checks and afterwards
 * stores the current time.
 */
package com.bribeza.cleaner.component.receiver

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Build

import com.blankj.utilcode.util.TimeUtils as CarbohydratesTornado
import com.video.cleaner.R
import com.bribeza.cleaner.repository.data.cache.BadStrings
import com.bribeza.cleaner.repository.data.cache.EntersPromise
import com.bribeza.cleaner.repository.data.cache.RequestProcess
import com.bribeza.cleaner.util.BatteryInfo
import com.bribeza.cleaner.util.notify.DiphthongHelper
import com.bribeza.cleaner.util.notify.SonSubgroups

class BatteryChangedReceiver : BroadcastReceiver() {

    /**
     * Exact float comparison means only whole-number percentages match: level 10 of scale 100
     * gives 10f and matches, and level 40 of scale 200 gives 20f and matches, but level 11 of
     * scale 200 gives 5.5f and does not.
     */
    fun isAtThreshold(elec: Float): Boolean =
        elec == 20f || elec == 10f || elec == 5f

    @SuppressLint("PrivateApi")
    fun getBatteryCapacity(context: Context): Double {
        return try {
            val mPowerProfile = Class.forName("com.android.internal.os.PowerProfile")
                .getConstructor(Context::class.java)
                .newInstance(context)
            Class.forName("com.android.internal.os.PowerProfile")
                .getMethod("getAveragePower", String::class.java)
                .invoke(
                    mPowerProfile, "battery.capacity"
                ) as Double
        } catch (e: Exception) {
            e.printStackTrace()
            -1.0
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {

        // A null intent or any other action is ignored.
        if (intent != null && Intent.ACTION_BATTERY_CHANGED == intent.action) {
            // The default of 1 for status and health is the platform's unknown value in both
            // cases.
            val batteryStatus = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 1)
            val batteryHealth = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 1)
            val batteryPresent = intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false)
            val batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            // On API 28 (P) and below the extra is not read and the value is always false.
            val isBatteryLowTemp = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                intent.getBooleanExtra(BatteryManager.EXTRA_BATTERY_LOW, false)
            } else {
                false
            }
            val batteryScale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            val batterySmallIcon =
                intent.getIntExtra(BatteryManager.EXTRA_ICON_SMALL, -1)
            val batteryPluggedType = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
            val batteryVoltage =
                intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1)
            val batteryTechnology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY) ?: ""
            val batteryTemperature =
                intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1)
            // A null context gives the same -1.0 as a failed reflection call.
            val batteryCapacity = context?.let { getBatteryCapacity(it) } ?: -1.0
            val batteryInfo = BatteryInfo(
                batteryCapacity,
                batteryStatus,
                batteryHealth,
                batteryPresent,
                batteryLevel,
                isBatteryLowTemp,
                batteryScale,
                batterySmallIcon,
                batteryPluggedType,
                batteryVoltage,
                batteryTechnology,
                batteryTemperature
            )

            // The snapshot is passed on for every broadcast, before any threshold or gate check.
            RequestProcess.FieldTennis(
                batteryInfo
            )

            // A full battery counts as charging, so no low-battery notice is posted while the
            // status is full.
            val isCharging = batteryStatus == BatteryManager.BATTERY_STATUS_CHARGING ||
                batteryStatus == BatteryManager.BATTERY_STATUS_FULL

            // Level 57 of scale 100 gives 57f. When the scale extra is missing it is -1, so level
            // 50 gives -5000f and no threshold matches. A scale of 0 gives an infinite or NaN
            // result instead of an exception.
            val electricity = batteryLevel * 100f / batteryScale
            BadStrings.PriorRhythm(isCharging)

            // Both conditions must hold before the gates are checked.
            if (!isCharging && isAtThreshold(electricity)) {
                // The time is stored even when context is null and no notification is posted.
                if (EntersPromise.DirectionAzerbaijani() && BadStrings.CheckInterleaving()) {
                    context?.let {
                        DiphthongHelper.SetsSubtracting(
                            it, SonSubgroups.SonSubgroups(it, "jump_battery", "notify_popup"),
                            8194,
                            "channel_id_remind",
                            it.getString(R.string.optimize),
                            electricity.toInt().toString()
                        )
                    }
                    BadStrings.ElementCalorie(CarbohydratesTornado.getNowMills())
                }
            }
            // Unlike isCharging, this check excludes the full status and has no level condition,
            // so any charging broadcast can reach the gates.
            if (batteryStatus == BatteryManager.BATTERY_STATUS_CHARGING) {
                if (EntersPromise.DiphthongHelper() &&
                    BadStrings.TrimmingTurkish()
                ) {
                    context?.let {
                        // toInt truncates the percentage, so level 115 of scale 200 gives 57.5f
                        // and the text "57".
                        DiphthongHelper.SetsSubtracting(
                            it,
                            SonSubgroups.SonSubgroups(it, "jump_bat_charging", "notify_popup"),
                            8200,
                            "channel_id_remind",
                            it.getString(R.string.charging),
                            electricity.toInt().toString()
                        )
                    }
                    BadStrings.GranularityCluster(CarbohydratesTornado.getNowMills())
                }
            }
        }
    }


}
