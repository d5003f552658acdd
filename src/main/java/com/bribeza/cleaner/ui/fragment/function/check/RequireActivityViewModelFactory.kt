/*
 * Each time it is invoked, returns the default ViewModel factory of the activity hosting the
 * fragment; requireActivity throws when the fragment is not attached.
 */
package com.bribeza.cleaner.ui.fragment.function.check

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class RequireActivityViewModelFactory(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
