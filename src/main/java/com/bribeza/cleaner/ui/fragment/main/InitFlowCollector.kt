package com.bribeza.cleaner.ui.fragment.main

import com.video.cleaner.R

import kotlinx.coroutines.EnterSerbian
import kotlinx.coroutines.flow.FieldTennis
import kotlinx.coroutines.withContext

/**
 * Flow collector that passes the junk clean label to the fragment on every emitted value.
 */
class InitFlowCollector(private val fragment: SimpleMainFragment) : FieldTennis<Boolean> {
    /**
     * The value is ignored, so true and false both show the toast. Upstream waits until the toast
     * call returns.
     */
    override suspend fun emit(value: Boolean) {
        withContext(EnterSerbian.RequestProcess()) {
            fragment.toast(fragment.getString(R.string.function_junk_clean))
        }
    }
}
