/*
 * Extension getters that give the grid and linear media card bindings the same extra names. Cover,
 * size and check share names across both, so code that uses only those can treat either card
 * alike; TrimmingTurkish_3 differs, mediaPlay on the grid card and mediaName on the linear card.
 */
package com.bribeza.cleaner.ui.fragment.tool.appspecialclean

import com.bribeza.cleaner.databinding.RvItemAppSpecialCleanItemCardGridBinding
import com.bribeza.cleaner.databinding.RvItemAppSpecialCleanItemCardLinearBinding

// The views under the names this package's screens write for them.

internal val RvItemAppSpecialCleanItemCardGridBinding.DiphthongHelper get() = mediaCover
internal val RvItemAppSpecialCleanItemCardGridBinding.RequestProcess get() = mediaSize
internal val RvItemAppSpecialCleanItemCardGridBinding.SonSubgroups get() = check
internal val RvItemAppSpecialCleanItemCardGridBinding.TrimmingTurkish_3 get() = mediaPlay
internal val RvItemAppSpecialCleanItemCardLinearBinding.DiphthongHelper get() = mediaCover
internal val RvItemAppSpecialCleanItemCardLinearBinding.RequestProcess get() = mediaSize
internal val RvItemAppSpecialCleanItemCardLinearBinding.SonSubgroups get() = check
internal val RvItemAppSpecialCleanItemCardLinearBinding.TrimmingTurkish_3 get() = mediaName
