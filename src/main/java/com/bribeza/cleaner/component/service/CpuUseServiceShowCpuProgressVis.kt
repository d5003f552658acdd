/*
 * Switches the CPU progress bar between red and green in both notification layouts, as a callable
 * object. After a call, exactly one of the two bars is visible in each layout that exists, and a
 * null layout is skipped.
 */
package com.bribeza.cleaner.component.service

import com.video.cleaner.R
import com.bribeza.cleaner.util.notify.NotifyHelper

internal class CpuUseServiceShowCpuProgressVis(private val vis: Boolean) : Function0<Unit> {
    override operator fun invoke() {
        // True shows the red bar and hides the green one with GONE, so the hidden bar takes no
        // space, and false does the reverse.
        if (vis) {
            NotifyHelper.expandedViews()?.setViewVisibility(R.id.progress_cpu_green, android.view.View.GONE)
            NotifyHelper.expandedViews()?.setViewVisibility(R.id.progress_cpu_red, android.view.View.VISIBLE)
            NotifyHelper.collapsedViews()?.setViewVisibility(R.id.progress_cpu_green, android.view.View.GONE)
            NotifyHelper.collapsedViews()?.setViewVisibility(R.id.progress_cpu_red, android.view.View.VISIBLE)
        } else {
            NotifyHelper.expandedViews()?.setViewVisibility(R.id.progress_cpu_green, android.view.View.VISIBLE)
            NotifyHelper.expandedViews()?.setViewVisibility(R.id.progress_cpu_red, android.view.View.GONE)
            NotifyHelper.collapsedViews()?.setViewVisibility(R.id.progress_cpu_green, android.view.View.VISIBLE)
            NotifyHelper.collapsedViews()?.setViewVisibility(R.id.progress_cpu_red, android.view.View.GONE)
        }
    }
}
