/*
 * Static facade that forwards in-app purchase show, start, success and failure reports to the
 * IapReporter singleton, and hands out sequence strings from SeqGenerator. Each call fetches the
 * reporter with getInstance() when it runs, so this class holds no state of its own.
 */
package com.zalmevio.iap

import com.zalmevio.ad.utils.SeqGenerator

/**
 * Static entry points for reporting in-app purchase events.
 */
open class DTIAPReport {

    companion object {

        /**
         * JvmOverloads gives Java callers three versions of this method: one without extra2, and
         * one without both extras. Omitted extras arrive as empty strings, but an explicit null is
         * passed on as null.
         */
        @JvmStatic
        @JvmOverloads
        fun reportFailure(
            order: String,
            sku: String,
            price: Double,
            currency: String,
            seq: String,
            code: String,
            extra1: String? = "",
            extra2: String? = ""
        ) {
            com.zalmevio.iap.report.IapReporter.getInstance().reportFailure(order, sku, price, currency, seq, code,extra1,extra2)
        }

        @JvmStatic
        @JvmOverloads
        fun reportStart(
            order: String,
            sku: String,
            price: Double,
            currency: String,
            seq: String,
            extra: String? = ""
        ) {
            com.zalmevio.iap.report.IapReporter.getInstance()
                .reportStart(order, sku, price, currency, seq, extra)
        }

        /**
         * Returns a new string from SeqGenerator, which a caller can pass as the seq argument of
         * the report methods.
         */
        @JvmStatic
        fun generateSeq():String {
            return SeqGenerator.generateSeq()
        }

        @JvmStatic
        @JvmOverloads
        fun reportShow(
            order: String,
            sku: String,
            price: Double,
            currency: String,
            seq: String,
            extra: String? = ""
        ) {
            com.zalmevio.iap.report.IapReporter.getInstance()
                .reportShow(order, sku, price, currency, seq, extra)
        }

        @JvmStatic
        @JvmOverloads
        fun reportSuccess(
            order: String,
            sku: String,
            price: Double,
            currency: String,
            seq: String,
            extra: String? = ""
        ) {
            com.zalmevio.iap.report.IapReporter.getInstance()
                .reportSuccess(order, sku, price, currency, seq, extra)
        }

    }
}
