/*
 * Shows exactly one CPU temperature tip, red or yellow, in both the collapsed and expanded
 * notification layouts that NotifyHelper supplies. As a () -> Unit it keeps the choice from
 * construction and applies it when invoked, so it can be passed wherever a no-argument callback is
 * expected.
 */
package com.bribeza.cleaner.component.service

import android.view.View
import com.video.cleaner.R
import com.bribeza.cleaner.util.notify.NotifyHelper

internal class TempLabelVisibility(
    private val showRed: Boolean
) : () -> Unit {
    override fun invoke() {
        // If NotifyHelper returns null for one layout, the safe calls skip that layout and still
        // update the other one.
        if (showRed) {
            NotifyHelper.collapsedView()?.setViewVisibility(R.id.tv_cpu_tem_tip_red, View.VISIBLE)
            NotifyHelper.collapsedView()?.setViewVisibility(R.id.tv_cpu_tem_tip_yellow, View.GONE)
            NotifyHelper.expandedView()?.setViewVisibility(R.id.tv_cpu_tem_tip_red, View.VISIBLE)
            NotifyHelper.expandedView()?.setViewVisibility(R.id.tv_cpu_tem_tip_yellow, View.GONE)
        } else {
            NotifyHelper.collapsedView()?.setViewVisibility(R.id.tv_cpu_tem_tip_red, View.GONE)
            NotifyHelper.collapsedView()?.setViewVisibility(R.id.tv_cpu_tem_tip_yellow, View.VISIBLE)
            NotifyHelper.expandedView()?.setViewVisibility(R.id.tv_cpu_tem_tip_red, View.GONE)
            NotifyHelper.expandedView()?.setViewVisibility(R.id.tv_cpu_tem_tip_yellow, View.VISIBLE)
        }
    }
}
