/*
 * Builds one JSONObject per ad lifecycle step and passes it, with a fixed event name, to
 * EventStore's trackEvent. Every public method is a single expression: base fills the shared keys,
 * chained put calls add the method's own keys, and send delivers the result. The class keeps no
 * state besides the singleton, so the report methods can be called in any order, and each call
 * makes one trackEvent call.
 */
package com.zalmevio.ad.report

import com.zalmevio.analytics.core.EventStore
import org.json.JSONObject

/**
 * Turns each step of an ad's life (load, show, click, close, paid, revenue...) into an event. The
 * caller's map goes into the event's properties; a non-empty extra is kept as #ad_extra.
 */
class AdReportManager private constructor() {

    fun reportLoadBegin(id: String, type: Int, platform: Int, seq: String, map: Map<String, Any>?) =
        send("#ad_load_begin", base(id, type, platform, seq, map))

    /**
     * The load result and error fields are always written, even when result is true, so a success
     * carries whatever errorCode and errorMessage the caller passed. Load events get no
     * #ad_location or #ad_extra because base's defaults for both are null.
     */
    fun reportLoadEnd(
        id: String, type: Int, platform: Int, duration: Long, result: Boolean, seq: String,
        errorCode: Int, errorMessage: String, map: Map<String, Any>?
    ) = send(
        "#ad_load_end", base(id, type, platform, seq, map)
            .put("#load_duration", duration)
            .put("#load_result", result)
            .put("#error_code", errorCode)
            .put("#error_message", errorMessage)
    )

    fun reportToShow(id: String, type: Int, platform: Int, location: String, seq: String, map: Map<String, Any>?, extra: String?) =
        send("#ad_to_show", base(id, type, platform, seq, map, location, extra))

    fun reportShow(id: String, type: Int, platform: Int, location: String, seq: String, map: Map<String, Any>?, extra: String?) =
        send("#ad_show", base(id, type, platform, seq, map, location, extra))

    fun reportShowFailed(
        id: String, type: Int, platform: Int, location: String, seq: String, errorCode: Int,
        errorMessage: String, map: Map<String, Any>?, extra: String?
    ) = send(
        "#ad_show_failed", base(id, type, platform, seq, map, location, extra)
            .put("#error_code", errorCode)
            .put("#error_message", errorMessage)
    )

    fun reportImpression(id: String, type: Int, platform: Int, location: String, seq: String, map: Map<String, Any>?, extra: String?) =
        send("#ad_impression", base(id, type, platform, seq, map, location, extra))

    fun reportClick(id: String, type: Int, platform: Int, location: String, seq: String, map: Map<String, Any>?, extra: String?) =
        send("#ad_click", base(id, type, platform, seq, map, location, extra))

    fun reportClose(id: String, type: Int, platform: Int, location: String, seq: String, map: Map<String, Any>?, extra: String?) =
        send("#ad_close", base(id, type, platform, seq, map, location, extra))

    fun reportReturnApp(id: String, type: Int, platform: Int, location: String, seq: String, map: Map<String, Any>?, extra: String?) =
        send("#ad_return_app", base(id, type, platform, seq, map, location, extra))

    /** A conversion, with its source ("by_click", "by_left_app", "by_rewarded"). */
    fun reportBySource(
        id: String, type: Int, platform: Int, location: String, seq: String, source: String,
        map: Map<String, Any>?, extra: String?
    ) = send("#ad_conversion", base(id, type, platform, seq, map, location, extra).put("#ad_conversion_source", source))

    /**
     * Unlike the other show-side reports, this passes no extra to base, so #ad_extra never appears
     * here. It also adds no #ad_currency.
     */
    fun reportPaid(
        id: String, type: Int, platform: Int, location: String, seq: String, mediation: Int,
        mediationId: String, value: String, precision: String, country: String, map: Map<String, Any>?
    ) = send(
        "#ad_paid", base(id, type, platform, seq, map, location)
            .put("#ad_mediation", mediation)
            .put("#ad_mediation_id", mediationId)
            .put("#ad_value", value)
            .put("#ad_precision", precision)
            .put("#ad_country", country)
    )

    /**
     * base gets null for the platform, so it skips the Int key, and the String platform is put
     * afterwards. Both this method and reportPaid send #ad_paid, so #ad_platform can arrive as a
     * number or as a string under the same event name.
     */
    fun reportPaidWithAdGroup(
        id: String, type: Int, platform: String, adgroupName: String, adgroupType: String,
        location: String, seq: String, mediation: Int, mediationId: String, value: String,
        currency: String, precision: String, country: String, map: Map<String, Any>?, extra: String?
    ) = send(
        "#ad_paid", base(id, type, null, seq, map, location, extra)
            .put("#ad_platform", platform)
            .put("#ad_adgroup_name", adgroupName)
            .put("#ad_adgroup_type", adgroupType)
            .put("#ad_mediation", mediation)
            .put("#ad_mediation_id", mediationId)
            .put("#ad_value", value)
            .put("#ad_currency", currency)
            .put("#ad_precision", precision)
            .put("#ad_country", country)
    )

    fun reportRevenue(
        id: String, type: Int, platform: Int, location: String, seq: String, value: String,
        currency: String, precision: String, map: Map<String, Any>?, extra: String?
    ) = send(
        "#ad_revenue", base(id, type, platform, seq, map, location, extra)
            .put("#ad_value", value)
            .put("#ad_currency", currency)
            .put("#ad_precision", precision)
    )

    private fun base(
        id: String, type: Int, platform: Int?, seq: String, map: Map<String, Any>?,
        location: String? = null, extra: String? = null
    ): JSONObject {
        val properties = JSONObject()
        // Caller entries go in first, so a map key such as #ad_id or #ad_type is overwritten by
        // the fixed keys below and by each method's later put calls. Values pass through
        // JSONObject.wrap, which turns collections, maps and arrays into JSON arrays and objects.
        map?.forEach { (key, value) -> properties.put(key, JSONObject.wrap(value)) }
        properties.put("#ad_id", id).put("#ad_type", type).put("#ad_seq", seq)
        if (platform != null) properties.put("#ad_platform", platform)
        if (location != null) properties.put("#ad_location", location)
        if (!extra.isNullOrEmpty()) properties.put("#ad_extra", extra)
        return properties
    }

    private fun send(event: String, properties: JSONObject) {
        // The store instance is fetched on every call, and nothing here catches exceptions, so an
        // exception from trackEvent reaches the report caller.
        EventStore.getInstance().trackEvent(event, properties)
    }

    companion object {
        /**
         * SYNCHRONIZED lazy creates the instance once, even when several threads call getInstance
         * for the first time at once. Together with the private constructor, this makes it the
         * only instance.
         */
        private val holder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdReportManager() }

        fun getInstance(): AdReportManager = holder.value
    }
}
