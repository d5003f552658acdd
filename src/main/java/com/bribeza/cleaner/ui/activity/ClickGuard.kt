package com.bribeza.cleaner.ui.activity

import android.view.View
import com.bribeza.cleaner.util.isFastClick

/** The forms some screens call the fast-click guard in: with the view as argument. */
internal fun isFastClick(view: View) = view.isFastClick()

internal fun isRapidClick(view: View) = view.isFastClick()
