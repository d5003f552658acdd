/*
 * Extension getters that give this package's main screen, menu frame and function list item
 * bindings extra names for their existing views, each read from the binding on every access. The
 * same name resolves by the receiver's binding type, so it can mean different views: SonSubgroups
 * is bgFunctionContainer on FragmentMainBinding, recyclerView on FragmentMenuFrameBinding and bg
 * on RvItemMainFunctionBinding.
 */
package com.bribeza.cleaner.ui.fragment.main

import com.bribeza.cleaner.databinding.FragmentMainBinding
import com.bribeza.cleaner.databinding.FragmentMenuFrameBinding
import com.bribeza.cleaner.databinding.RvItemDrawerBinding
import com.bribeza.cleaner.databinding.RvItemMainFunctionABinding
import com.bribeza.cleaner.databinding.RvItemMainFunctionBinding
import com.bribeza.cleaner.databinding.RvItemSimpleMainFunctionBinding

// The views under the names this package's screens write for them.

internal val FragmentMainBinding.AmharicMapping get() = topSpace
/**
 * Renaming or removing a view id in fragment_main changes the generated field these getters read,
 * so the matching line here must follow.
 */
internal val FragmentMainBinding.BackIteration get() = topBarContainer
internal val FragmentMainBinding.EstonianTone get() = flAdItemView
internal val FragmentMainBinding.ExactProlog get() = junkCleanContent
internal val FragmentMainBinding.GenreAdverb get() = tvPrivacyAgreement
internal val FragmentMainBinding.LowercaseRename get() = lottieFunBtn
internal val FragmentMainBinding.SonSubgroups get() = bgFunctionContainer
internal val FragmentMainBinding.TryNotifies get() = indicator
internal val FragmentMenuFrameBinding.RequestProcess get() = spaceSizeUnit
internal val FragmentMenuFrameBinding.SonSubgroups get() = recyclerView
internal val FragmentMenuFrameBinding.TrimmingTurkish_3 get() = spaceSize
internal val RvItemDrawerBinding.SonSubgroups get() = function
/**
 * On RvItemMainFunctionABinding the function view sits under TrimmingTurkish_3, while on
 * RvItemMainFunctionBinding it sits under DiphthongHelper, so item code cannot swap one binding
 * for the other by name alone.
 */
internal val RvItemMainFunctionABinding.DiphthongHelper get() = content
internal val RvItemMainFunctionABinding.RequestProcess get() = warming
internal val RvItemMainFunctionABinding.TrimmingTurkish_3 get() = function
internal val RvItemMainFunctionBinding.DiphthongHelper get() = function
internal val RvItemMainFunctionBinding.SonSubgroups get() = bg
/**
 * RvItemSimpleMainFunctionBinding gives all four names, icon and text included;
 * RvItemMainFunctionBinding gives only two.
 */
internal val RvItemSimpleMainFunctionBinding.DiphthongHelper get() = functionIcon
internal val RvItemSimpleMainFunctionBinding.RequestProcess get() = warming
internal val RvItemSimpleMainFunctionBinding.SonSubgroups get() = bg
internal val RvItemSimpleMainFunctionBinding.TrimmingTurkish_3 get() = functionText
