/*
 * Copies settings out of the StorageManager store, imported as TryNotifies, into their newer homes
 * and deletes each legacy key. migrate() runs a fixed sequence of independent blocks: each one
 * checks hasKey, reads the value with a typed getter and default, hands it to a writer on
 * DiphthongHelper or another cache object, and then removes the key. Because a migrated key no
 * longer exists, calling migrate() again only handles keys that are still present. Keys absent
 * from the legacy store are left alone, and the new stores keep their own defaults for them.
 */
package com.bribeza.cleaner.repository.data.cache

import com.bribeza.cache.storage.StorageManager as TryNotifies
import com.bribeza.cleaner.repository.data.model.UseFunction
import com.bribeza.cleaner.repository.util.temperature.TemperatureProvider

object PreferenceMigration {

    // Moves each legacy stored value into its new cache and removes the legacy key.
    fun migrate() {
        // Every block writes before it removes: if the write throws, the legacy key survives and
        // the next migrate() call tries again, whereas the reverse order would lose the value on
        // such a failure.
        if (hasKey("sp_key_check_phone_time")) {
            val checkTime = TryNotifies.getLong("sp_key_check_phone_time", 0)
            SonSubgroups.EnclosingSeparators(checkTime)
            TryNotifies.remove("sp_key_check_phone_time")
        }
        if (hasKey("sp_key_check_phone_num")) {
            // The getter type here, and in each block, decides how the legacy value is read, so it
            // must match the type the value was stored with.
            val checkNum = TryNotifies.getInt("sp_key_check_phone_num", 0)
            SonSubgroups.NineAccount(checkNum)
            TryNotifies.remove("sp_key_check_phone_num")
        }
        if (hasKey("sp_key_check_cpu_time")) {
            val checkCpuTime = TryNotifies.getLong("sp_key_check_cpu_time", 0)
            SonSubgroups.TsLoader(checkCpuTime)
            TryNotifies.remove("sp_key_check_cpu_time")
        }
        if (hasKey("sp_key_check_cpu_num")) {
            val checkCpuNum = TryNotifies.getInt("sp_key_check_cpu_num", 0)
            SonSubgroups.MailPrivacy(checkCpuNum)
            TryNotifies.remove("sp_key_check_cpu_num")
        }
        if (hasKey("sp_key_check_use_phone_time")) {
            val checkUsePhoneTime = TryNotifies.getLong("sp_key_check_use_phone_time", 0)
            SonSubgroups.KilohertzSharing(checkUsePhoneTime)
            TryNotifies.remove("sp_key_check_use_phone_time")
        }
        if (hasKey("sp_key_check_use_cooler_time")) {
            val checkUseCoolerTime = TryNotifies.getLong("sp_key_check_use_cooler_time", 0)
            SonSubgroups.SharpnessLobe(checkUseCoolerTime)
            TryNotifies.remove("sp_key_check_use_cooler_time")
        }
        if (hasKey("sp_key_check_is_use_phone")) {
            val isUsePhone = TryNotifies.getBoolean("sp_key_check_is_use_phone", false)
            // The phone and cooler flags go to the same writer and are told apart by the
            // UseFunction constant passed first; the name isUsePhone is reused for the cooler
            // value in the next block.
            SonSubgroups.AuthorizationExpanding(UseFunction.PHONE_BOOST, isUsePhone)
            TryNotifies.remove("sp_key_check_is_use_phone")
        }
        if (hasKey("sp_key_check_is_use_cooler")) {
            val isUsePhone = TryNotifies.getBoolean("sp_key_check_is_use_cooler", false)
            SonSubgroups.AuthorizationExpanding(UseFunction.CPU_COOLER, isUsePhone)
            TryNotifies.remove("sp_key_check_is_use_cooler")
        }
        if (hasKey("sp_key_home_rate_is_second_day")) {
            val rateIsSecondDay = TryNotifies.getLong("sp_key_home_rate_is_second_day", 0)
            SonSubgroups.CharRating(rateIsSecondDay)
            TryNotifies.remove("sp_key_home_rate_is_second_day")
        }
        // From here the bat_ keys are written to DiphthongHelper under the same key names, so a
        // key name alone does not say which store holds it; once removed here, only
        // DiphthongHelper's cache has the value.
        if (hasKey("sp_key_bat_use_first_enter")) {
            DiphthongHelper.setUseFirstEnter(
                TryNotifies.getBoolean("sp_key_bat_use_first_enter", true)
            )
            TryNotifies.remove("sp_key_bat_use_first_enter")
        }
        if (hasKey("sp_key_bat_first_inter_bat_mode")) {
            DiphthongHelper.setFirstInterBatMode(
                TryNotifies.getBoolean("sp_key_bat_first_inter_bat_mode", true)
            )
            TryNotifies.remove("sp_key_bat_first_inter_bat_mode")
        }
        // The read defaults repeat DiphthongHelper's getter defaults (-1 for default brightness, 0
        // for max and min), so a migrated fallback and an unmigrated read give the same result.
        if (hasKey("sp_key_bat_default_bright")) {
            DiphthongHelper.setDefaultBright(
                TryNotifies.getInt("sp_key_bat_default_bright", -1)
            )
            TryNotifies.remove("sp_key_bat_default_bright")
        }
        if (hasKey("sp_key_bat_max_bright")) {
            DiphthongHelper.setMaxBright(
                TryNotifies.getInt("sp_key_bat_max_bright", 0)
            )
            TryNotifies.remove("sp_key_bat_max_bright")
        }
        if (hasKey("sp_key_bat_mim_bright")) {
            DiphthongHelper.setMimBright(
                TryNotifies.getInt("sp_key_bat_mim_bright", 0)
            )
            TryNotifies.remove("sp_key_bat_mim_bright")
        }

        if (hasKey("sp_key_bat_default_timeout")) {
            val defaultTimeout =
                TryNotifies.getFloat("sp_key_bat_default_timeout", -1f)
            DiphthongHelper.setDefaultTimeout(defaultTimeout)
            TryNotifies.remove("sp_key_bat_default_timeout")
        }

        // "Default mode" must match the fallback in DiphthongHelper.getSelectBatMode for the same
        // reason.
        if (hasKey("sp_key_bat_select_bat_mode")) {
            val selectBatMode =
                TryNotifies.getString("sp_key_bat_select_bat_mode", "Default mode")
            DiphthongHelper.setSelectBatMode(selectBatMode)
            TryNotifies.remove("sp_key_bat_select_bat_mode")
        }

        if (hasKey("sp_key_bat_start_bat_optimize")) {
            DiphthongHelper.setStartBatOptimize(
                TryNotifies.getLong("sp_key_bat_start_bat_optimize", 0)
            )
            TryNotifies.remove("sp_key_bat_start_bat_optimize")
        }

        if (hasKey("file_space_home_clean_large_file_size")) {
            DiphthongHelper.setCleanLargeFileSize(
                TryNotifies.getLong("file_space_home_clean_large_file_size", 0)
            )
            TryNotifies.remove("file_space_home_clean_large_file_size")
        }

        if (hasKey("file_space_home_clean_junk_file_size")) {
            DiphthongHelper.setCleanJunkFileSize(
                TryNotifies.getLong("file_space_home_clean_junk_file_size", 0)
            )
            TryNotifies.remove("file_space_home_clean_junk_file_size")
        }

        // -1 keeps the no-scan-yet marker that getLastScanFileSize also uses.
        if (hasKey("file_space_home_last_scan_file_size")) {
            DiphthongHelper.setLastScanFileSize(
                TryNotifies.getLong("file_space_home_last_scan_file_size", -1)
            )
            TryNotifies.remove("file_space_home_last_scan_file_size")
        }

        // Unlike the typed blocks, this reads a whole object: get receives a fresh
        // TemperatureProvider.SonSubgroups as the fallback and its class as the target type, and
        // the result goes to RequestProcess.BadStrings.
        if (hasKey("file_key_cpu_temp_result_key")) {
            RequestProcess.BadStrings(
                TryNotifies.get(
                    "file_key_cpu_temp_result_key",
                    TemperatureProvider.SonSubgroups(), TemperatureProvider.SonSubgroups::class.java
                )
            )
            TryNotifies.remove("file_key_cpu_temp_result_key")
        }

        if (hasKey("sp_key_home_privacy_agreement")) {
            FieldTennis.AmharicMapping(
                TryNotifies.getBoolean("sp_key_home_privacy_agreement", true)
            )
            TryNotifies.remove("sp_key_home_privacy_agreement")
        }

        // The four file_key_notify_last_* timestamps each go to a different writer on BadStrings;
        // swapping two writer calls would silently cross the reminders' timestamps, and nothing
        // would report an error.
        if (hasKey("file_key_notify_last_notify_remind")) {
            BadStrings.ContributionDynamic(
                TryNotifies.getLong(
                    "file_key_notify_last_notify_remind", 0
                )
            )
            TryNotifies.remove("file_key_notify_last_notify_remind")
        }

        if (hasKey("file_key_notify_last_cpu_tem_remind")) {
            BadStrings.EnclosingSeparators(
                TryNotifies.getLong(
                    "file_key_notify_last_cpu_tem_remind", 0
                )
            )
            TryNotifies.remove("file_key_notify_last_cpu_tem_remind")
        }

        if (hasKey("file_key_notify_last_cpu_used_remind")) {
            BadStrings.NineAccount(
                TryNotifies.getLong(
                    "file_key_notify_last_cpu_used_remind", 0
                )
            )
            TryNotifies.remove("file_key_notify_last_cpu_used_remind")
        }

        if (hasKey("file_key_notify_last_low_battery_remind")) {
            BadStrings.ElementCalorie(
                TryNotifies.getLong(
                    "file_key_notify_last_low_battery_remind", 0
                )
            )
            TryNotifies.remove("file_key_notify_last_low_battery_remind")
        }

        if (hasKey("file_key_notify_last_app_install_remind")) {
            BadStrings.GrandnieceIssuer(
                TryNotifies.getLong(
                    "file_key_notify_last_app_install_remind", 0
                )
            )
            TryNotifies.remove("file_key_notify_last_app_install_remind")
        }

        // The notify on/off flags read with a default of true and go to EntersPromise; the
        // temperature unit below is an Int with a default of 0.
        if (hasKey("file_key_notify_cpu_remind")) {
            EntersPromise.ExpansionVersion(
                TryNotifies.getBoolean(
                    "file_key_notify_cpu_remind", true
                )
            )
            TryNotifies.remove("file_key_notify_cpu_remind")
        }

        if (hasKey("file_key_notify_phone_booster_remind")) {
            EntersPromise.ZincLatin(
                TryNotifies.getBoolean(
                    "file_key_notify_phone_booster_remind", true
                )
            )
            TryNotifies.remove("file_key_notify_phone_booster_remind")
        }

        if (hasKey("file_key_notify_junk_file_remind")) {
            EntersPromise.AmharicMapping(
                TryNotifies.getBoolean(
                    "file_key_notify_junk_file_remind", true
                )
            )
            TryNotifies.remove("file_key_notify_junk_file_remind")
        }

        if (hasKey("file_key_notify_low_battery_remind")) {
            EntersPromise.GenreAdverb(
                TryNotifies.getBoolean(
                    "file_key_notify_low_battery_remind", true
                )
            )
            TryNotifies.remove("file_key_notify_low_battery_remind")
        }

        if (hasKey("sp_key_setting_temperature_unit")) {
            EntersPromise.ForeverKurdish(
                TryNotifies.getInt(
                    "sp_key_setting_temperature_unit", 0
                )
            )
            TryNotifies.remove("sp_key_setting_temperature_unit")
        }

    }

    /**
     * Checks presence only, so a legacy value equal to its default is still migrated and removed.
     */
    fun hasKey(key: String): Boolean {
        return TryNotifies.contains(key)
    }

    // Names the callers use
    val DeleteHockey get() = this

    /**
     * Alias that runs the same migration as migrate().
     */
    fun SonSubgroups() = migrate()
}

/**
 * Lets other code refer to PreferenceMigration by this name; both names denote the same singleton.
 */
typealias DirectionAzerbaijani = PreferenceMigration
