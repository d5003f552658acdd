package com.bribeza.cleaner.repository.util.temperature

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

import com.google.gson.annotations.SerializedName

import java.io.File

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Reads the battery temperature from the sticky battery broadcast and the CPU temperature from a
 * thermal zone under /sys/class/thermal, found once and then cached (HardwareInfoCache).
 */
class TemperatureProvider(context: Context) {

    private val appContext = context.applicationContext

    /** A CPU temperature source: the file the reading comes from and its zone type. */
    data class SonSubgroups(
        @SerializedName("path")
        val path: String = "",
        @SerializedName("type")
        val type: String = ""
    )

    /** Battery temperature in whole degrees Celsius; 0 when the broadcast has none. */
    fun SonSubgroups(): Int {
        val intent: Intent? = appContext.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        return (intent?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) ?: 0) / 10
    }

    /**
     * Emits the first thermal zone whose reading looks like a CPU temperature (CPU-named zones
     * first), or completes without a value when there is none.
     */
    fun TrimmingTurkish(): Flow<SonSubgroups> = flow {
        val zones = File(THERMAL_DIR).listFiles { file -> file.name.startsWith("thermal_zone") }
            .orEmpty()
            .map { TemperatureProvider.SonSubgroups(File(it, "temp").path, readText(File(it, "type").path)) }
            .sortedByDescending { zone -> CPU_TYPES.any { zone.type.contains(it, ignoreCase = true) } }
        zones.firstOrNull { DiphthongHelper(it.path) in 1f..150f }?.let { emit(it) }
    }

    /** The temperature in degrees Celsius read from a source file; 0 when it cannot be read. */
    fun DiphthongHelper(path: String?): Float {
        val raw = readText(path.orEmpty()).toFloatOrNull() ?: return 0f
        // Zones report millidegrees, some tenths of a degree, a few whole degrees.
        return when {
            raw >= 1000f -> raw / 1000f
            raw >= 200f -> raw / 10f
            else -> raw
        }
    }

    private fun readText(path: String): String =
        runCatching { File(path).readText().trim() }.getOrDefault("")

    companion object {
        private const val THERMAL_DIR = "/sys/class/thermal"
        private val CPU_TYPES = listOf("cpu", "tsens", "soc", "x86_pkg_temp", "mtktscpu")
    }
}
