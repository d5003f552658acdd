/*
 * Static entry points for the four ad-request reports. @JvmStatic lets Java call them on the class
 * itself. Each method passes its arguments in the same order to the matching reportRequest call on
 * the SDK's report object, so the content of a report is decided there. Nothing is stored between
 * calls.
 */
package com.lorvono.common.ad.newcloud

import android.content.Context
import com.telsavio.telsavio.ad.report.SonSubgroups as AdReportEvents

/**
 * The ad-request reports the banner loaders send (10 sent, 11 filled, 12 failed, 13 no fill),
 * under the names they write: each forwards to the SDK's report of the same code.
 */
object DeleteHockey {

    /**
     * Request sent: this takes an adType where the failure reports take a price. It carries no
     * concurrency count and no load time.
     */
    @JvmStatic
    fun DiphthongHelper(adSource: String, context: Context, unitId: String, unitName: String, adId: String,
                        cacheId: String, adType: String?, networkId: String?, sortIndex: String?, chainSource: String?) =
        AdReportEvents.reportRequest10(adSource, context, unitId, unitName, adId, cacheId, adType, networkId, sortIndex, chainSource)

    /**
     * Filled: this adds extra with its size extraSize and the load time. It takes no price and no
     * concurrency count.
     */
    @JvmStatic
    fun TrimmingTurkish(adSource: String, context: Context, unitId: String, unitName: String, adId: String,
                        cacheId: String, extra: String?, extraSize: Long, networkId: String?, sortId: String?,
                        loadTimeConsume: Long, chainSource: String?) =
        AdReportEvents.reportRequest11(adSource, context, unitId, unitName, adId, cacheId, extra, extraSize, networkId,
            sortId, loadTimeConsume, chainSource)

    /**
     * Failed: the arguments are the same as RequestProcess in CallerNames, so either name sends
     * the same report 12.
     */
    @JvmStatic
    fun DeleteHockey(adSource: String, context: Context, unitId: String, unitName: String, adId: String,
                     cacheId: String, price: String?, networkId: String?, concurrent: Int, sortIndex: String?,
                     requestTime: String?, loadTimeConsume: Long, chainSource: String?) =
        AdReportEvents.reportRequest12(adSource, context, unitId, unitName, adId, cacheId, price, networkId, concurrent,
            sortIndex, requestTime, loadTimeConsume, chainSource)

    /**
     * No fill: the reason string takes the place of the request time. FieldTennis in CallerNames
     * sends this same report 13.
     */
    @JvmStatic
    fun SonSubgroups(adSource: String, context: Context, unitId: String, unitName: String, adId: String,
                     cacheId: String, price: String?, networkId: String?, concurrent: Int, sortId: String?,
                     reason: String?, loadTimeConsume: Long, chainSource: String?) =
        AdReportEvents.reportRequest13(adSource, context, unitId, unitName, adId, cacheId, price, networkId, concurrent,
            sortId, reason, loadTimeConsume, chainSource)
}
