/*
 * Two flags read from the remote config JSON; V1450RemoteConfig() sets both to true.
 */
package com.bribeza.cleaner.repository.data.model.abTest

import com.google.gson.annotations.SerializedName

data class V1450RemoteConfig(
    @SerializedName("day_report_notify") val dayReportNotify: Boolean = true,
    @SerializedName("show_report_tab") val showReportTab: Boolean = true
)
