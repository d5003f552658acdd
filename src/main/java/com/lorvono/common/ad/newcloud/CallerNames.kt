/*
 * Extension functions give the ad bundle, its groups and the SDK's report object the names
 * BannerManager calls. Each one either returns a property or forwards its arguments unchanged, so
 * what a value or report holds is decided by the SDK.
 */
package com.lorvono.common.ad.newcloud

import android.content.Context
import com.telsavio.telsavio.ad.report.SonSubgroups as AdReportEvents
import com.telsavio.telsavio.cloud.bean.AdGroup
import com.telsavio.telsavio.cloud.bean.DeleteHockey as AdBundle

/*
 * The ad bundle, its units and the SDK's failure reports under the names BannerManager writes.
 */

fun AdBundle.ExpansionVersion() = isFormatDefault
/**
 * The bundle's name and its group list are read straight through, like a group's unit id and name
 * below.
 */
fun AdBundle.ExactProlog() = adBundleName
fun AdBundle.EstonianTone() = groups
fun AdGroup.BadStrings() = adUnitId
fun AdGroup.EntersPromise() = adUnitName

/**
 * Forwards to reportRequest12 with the same thirteen arguments in the same order. FieldTennis
 * below does the same for reportRequest13, where the eleventh argument is a reason instead of a
 * request time.
 */
fun AdReportEvents.RequestProcess(adSource: String, context: Context, unitId: String, unitName: String, adId: String,
                                  cacheId: String, price: String?, networkId: String?, concurrent: Int, sortIndex: String?,
                                  requestTime: String?, loadTimeConsume: Long, chainSource: String?) =
    reportRequest12(adSource, context, unitId, unitName, adId, cacheId, price, networkId, concurrent, sortIndex,
        requestTime, loadTimeConsume, chainSource)

fun AdReportEvents.FieldTennis(adSource: String, context: Context, unitId: String, unitName: String, adId: String,
                               cacheId: String, price: String?, networkId: String?, concurrent: Int, sortId: String?,
                               reason: String?, loadTimeConsume: Long, chainSource: String?) =
    reportRequest13(adSource, context, unitId, unitName, adId, cacheId, price, networkId, concurrent, sortId, reason,
        loadTimeConsume, chainSource)
