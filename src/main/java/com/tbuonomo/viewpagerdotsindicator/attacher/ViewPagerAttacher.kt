/*
 * Adapts a ViewPager and its PagerAdapter to the dots indicator's generic attacher. getAdapter,
 * connectAdapter and createPager give that attacher the adapter, a data-change hook through a
 * DataSetObserver, and a BaseDotsIndicator.Pager wrapper. The wrapper passes only scroll progress
 * on to the indicator's PageScrollListener. It keeps the forwarder it last added so
 * removeOnPageChangeListener can detach it.
 */
package com.tbuonomo.viewpagerdotsindicator.attacher

import android.database.DataSetObserver
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.PageScrollListener
import com.tbuonomo.viewpagerdotsindicator.ViewPagerUtils

class ViewPagerAttacher : DotsIndicatorAttacher<ViewPager, PagerAdapter>() {

    override fun connectAdapter(attachable: ViewPager, adapter: PagerAdapter, onChanged: () -> Unit) {
        // Each call creates a fresh observer, and no reference to it is kept here.
        adapter.registerDataSetObserver(AdapterChangeObserver(onChanged))
    }

    override fun getAdapter(attachable: ViewPager): PagerAdapter? {
        return attachable.adapter
    }

    /**
     * The wrapper reads the adapter from the ViewPager whenever count is asked for, rather than
     * keeping the one passed here.
     */
    override fun createPager(attachable: ViewPager, adapter: PagerAdapter): BaseDotsIndicator.Pager {
        return ViewPagerPager(attachable)
    }

    class AdapterChangeObserver(private val callback: () -> Unit) : DataSetObserver() {
        override fun onChanged() {
            super.onChanged()
            callback()
        }
    }

    class ViewPagerPager(private val pager: ViewPager) : BaseDotsIndicator.Pager {

        /**
         * Holds the forwarder most recently added, which removeOnPageChangeListener detaches. It
         * stays null until addOnPageChangeListener runs, so a removal before then does nothing.
         */
        var listener: ViewPager.OnPageChangeListener? = null

        override fun addOnPageChangeListener(pageScrollListener: PageScrollListener) {
            val pageChangeForwarder = PageChangeForwarder(pageScrollListener)
            listener = pageChangeForwarder
            pager.addOnPageChangeListener(pageChangeForwarder)
        }

        override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
            pager.setCurrentItem(item, smoothScroll)
        }

        override fun removeOnPageChangeListener() {
            listener?.let {
                pager.removeOnPageChangeListener(it)
            }
        }

        override fun currentItem(): Int {
            return pager.currentItem
        }

        override fun isInfinite(): Boolean {
            return ViewPagerUtils.isInfinite(pager)
        }

        /**
         * Zero when the pager has no adapter set.
         */
        override val count: Int
            get() = pager.adapter?.count ?: 0

        override fun isEmpty(): Boolean {
            return ViewPagerUtils.isEmpty(pager)
        }

        class PageChangeForwarder(private val listener: PageScrollListener) : ViewPager.OnPageChangeListener {

            /**
             * The pixel offset is dropped. The listener gets the page index and the fraction of
             * the way to the next page, for example position 2 with offset 0.5 halfway from page 2
             * to page 3.
             */
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                listener.onPageScrolled(position, positionOffset)
            }

            /**
             * Selection and scroll-state changes are not forwarded, so the indicator relies on
             * onPageScrolled alone.
             */
            override fun onPageSelected(position: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        }
    }

}
