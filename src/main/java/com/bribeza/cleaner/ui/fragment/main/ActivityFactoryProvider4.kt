/*
 * Supplies the host activity's default ViewModel factory lazily; requireActivity throws if the
 * fragment is not attached yet.
 */
package com.bribeza.cleaner.ui.fragment.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ActivityFactoryProvider4(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
