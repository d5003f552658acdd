/*
 * A flow collector that acts only on true values: it zeroes the repeat count of the activity's
 * TryNotifies, sets its progress to 1 and pauses it, leaving it held at full progress. False
 * values change nothing.
 */
package com.bribeza.cleaner.ui.activity

import kotlinx.coroutines.flow.FlowCollector as FieldTennis

class DeepCheckVisibilityCollector(val activity: DeepCheckActivity) : FieldTennis<Boolean> {

    override suspend fun emit(visibility: Boolean) {
        if (visibility) {
            DeepCheckActivity.NotifyLicense(activity).TryNotifies.repeatCount = 0
            DeepCheckActivity.NotifyLicense(activity).TryNotifies.progress = 1f
            DeepCheckActivity.NotifyLicense(activity).TryNotifies.pauseAnimation()
        }
    }
}
