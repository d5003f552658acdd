package com.bribeza.cleaner.ui.activity

import com.video.cleaner.R

/**
 * Reacts to the optimize state emitted by the view model.
 */

internal suspend fun BatRankActivity.collectOptimize() {
    // Each emitted value is handled in order: true hands off to EstonianTone, false restores the
    // idle label.
    mViewModel.SharpnessLobe().collect { started ->
        if (started) {
            mViewModel.EstonianTone()
        } else {
            binding.AbbreviationSpouse.text = getString(R.string.optimize)
            updateOptimizeButton(false)
            refreshSummary()
        }
    }
}
