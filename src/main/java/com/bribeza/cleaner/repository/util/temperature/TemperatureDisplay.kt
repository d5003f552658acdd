package com.bribeza.cleaner.repository.util.temperature

import com.bribeza.cleaner.repository.data.cache.EntersPromise

/**
 * Converts a Celsius reading to the unit from EntersPromise.DeleteHockey.BadStrings().
 */
object TemperatureDisplay {
    fun displayTemperature(temperature: Float): Float {
        var ret = temperature
        when (EntersPromise.DeleteHockey.BadStrings()) {
            "\u00baC" -> {
                ret = temperature
            }

            "\u00baF" -> {
                ret = temperature.toFahrenheit()
            }

            else -> {
            }
        }
        return ret
    }
}
