/*
 * Fetches the attached activity's ViewModelStore at call time, so invoke only after the fragment
 * is attached.
 */
package com.bribeza.cleaner.ui.fragment.function

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreGetterCopy(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
