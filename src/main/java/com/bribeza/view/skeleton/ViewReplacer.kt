package com.bribeza.view.skeleton

import android.view.View
import android.view.ViewGroup

/**
 * Shows another view in the place of the target view (same parent, index and layout params),
 * and puts the target back.
 */
class ViewReplacer(private val targetView: View) {

    private var currentView: View = targetView

    fun replace(view: View) {
        if (view === currentView) {
            return
        }
        val parent = currentView.parent as? ViewGroup ?: return
        val index = parent.indexOfChild(currentView)
        (view.parent as? ViewGroup)?.removeView(view)
        parent.removeViewAt(index)
        parent.addView(view, index, targetView.layoutParams)
        currentView = view
    }

    fun restore() {
        replace(targetView)
    }
}
