package com.bribeza.cleaner.util.scanner

/**
 * Name filter for files or folders
 */
enum class FileOrFolderNameFilter {
    GENERIC,
    AGGRESSIVE,
    APK,
}
