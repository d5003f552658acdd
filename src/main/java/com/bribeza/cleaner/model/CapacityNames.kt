package com.bribeza.cleaner.model

/** formatCapacity and CapacitySize under the names the screens write. */
object RequestProcess {
    @JvmStatic
    fun DeleteHockey(size: Long, scale: Int = 0): CapacitySize = formatCapacity(size, scale)
}

fun CapacitySize.BadStrings(): String = size

fun CapacitySize.DirectionAzerbaijani(): String = unit
