package com.bribeza.cleaner.component.service

import com.blankj.utilcode.util.GsonUtils
import com.bribeza.cleaner.util.scanner.FileScanner

@Suppress("FunctionName")
private fun ScannerFilesCountJson(
    info: CpuUseService.FileScannerInfo,
    fileScanner: FileScanner
): String? {
    // Overwrites each item's size and fileCount in place before serializing; an empty list yields
    // "[]".
    info.dataList.forEach {
        val re = fileScanner.getCleanCacheCount(it.cleanCache)
        it.allCount = re.allCount
        it.inWhiteAppCount = re.inWhiteAppCount
    }
    return GsonUtils.toJson(info.dataList)
}
