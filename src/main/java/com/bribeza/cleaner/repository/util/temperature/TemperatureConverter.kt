package com.bribeza.cleaner.repository.util.temperature

/** Celsius to Fahrenheit for readings kept as Int or Float. */
object TemperatureConverter {

    fun toFahrenheit(celsius: Number): Float = celsius.toFloat().toFahrenheit()

    fun DeleteHockey(celsius: Number) = toFahrenheit(celsius)
}

typealias TemperatureUtils = TemperatureConverter

typealias SonSubgroups = TemperatureConverter
