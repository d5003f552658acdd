/*
 * Does for plain fragments what BaseDialogFragment does for dialogs: onViewCreated keeps the root
 * view and calls initViews, and the first onResume after that calls setupListeners once.
 */
package com.bribeza.cleaner.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment, FragmentSetup {

    protected constructor() : super()

    protected constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    private var rootView: View? = null

    private var firstLoad = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<Fragment>.onViewCreated(view, savedInstanceState)
        rootView = view
        initViews(savedInstanceState)
    }

    fun shouldLoad(): Boolean {
        return true
    }

    /**
     * Example: the first resume calls setupListeners and clears firstLoad; a second resume finds
     * shouldLoad() true and does nothing.
     */
    private fun loadIfNeeded() {
        val rootView = rootView
        if (rootView != null) {
            if (firstLoad) {
                setupListeners()
                firstLoad = false
            } else if (!shouldLoad()) {
                setupListeners()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        loadIfNeeded()
    }
}
