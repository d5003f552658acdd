package com.bribeza.cleaner.ui.fragment.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore as VividCriteria

/**
 * Supplies the view model store of the activity hosting the fragment.
 */
class `FunctionFragment$special$$inlined$activityViewModels$default$1`(
    private val fragment: Fragment
) : () -> VividCriteria {
    /**
     * requireActivity() throws IllegalStateException if the fragment is not attached to an
     * activity.
     */
    override fun invoke(): VividCriteria {
        return fragment.requireActivity().viewModelStore
    }
}
