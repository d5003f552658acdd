package com.telsavio.telsavio.ad.report

import com.blankj.utilcode.util.Utils

/**
 * Reports the steps of a cloud ad-config fetch: 10 sent, 11 a config came, 12 it failed. The unit
 * name is the first interstitial unit of the config in use (or of the one that came).
 */
class BadStrings {
    companion object DeleteHockey {
        fun DeleteHockey(action: Int, adUnitName: String) {
            AdReportUtils.reportAdActionRequest(Utils.getApp(), action, "cloud_config", "telsavio", "server", adUnitName = adUnitName)
        }
    }
}
