/*
 * Runs the service's monitoring loop until the given scope is cancelled, with one pass about every
 * five minutes. Each pass reads CPU usage from SensorReader and may post boost, battery, boost-up
 * and daily-clean reminders. Each reminder is gated by a CacheSettings switch and by CacheStrings
 * state. The pass then refreshes the monitor's notifications, the temperature label and the
 * high-temperature flag, and bumps the scan counter. Only the CPU report and daily reminder sit in
 * the try block, so an exception there goes to Crashlytics and the loop continues. An exception
 * from an earlier step is not caught and ends the loop.
 */
package com.bribeza.cleaner.component.service

import com.blankj.utilcode.util.TimeUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.video.cleaner.R
import com.bribeza.cleaner.repository.data.cache.CacheSettings
import com.bribeza.cleaner.repository.data.cache.CacheStrings
import com.bribeza.cleaner.repository.util.report.ReportManager
import com.bribeza.cleaner.repository.util.temperature.TemperatureUtils
import com.bribeza.cleaner.util.SensorReader
import com.bribeza.cleaner.util.notify.NotifyHelper
import com.bribeza.cleaner.util.notify.NotifyIntents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CpuUseService.initFlowLoop(source: CoroutineScope) {
    while (source.isActive) {
        val monitorTemp = SensorReader.readCpuUsage()
        val temperature = monitorTemp.toDouble()
        // The reading is treated as a fraction, so 0.7 means above 70 percent, and the same value
        // times 100 becomes the notification text: 0.82 shows as 82.
        val isHot = temperature > 0.7
        if (isHot && CacheSettings.isTempNotifyEnabled() && CacheStrings.shouldNotifyHighTemp()) {
            NotifyHelper.showNotification(
                this,
                NotifyIntents.create(this, "jump_phone_boost", "notify_popup"),
                8196,
                "channel_id_remind",
                getString(R.string.text_boost),
                (monitorTemp * 100).toInt().toString()
            )
            CacheStrings.setLastTempNotifyTime(TimeUtils.getNowMills())
        }
        if (isBatteryAlertOn(this) && CacheSettings.isBatteryNotifyEnabled() && !CacheStrings.isNotifiedToday()) {
            // A stored level of -1 is shown as 17, and any other value is shown as it is.
            val lastLevel = CacheStrings.getLastLevel().let { if (it == -1) 17 else it }
            NotifyHelper.showNotification(
                this,
                NotifyIntents.create(this, "jump_bat_optimize", "notify_popup"),
                8209,
                "channel_id_remind",
                getString(R.string.bat_save),
                lastLevel.toString()
            )
            CacheStrings.getBatteryText().takeIf { it.isNotEmpty() }?.let { CacheStrings.setBatteryText(it) }
        }
        if (isBoostAlertOn(this) && CacheSettings.isBoostNotifyEnabled() && !CacheStrings.isNotifiedToday()) {
            val lastLevel = CacheStrings.getLastLevel().let { if (it == -1) 13 else it }
            NotifyHelper.showNotification(
                this,
                NotifyIntents.create(this, "jump_boost_optimize", "notify_popup"),
                8210,
                "channel_id_remind",
                getString(R.string.boost_up_caps),
                lastLevel.toString()
            )
            CacheStrings.getBoostText().takeIf { it.isNotEmpty() }?.let { CacheStrings.setBoostText(it) }
        }
        getMonitor(this).tryNotifies()
        updateTempLabel(this, monitorTemp)
        setHighTempAlert(this, isHot)
        // The counter is raised before the report below, so the report on the first pass carries a
        // scan count of 1.
        setScanCount(this, getScanCount(this) + 1)
        try {
            if (CacheStrings.isCpuRemindEnabled()) {
                val currentTemp = if (CacheSettings.getTempUnit() == "\u00baC") {
                    val tMonitor = getMonitor(this)
                    TemperatureUtils.toFahrenheit(tMonitor.getTemperature()).toInt()
                } else {
                    getMonitor(this).getTemperature()
                }
                // Only on the first pass, when the scan count is 1, is a reading of exactly 32
                // sent as 89; every other reading is sent unchanged.
                val adjustedTemp = if (getScanCount(this) == 1 && currentTemp == 32) 89 else currentTemp
                ReportManager.reportCpuTemp(adjustedTemp, (monitorTemp * 100).toInt(), getScanCount(this))
                CacheStrings.setLastCpuReportTime(TimeUtils.getNowMills())
            }
            if (CacheSettings.isDailyRemindEnabled() && CacheStrings.shouldDailyRemind()) {
                // This is the number of whole days since the last daily reminder, truncated, so 36
                // hours elapsed gives 1.
                val days = ((TimeUtils.getNowMills() - CacheStrings.getLastDailyTime()) / (24L * 3600L * 1000L)).toInt()
                NotifyHelper.showNotification(
                    this,
                    NotifyIntents.create(this, "jump_daily_clean", "notify_popup"),
                    8201,
                    "channel_id_remind",
                    getString(R.string.text_day_clean),
                    days.toString()
                )
                CacheStrings.setLastDailyTime(TimeUtils.getNowMills())
            }
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
        // The second check skips the five-minute wait once the scope is cancelled, so the loop
        // exits at once instead of sleeping first.
        if (source.isActive) {
            delay(5 * 60 * 1000L)
        }
    }
}
