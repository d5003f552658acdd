package com.lorvono.common.ad.model

/**
 * A native ad row in a list; [adScene] is the scene its ad is shown under.
 */
data class AdItemInfo(val adScene: String)
