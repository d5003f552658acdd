package com.bribeza.cleaner.repository.data.cache

import com.blankj.utilcode.util.TimeUtils
import com.bribeza.cleaner.repository.data.model.ReportFunction
import com.bribeza.cleaner.repository.data.model.UseFunction

/*
 * The names the screens and services give the caches: each reads and writes the cache that
 * holds the value (CheckCache, NotifyCache, SettingCache, HomeCache, CleanerAppCache,
 * HardwareInfoCache, CommonCache).
 */

/** Last use of each feature and the next one to offer (CheckCache). */
object FunctionUseCache {
    fun lastBoostTime() = CheckCache.usePhoneTime()
    fun lastCleanTime() = CheckCache.junkCleanTime()
    fun lastCoolTime() = CheckCache.coolerCheckTime()
    fun lastBatteryTime() = CheckCache.useBatTime()
    fun nextFunction(resultType: String?, typeA: Boolean) = CheckCache.pickOtherFunctionName(resultType, typeA)
    fun saveLastFunction(funName: String) = CheckCache.recordFunctionUse(funName)
    fun markReportFunction(reportFunction: ReportFunction) = CheckCache.recordReport(reportFunction)
}

/** Flags the feature screens set (CheckCache). */
object CacheManager {
    fun setFunctionShown(useFunction: UseFunction, used: Boolean) = CheckCache.setFunctionUsed(useFunction, used)
    fun setBatteryFlag(value: Boolean) = CheckCache.setSessionUseBat(value)
    fun setPermissionGranted(granted: Boolean) = CheckCache.GrandnieceIssuer(granted)
}

object AppCache {
    fun setQuickToolOpened(opened: Boolean) = CheckCache.setUseWidget(opened)
}

object BoostCache {
    fun isPredictedUnused() = CheckCache.useGameBoost()
}

/** The battery page's 5-minute click window (CheckCache). */
object BatteryClickCache {
    var clickCount: Int
        get() = CheckCache.batNum()
        set(value) = CheckCache.setBatNum(value)
    var firstClickTime: Long
        get() = CheckCache.batTime()
        set(value) = CheckCache.setBatTime(value)
    var lastClickTime: Long
        get() = CheckCache.useBatTime()
        set(value) = CheckCache.setUseBatTime(value)
}

object BatteryStateCache {
    fun isCharging() = NotifyCache.chargingStatus()
}

object BatteryInfoCache {
    fun batteryInfo() = RequestProcess.lastBatteryInfo()
}

object BatteryModeCache {
    fun mode() = DiphthongHelper.getSelectBatMode()
}

/** The battery saver's mode and run (CleanerAppCache). */
object BatterySaverCache {
    fun powerMode() = DiphthongHelper.getSelectBatMode()
    fun optimizeResult() = DiphthongHelper.getSelectBatMode()
    fun setOptimizing(optimizing: Boolean) =
        DiphthongHelper.setStartBatOptimize(if (optimizing) System.currentTimeMillis() else 0L)
}

/** The A/B group and the result page's visits (HomeCache, CommonCache). */
object ExperimentCache {
    private const val KEY_COMPLETE_COUNT = "file_space_complete_count"

    fun isAbTestEnabled() = FieldTennis.isAbTest()
    fun isAbTestForced() = FieldTennis.isUseAType()
    fun hasCompleted() = FieldTennis.hasUseFun()
    fun setCompleted(completed: Boolean) = FieldTennis.setHasUseFun(completed)
    fun increaseCompleteCount() =
        CommonCache.cache().putInt(KEY_COMPLETE_COUNT, CommonCache.cache().getInt(KEY_COMPLETE_COUNT, 0) + 1)
}

/** 0 until the user rates; then the rating given (CleanerAppCache's use comment). */
object FeedbackCache {
    var feedbackState: Int
        get() = DiphthongHelper.getUseComment()
        set(value) = DiphthongHelper.setUseComment(value)
}

/** Junk size at the last clean, -1 before any (CleanerAppCache). */
object JunkSizeCache {
    var lastJunkSize: Long
        get() = DiphthongHelper.getLastScanFileSize()
        set(value) = DiphthongHelper.setLastScanFileSize(value)
}

/** The one-time guide cards of the result page (HomeCache). */
object ResultCache {
    val slot4 = GuideCards()

    class GuideCards {
        var widgetGuideShown: Boolean
            get() = FieldTennis.isShowWidgetGuide()
            set(value) = FieldTennis.setShowWidgetGuide(value)
        var floatGuideShown: Boolean
            get() = FieldTennis.settings().getBoolean(KEY_FLOAT_GUIDE, false)
            set(value) = FieldTennis.settings().putBoolean(KEY_FLOAT_GUIDE, value)
    }

    private const val KEY_FLOAT_GUIDE = "file_space_home_show_float_guide"
}

object TemperatureCache {
    fun getTemperature() = RequestProcess.lastCpuTemperature()
}

object TemperatureUnitCache {
    fun unitSuffix() = EntersPromise.temperatureUnitSymbol()
}

object CacheStore {
    fun tempUnit() = EntersPromise.temperatureUnitSymbol()
}

/** Whether the uac_clean_auth event may go out for a source (CleanerAppCache). */
object UacStateCache {
    fun shouldReport(source: String) = DiphthongHelper.consumeUacCleanAuth(source)
}

/** The reminder switches the monitor loop reads (SettingCache). */
object CacheSettings {
    fun isTempNotifyEnabled() = EntersPromise.isCpuRemind()
    fun isBatteryNotifyEnabled() = EntersPromise.isBatSaveRemind()
    fun isBoostNotifyEnabled() = EntersPromise.isBoostRemind()
    fun isDailyRemindEnabled() = EntersPromise.isDayCleanRemind()
    fun getTempUnit() = EntersPromise.temperatureUnitSymbol()
}

/** The monitor loop's reminder times and texts (NotifyCache, CommonCache). */
object CacheStrings {
    private const val KEY_CLEAN_COUNT = "file_key_notify_clean_count"

    fun setCleanCount(count: Int) = CommonCache.cache().putInt(KEY_CLEAN_COUNT, count)
    fun shouldNotifyHighTemp() = NotifyCache.shouldRemindCpuUsed()
    fun setLastTempNotifyTime(time: Long) = NotifyCache.setLastCpuUsedRemind(time)
    fun isNotifiedToday() = TimeUtils.isToday(NotifyCache.lastNotifyRemind())
    fun getLastLevel() = NotifyCache.appNum()
    fun getBatteryText() = NotifyCache.batSaveCurTime()
    fun setBatteryText(text: String) = NotifyCache.setBatSaveCurTime(text)
    fun getBoostText() = NotifyCache.boostCurTime()
    fun setBoostText(text: String) = NotifyCache.setBoostCurTime(text)
    fun isCpuRemindEnabled() = EntersPromise.isCpuRemind()
    fun setLastCpuReportTime(time: Long) = NotifyCache.setLastReportTime(time)
    fun shouldDailyRemind() = NotifyCache.shouldRemindDayClean()
    fun getLastDailyTime() = NotifyCache.dayCleanRemindTime()
    fun setLastDailyTime(time: Long) = NotifyCache.setLastDayCleanRemind(time)
}

/** The last use of the features the notifications offer (NotifyCache). */
object NotifyStatusCache {
    fun updateCpuNotifyTime(time: Long) = NotifyCache.setUseCoolerTime(time)
    fun updatePhoneNotifyTime(time: Long) = NotifyCache.setUsePhoneTime(time)
    fun updateCleanNotifyTime(time: Long) = NotifyCache.setUseJunkClean(time)
}
