package com.bribeza.cleaner.repository.util.report.debug

/** The name CheckActivity gives the debug report. */
typealias DeleteHockey = DebugReport
