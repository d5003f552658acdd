/*
 * Extension getters that give the tool screen's binding extra names for its views, each read from
 * the binding on every access.
 */
package com.bribeza.cleaner.ui.fragment.tool

import com.bribeza.cleaner.databinding.FragmentToolBinding

// The views under the names this package's screens write for them.

internal val FragmentToolBinding.BadStrings get() = perGuideContent
internal val FragmentToolBinding.DiphthongHelper get() = tvPop
internal val FragmentToolBinding.EntersPromise get() = rvTool
internal val FragmentToolBinding.ExactProlog get() = topBarContainer
internal val FragmentToolBinding.FieldTennis get() = perGuideBg
/**
 * Returns the same perGuideContent view as BadStrings.
 */
internal val FragmentToolBinding.LowercaseRename get() = perGuideContent
internal val FragmentToolBinding.SonSubgroups get() = adViewContainer
