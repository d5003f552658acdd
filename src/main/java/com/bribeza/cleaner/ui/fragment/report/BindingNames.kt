/*
 * Extension getters that give this package's report list item bindings extra names for their
 * existing views, each read from the binding on every access. A name does not mean the same view
 * on every item type: DiphthongHelper is functionBtn on the large image, recycler view and simple
 * items but countText on the process item, where the button is TrimmingTurkish_3.
 */
package com.bribeza.cleaner.ui.fragment.report

import com.bribeza.cleaner.databinding.RvItemReportAppIconBinding
import com.bribeza.cleaner.databinding.RvItemReportLargeImageBinding
import com.bribeza.cleaner.databinding.RvItemReportProcessBinding
import com.bribeza.cleaner.databinding.RvItemReportRecyclerViewBinding
import com.bribeza.cleaner.databinding.RvItemReportSimpleBinding

// The views under the names this package's screens write for them.

internal val RvItemReportAppIconBinding.SonSubgroups get() = icon
/**
 * The large image item has no FieldTennis; the process, recycler view and simple items do, each
 * for a different view.
 */
internal val RvItemReportLargeImageBinding.DiphthongHelper get() = functionBtn
internal val RvItemReportLargeImageBinding.RequestProcess get() = functionTitle
internal val RvItemReportLargeImageBinding.SonSubgroups get() = bg
internal val RvItemReportLargeImageBinding.TrimmingTurkish_3 get() = functionIcon
internal val RvItemReportProcessBinding.DiphthongHelper get() = countText
internal val RvItemReportProcessBinding.FieldTennis get() = progress
internal val RvItemReportProcessBinding.RequestProcess get() = functionTitle
internal val RvItemReportProcessBinding.SonSubgroups get() = bg
internal val RvItemReportProcessBinding.TrimmingTurkish_3 get() = functionBtn
internal val RvItemReportRecyclerViewBinding.DiphthongHelper get() = functionBtn
/**
 * On this item FieldTennis and RequestProcess are the two header texts, right and left, while on
 * the simple item they are the title and the icon.
 */
internal val RvItemReportRecyclerViewBinding.FieldTennis get() = topRightText
internal val RvItemReportRecyclerViewBinding.RequestProcess get() = topLeftText
internal val RvItemReportRecyclerViewBinding.SonSubgroups get() = bg
internal val RvItemReportRecyclerViewBinding.TrimmingTurkish_3 get() = recyclerView
internal val RvItemReportSimpleBinding.DiphthongHelper get() = functionBtn
internal val RvItemReportSimpleBinding.FieldTennis get() = functionTitle
internal val RvItemReportSimpleBinding.RequestProcess get() = functionIcon
/**
 * SonSubgroups is bg on every report item except the app icon one, where it is icon.
 */
internal val RvItemReportSimpleBinding.SonSubgroups get() = bg
internal val RvItemReportSimpleBinding.TrimmingTurkish_3 get() = functionDesc
