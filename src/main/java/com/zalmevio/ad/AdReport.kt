/*
 * Forwards ad lifecycle and revenue events to the shared AdReportManager instance, converting the
 * AdType, AdPlatform and AdMediation arguments to their value fields before each call. Every
 * method is a static entry point on the companion object and holds no state of its own. Each call
 * fetches the manager through getInstance() and passes the caller's id, seq and optional map
 * straight through. The IDE's ReplaceWith hint on the deprecation points callers to DTAdReport.
 */
package com.zalmevio.ad

import com.zalmevio.ad.report.AdReportManager
import com.zalmevio.ad.utils.AdUtils
import org.json.JSONException

/**
 * Deprecated facade that forwards ad events to the report manager.
 */
@Deprecated("this class will be remove, Replace With 'DTAdReport'", ReplaceWith("DTAdReport"))
class AdReport {

    companion object {

        @JvmStatic
        @JvmOverloads
        fun reportLoadBegin(
            id: String,
            type: AdType,
            platform: AdPlatform,
            seq: String,
            map: Map<String, Any>? = mutableMapOf()
        ) {
            // Only the enums are converted, to their value fields, and the other arguments pass
            // through unchanged. The manager is fetched again on every call rather than cached in
            // this class.
            AdReportManager.getInstance().reportLoadBegin(
                id, type.value, platform.value,
                seq, map
            )
        }

        @JvmStatic
        @JvmOverloads
        @Throws(JSONException::class)
        fun reportLoadEnd(
            id: String,
            type: AdType,
            platform: AdPlatform,
            duration: Long,
            result: Boolean,
            seq: String,
            errorCode: Int = 0,
            errorMessage: String = "",
            map: Map<String, Any>? = mutableMapOf()
        ) {
            // The duration and result are forwarded as given, and nothing here checks that
            // duration is non-negative or that error fields are empty when result is true.
            AdReportManager.getInstance().reportLoadEnd(
                id, type.value,
                platform.value, duration, result, seq, errorCode, errorMessage, map
            )
        }

        @JvmStatic
        @JvmOverloads
        fun reportToShow(
            id: String,
            type: AdType,
            platform: AdPlatform,
            location: String,
            seq: String,
            map: Map<String, Any>? = mutableMapOf(),
            extra: String? = ""
        ) {
            // The location string is passed unchanged, and extra defaults to an empty string
            // rather than null unless a caller passes null explicitly.
            AdReportManager.getInstance().reportToShow(
                id, type.value,
                platform.value,
                location,
                seq,
                map,
                extra
            )
        }

        /**
         * This method has the same parameter shape as reportToShow but goes to the manager's
         * reportShow, so the two calls are distinct events.
         */
        @JvmStatic
        @JvmOverloads
        fun reportShow(
            id: String,
            type: AdType,
            platform: AdPlatform,
            location: String,
            seq: String,
            map: Map<String, Any>? = mutableMapOf(),
            extra: String? = ""
        ) {
            AdReportManager.getInstance().reportShow(
                id,
                type.value,
                platform.value,
                location,
                seq,
                map,
                extra
            )
        }

        /**
         * The errorCode and errorMessage are required here, unlike in reportLoadEnd, so every Java
         * overload must supply them. Only map and extra can be dropped.
         */
        @JvmStatic
        @JvmOverloads
        fun reportShowFailed(
            id: String,
            type: AdType,
            platform: AdPlatform,
            location: String,
            seq: String,
            errorCode: Int,
            errorMessage: String,
            map: Map<String, Any>? = mutableMapOf(),
            extra: String? = ""
        ) {
            // The error details are placed between seq and map in the manager's argument order.
            AdReportManager.getInstance().reportShowFailed(
                id,
                type.value,
                platform.value,
                location,
                seq,
                errorCode,
                errorMessage,
                map,
                extra
            )
        }

        /**
         * This method forwards to reportImpression with the same seven-argument shape used by
         * reportShow and reportClick.
         */
        @JvmStatic
        @JvmOverloads
        fun reportImpression(
            id: String,
            type: AdType,
            platform: AdPlatform,
            location: String,
            seq: String,
            map: Map<String, Any>? = mutableMapOf(),
            extra: String? = ""
        ) {
            AdReportManager.getInstance().reportImpression(
                id,
                type.value,
                platform.value,
                location,
                seq,
                map,
                extra
            )
        }

        /**
         * This method follows the same pattern as reportImpression but goes to the manager's
         * reportClick.
         */
        @JvmStatic
        @JvmOverloads
        fun reportClick(
            id: String,
            type: AdType,
            platform: AdPlatform,
            location: String,
            seq: String,
            map: Map<String, Any>? = mutableMapOf(),
            extra: String? = ""
        ) {
            AdReportManager.getInstance().reportClick(
                id,
                type.value,
                platform.value,
                location,
                seq,
                map,
                extra
            )
        }

        /**
         * The close event is forwarded with the same shape and defaults as the other display
         * events.
         */
        @JvmStatic
        @JvmOverloads
        fun reportClose(
            id: String,
            type: AdType,
            platform: AdPlatform,
            location: String,
            seq: String,
            map: Map<String, Any>? = mutableMapOf(),
            extra: String? = ""
        ) {
            AdReportManager.getInstance().reportClose(
                id,
                type.value,
                platform.value,
                location,
                seq,
                map,
                extra
            )
        }

        /**
         * The return-to-app event is forwarded unchanged apart from the conversion of the enums.
         */
        @JvmStatic
        @JvmOverloads
        fun reportReturnApp(
            id: String,
            type: AdType,
            platform: AdPlatform,
            location: String,
            seq: String,
            map: Map<String, Any>? = mutableMapOf(),
            extra: String? = ""
        ) {
            AdReportManager.getInstance().reportReturnApp(
                id,
                type.value,
                platform.value,
                location,
                seq,
                map,
                extra
            )
        }

        /**
         * The three methods reportByClick, reportByLeftApp and reportByRewarded all use the single
         * reportBySource call. They differ only in the fixed source label inserted after seq.
         */
        @JvmStatic
        @JvmOverloads
        @Throws(JSONException::class)
        fun reportByClick(
            id: String,
            type: AdType,
            platform: AdPlatform,
            location: String,
            seq: String,
            map: Map<String, Any>? = mutableMapOf(),
            extra: String? = ""
        ) {
            // The literal "by_click" goes in the source position. Changing it changes the label
            // the manager receives for this method.
            AdReportManager.getInstance().reportBySource(
                id,
                type.value,
                platform.value,
                location,
                seq,
                "by_click",
                map,
                extra
            )
        }

        /**
         * This method is the same as reportByClick except that the source label is "by_left_app".
         */
        @JvmStatic
        @JvmOverloads
        @Throws(JSONException::class)
        fun reportByLeftApp(
            id: String,
            type: AdType,
            platform: AdPlatform,
            location: String,
            seq: String,
            map: Map<String, Any>? = mutableMapOf(),
            extra: String? = ""
        ) {
            // The "by_left_app" label goes in the same argument position as "by_click" above.
            AdReportManager.getInstance().reportBySource(
                id,
                type.value,
                platform.value,
                location,
                seq,
                "by_left_app",
                map,
                extra
            )
        }

        /**
         * This method is the same as the other by-source methods, with the source label
         * "by_rewarded".
         */
        @JvmStatic
        @JvmOverloads
        @Throws(JSONException::class)
        fun reportByRewarded(
            id: String,
            type: AdType,
            platform: AdPlatform,
            location: String,
            seq: String,
            map: Map<String, Any>? = mutableMapOf(),
            extra: String? = ""
        ) {
            // The "by_rewarded" label is the third fixed label sent to reportBySource.
            AdReportManager.getInstance().reportBySource(
                id,
                type.value,
                platform.value,
                location,
                seq,
                "by_rewarded",
                map,
                extra
            )
        }

        /**
         * The value, precision and country are plain strings forwarded without parsing. This
         * method has no extra parameter and no currency, so only map can be omitted.
         */
        @JvmStatic
        @JvmOverloads
        @Throws(JSONException::class)
        fun reportPaid(
            id: String,
            type: AdType,
            platform: AdPlatform,
            location: String,
            seq: String,
            mediation: AdMediation,
            mediationId: String,
            value: String,
            precision: String,
            country: String,
            map: Map<String, Any>? = mutableMapOf()
        ) {
            // The mediation enum is converted to mediation.value, while mediationId is passed as
            // given.
            AdReportManager.getInstance().reportPaid(
                id,
                type.value,
                platform.value,
                location,
                seq,
                mediation.value,
                mediationId,
                value,
                precision,
                country,
                map
            )
        }

        /**
         * Here platform is a raw String rather than an AdPlatform, so it reaches the manager
         * without any conversion. This method also adds the ad group name and type, plus a
         * currency.
         */
        @JvmStatic
        @JvmOverloads
        @Throws(JSONException::class)
        fun reportPaidWithAdGroup(
            id: String,
            type: AdType,
            platform: String,
            adgroupName: String,
            adgroupType: String,
            location: String,
            seq: String,
            mediation: AdMediation,
            mediationId: String,
            value: String,
            currency: String,
            precision: String,
            country: String,
            map: Map<String, Any>? = mutableMapOf(),
            extra: String? = ""
        ) {
            // The platform string is forwarded directly, while type and mediation still go through
            // their value fields.
            AdReportManager.getInstance().reportPaidWithAdGroup(
                id,
                type.value,
                platform,
                adgroupName,
                adgroupType,
                location,
                seq,
                mediation.value,
                mediationId,
                value,
                currency,
                precision,
                country,
                map,
                extra
            )
        }

        /**
         * Revenue is sent with a currency and precision but without mediation or country fields.
         */
        @JvmStatic
        @JvmOverloads
        @Throws(JSONException::class)
        fun reportRevenue(
            id: String,
            type: AdType,
            platform: AdPlatform,
            location: String,
            seq: String,
            value: String,
            currency: String,
            precision: String,
            map: Map<String, Any>? = mutableMapOf(),
            extra: String? = ""
        ) {
            // The value, currency and precision strings are forwarded unchanged, after seq.
            AdReportManager.getInstance().reportRevenue(
                id,
                type.value,
                platform.value,
                location,
                seq,
                value,
                currency,
                precision,
                map,
                extra
            )
        }

        @JvmStatic
        fun generateId(): String {
            // The id comes from AdUtils.generateId, and this class does not change it.
            return AdUtils.generateId()
        }
    }
}
