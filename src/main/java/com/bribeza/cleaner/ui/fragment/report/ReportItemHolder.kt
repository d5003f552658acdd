/*
 * Shared contract that lets report rows restyle themselves from an optimized flag and their item.
 */
package com.bribeza.cleaner.ui.fragment.report

interface ReportItemHolder {
    fun bindState(isOptimized: Boolean, item: String)
}
