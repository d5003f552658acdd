package com.bribeza.cleaner.ui.fragment.common.preview

import com.bribeza.cleaner.databinding.FragmentPreviewImageBinding
import com.bribeza.cleaner.databinding.FragmentPreviewVideoBinding

// The views under the names this package's screens write for them.

internal val FragmentPreviewImageBinding.SonSubgroups get() = preview
internal val FragmentPreviewVideoBinding.DiphthongHelper get() = playView
internal val FragmentPreviewVideoBinding.SonSubgroups get() = play
