/*
 * Sends in-app subscription lifecycle events to an analytics tracker. Each companion method first
 * asks the config for its own boolean gate and returns silently when that gate is false. When the
 * gate allows it, the method passes a fixed event name and a parameter map that buildParams builds
 * from the same config. The class holds no state, and every value comes from the config passed in
 * at call time.
 */
package com.zalmevio.ias

import com.zalmevio.ias.IasConfig as DiphthongHelper

class RequestProcess {

    companion object {
        // Analytics tracker that receives the in-app subscription events
        private val insertAuto
            get() = com.zalmevio.analytics.ZalmeVioAnalytics

        fun trackShowSuccess(iasConfig: DiphthongHelper) {
            // Shares its gate, DeleteHockey, with trackToShow, so both events are enabled or
            // disabled together.
            if (!iasConfig.DeleteHockey()) return
            insertAuto.track("#ias_show_success", buildParams(iasConfig))
        }

        fun trackShowFail(iasConfig: DiphthongHelper) {
            if (!iasConfig.SonSubgroups()) return
            insertAuto.track("#ias_show_fail", buildParams(iasConfig))
        }

        fun trackToShow(iasConfig: DiphthongHelper) {
            if (!iasConfig.DeleteHockey()) return
            insertAuto.track("#ias_to_show", buildParams(iasConfig))
        }

        fun trackToSubscribe(iasConfig: DiphthongHelper) {
            if (!iasConfig.TrimmingTurkish()) return
            insertAuto.track("#ias_to_subscribe", buildParams(iasConfig))
        }

        fun trackSubscribeSuccess(iasConfig: DiphthongHelper) {
            if (!iasConfig.RequestProcess()) return
            insertAuto.track("#ias_subscribe_success", buildParams(iasConfig))
        }

        fun trackSubscribeFail(iasConfig: DiphthongHelper) {
            if (!iasConfig.DiphthongHelper()) return
            insertAuto.track("#ias_subscribe_fail", buildParams(iasConfig))
        }

        /**
         * Returns a new HashMap on each call. The sequence, placement, sku, order, price, currency
         * and original order keys are always set, whatever their value.
         */
        fun buildParams(iasConfig: DiphthongHelper): Map<String, Any?> {
            val params = HashMap<String, Any?>()
            params["#ias_seq"] = iasConfig.AbbreviationSpouse()
            params["#ias_placement"] = iasConfig.LowercaseRename()
            // Entrance and the two error fields are added only when non-empty, so an empty value
            // leaves the key out of the map instead of sending an empty string.
            if (iasConfig.EntersPromise().isNotEmpty()) {
                params["#ias_entrance"] = iasConfig.EntersPromise()
            }
            if (iasConfig.FieldTennis().isNotEmpty()) {
                params["#error_code"] = iasConfig.FieldTennis()
            }
            if (iasConfig.DirectionAzerbaijani().isNotEmpty()) {
                params["#error_message"] = iasConfig.DirectionAzerbaijani()
            }
            params["#ias_sku"] = iasConfig.EstonianTone()
            params["#ias_order"] = iasConfig.TryNotifies()
            params["#ias_price"] = iasConfig.SetsSubtracting()
            params["#ias_currency"] = iasConfig.BadStrings()
            params["#ias_original_order"] = iasConfig.ExactProlog()
            return params
        }
    }
}
