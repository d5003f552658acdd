package com.bribeza.cleaner.ui.fragment.function

import com.bribeza.cleaner.repository.util.report.corefunction.CleanReport
import com.bribeza.cleaner.repository.util.report.corefunction.DeepCleanReport

// The junk and deep clean screens report the clean's duration as costTime (action 50).
internal fun CleanReport.SonSubgroups(action: Int, from: String, costTime: Long) =
    report(action, from, duration = costTime)

internal fun DeepCleanReport.SonSubgroups(action: Int, from: String, costTime: Long) =
    report(action, from, duration = costTime)
