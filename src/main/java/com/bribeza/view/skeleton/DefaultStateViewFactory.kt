/*
 * Default StateViewFactory that maps each ViewState code to its bundled layout, falling back to
 * the unknown-state layout for any other code.
 */
package com.bribeza.view.skeleton

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * 状态视图默认实现
 */
class DefaultStateViewFactory : SkeletonManager.StateViewFactory {

    override fun createStateView(context: Context, container: ViewGroup?, viewState: Int): View {
        val layoutResId: Int = when (viewState) {
            ViewState.LOADING -> R.layout.default_loading_layout
            ViewState.EMPTY -> R.layout.default_empty_layout
            ViewState.ERROR -> R.layout.default_error_layout
            ViewState.NO_INTERNET -> R.layout.default_no_internet_layout
            ViewState.NO_PERMISSION -> R.layout.default_no_permission_layout
            else -> R.layout.default_unknown_layout
        }
        // With false nothing is attached; the container only supplies layout params, and a null
        // container inflates without them.
        return LayoutInflater.from(context).inflate(layoutResId, container, false)
    }
}
