/*
 * Turns each step of an in-app purchase into a tracked event with one shared set of properties.
 * Each public method picks the event name and passes its arguments to send, which builds the JSON
 * properties and hands them to EventStore. The failure step also adds an error code and a second
 * extra. One instance is created lazily under a lock and shared.
 */
package com.zalmevio.iap.report

import com.zalmevio.analytics.core.EventStore
import org.json.JSONObject

/**
 * Sends the in-app purchase steps (show, start, success, failure) as events.
 */
class IapReporter private constructor() {

    fun reportShow(order: String, sku: String, price: Double, currency: String, seq: String, extra: String?) =
        send("#iap_purchase_show", order, sku, price, currency, seq, extra)

    fun reportStart(order: String, sku: String, price: Double, currency: String, seq: String, extra: String?) =
        send("#iap_purchase_start", order, sku, price, currency, seq, extra)

    fun reportSuccess(order: String, sku: String, price: Double, currency: String, seq: String, extra: String?) =
        send("#iap_purchase_success", order, sku, price, currency, seq, extra)

    /**
     * The error code goes into #iap_code, and extra1 and extra2 go into #iap_extra and
     * #iap_extra2.
     */
    fun reportFailure(
        order: String, sku: String, price: Double, currency: String, seq: String, code: String,
        extra1: String?, extra2: String?
    ) = send("#iap_purchase_failed", order, sku, price, currency, seq, extra1, code, extra2)

    private fun send(
        event: String, order: String, sku: String, price: Double, currency: String, seq: String,
        extra: String?, code: String? = null, extra2: String? = null
    ) {
        val properties = JSONObject()
            .put("#iap_order", order)
            .put("#iap_sku", sku)
            .put("#iap_price", price)
            .put("#iap_currency", currency)
            .put("#iap_seq", seq)
        // Only the failure step passes a code; the other steps leave it null, so the key is
        // absent. An empty code is still written, unlike an empty extra.
        if (code != null) properties.put("#iap_code", code)
        if (!extra.isNullOrEmpty()) properties.put("#iap_extra", extra)
        if (!extra2.isNullOrEmpty()) properties.put("#iap_extra2", extra2)
        EventStore.getInstance().trackEvent(event, properties)
    }

    companion object {
        private val holder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { IapReporter() }

        fun getInstance(): IapReporter = holder.value
    }
}
