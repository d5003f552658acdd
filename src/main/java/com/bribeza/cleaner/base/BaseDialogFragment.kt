/*
 * Base dialog fragment whose dialog is a WeakDialog (imported as DeleteHockey) built with this
 * fragment's theme. onViewCreated keeps the root view and calls initViews. onResume calls
 * setupListeners only once a view exists, and only on the first such resume, because shouldLoad()
 * returns true and so later resumes skip it.
 */
package com.bribeza.cleaner.base

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import com.bribeza.cleaner.base.weak.WeakDialog as DeleteHockey

abstract class BaseDialogFragment : DialogFragment, FragmentSetup {

    protected constructor() : super()

    protected constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    private var rootView: View? = null

    /**
     * Kept per instance; cleared by the first setupListeners call.
     */
    private var firstLoad = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return DeleteHockey(requireContext(), theme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<DialogFragment>.onViewCreated(view, savedInstanceState)
        rootView = view
        initViews(savedInstanceState)
    }

    fun shouldLoad(): Boolean {
        return true
    }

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
