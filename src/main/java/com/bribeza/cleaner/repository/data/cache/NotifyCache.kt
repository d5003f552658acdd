/*
 * Keeps notification bookkeeping in the store named NotifyCache: last-reminder times for each
 * kind, last-use times of features, a charging flag, report values and two JSON lists of counters
 * for each slot. The shouldRemind checks compare these times with the clock, a shared five-minute
 * gap since the latest tracked reminder, and whether the app's process is in the foreground. The
 * day-clean, app-install, CPU-used and CPU-temperature setters also move the shared last-notify
 * time forward, which holds back every check that uses that gap. The low-battery and charging
 * setters and checks leave that gap alone. Each counter list is read, defaulted if needed,
 * incremented and written back whole on every update.
 */
package com.bribeza.cleaner.repository.data.cache

import android.app.ActivityManager
import android.content.Context
import com.blankj.utilcode.util.GsonUtils as JsonUtil
import com.blankj.utilcode.util.TimeUtils
import com.bribeza.base.app.BaseApplication
import com.bribeza.cleaner.repository.data.cache.core.CacheManager
import com.bribeza.cleaner.repository.data.cache.core.CacheStore

object NotifyCache {
    const val NOTIFY_CACHE_NAME = "NotifyCache"

    /**
     * Spans are milliseconds held as Int. Kotlin widens them to Long when they are compared with
     * the Long differences below. For example, ONE_DAY is 24*60*60*1000 = 86,400,000, well inside
     * the Int range.
     */
    const val THIRTY_MINUTES = 30 * 60 * 1000

    const val TEN_MINUTES = 10 * 60 * 1000

    const val ONE_DAY = 24 * 60 * 60 * 1000

    const val THIRTY_MINUTES_2 = 30 * 60 * 1000

    const val ONE_DAY_2 = 24 * 60 * 60 * 1000

    const val FIFTEEN_MINUTES = 15 * 60 * 1000

    const val FIVE_MINUTES = 5 * 60 * 1000

    const val THIRTY_MINUTES_3 = 30 * 60 * 1000

    const val TWELVE_HOURS = 12 * 60 * 60 * 1000

    const val FIFTEEN_MINUTES_2 = 15 * 60 * 1000

    /**
     * This is the shared minimum gap after the latest tracked reminder of any kind, used by
     * isNotifyIntervalPassed.
     */
    const val FIVE_MINUTES_2 = 5 * 60 * 1000

    /**
     * Looks up the store by name on each call. Every accessor here goes through it, except appNum
     * and setAppNum.
     */
    fun notifyCache(): CacheStore {
        return CacheManager.cache(NOTIFY_CACHE_NAME)
    }

    /**
     * Looks for a running process whose name equals this package and whose importance is
     * IMPORTANCE_FOREGROUND. A null or empty process list counts as background. Every shouldRemind
     * check except shouldRemindReport returns false while this returns true.
     */
    fun isAppForeground(): Boolean {
        val activityManager =
            BaseApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appProcesses = activityManager.runningAppProcesses
        if (appProcesses == null || appProcesses.size == 0) {
            return false
        }
        for (appProcess in appProcesses) {
            if (appProcess.processName == BaseApplication.getInstance().packageName
                && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            ) {
                return true
            }
        }
        return false
    }

    fun appNum(): Int {
        // This value is kept in CommonCache, not in the notify store. -1 means it was never set.
        return CommonCache.cache().getInt("file_key_notify_app_num", -1)
    }

    // Keeps only the latest time any notification was shown.
    fun saveLastNotifyRemind(time: Long) {
        // Example: with 5,000 stored, a call with 4,000 leaves 5,000 and a later call with 6,000
        // stores 6,000. A time equal to the stored one is also skipped.
        if (time > lastNotifyRemind()) {
            notifyCache().putLong("file_key_notify_last_notify_remind", time)
        }
    }

    fun lastNotifyRemind(): Long {
        return notifyCache().getLong("file_key_notify_last_notify_remind", 0)
    }

    fun lastAppInstallRemind(): Long {
        return notifyCache().getLong("file_key_notify_last_app_install_remind", 0)
    }

    fun useJunkClean(): Long {
        return notifyCache().getLong("file_key_notify_use_junk_clean", 0)
    }

    fun usePhoneTime(): Long {
        return notifyCache().getLong("file_key_notify_use_phone_time", 0)
    }

    // On first use the day-clean timers start at the current time.
    fun dayCleanRemindTime(): Long {
        // Zero means the key was never written. Seeding both timers to now also moves the shared
        // last-notify time forward through setLastDayCleanRemind. As a result, the first
        // shouldRemindDayClean sees a difference of about zero and returns false, and the other
        // gated checks wait five minutes.
        if (notifyCache().getLong("file_key_notify_last_day_clean_remind", 0) == 0L) {
            setUseJunkClean(TimeUtil.nowMillis())
            setLastDayCleanRemind(TimeUtil.nowMillis())
        }
        return notifyCache().getLong("file_key_notify_last_day_clean_remind", 0)
    }

    fun useCoolerTime(): Long {
        return notifyCache().getLong("file_key_notify_use_cooler_time", 0)
    }

    fun lastCpuTemRemind(): Long {
        return notifyCache().getLong("file_key_notify_last_cpu_tem_remind", 0)
    }

    fun lastCpuUsedRemind(): Long {
        return notifyCache().getLong("file_key_notify_last_cpu_used_remind", 0)
    }

    fun batSaveCurTime(): String {
        return notifyCache().getString("file_key_notify_bat_save_cur_time", "")
    }

    fun lastLowBatteryRemind(): Long {
        return notifyCache().getLong("file_key_notify_last_low_battery_remind", 0)
    }

    fun lastChargingBatteryRemind(): Long {
        return notifyCache().getLong("file_key_notify_last_charging_battery_remind", 0)
    }

    fun chargingStatus(): Boolean {
        return notifyCache().getBoolean("file_key_notify_charging_status", false)
    }

    fun setChargingStatus(isCharging: Boolean) {
        notifyCache().putBoolean("file_key_notify_charging_status", isCharging)
    }

    fun setUsePhoneTime(time: Long) {
        notifyCache().putLong("file_key_notify_use_phone_time", time)
    }

    fun setAppNum(num: Int) {
        CommonCache.cache().putInt("file_key_notify_app_num", num)
    }

    fun setBatSaveCurTime(status: String) {
        notifyCache().putString("file_key_notify_bat_save_cur_time", status)
    }

    fun setUseJunkClean(time: Long) {
        notifyCache().putLong("file_key_notify_use_junk_clean", time)
    }

    fun setLastDayCleanRemind(time: Long) {
        notifyCache().putLong("file_key_notify_last_day_clean_remind", time)
        // Only this setter and the app-install, CPU-used and CPU-temperature setters feed the
        // shared last-notify time. The low-battery and charging setters do not.
        saveLastNotifyRemind(time)
    }

    fun setLastChargingBatteryRemind(time: Long) {
        notifyCache().putLong("file_key_notify_last_charging_battery_remind", time)
    }

    fun setLastAppInstallRemind(time: Long) {
        notifyCache().putLong("file_key_notify_last_app_install_remind", time)
        saveLastNotifyRemind(time)
    }

    fun setLastCpuUsedRemind(time: Long) {
        notifyCache().putLong("file_key_notify_last_cpu_used_remind", time)
        saveLastNotifyRemind(time)
    }

    fun setUseCoolerTime(time: Long) {
        notifyCache().putLong("file_key_notify_use_cooler_time", time)
    }

    fun setLastCpuTemRemind(time: Long) {
        notifyCache().putLong("file_key_notify_last_cpu_tem_remind", time)
        saveLastNotifyRemind(time)
    }

    fun setLastLowBatteryRemind(time: Long) {
        notifyCache().putLong("file_key_notify_last_low_battery_remind", time)
    }

    fun isNotifyIntervalPassed(): Boolean {
        // Example: with the last reminder at 1,000,000, a call at 1,299,999 gives 299,999 <
        // 300,000 and returns false, while a call at 1,300,000 returns true. With nothing stored,
        // the default 0 makes the difference the whole epoch time, so the check passes.
        return TimeUtil.nowMillis() - lastNotifyRemind() >= FIVE_MINUTES_2
    }

    fun shouldRemindCpuUsed(): Boolean {
        // All four conditions must hold. Because && stops at the first false one, the process scan
        // in isAppForeground runs only after the time checks pass. The rule needs 30 minutes since
        // the last CPU-used reminder and 10 since usePhoneTime. The clock is read again for each
        // difference.
        return (TimeUtil.nowMillis() - lastCpuUsedRemind() >= THIRTY_MINUTES && isNotifyIntervalPassed()
                && TimeUtil.nowMillis() - usePhoneTime() >= TEN_MINUTES && !isAppForeground())
    }

    fun shouldRemindAppInstall(): Boolean {
        return (TimeUtil.nowMillis() - lastAppInstallRemind() >= FIVE_MINUTES && isNotifyIntervalPassed()
                && !isAppForeground())
    }

    fun shouldRemindDayClean(): Boolean {
        // dayCleanRemindTime is evaluated first and may seed both day-clean timers on first use.
        // The check then needs a day since the last day-clean reminder and another since
        // useJunkClean, plus the shared gap.
        return (TimeUtil.nowMillis() - dayCleanRemindTime() >= ONE_DAY && isNotifyIntervalPassed()
                && TimeUtil.nowMillis() - useJunkClean() >= ONE_DAY_2 && !isAppForeground())
    }

    fun shouldRemindCpuTem(): Boolean {
        // Needs 30 minutes since the last CPU-temperature reminder and 15 since useCoolerTime,
        // plus the shared gap and a background app.
        return (TimeUtil.nowMillis() - lastCpuTemRemind() >= THIRTY_MINUTES_2 && isNotifyIntervalPassed()
                && TimeUtil.nowMillis() - useCoolerTime() >= FIFTEEN_MINUTES_2 && !isAppForeground())
    }

    fun shouldRemindLowBattery(): Boolean {
        // Unlike the checks above, this one and shouldRemindCharging skip the shared five-minute
        // gap.
        return TimeUtil.nowMillis() - lastLowBatteryRemind() >= FIFTEEN_MINUTES && !isAppForeground()
    }

    fun shouldRemindCharging(): Boolean {
        return TimeUtil.nowMillis() - lastChargingBatteryRemind() >= THIRTY_MINUTES_3 && !isAppForeground()
    }

    fun reportMorning(): Int {
        // The morning and night values are separate ints under their own keys, each 0 until set.
        return notifyCache().getInt("file_key_notify_report_mor", 0)
    }

    fun setReportMorning(pos: Int) {
        notifyCache().putInt("file_key_notify_report_mor", pos)
    }

    fun reportNight(): Int {
        return notifyCache().getInt("file_key_notify_report_night", 0)
    }

    fun setReportNight(pos: Int) {
        notifyCache().putInt("file_key_notify_report_night", pos)
    }

    fun shouldRemindReport(): Boolean {
        // Checks neither the foreground state nor the shared gap. With no stored time, the default
        // 0 makes this true.
        return TimeUtil.nowMillis() - lastReportTime() >= TWELVE_HOURS
    }

    fun lastReportTime(): Long {
        return notifyCache().getLong("file_key_notify_last_report_time", 0)
    }

    fun setLastReportTime(time: Long) {
        notifyCache().putLong("file_key_notify_last_report_time", time)
    }

    fun boostTimeList(): MutableList<BatSaveTimeBean> {
        // Every call builds a new list, so changes to it are lost unless written back, as
        // updateBoostTime does. If the stored text is missing, cleared or unparsable, fromJson
        // returns null or throws. getOrNull with ?: then supplies twelve zero counters in
        // BoostTime order, and that default is not stored here.
        return notifyCache().run {
            runCatching {
                JsonUtil.fromJson<MutableList<BatSaveTimeBean>>(
                    prefs().getString("file_key_notify_boost_time", ""),
                    BoostTimeListType().type
                )
            }.getOrNull() ?: ArrayList<BatSaveTimeBean>().apply {
                add(BatSaveTimeBean(name = BoostTime.RANGE_715_745.name, time = 0))
                add(BatSaveTimeBean(name = BoostTime.RANGE_745_815.name, time = 0))
                add(BatSaveTimeBean(name = BoostTime.RANGE_815_845.name, time = 0))
                add(BatSaveTimeBean(name = BoostTime.RANGE_845_915.name, time = 0))
                add(BatSaveTimeBean(name = BoostTime.RANGE_1215_1245.name, time = 0))
                add(BatSaveTimeBean(name = BoostTime.RANGE_1245_115.name, time = 0))
                add(BatSaveTimeBean(name = BoostTime.RANGE_115_145.name, time = 0))
                add(BatSaveTimeBean(name = BoostTime.RANGE_145_215.name, time = 0))
                add(BatSaveTimeBean(name = BoostTime.RANGE_NIG_615_645.name, time = 0))
                add(BatSaveTimeBean(name = BoostTime.RANGE_NIG_645_715.name, time = 0))
                add(BatSaveTimeBean(name = BoostTime.RANGE_NIG_715_745.name, time = 0))
                add(BatSaveTimeBean(name = BoostTime.RANGE_NIG_745_815.name, time = 0))
            }
        }
    }

    fun updateBoostTime(time: String) {
        if (time.isEmpty()) {
            return
        }
        // Reads, increments and writes back the whole list. Only the first entry whose name equals
        // time is bumped, so 2 becomes 3. An unknown name writes the list back unchanged, which
        // still stores the default list if none existed.
        boostTimeList().run {
            for (item in this) {
                if (item.name == time) {
                    item.time += 1
                    break
                }
            }
            notifyCache().prefs().putString("file_key_notify_boost_time", JsonUtil.toJson(this))
        }
    }

    fun boostTimeValue(funName: String): Int {
        // The return inside the inline forEach exits the function on the first match. An absent
        // name gives 0, the same as an untouched slot.
        boostTimeList().forEach {
            if (it.name == funName) {
                return it.time
            }
        }
        return 0
    }

    fun boostCurTime(): String {
        return notifyCache().getString("file_key_notify_boost_cur_time", "")
    }

    fun setBoostCurTime(status: String) {
        notifyCache().putString("file_key_notify_boost_cur_time", status)
    }

    fun batSaveTimeList(): MutableList<BatSaveTimeBean> {
        // Uses the same parse-or-default scheme as boostTimeList, with its own key and the twelve
        // BatSaveTime names.
        return notifyCache().run {
            runCatching {
                JsonUtil.fromJson<MutableList<BatSaveTimeBean>>(
                    prefs().getString("file_key_notify_bat_save_time", ""),
                    BatSaveTimeListType().type
                )
            }.getOrNull() ?: ArrayList<BatSaveTimeBean>().apply {
                add(BatSaveTimeBean(name = BatSaveTime.RANGE_7_730.name, time = 0))
                add(BatSaveTimeBean(name = BatSaveTime.RANGE_730_8.name, time = 0))
                add(BatSaveTimeBean(name = BatSaveTime.RANGE_8_830.name, time = 0))
                add(BatSaveTimeBean(name = BatSaveTime.RANGE_830_9.name, time = 0))
                add(BatSaveTimeBean(name = BatSaveTime.RANGE_12_1230.name, time = 0))
                add(BatSaveTimeBean(name = BatSaveTime.RANGE_1230_1.name, time = 0))
                add(BatSaveTimeBean(name = BatSaveTime.RANGE_1_130.name, time = 0))
                add(BatSaveTimeBean(name = BatSaveTime.RANGE_130_2.name, time = 0))
                add(BatSaveTimeBean(name = BatSaveTime.RANGE_NIG_6_630.name, time = 0))
                add(BatSaveTimeBean(name = BatSaveTime.RANGE_NIG_630_7.name, time = 0))
                add(BatSaveTimeBean(name = BatSaveTime.RANGE_NIG_7_730.name, time = 0))
                add(BatSaveTimeBean(name = BatSaveTime.RANGE_NIG_730_8.name, time = 0))
            }
        }
    }

    fun updateBatSaveTime(time: String) {
        if (time.isEmpty()) {
            return
        }
        // Works like updateBoostTime, but on the bat-save key.
        batSaveTimeList().run {
            for (item in this) {
                if (item.name == time) {
                    item.time += 1
                    break
                }
            }
            notifyCache().prefs().putString("file_key_notify_bat_save_time", JsonUtil.toJson(this))
        }
    }

    fun batSaveTimeValue(funName: String): Int {
        batSaveTimeList().forEach {
            if (it.name == funName) {
                return it.time
            }
        }
        return 0
    }

    fun clearBoostTime() {
        // The next boostTimeList read gets no list from this value and falls back to zero
        // counters, so this resets all slots. clearBatSaveTime does the same for the bat-save
        // list.
        notifyCache().putString("file_key_notify_boost_time", "")
    }

    fun clearBatSaveTime() {
        notifyCache().putString("file_key_notify_bat_save_time", "")
    }

    // region Names the callers use

    val DeleteHockey get() = this

    /**
     * Each of these members only forwards its argument to the method named on its right and
     * returns that result. DeleteHockey above returns this object itself.
     */
    fun ContributionDynamic(time: Long) = saveLastNotifyRemind(time)
    fun EnclosingSeparators(time: Long) = setLastCpuTemRemind(time)
    fun NineAccount(time: Long) = setLastCpuUsedRemind(time)
    fun ElementCalorie(time: Long) = setLastLowBatteryRemind(time)
    fun GrandnieceIssuer(time: Long) = setLastAppInstallRemind(time)
    fun GranularityCluster(time: Long) = setLastChargingBatteryRemind(time)
    fun PriorRhythm(isCharging: Boolean) = setChargingStatus(isCharging)
    fun TryNotifies() = chargingStatus()
    fun DiphthongHelper() = shouldRemindAppInstall()
    fun CheckInterleaving() = shouldRemindLowBattery()
    fun TrimmingTurkish() = shouldRemindCharging()
    fun RequestProcess() = shouldRemindCpuTem()
    fun PredictedUnused() = usePhoneTime()
    fun DegreesSmaller() = useCoolerTime()
    fun LowercaseRename(funName: String) = batSaveTimeValue(funName)
    fun SeekWindows(time: String) = updateBatSaveTime(time)
    fun ExpansionVersion(funName: String) = boostTimeValue(funName)
    fun AuthorizationExpanding(time: String) = updateBoostTime(time)

    // endregion
}

/**
 * A second name for NotifyCache. Both refer to the same object.
 */
typealias BadStrings = NotifyCache

/** The current time in epoch millis (utilcode's TimeUtils.getNowMills). */
private object TimeUtil {
    /**
     * Every interval check reads the clock through this method on each use, so a check with two
     * differences reads it twice.
     */
    fun nowMillis() = TimeUtils.getNowMills()
}
