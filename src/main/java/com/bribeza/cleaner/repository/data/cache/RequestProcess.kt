/*
 * Caches hardware readings in the store named HardwareInfoCache: the CPU temperature result and
 * the battery info as JSON strings through GsonUtils, and the last CPU temperature as an Int. The
 * readers parse the JSON with a TypeToken. When parsing throws or yields null, they fall back to a
 * default-constructed object, so callers always get a non-null value. hasCpuTempResult lets
 * callers tell a stored result from that fallback.
 */
package com.bribeza.cleaner.repository.data.cache

import com.blankj.utilcode.util.GsonUtils as ElevatedResolving
import com.google.gson.reflect.TypeToken
import com.bribeza.cleaner.repository.data.cache.core.DeleteHockey
import com.bribeza.cleaner.repository.data.cache.core.DiphthongHelper
import com.bribeza.cleaner.repository.util.temperature.TemperatureProvider
import com.bribeza.cleaner.util.BatteryInfo

object RequestProcess {
    const val HARDWARE_INFO_CACHE = "HardwareInfoCache"

    fun settings(): DeleteHockey {
        return DiphthongHelper.SonSubgroups.DeleteHockey(HARDWARE_INFO_CACHE)
    }

    fun saveCpuTempResult(result: TemperatureProvider.SonSubgroups) {
        settings().TrimmingTurkish()
            .SonSubgroups("file_key_cpu_temp_result_key", ElevatedResolving.toJson(result))
    }

    fun saveCpuTemperature(temperature: Int) {
        settings().FieldTennis("file_key_last_cpu_temperature", temperature)
    }

    fun lastCpuTemperature(): Int {
        // Reads 0 when no temperature was saved.
        return settings().getInt("file_key_last_cpu_temperature", 0)
    }

    fun lastTemperatureResult(): TemperatureProvider.SonSubgroups {
        val res = settings().TrimmingTurkish()
            .getString("file_key_cpu_temp_result_key", "")
            .runCatching {
                ElevatedResolving.fromJson<TemperatureProvider.SonSubgroups>(
                    this,
                    TemperatureResultToken().type
                )
            }
            .getOrNull()
        return if (res == null) {
            TemperatureProvider.SonSubgroups()
        } else {
            res
        }
    }

    fun hasCpuTempResult(): Boolean {
        // Checks the JSON key itself, because lastTemperatureResult cannot show whether its result
        // was stored or is the default.
        return settings().TryNotifies(
            "file_key_cpu_temp_result_key"
        )
    }

    fun saveBatteryInfo(info: BatteryInfo) {
        settings().TrimmingTurkish()
            .SonSubgroups("file_key_last_battery_info", ElevatedResolving.toJson(info))
    }

    fun lastBatteryInfo(): BatteryInfo {
        val res = settings().TrimmingTurkish()
            .getString("file_key_last_battery_info", "")
            .runCatching {
                ElevatedResolving.fromJson<BatteryInfo>(this, BatteryInfoToken().type)
            }.getOrNull()
        return if (res == null) {
            BatteryInfo()
        } else {
            res
        }
    }

    // region Names the callers use

    val DeleteHockey get() = this

    /**
     * Each alias forwards to one named method; DiphthongHelper and batteryInfo both call
     * lastBatteryInfo.
     */
    fun BadStrings(result: TemperatureProvider.SonSubgroups) = saveCpuTempResult(result)
    fun SonSubgroups() = lastTemperatureResult()
    fun RequestProcess() = hasCpuTempResult()
    fun EntersPromise(temperature: Int) = saveCpuTemperature(temperature)
    fun cpuTemperature() = lastCpuTemperature()
    fun FieldTennis(info: BatteryInfo) = saveBatteryInfo(info)
    fun DiphthongHelper() = lastBatteryInfo()
    fun batteryInfo() = lastBatteryInfo()

    // endregion
}

/**
 * Each token subclass carries its full target type to Gson at runtime, and the readers pass that
 * type to fromJson.
 */
class BatteryInfoToken : TypeToken<BatteryInfo>()

class TemperatureResultToken : TypeToken<TemperatureProvider.SonSubgroups>()

/** The file of the cached CPU temperature source, or null when none was found yet. */
fun RequestProcess(): String? =
    if (RequestProcess.hasCpuTempResult()) RequestProcess.lastTemperatureResult().path else null
