/*
 * Converts a byte count into a rounded-down number and a unit, stepping in powers of 1024.
 */
package com.bribeza.cleaner.model

import java.math.BigDecimal
import java.math.RoundingMode

const val TB: Long = 1099511627776L

/**
 * Picks the largest unit that size reaches and divides to scale decimals; e.g. 1536 gives "1" KB,
 * or "1.5" KB with scale 1.
 */
fun formatCapacity(size: Long, scale: Int = 0): CapacitySize {
    val s: String
    var u = "B"
    when {
        size >= TB -> {
            s = "${BigDecimal(size).divide(BigDecimal(TB), scale, RoundingMode.DOWN)}"
            u = "TB"
        }
        size >= 1073741824L -> {
            s = "${BigDecimal(size).divide(BigDecimal(1073741824), scale, RoundingMode.DOWN)}"
            u = "GB"
        }
        size >= 1048576L -> {
            s = "${BigDecimal(size).divide(BigDecimal(1048576), scale, RoundingMode.DOWN)}"
            u = "MB"
        }
        size >= 1024L -> {
            s = "${BigDecimal(size).divide(BigDecimal(1024), scale, RoundingMode.DOWN)}"
            u = "KB"
        }
        size >= 1L -> {
            s = "${BigDecimal(size).divide(BigDecimal(1), scale, RoundingMode.DOWN)}"
        }
        else -> {
            // Zero or negative sizes skip division and stay in B, so -5 gives "-5".
            s = size.toString()
        }
    }
    return CapacitySize(s, u)
}
