package com.bribeza.cleaner.util.scanner

import java.io.File

// The names the service, the scanners and the view models call the scan rules and the scan
// results' fields by.
typealias DiphthongHelper = ScanRules

fun CleanCacheJson.BadStrings() = cleanCache
fun CleanCacheJson.DirectionAzerbaijani() = list
fun FileInfo.LowercaseRename() = path
fun FileInfo.ExactProlog() = length
fun FileInfo.DirectionAzerbaijani() = inWhiteAppList
fun FileScannerState.LowercaseRename() = scanning
fun FileScannerState.EstonianTone(scanning: Boolean) { this.scanning = scanning }
fun FileScannerState.DirectionAzerbaijani() = active
fun FileScannerState.SetsSubtracting(active: Boolean) { this.active = active }
fun FileScannerState.AbbreviationSpouse(lastSuccessTime: Long) { this.lastSuccessTime = lastSuccessTime }
fun CleanCacheCount.DirectionAzerbaijani() = allCount
fun CleanCacheCount.SetsSubtracting(allCount: Long) { this.allCount = allCount }
fun CleanCacheCount.LowercaseRename() = inWhiteAppCount
fun CleanCacheCount.AbbreviationSpouse(inWhiteAppCount: Long) { this.inWhiteAppCount = inWhiteAppCount }
val CleanCacheCount.type get() = cleanCache
var CleanCacheCount.count: Long
    get() = allCount
    set(value) { allCount = value }
fun AppSpecialCleanCacheCount.BadStrings() = allCount
fun AppSpecialCleanCacheCount.ExactProlog(allCount: Long) { this.allCount = allCount }

// ScanRules under the names FileScanner and AppSpecialCleanScanner call.
val ScanRules.DeleteHockey get() = this
fun ScanRules.DiphthongHelper() = junkPatterns
fun ScanRules.DirectionAzerbaijani() = tempFileExtensions
fun ScanRules.TryNotifies() = tempFolderNames
fun ScanRules.TrimmingTurkish() = junkNames
fun ScanRules.RequestProcess() = junkNames
fun ScanRules.FieldTennis() = archiveExtensions
fun ScanRules.EntersPromise() = documentExtensions
fun ScanRules.BadStrings() = backupFolderNames
fun ScanRules.SetsSubtracting() = mediaExtensions
fun ScanRules.LowercaseRename() = imageExtensions
fun ScanRules.ExactProlog() = audioExtensions
fun ScanRules.AbbreviationSpouse() = videoExtensions
fun ScanRules.EstonianTone(file: String) = fileRegex(file)
fun ScanRules.ExpansionVersion(folder: String) = folderRegex(folder)
fun ScanRules.BackIteration(context: android.content.Context) = whiteAppListFor(context)
fun ScanRules.DeleteHockey(file: File, filter: Regex) = with(this) { file.matches(filter) }
fun ScanRules.AmharicMapping(tag: String, log: () -> String) = logInChunks(tag, log)

// The names CpuUseService's helper flows give the scanner store and the per-type counts.
typealias ScanCache = DeleteHockey
val CleanCacheCount.path get() = cleanCache
var CleanCacheCount.size: Long
    get() = allCount
    set(value) { allCount = value }
var CleanCacheCount.fileCount: Long
    get() = inWhiteAppCount
    set(value) { inWhiteAppCount = value }
val FileInfo.isDirectory get() = File(path).isDirectory
val FileInfo.size get() = length

// The extension sets as GenreAdverb.kt reads them.
val ScanRules.LowercaseRename get() = imageExtensions
val ScanRules.ExactProlog get() = audioExtensions
val ScanRules.AbbreviationSpouse get() = videoExtensions
val ScanRules.EntersPromise get() = documentExtensions

// The scan results' store and the extension lists under the names the junk-clean screen uses.
typealias ScanResultStore = DeleteHockey

object ScanFilter {
    object Extensions {
        fun documentExtensions() = ScanRules.documentExtensions
    }
}
