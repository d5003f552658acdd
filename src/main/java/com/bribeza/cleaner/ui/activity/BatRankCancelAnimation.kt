package com.bribeza.cleaner.ui.activity

/**
 * Stops the scanning animation.
 */

internal fun BatRankActivity.cancelAnimation() {
    // Only the scan binding's animation is stopped; other views keep their state.
    scanBinding.SonSubgroups.cancelAnimation()
}
