/*
 * Suspends while collecting the icon flow, and shows each emitted drawable in the image view.
 */
package com.bribeza.cleaner.ui.fragment.function.check

import kotlinx.coroutines.flow.collect

internal suspend fun PhoneCheckFragment.collectIcon() {
    viewModel.iconFlow.collect {
        binding.imageView.setImageDrawable(it)
    }
}
