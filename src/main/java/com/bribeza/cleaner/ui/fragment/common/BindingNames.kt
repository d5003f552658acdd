package com.bribeza.cleaner.ui.fragment.common

import com.bribeza.cleaner.databinding.DialogFragmentBatRankBinding
import com.bribeza.cleaner.databinding.DialogFragmentCancelBinding
import com.bribeza.cleaner.databinding.DialogFragmentEditFilesConfirmBinding
import com.bribeza.cleaner.databinding.LayoutFunctionLoadingBinding
import com.bribeza.cleaner.databinding.LayoutToolbarCenterTitleBinding

// The views under the names this package's screens write for them.

internal val DialogFragmentBatRankBinding.DiphthongHelper get() = progress
internal val DialogFragmentBatRankBinding.RequestProcess get() = icon
internal val DialogFragmentBatRankBinding.SonSubgroups get() = textLoad
internal val DialogFragmentBatRankBinding.TrimmingTurkish_3 get() = rvRank
internal val DialogFragmentCancelBinding.DiphthongHelper get() = btnStop
internal val DialogFragmentCancelBinding.RequestProcess get() = tvTips
internal val DialogFragmentCancelBinding.SonSubgroups get() = btnCancel
internal val DialogFragmentEditFilesConfirmBinding.DiphthongHelper get() = btnGrant
internal val DialogFragmentEditFilesConfirmBinding.FieldTennis get() = tvDeleteTitle
internal val DialogFragmentEditFilesConfirmBinding.RequestProcess get() = tvDeleteTips
internal val DialogFragmentEditFilesConfirmBinding.SonSubgroups get() = btnCancel
internal val DialogFragmentEditFilesConfirmBinding.TrimmingTurkish_3 get() = imgTop
internal val LayoutFunctionLoadingBinding.TrimmingTurkish_3 get() = lottieText
internal val LayoutToolbarCenterTitleBinding.SonSubgroups get() = back
