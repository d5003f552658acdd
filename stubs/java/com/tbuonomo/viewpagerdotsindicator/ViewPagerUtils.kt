/*
 * Stand-in for com.tbuonomo.viewpagerdotsindicator (com.tbuonomo:dotsindicator), which the registry
 * here does not serve: adapter checks of a ViewPager.
 */
package com.tbuonomo.viewpagerdotsindicator

import androidx.viewpager.widget.ViewPager

object ViewPagerUtils {

    fun isEmpty(pager: ViewPager): Boolean = (pager.adapter?.count ?: 0) == 0

    /** This stand-in has no looping adapter, so no pager is infinite. */
    fun isInfinite(pager: ViewPager): Boolean = false
}
