/*
 * Refreshes the junk-size tip in the notification's compact and expanded layouts whenever the
 * object is invoked as a plain function. The size comes from the constructor value while a scan is
 * still running; otherwise it is the sum of the non-directory entries in the scan cache. The
 * formatted text and a visibility chosen by a size threshold are then written to both views.
 */
package com.bribeza.cleaner.component.service

import android.view.View
import com.video.cleaner.R
import com.bribeza.cleaner.model.RequestProcess
import com.bribeza.cleaner.util.notify.NotifyHelper
import com.bribeza.cleaner.util.scanner.FileScanner
import com.bribeza.cleaner.util.scanner.ScanCache
import com.bribeza.cleaner.util.scanner.isDirectory
import com.bribeza.cleaner.util.scanner.size
import com.bribeza.cleaner.model.number
import com.bribeza.cleaner.model.formatSize

internal class JunkCleanNotifyAction(
    private val fileScanner: FileScanner,
    private val calculateSize: Long,
    private val fileScannerCache: ScanCache
) : () -> Unit {

    override fun invoke() {
        updateNotify()
    }

    private fun updateNotify() {
        // Only a scan that is in progress and not yet finished uses calculateSize; any other
        // scanner state recomputes the size from the cache.
        val junkSize = if (fileScanner.isScanning() && !fileScanner.isScanFinished()) {
            calculateSize
        } else {
            // 计算垃圾
            val allFiles = fileScannerCache.files()
            val filterFiles = allFiles.filter { !it.isDirectory }
            val size = filterFiles.sumOf { it.size }
            allFiles.clear()
            size
        }
        val formatSize = RequestProcess.formatSize(junkSize, 1)
        // Sizes under 102400 bytes hide the tip: 50 KB gives GONE, while 2 MB gives VISIBLE, and
        // the text is set in either case.
        val showTips = if (junkSize < 100 * 1024) View.GONE else View.VISIBLE
        NotifyHelper.compactView()?.setViewVisibility(R.id.tv_junk_clean_tip, showTips)
        NotifyHelper.compactView()?.setTextViewText(R.id.tv_junk_clean_tip,
            formatSize.number + formatSize.unit)
        NotifyHelper.expandedView()?.setViewVisibility(R.id.tv_junk_clean_tip, showTips)
        NotifyHelper.expandedView()?.setTextViewText(R.id.tv_junk_clean_tip,
            formatSize.number + formatSize.unit)
    }
}
