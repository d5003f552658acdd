package com.bribeza.cleaner.ui.fragment.drawer

import com.bribeza.cleaner.databinding.DialogFragmentRateUsBinding

// The views under the names this package's screens write for them.

internal val DialogFragmentRateUsBinding.DirectionAzerbaijani get() = startThree
internal val DialogFragmentRateUsBinding.EntersPromise get() = startOne
internal val DialogFragmentRateUsBinding.FieldTennis get() = startFive
internal val DialogFragmentRateUsBinding.LowercaseRename get() = tvNotNow
internal val DialogFragmentRateUsBinding.TrimmingTurkish_3 get() = etScoreFeedback
internal val DialogFragmentRateUsBinding.TryNotifies get() = startTwo
