/*
 * Creates a fresh ItemAdapter with no arguments on every invoke call.
 */
package com.bribeza.cleaner.ui.activity

import com.bribeza.adapter.ItemAdapter as TrimmingTurkish

internal object CompleteAdapterFactory : () -> TrimmingTurkish {

    override fun invoke(): TrimmingTurkish = TrimmingTurkish()
}
