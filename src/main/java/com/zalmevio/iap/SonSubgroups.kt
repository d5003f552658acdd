/*
 * Deprecated twin of DTIAPReport with the same signatures and bodies, so existing callers still
 * compile. Every method forwards to the same IapReporter singleton or SeqGenerator, so events
 * reported through either class reach the same reporter.
 */
package com.zalmevio.iap

import com.zalmevio.ad.utils.SeqGenerator

/**
 * ReplaceWith lets the IDE rewrite uses to DTIAPReport. Since the signatures match, no call needs
 * its arguments changed.
 */
@Deprecated("this class will be remove,Replace With 'DTIAPReport'",replaceWith = ReplaceWith("DTIAPReport"))
open class LegacyIAPReport {

    companion object {

        /**
         * Both extras default to empty strings, so a Java caller that passes only the first six
         * arguments still sends non-null values.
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
         * This method takes no parameters, so it needs only JvmStatic to be callable from Java as
         * LegacyIAPReport.generateSeq().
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
