/*
 * Linear Celsius/Fahrenheit conversions; for example, 100 maps to 212.
 */
package com.bribeza.cleaner.repository.util.temperature

fun Float.toFahrenheit(): Float {
    return this * 1.8f + 32
}

fun Float.toCelsius(): Float {
    return (this - 32).div(1.8).toFloat()
}
