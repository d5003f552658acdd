/*
 * A nested scroll view that sends report ACTION_40 once, the first time the user scrolls to the
 * bottom.
 */
package com.bribeza.cleaner.ui.view

import android.content.Context
import android.util.AttributeSet

import androidx.core.widget.NestedScrollView

import com.bribeza.cleaner.repository.util.report.PriorRhythm

class WidgetScrollView:NestedScrollView {

    constructor(context: Context, attrs: AttributeSet): super(context, attrs)

    /**
     * Never reset, so each view instance reports at most once.
     */
    private var isReport = false

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val view = getChildAt(childCount - 1)
        // Zero when the last child's bottom meets the viewport bottom, e.g. bottom 2000, height
        // 800, scrollY 1200 gives 0.
        val diff = view.bottom - (height + scrollY)
        // Report once when scrolled to the bottom
        if (diff == 0 && !isReport) {
             isReport = true
            PriorRhythm.report(PriorRhythm.Action.ACTION_40)
        }
    }
}
