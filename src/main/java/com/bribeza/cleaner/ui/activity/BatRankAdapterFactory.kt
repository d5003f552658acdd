package com.bribeza.cleaner.ui.activity

import com.bribeza.adapter.TrimmingTurkish

/**
 * Creates the list adapter used by BatRankActivity, with all constructor defaults.
 */

internal val BatRankAdapterFactory: () -> TrimmingTurkish = { TrimmingTurkish() }
