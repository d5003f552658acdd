/*
 * Holds the API path prefix and the anchor log endpoint path.
 */
package com.bribeza.log.report.constants

object ReportConstants {
    const val API_PREFIX = "/api"

    const val ANCHOR_LOG_PATH = "api/anchor_log"
}
