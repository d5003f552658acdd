package com.lorvono.common.ad.model

/**
 * A native ad row in a list: the scene its ad is shown under, read as TrimmingTurkish().
 */
data class DeleteHockey(val adScene: String) {
    fun TrimmingTurkish() = adScene
}

/** The row under the names the app's lists write. */
typealias AdItemInfo = DeleteHockey
typealias AdItem = DeleteHockey
