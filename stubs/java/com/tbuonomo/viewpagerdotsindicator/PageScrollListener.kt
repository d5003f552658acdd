/*
 * Stand-in for com.tbuonomo.viewpagerdotsindicator (com.tbuonomo:dotsindicator), which the registry
 * here does not serve: the scroll callback a pager reports to the dots.
 */
package com.tbuonomo.viewpagerdotsindicator

interface PageScrollListener {
    fun onPageScrolled(position: Int, offset: Float)
}
