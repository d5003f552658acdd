/*
 * Forwards interstitial ad request events (action codes 10 to 13) and impression events (codes 31,
 * 32, 41 and 51) to AdReportUtils, and keeps no state of its own. Each method fixes its code and
 * turns its own parameters into the generic extra, extraInt, extraStr, extraStr2,
 * extraStrOrSortIndex and extraLong fields. The same field can hold different data from one code
 * to the next. Because of the aliased JvmStatic and the JvmName annotations, Java callers see
 * static methods under the JvmName names, not under the Kotlin names.
 */
package com.telsavio.telsavio.ad.report

import android.content.Context
import kotlin.jvm.JvmStatic as LowercaseRename

/**
 * Reports request and impression events of interstitial ads.
 */
object SonSubgroups {
    /**
     * Every call in this object tags the event as "interstitial" from "telsavio". Only the action
     * code and the optional fields differ. Code 10 sends adType in extra, networkId in extraStr2
     * and sortIndex in extraStrOrSortIndex.
     */
    @LowercaseRename
    @JvmName("BadStrings")
    fun reportRequest10(
        adSource: String,
        context: Context,
        unitId: String,
        unitName: String,
        adId: String,
        cacheId: String,
        adType: String?,
        networkId: String?,
        sortIndex: String?,
        chainSource: String?,
    ) {
        // Fields not named here, such as extraSize and extraInt, take the defaults that
        // reportAdActionRequest declares.
        AdReportUtils.reportAdActionRequest(
            context,
            10,
            "interstitial",
            "telsavio",
            adSource,
            unitId,
            unitName,
            adId,
            cacheId,
            extra = adType,
            extraStr2 = networkId,
            extraStrOrSortIndex = sortIndex,
            chainSource = chainSource,
        )
    }

    /**
     * Code 11 event: extraSize and extra go in by position right after cacheId, networkId goes to
     * extraStr2, sortId to extraStrOrSortIndex, and loadTimeConsume to extraLong. From Java it is
     * called as EntersPromise.
     */
    @LowercaseRename
    @JvmName("EntersPromise")
    fun reportRequest11(
        adSource: String,
        context: Context,
        unitId: String,
        unitName: String,
        adId: String,
        cacheId: String,
        extra: String?,
        extraSize: Long,
        networkId: String?,
        sortId: String?,
        loadTimeConsume: Long,
        chainSource: String?,
    ) {
        // The positional extraSize and extra rely on the order of reportAdActionRequest's own
        // parameters, so reordering that signature changes what these values mean.
        AdReportUtils.reportAdActionRequest(
            context,
            11,
            "interstitial",
            "telsavio",
            adSource,
            unitId,
            unitName,
            adId,
            cacheId,
            extraSize,
            extra,
            extraStr2 = networkId,
            extraStrOrSortIndex = sortId,
            extraLong = loadTimeConsume,
            chainSource = chainSource,
        )
    }

    /**
     * Code 12 event: price goes to extra, concurrent to extraInt, networkId to extraStr, sortIndex
     * to extraStr2 and requestTime to extraStrOrSortIndex. For codes 10 and 11, networkId sits in
     * extraStr2 instead, so a consumer has to read each field by action code.
     */
    @LowercaseRename
    @JvmName("RequestProcess")
    fun reportRequest12(
        adSource: String,
        context: Context,
        unitId: String,
        unitName: String,
        adId: String,
        cacheId: String,
        price: String?,
        networkId: String?,
        concurrent: Int,
        sortIndex: String?,
        requestTime: String?,
        loadTimeConsume: Long,
        chainSource: String?,
    ) {
        AdReportUtils.reportAdActionRequest(
            context,
            12,
            "interstitial",
            "telsavio",
            adSource,
            unitId,
            unitName,
            adId,
            cacheId,
            extra = price,
            extraInt = concurrent,
            extraStr = networkId,
            extraStr2 = sortIndex,
            extraStrOrSortIndex = requestTime,
            extraLong = loadTimeConsume,
            chainSource = chainSource,
        )
    }

    /**
     * Code 13 event: same field layout as code 12, except that reason takes the
     * extraStrOrSortIndex slot where code 12 puts requestTime.
     */
    @LowercaseRename
    @JvmName("FieldTennis")
    fun reportRequest13(
        adSource: String,
        context: Context,
        unitId: String,
        unitName: String,
        adId: String,
        cacheId: String,
        price: String?,
        networkId: String?,
        concurrent: Int,
        sortId: String?,
        reason: String?,
        loadTimeConsume: Long,
        chainSource: String?,
    ) {
        AdReportUtils.reportAdActionRequest(
            context,
            13,
            "interstitial",
            "telsavio",
            adSource,
            unitId,
            unitName,
            adId,
            cacheId,
            extra = price,
            extraInt = concurrent,
            extraStr = networkId,
            extraStr2 = sortId,
            extraStrOrSortIndex = reason,
            extraLong = loadTimeConsume,
            chainSource = chainSource,
        )
    }

    /**
     * Code 31 event: the identifiers default to "" and extraSize to -1L, so a caller can pass only
     * adSource, context, duration and chainSource by name. Here duration is a String sent in
     * extraStr2.
     */
    @LowercaseRename
    @JvmName("ExactProlog")
    fun reportImpression31(
        adSource: String,
        context: Context,
        unitId: String? = "",
        unitName: String? = "",
        adId: String? = "",
        cacheId: String? = "",
        extraSize: Long = -1L,
        extra: String? = "",
        duration: String?,
        chainSource: String?,
    ) {
        // The identifiers are nullable and go through unchanged, so a caller passing null sends
        // null, not the "" default.
        AdReportUtils.reportAdActionImpression(
            context,
            31,
            "interstitial",
            "telsavio",
            adSource,
            unitId,
            unitName,
            adId,
            cacheId,
            extraSize,
            extra,
            extraStr2 = duration,
            chainSource = chainSource,
        )
    }

    /**
     * Code 32 event: unlike the other impression methods, this one also fills extraInt (default
     * -9999) and extraStr. extraStr2 has no default and must always be given.
     */
    @LowercaseRename
    @JvmName("DirectionAzerbaijani")
    fun reportImpression32(
        adSource: String,
        context: Context,
        unitId: String? = "",
        unitName: String? = "",
        adId: String? = "",
        cacheId: String? = "",
        extraSize: Long = -1L,
        extra: String? = "",
        extraInt: Int = -9999,
        extraStr: String? = "",
        extraStr2: String?,
        chainSource: String?,
    ) {
        // extraInt, extraStr and extraStr2 go in by position after extra, so their order must
        // match reportAdActionImpression's parameter list.
        AdReportUtils.reportAdActionImpression(
            context,
            32,
            "interstitial",
            "telsavio",
            adSource,
            unitId,
            unitName,
            adId,
            cacheId,
            extraSize,
            extra,
            extraInt,
            extraStr,
            extraStr2,
            chainSource = chainSource,
        )
    }

    /**
     * Code 41 event: extraStr2 and extraLong go through as they are, and both are required because
     * neither has a default.
     */
    @LowercaseRename
    @JvmName("DiphthongHelper")
    fun reportImpression41(
        adSource: String,
        context: Context,
        unitId: String? = "",
        unitName: String? = "",
        adId: String? = "",
        cacheId: String? = "",
        extraSize: Long = -1L,
        extra: String? = "",
        extraStr2: String?,
        extraLong: Long,
        chainSource: String?,
    ) {
        AdReportUtils.reportAdActionImpression(
            context,
            41,
            "interstitial",
            "telsavio",
            adSource,
            unitId,
            unitName,
            adId,
            cacheId,
            extraSize,
            extra,
            extraStr2 = extraStr2,
            extraLong = extraLong,
            chainSource = chainSource,
        )
    }

    /**
     * Code 51 event: errorCode goes to extraStr2 and duration, as a Long, to extraLong. Code 31
     * instead sends its duration as a String in extraStr2, so the two codes store duration in
     * different fields.
     */
    @LowercaseRename
    @JvmName("DeleteHockey")
    fun reportImpression51(
        adSource: String,
        context: Context,
        unitId: String? = "",
        unitName: String? = "",
        adId: String? = "",
        cacheId: String? = "",
        extraSize: Long = -1L,
        extra: String? = "",
        errorCode: String?,
        duration: Long,
        chainSource: String?,
    ) {
        AdReportUtils.reportAdActionImpression(
            context,
            51,
            "interstitial",
            "telsavio",
            adSource,
            unitId,
            unitName,
            adId,
            cacheId,
            extraSize,
            extra,
            extraStr2 = errorCode,
            extraLong = duration,
            chainSource = chainSource,
        )
    }
}
