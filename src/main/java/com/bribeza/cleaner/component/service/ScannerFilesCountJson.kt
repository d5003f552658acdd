/*
 * Scans each item's path with the given FileScanner, copies the resulting size and file count onto
 * that item, then returns the items serialized to JSON through Gson.
 */
package com.bribeza.cleaner.component.service

import com.blankj.utilcode.util.GsonUtils
import com.bribeza.cleaner.util.scanner.FileScanner
import com.bribeza.cleaner.util.scanner.fileCount
import com.bribeza.cleaner.util.scanner.path
import com.bribeza.cleaner.util.scanner.size

@Suppress("FunctionName")
private fun ScannerFilesCountJson(
    info: CpuUseService.FileScannerInfo,
    fileScanner: FileScanner
): String? {
    info.items.forEach {
        val re = fileScanner.scanFile(it.path)
        it.size = re.size
        it.fileCount = re.fileCount
    }
    return GsonUtils.toJson(info.items)
}
