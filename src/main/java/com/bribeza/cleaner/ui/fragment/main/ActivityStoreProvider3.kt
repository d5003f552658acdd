/*
 * Supplies the activity's ViewModelStore on demand; calling it before the fragment is attached
 * makes requireActivity throw.
 */
package com.bribeza.cleaner.ui.fragment.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityStoreProvider3(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
