package com.bribeza.cleaner.ui.activity.drawer

import com.bribeza.cleaner.ui.view.YoloTextView

/** The weights a feedback type row switches between when it is (un)selected: YoloTextView's middle and normal styles. */
internal fun YoloTextView.setMiddleWeight() = setYoloTextStyle(YoloTextView.STYLE_MIDDLE)

internal fun YoloTextView.setNormalWeight() = setYoloTextStyle(YoloTextView.STYLE_NORMAL)
