/*
 * Applies one visibility value to the red and yellow CPU temperature tip views in both the
 * collapsed and the expanded notification layout, and a null layout is skipped.
 */
package com.bribeza.cleaner.component.service

import com.video.cleaner.R
import com.bribeza.cleaner.util.notify.NotifyHelper

internal class CpuUseServiceSetTempLabelVis(val vis: Int) : Function0<Unit> {
    override operator fun invoke() {
        NotifyHelper.collapsedViews()?.setViewVisibility(R.id.tv_cpu_tem_tip_red, vis)
        NotifyHelper.collapsedViews()?.setViewVisibility(R.id.tv_cpu_tem_tip_yellow, vis)
        NotifyHelper.expandedViews()?.setViewVisibility(R.id.tv_cpu_tem_tip_red, vis)
        NotifyHelper.expandedViews()?.setViewVisibility(R.id.tv_cpu_tem_tip_yellow, vis)
    }
}
