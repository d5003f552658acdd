/*
 * Constants for the ad report service: its app key and endpoint.
 */
package com.bribeza.cleaner.datatower

object ReportConfig {
    const val appKey = "YOUR_APP_KEY"
    const val reportUrl = "https://report.zalmevio.com/"
}
