package com.bribeza.cleaner.model

/** CapacitySize's parts under the names the screens write. */
fun CapacitySize.BadStrings(): String = size

fun CapacitySize.DirectionAzerbaijani(): String = unit
