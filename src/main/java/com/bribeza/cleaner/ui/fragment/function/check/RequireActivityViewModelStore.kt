/*
 * When invoked, returns the hosting activity's ViewModelStore, so ViewModels are kept at activity
 * scope; requireActivity throws if the fragment is unattached.
 */
package com.bribeza.cleaner.ui.fragment.function.check

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class RequireActivityViewModelStore(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
