/*
 * Forwards rewarded-ad events to AdReportUtils. Each method takes the caller's source, context and
 * ids, fixes the action code, the ad type and the source tag, and makes one call to
 * reportAdActionImpression or reportAdActionRequest. No state is kept and calls need no order.
 * Kotlin callers use the reportX names, while @JvmStatic with @JvmName exposes each method to Java
 * as a static under a different name, so both names must stay stable.
 */
package com.telsavio.telsavio.ad.report

import android.content.Context

/**
 * Fixed-argument wrappers that forward to AdReportUtils with the ad type "rewarded" and the source
 * tag "telsavio". The number in each method name is the action code passed through unchanged. Every
 * string defaults to "", value to -1 and code to -9999, so an omitted field is sent as that
 * placeholder rather than null.
 */
object FieldTennis {
    @JvmStatic
    @JvmName("BackIteration")
    fun reportImpression32(
        adSource: String,
        context: Context,
        unitId: String? = "",
        placementId: String? = "",
        requestId: String? = "",
        adTag: String? = "",
        value: Long = -1,
        creativeId: String? = "",
        code: Int = -9999,
        label: String? = "",
        note: String?,
        extra: String?
    ) {
        // code, label and note are passed by position after creativeId, so
        // reportAdActionImpression must declare them in exactly that order. Reordering its
        // parameters would silently shift these values.
        AdReportUtils.reportAdActionImpression(
            context,
            32,
            "rewarded",
            "telsavio",
            adSource,
            unitId,
            placementId,
            requestId,
            adTag,
            value,
            creativeId,
            code,
            label,
            note,
            extra = extra
        )
    }

    /**
     * Its Java name RequestProcess is also used by RequestProcess.reportImpression60, which sends
     * the ad type rewarded_interstitial instead.
     */
    @JvmStatic
    @JvmName("RequestProcess")
    fun reportImpression60(
        adSource: String,
        context: Context,
        unitId: String? = "",
        placementId: String? = "",
        requestId: String? = "",
        adTag: String? = "",
        value: Long = -1,
        creativeId: String? = "",
        note: String?,
        extra: String?
    ) {
        // code, label and duration are not passed, so the defaults declared by
        // reportAdActionImpression apply to them.
        AdReportUtils.reportAdActionImpression(
            context,
            60,
            "rewarded",
            "telsavio",
            adSource,
            unitId,
            placementId,
            requestId,
            adTag,
            value,
            creativeId,
            note = note,
            extra = extra
        )
    }

    /**
     * Actions 41 and 51 require a duration with no default, so Kotlin callers must supply it,
     * while value stays -1 when omitted.
     */
    @JvmStatic
    @JvmName("DiphthongHelper")
    fun reportImpression41(
        adSource: String,
        context: Context,
        unitId: String? = "",
        placementId: String? = "",
        requestId: String? = "",
        adTag: String? = "",
        value: Long = -1,
        creativeId: String? = "",
        note: String?,
        duration: Long,
        extra: String?
    ) {
        // duration and note go by name because code and label are skipped. Passing note by
        // position after creativeId would bind it to code.
        AdReportUtils.reportAdActionImpression(
            context,
            41,
            "rewarded",
            "telsavio",
            adSource,
            unitId,
            placementId,
            requestId,
            adTag,
            value,
            creativeId,
            note = note,
            duration = duration,
            extra = extra
        )
    }

    /**
     * Shaped and forwarded like reportImpression41, differing only in action code 51.
     */
    @JvmStatic
    @JvmName("DeleteHockey")
    fun reportImpression51(
        adSource: String,
        context: Context,
        unitId: String? = "",
        placementId: String? = "",
        requestId: String? = "",
        adTag: String? = "",
        value: Long = -1,
        creativeId: String? = "",
        note: String?,
        duration: Long,
        extra: String?
    ) {
        AdReportUtils.reportAdActionImpression(
            context,
            51,
            "rewarded",
            "telsavio",
            adSource,
            unitId,
            placementId,
            requestId,
            adTag,
            value,
            creativeId,
            note = note,
            duration = duration,
            extra = extra
        )
    }

    /**
     * Takes no value and requires code, so the error code never falls back to -9999. Its Java name
     * DirectionAzerbaijani names RequestProcess.reportImpression32 on the other object, which has
     * a different action code and parameter list.
     */
    @JvmStatic
    @JvmName("DirectionAzerbaijani")
    fun reportRequest12(
        adSource: String,
        context: Context,
        unitId: String? = "",
        placementId: String? = "",
        requestId: String? = "",
        adTag: String? = "",
        creativeId: String? = "",
        code: Int,
        label: String? = "",
        note: String?,
        reason: String?,
        duration: Long,
        extra: String?
    ) {
        // Arguments go by name from creativeId on because value is skipped, so
        // reportAdActionRequest's own default for value applies. Example: a Kotlin call giving
        // only adSource, context, code 3, note, reason, duration 1200 and extra sends the five ids
        // and label as "".
        AdReportUtils.reportAdActionRequest(
            context,
            12,
            "rewarded",
            "telsavio",
            adSource,
            unitId,
            placementId,
            requestId,
            adTag,
            creativeId = creativeId,
            code = code,
            label = label,
            note = note,
            reason = reason,
            duration = duration,
            extra = extra
        )
    }

    /**
     * Action 11 is the only request wrapper that accepts value, and it takes no code or label.
     */
    @JvmStatic
    @JvmName("EstonianTone")
    fun reportRequest11(
        adSource: String,
        context: Context,
        unitId: String? = "",
        placementId: String? = "",
        requestId: String? = "",
        adTag: String? = "",
        value: Long = -1,
        creativeId: String? = "",
        note: String?,
        reason: String?,
        duration: Long,
        extra: String?
    ) {
        // value and creativeId are positional, so reportAdActionRequest must list value right
        // after adTag and creativeId after it. code and label take that method's defaults.
        AdReportUtils.reportAdActionRequest(
            context,
            11,
            "rewarded",
            "telsavio",
            adSource,
            unitId,
            placementId,
            requestId,
            adTag,
            value,
            creativeId,
            note = note,
            reason = reason,
            duration = duration,
            extra = extra
        )
    }

    /**
     * Same parameters and forwarding as reportRequest12, but with action 13. Its Java name
     * ExactProlog names reportImpression31 on RequestProcess.
     */
    @JvmStatic
    @JvmName("ExactProlog")
    fun reportRequest13(
        adSource: String,
        context: Context,
        unitId: String? = "",
        placementId: String? = "",
        requestId: String? = "",
        adTag: String? = "",
        creativeId: String? = "",
        code: Int,
        label: String? = "",
        note: String?,
        reason: String?,
        duration: Long,
        extra: String?
    ) {
        AdReportUtils.reportAdActionRequest(
            context,
            13,
            "rewarded",
            "telsavio",
            adSource,
            unitId,
            placementId,
            requestId,
            adTag,
            creativeId = creativeId,
            code = code,
            label = label,
            note = note,
            reason = reason,
            duration = duration,
            extra = extra
        )
    }

    @JvmStatic
    @JvmName("GenreAdverb")
    fun reportImpression31(
        adSource: String,
        context: Context,
        unitId: String? = "",
        placementId: String? = "",
        requestId: String? = "",
        adTag: String? = "",
        value: Long = -1,
        creativeId: String? = "",
        note: String?,
        extra: String?
    ) {
        AdReportUtils.reportAdActionImpression(
            context,
            31,
            "rewarded",
            "telsavio",
            adSource,
            unitId,
            placementId,
            requestId,
            adTag,
            value,
            creativeId,
            note = note,
            extra = extra
        )
    }

    @JvmStatic
    @JvmName("BadStrings")
    fun reportImpression61(
        adSource: String,
        context: Context,
        unitId: String? = "",
        placementId: String? = "",
        requestId: String? = "",
        adTag: String? = "",
        value: Long = -1,
        creativeId: String? = "",
        note: String?,
        extra: String?
    ) {
        AdReportUtils.reportAdActionImpression(
            context,
            61,
            "rewarded",
            "telsavio",
            adSource,
            unitId,
            placementId,
            requestId,
            adTag,
            value,
            creativeId,
            note = note,
            extra = extra
        )
    }

    /**
     * Passes neither value, code nor label, so reportAdActionRequest's defaults fill all three,
     * while duration is still required.
     */
    @JvmStatic
    @JvmName("SetsSubtracting")
    fun reportRequest10(
        adSource: String,
        context: Context,
        unitId: String? = "",
        placementId: String? = "",
        requestId: String? = "",
        adTag: String? = "",
        creativeId: String? = "",
        note: String?,
        reason: String?,
        duration: Long,
        extra: String?
    ) {
        AdReportUtils.reportAdActionRequest(
            context,
            10,
            "rewarded",
            "telsavio",
            adSource,
            unitId,
            placementId,
            requestId,
            adTag,
            creativeId = creativeId,
            note = note,
            reason = reason,
            duration = duration,
            extra = extra
        )
    }
}
