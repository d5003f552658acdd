/*
 * Keeps the user's notification-reminder switches and the temperature unit in the store named
 * SettingCache, fetched through settings() on every read and write. Each reminder has a setter
 * that hands a Boolean to the store under a fixed key, and a getter that reads that key with a
 * default of true, so a switch that was never set reads as on. The temperature unit is an Int in
 * the same store. It is chosen once from the country code the first time a symbol is requested,
 * using a one-time flag kept in FieldTennis's HomeCache.
 */
package com.bribeza.cleaner.repository.data.cache

import com.bribeza.base.app.BaseApplication
import com.bribeza.cleaner.repository.data.cache.core.DeleteHockey
import com.bribeza.cleaner.repository.data.cache.core.DiphthongHelper

object EntersPromise {
    const val SETTING_CACHE = "SettingCache"

    /**
     * Looks the store up by name on every call instead of holding it, so every accessor goes
     * through DiphthongHelper.SonSubgroups.DeleteHockey with SETTING_CACHE.
     */
    fun settings(): DeleteHockey {
        return DiphthongHelper.SonSubgroups.DeleteHockey(SETTING_CACHE)
    }

    fun setBoostRemind(isOpen: Boolean) {
        // Writes under the same key that isBoostRemind reads; each setter and getter pair must use
        // exactly the same key string.
        settings().RequestProcess("file_key_notify_boost_remind", isOpen)
    }

    fun isBoostRemind(): Boolean {
        return settings().getBoolean("file_key_notify_boost_remind", true)
    }

    fun setJunkFileRemind(isOpen: Boolean) {
        settings().RequestProcess("file_key_notify_junk_file_remind", isOpen)
    }

    fun isJunkFileRemind(): Boolean {
        return settings().getBoolean("file_key_notify_junk_file_remind", true)
    }

    fun setDayCleanRemind(isOpen: Boolean) {
        settings().RequestProcess("file_key_notify_day_clean_remind", isOpen)
    }

    fun isDayCleanRemind(): Boolean {
        return settings().getBoolean("file_key_notify_day_clean_remind", true)
    }

    fun setBatSaveRemind(isOpen: Boolean) {
        settings().RequestProcess("file_key_notify_bat_save_remind", isOpen)
    }

    fun isBatSaveRemind(): Boolean {
        return settings().getBoolean("file_key_notify_bat_save_remind", true)
    }

    fun setChargingBatteryRemind(isOpen: Boolean) {
        settings().RequestProcess("file_key_notify_charging_battery_remind", isOpen)
    }

    fun isChargingBatteryRemind(): Boolean {
        return settings().getBoolean("file_key_notify_charging_battery_remind", true)
    }

    fun setLowBatteryRemind(isOpen: Boolean) {
        settings().RequestProcess("file_key_notify_low_battery_remind", isOpen)
    }

    fun isLowBatteryRemind(): Boolean {
        return settings().getBoolean("file_key_notify_low_battery_remind", true)
    }

    fun setPhoneBoosterRemind(isOpen: Boolean) {
        settings().RequestProcess("file_key_notify_phone_booster_remind", isOpen)
    }

    fun isPhoneBoosterRemind(): Boolean {
        return settings().getBoolean("file_key_notify_phone_booster_remind", true)
    }

    fun setCpuRemind(isOpen: Boolean) {
        settings().RequestProcess("file_key_notify_cpu_remind", isOpen)
    }

    fun isCpuRemind(): Boolean {
        return settings().getBoolean("file_key_notify_cpu_remind", true)
    }

    fun setNetSpeedRemind(isOpen: Boolean) {
        settings().RequestProcess("file_key_notify_net_speed_remind", isOpen)
    }


    /**
     * Shares file_key_notify_cpu_remind with setCpuRemind and isCpuRemind, so both pairs read and
     * write a single switch.
     */
    fun setCpuRemindEnabled(isEnabled: Boolean) {
        settings().RequestProcess("file_key_notify_cpu_remind", isEnabled)
    }

    fun isCpuRemindEnabled(): Boolean {
        return settings().getBoolean("file_key_notify_cpu_remind", true)
    }

    fun isTryNotifies(): Boolean {
        return false
    }

    private const val HOME_TEMPERATURE_UNIT = "sp_key_setting_temperature_unit"

    const val TRIMMING_TURKISH = 36
    const val DIPHTHONG_HELPER_3 = 109

    fun temperatureUnitSymbol(): String {
        // On the first request, pick Celsius for IN and BR, Fahrenheit elsewhere
        if (FieldTennis.isFirstGetTemp()) {
            val countryCode = com.bribeza.repository.http.util.DiphthongHelper.TrimmingTurkish(
                com.bribeza.repository.http.util.DiphthongHelper.DiphthongHelper(BaseApplication.DeleteHockey())
            )
            if (countryCode in listOf("IN", "BR")) {
                setTemperatureUnit(1)
            } else {
                setTemperatureUnit(0)
            }
            // Cleared only after the unit is stored, so if the country lookup throws, the flag
            // stays true and the next call tries again.
            FieldTennis.setFirstGetTemp(false)
        }
        // Reads 0 when nothing was stored, which maps to Fahrenheit.
        return when (settings().getInt(HOME_TEMPERATURE_UNIT, 0)) {
            0 -> "\u00baF"
            1 -> "\u00baC"
            else -> "\u00baF"
        }
    }

    fun setTemperatureUnit(unit: Int) {
        // Takes 0 for Fahrenheit and 1 for Celsius, as temperatureUnitSymbol maps them; other
        // values are passed on unchecked and show as Fahrenheit.
        settings().FieldTennis(HOME_TEMPERATURE_UNIT, unit)
    }

    // region Names the callers use

    val DeleteHockey get() = this

    /**
     * Each alias below calls one named method with the same arguments, so its behaviour, keys and
     * defaults are those of that method.
     */
    fun BadStrings() = temperatureUnitSymbol()
    fun temperatureUnit() = temperatureUnitSymbol()
    fun ForeverKurdish(unit: Int) = setTemperatureUnit(unit)
    fun EntersPromise() = isJunkFileRemind()
    fun AmharicMapping(isOpen: Boolean) = setJunkFileRemind(isOpen)
    fun DirectionAzerbaijani() = isLowBatteryRemind()
    fun GenreAdverb(isOpen: Boolean) = setLowBatteryRemind(isOpen)
    fun DiphthongHelper() = isChargingBatteryRemind()
    fun TrimmingTurkish() = isCpuRemind()
    fun ExpansionVersion(isOpen: Boolean) = setCpuRemind(isOpen)
    fun ZincLatin(isOpen: Boolean) = setPhoneBoosterRemind(isOpen)

    // The switches of the drawer's reminder settings
    fun isNetSpeedReminder() = settings().getBoolean("file_key_notify_net_speed_remind", true)
    fun setNetSpeedReminder(isOpen: Boolean) = setNetSpeedRemind(isOpen)
    fun isBoostReminder() = isBoostRemind()
    fun setBoostReminder(isOpen: Boolean) = setBoostRemind(isOpen)
    fun isBatterySaveOveruse() = isBatSaveRemind()
    fun setBatterySaveOveruse(isOpen: Boolean) = setBatSaveRemind(isOpen)
    /**
     * The report reminder key is read and written only through this pair, with the same default of
     * true as the other switches.
     */
    fun isReportOveruse() = settings().getBoolean("file_key_notify_report_remind", true)
    fun setReportOveruse(isOpen: Boolean) = settings().RequestProcess("file_key_notify_report_remind", isOpen)
    fun isCpuOveruse() = isCpuRemind()
    fun setCpuOveruse(isOpen: Boolean) = setCpuRemind(isOpen)
    fun isPhoneBooster() = isPhoneBoosterRemind()
    fun setPhoneBooster(isOpen: Boolean) = setPhoneBoosterRemind(isOpen)
    fun isJunkFile() = isJunkFileRemind()
    fun setJunkFile(isOpen: Boolean) = setJunkFileRemind(isOpen)
    fun isLowBattery() = isLowBatteryRemind()
    fun setLowBattery(isOpen: Boolean) = setLowBatteryRemind(isOpen)
    fun isBatteryMonitoring() = isChargingBatteryRemind()
    fun setBatteryMonitoring(isOpen: Boolean) = setChargingBatteryRemind(isOpen)
    fun isDayClean() = isDayCleanRemind()
    fun setDayClean(isOpen: Boolean) = setDayCleanRemind(isOpen)

    // endregion
}
