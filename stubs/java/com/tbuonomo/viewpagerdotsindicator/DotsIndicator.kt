/*
 * Stand-in for com.tbuonomo.viewpagerdotsindicator.DotsIndicator (com.tbuonomo:dotsindicator),
 * which the registry here does not serve: the plain dots indicator of fragment_main.
 */
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.util.AttributeSet

class DotsIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseDotsIndicator(context, attrs)
