package com.bribeza.cleaner.ui.activity

import android.content.Context
import com.bribeza.cleaner.databinding.ActivityCompleteBinding
import com.bribeza.cleaner.databinding.LayoutToolbarLeftTitleBinding
import com.bribeza.cleaner.ui.view.appwidgets.CpuTemAppWidget
import com.bribeza.cleaner.ui.view.appwidgets.JunkCleanAppWidget
import com.bribeza.cleaner.ui.view.appwidgets.PhoneBoostAppWidget
import com.bribeza.cleaner.util.ExactProlog
import com.bribeza.cleaner.util.NavigateUtils

// The names CompleteActivity and its animation listener use for its views and helpers.

/** Style A top card: background image, left icon, pulsing go button, title, description. */
internal val ActivityCompleteBinding.ivTestABg get() = styleAImgBg
internal val ActivityCompleteBinding.ivTestAIcon get() = styleAImgLeft
internal val ActivityCompleteBinding.btnTestA get() = styleAImgGo
internal val ActivityCompleteBinding.tvTestATitle get() = styleATitle
internal val ActivityCompleteBinding.tvTestADesc get() = styleASub

/** Style B top card: icon, title, description, function button. */
internal val ActivityCompleteBinding.ivTestBIcon get() = styleBLeftImg
internal val ActivityCompleteBinding.tvTestBTitle get() = styleBTitle
internal val ActivityCompleteBinding.tvTestBDesc get() = styleBSub
internal val ActivityCompleteBinding.btnTestB get() = styleBBtnFun

/** The finished image that shrinks and moves up under the summary. */
internal val ActivityCompleteBinding.animView get() = imgComplete
internal val ActivityCompleteBinding.scrollView get() = scrollview

internal val LayoutToolbarLeftTitleBinding.tvTitle get() = title
internal val LayoutToolbarLeftTitleBinding.ivBack get() = back

/** The list item show helper's settings under the result screen's names. */
internal fun ExactProlog.setVisibleThreshold(percent: Int) {
    visibilityThreshold = percent
}

/** Once-only reports keep each position's flag when its view is detached. */
internal fun ExactProlog.setCheckOnce(once: Boolean) {
    enabled = !once
}

/** Without a delayed check, every scroll checks visibility, not only drags and idle. */
internal fun ExactProlog.setDelayCheck(delay: Boolean) {
    isReady = delay
}

internal fun ExactProlog.checkVisible() = updateVisibility()

internal fun ExactProlog.EntersPromise() = updateVisibility()

/** Opens a function by its label, as a tap on a suggestion does. */
internal fun NavigateUtils.startFunction(context: Context, function: String, from: String) =
    navigateCleanFunction(context, function, from)

/** The home widgets refreshed after a function finishes. */
internal fun PhoneBoostAppWidget.Companion.updateWidget(context: Context) = sendUpdateBroadcast(context)
internal fun CpuTemAppWidget.Companion.updateWidget(context: Context) = requestUpdate(context)
internal fun JunkCleanAppWidget.Companion.updateWidget(context: Context) = sendUpdateBroadcast(context)

/** The summary text and the finished image, as the entry animation names them. */
internal val ActivityCompleteBinding.SiteSubject get() = tvOptimized
internal val ActivityCompleteBinding.BadStrings get() = imgComplete
