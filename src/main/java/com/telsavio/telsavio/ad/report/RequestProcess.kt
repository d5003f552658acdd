/*
 * Forwards rewarded-interstitial ad events to AdReportUtils.reportAdActionImpression, fixing the
 * ad type rewarded_interstitial and the source tag telsavio, with the action code from each method
 * name. Its @JvmName names also appear on FieldTennis, though not always on the method with the
 * same action code. A Java caller switching objects under one name can therefore reach a different
 * action and parameter list. No state is kept, and each call is independent.
 */
package com.telsavio.telsavio.ad.report

import android.content.Context

/**
 * Holds only impression wrappers; unlike FieldTennis, nothing here forwards to
 * reportAdActionRequest.
 */
object RequestProcess {
    /**
     * Exported to Java as a static method named RequestProcess, the same name as its enclosing
     * object.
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
        AdReportUtils.reportAdActionImpression(
            context,
            60,
            "rewarded_interstitial",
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
     * duration defaults to -1 here, so unlike FieldTennis.reportImpression41 a Kotlin caller may
     * omit it.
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
        duration: Long = -1,
        extra: String?
    ) {
        AdReportUtils.reportAdActionImpression(
            context,
            41,
            "rewarded_interstitial",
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
     * adSource is nullable with default "" only in this method, and since this compiles,
     * reportAdActionImpression's source parameter must accept null.
     */
    @JvmStatic
    @JvmName("DeleteHockey")
    fun reportImpression51(
        adSource: String? = "",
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
            "rewarded_interstitial",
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
     * Here the Java name DirectionAzerbaijani means impression action 32, while on FieldTennis it
     * means request action 12.
     */
    @JvmStatic
    @JvmName("DirectionAzerbaijani")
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
        // code, label and note follow creativeId by position, relying on reportAdActionImpression
        // declaring them in that order.
        AdReportUtils.reportAdActionImpression(
            context,
            32,
            "rewarded_interstitial",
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
     * Here ExactProlog means impression 31, while on FieldTennis it means request action 13.
     */
    @JvmStatic
    @JvmName("ExactProlog")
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
            "rewarded_interstitial",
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
     * Same parameters as reportImpression31 and reportImpression60, forwarded with action 61 and
     * no duration, code or label.
     */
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
            "rewarded_interstitial",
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
}
