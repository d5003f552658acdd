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

// The names SimilarityLoader gives the folder's name and media list.
fun com.bribeza.cleaner.repository.util.media.LocalMediaFolder.SetsSubtracting() = name
fun com.bribeza.cleaner.repository.util.media.LocalMediaFolder.AbbreviationSpouse() = medias

// The name the permission guide gives openAppSettings.
object DirectionAzerbaijani {
    fun DiphthongHelper() = openAppSettings()
}

// The media time the similar-photo grouping reads, in ms as its 90 s window (MediaStore gives the date in seconds).
val com.bribeza.cleaner.repository.util.media.LocalMedia.time get() = dateAddedTime * 1000

// The all-corner outline provider under the name the screens use.
typealias RoundOutlineProvider = SetsSubtracting

// Click, inset and file-type helpers under the names the screens import.
fun isRapidClick(view: android.view.View) = view.isFastClick()
