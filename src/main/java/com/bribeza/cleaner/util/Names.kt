package com.bribeza.cleaner.util

// The names the service's monitor loop and receiver give the CPU/memory reader.
typealias SensorReader = BadStrings
typealias CpuUtils = BadStrings

// The name the view models give hasUsageAccess.
object LowercaseRename {
    fun DeleteHockey() = hasUsageAccess()
}

// The name NavigateUtils gives the permission checks of LowercaseRename.kt.
object PermissionHelper {
    fun hasUsageStatsPermission() = canOpenUsageSettings()
    fun hasPermission() = hasUsageAccess()
    fun requestPermission(permission: String, key: String = "", block: () -> Unit) = checkPermission(permission, key, block)
}
