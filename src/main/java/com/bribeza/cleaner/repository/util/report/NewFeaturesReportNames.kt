package com.bribeza.cleaner.repository.util.report

/** The new-features dialog reports its FirstGuideReport actions (21, 22, 23) through ReportUtils. */
fun ReportUtils.report(action: Int) = FirstGuideReport.report(action)
