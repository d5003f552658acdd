/*
 * Keeps the persisted scanner state for one ScanMode in a cache named after that mode, fetched
 * from DiphthongHelper on every access. It holds the scan type, progress, stop and first-scan
 * flags, the last success duration, the scanned cache list, and the last scanned file list and
 * scanner state, the last three as Gson JSON. Reads do not throw on bad JSON, because runCatching
 * turns a parse failure into null, an empty list or a default state. An instance holds nothing but
 * cacheName, so any two instances for the same mode read and write the same entries.
 */
package com.bribeza.cleaner.util.scanner

import com.blankj.utilcode.util.GsonUtils as ElevatedResolving
import com.google.gson.reflect.TypeToken
import com.bribeza.cleaner.repository.data.cache.core.DiphthongHelper
import com.bribeza.cleaner.repository.data.cache.core.DeleteHockey as ScannerCache

class DeleteHockey private constructor(scanMode: ScanMode) {
    /**
     * Depends only on the mode's name, so a mode named A uses the cache "A_FileScannerCache".
     */
    val cacheName = "${scanMode.name}_" + FILE_SCANNER_CACHE_NAME

    companion object SonSubgroups {
        const val FIRST_SCANNING_KEY = "key_first_scanning"
        const val SCAN_TYPE_KEY = "key_scan_type"
        const val SCANNING_PROGRESS_KEY = "key_scanning_progress"
        const val SCANNED_LAST_FILE_LIST_KEY = "key_scanned_last_file_list"
        const val STOP_SCAN_KEY = "key_stop_scan"
        const val LAST_SCANNER_SUCCESS_DURATION_KEY = "key_last_scanner_success_duration"
        const val FILE_SCANNER_CACHE_NAME = "FileScannerCache"
        const val FILE_SCANNER_STATE_KEY = "key_file_scanner_state"
        const val SCANNED_LIST_KEY = "key_scanned_list"

        /**
         * Keyed by ScanMode.name; both lookup functions check it before constructing.
         */
        private val instances = mutableMapOf<String, DeleteHockey>()

        /**
         * Builds a new instance whenever the map has no entry; instances for one mode share the
         * same cacheName.
         */
        // Written out rather than forwarded to forScanMode: inside this object forScanMode's own
        // DeleteHockey(scanMode) reaches this function, so the class is built here by its full name.
        fun DeleteHockey(scanMode: ScanMode): DeleteHockey =
            instances[scanMode.name] ?: com.bribeza.cleaner.util.scanner.DeleteHockey(scanMode)
        /**
         * A shorthand for forScanMode.
         */
        fun get(scanMode: ScanMode) = forScanMode(scanMode)

        fun forScanMode(scanMode: ScanMode): DeleteHockey {
            return instances[scanMode.name] ?: DeleteHockey(scanMode)
        }

        /**
         * The anonymous subclass keeps the generic type List<CleanCacheJson> for Gson, which
         * erasure would otherwise lose.
         */
        val CLEAN_CACHE_JSON_LIST_TYPE = object : TypeToken<List<CleanCacheJson>>() {}
    }


    // The names the scanner, service and view models call these by.
    fun AmharicMapping(stopScan: Boolean) = setStopScan(stopScan)
    fun ExactProlog(fileScannerState: FileScannerState) = saveFileScannerState(fileScannerState)
    fun DiphthongHelper() = fileScannerState()
    fun BadStrings() = scannedList()
    fun SetsSubtracting(fileList: List<FileInfo>) = saveLastScannedFileList(fileList)
    fun BackIteration(progress: Int) = setScanningProgress(progress)
    fun ExpansionVersion(jsonData: String) = saveScannedList(jsonData)
    fun FieldTennis() = scanType()
    fun AbbreviationSpouse(duration: Long) = setLastSuccessDuration(duration)
    fun EntersPromise() = scanningProgress()
    fun TrimmingTurkish() = lastScannedFileList()
    /**
     * Returns a new mutable copy, so callers can edit it without touching what is stored.
     */
    fun files() = lastScannedFileList().toMutableList()
    /**
     * Re-reads and re-parses the stored JSON on every access.
     */
    val caches get() = scannedList()

    fun scannedList(): List<CleanCacheJson>? {
        // With the "[]" default, a mode with nothing saved yields an empty list; null comes only
        // from text that fails to parse.
        val json = cache().getString(SCANNED_LIST_KEY, "[]")
        return kotlin.runCatching {
            ElevatedResolving.fromJson<List<CleanCacheJson>>(
                json, CLEAN_CACHE_JSON_LIST_TYPE.type
            )
        }.getOrNull()
    }

    /**
     * Stores the text as given; malformed JSON shows up later as null from scannedList.
     */
    fun saveScannedList(jsonData: String) = cache().SonSubgroups(SCANNED_LIST_KEY, jsonData)

    fun setScanType(scanType: String) = cache().SonSubgroups(SCAN_TYPE_KEY, scanType)

    /**
     * Subclassing TypeToken captures the full generic type for Gson, and FileInfoListType does the
     * same.
     */
    class FileScannerStateType : TypeToken<FileScannerState>()

    class FileInfoListType : TypeToken<List<FileInfo>>()

    /**
     * Stays 0 until setScanningProgress is called.
     */
    fun scanningProgress(): Int = cache().getInt(SCANNING_PROGRESS_KEY, 0)

    fun setScanningProgress(progress: Int) = cache().FieldTennis(SCANNING_PROGRESS_KEY, progress)

    fun setStopScan(stopScan: Boolean) = cache().RequestProcess(STOP_SCAN_KEY, stopScan)

    fun isStopScan(): Boolean = cache().getBoolean(STOP_SCAN_KEY, false)

    /**
     * Reads true until setFirstScanning(false) is stored.
     */
    fun isFirstScanning(): Boolean = cache().getBoolean(FIRST_SCANNING_KEY, true)

    fun setLastSuccessDuration(duration: Long) =
        cache().BadStrings(LAST_SCANNER_SUCCESS_DURATION_KEY, duration)

    fun scanType(): String = cache().getString(SCAN_TYPE_KEY, "")

    fun setFirstScanning(isFirstScanning: Boolean) =
        cache().RequestProcess(FIRST_SCANNING_KEY, isFirstScanning)

    /**
     * Looked up by name on each call; no reference is held between calls.
     */
    fun cache(): ScannerCache = DiphthongHelper.DeleteHockey(cacheName)

    fun saveLastScannedFileList(fileList: List<FileInfo>) {
        // Written through TrimmingTurkish(), and lastScannedFileList reads the key through the
        // same call.
        cache().TrimmingTurkish().SonSubgroups(
            SCANNED_LAST_FILE_LIST_KEY,
            ElevatedResolving.toJson(fileList)
        )
    }

    fun lastScannedFileList(): List<FileInfo> {
        val cache = cache()
        return kotlin.runCatching {
            val fileInfoListType = FileInfoListType()
            // Gson gives null for the empty default string, so both a never-saved list and a parse
            // failure end up as an empty list.
            ElevatedResolving.fromJson<List<FileInfo>>(
                cache.TrimmingTurkish().getString(SCANNED_LAST_FILE_LIST_KEY, ""),
                fileInfoListType.type
            )
        }.getOrNull() ?: mutableListOf()
    }

    fun saveFileScannerState(fileScannerState: FileScannerState) {
        cache().TrimmingTurkish().SonSubgroups(
            FILE_SCANNER_STATE_KEY,
            ElevatedResolving.toJson(fileScannerState)
        )
    }

    fun fileScannerState(): FileScannerState {
        val cache = cache()
        // Returned when no state is stored (Gson yields null for "") or when the stored JSON fails
        // to parse.
        val default = FileScannerState(false, true, 0L)

        return kotlin.runCatching {
            ElevatedResolving.fromJson<FileScannerState>(
                cache.TrimmingTurkish()
                    .getString(FILE_SCANNER_STATE_KEY, ""), FileScannerStateType().type
            )
        }.getOrNull() ?: default
    }

    // Returns the stored duration once and resets it; -1 when none is stored.
    fun consumeLastSuccessDuration(): Long {
        val lastSuccessDuration = cache().getLong(LAST_SCANNER_SUCCESS_DURATION_KEY, -1)
        // -1 marks an empty slot: if 1500 is stored, this call returns 1500 and writes -1, and the
        // next call returns -1 without writing again.
        if (lastSuccessDuration != -1L) {
            setLastSuccessDuration(-1)
        }
        return lastSuccessDuration
    }
}
