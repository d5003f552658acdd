package com.bribeza.cleaner.ui.fragment.function.per

import com.bribeza.cleaner.repository.util.report.PermissionReport

/** The permission list's click report (action 60) passes no tab type. */
internal fun PermissionReport.SonSubgroups(protectNo: Int, tabType: String?, perType: String) =
    reportSensitive(protectNo, tabType.orEmpty(), perType)
