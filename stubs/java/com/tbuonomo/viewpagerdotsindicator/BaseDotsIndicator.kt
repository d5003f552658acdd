/*
 * Stand-in for com.tbuonomo.viewpagerdotsindicator (com.tbuonomo:dotsindicator), which the registry
 * here does not serve: a row of dots, one per page, the current page's dot drawn in the selected
 * colour; attaches to a ViewPager or a ViewPager2.
 */
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.tbuonomo.viewpagerdotsindicator.attacher.DotsIndicatorAttacher
import com.tbuonomo.viewpagerdotsindicator.attacher.ViewPagerAttacher
import kotlin.math.roundToInt

abstract class BaseDotsIndicator(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface Pager {
        val count: Int
        fun setCurrentItem(item: Int, smoothScroll: Boolean)
        fun removeOnPageChangeListener()
        fun addOnPageChangeListener(pageScrollListener: PageScrollListener)
        fun currentItem(): Int
        fun isInfinite(): Boolean
        fun isEmpty(): Boolean
    }

    var pager: Pager? = null
        set(value) {
            field?.removeOnPageChangeListener()
            field = value
            value?.addOnPageChangeListener(object : PageScrollListener {
                override fun onPageScrolled(position: Int, offset: Float) {
                    // The dot switches to the next page once the scroll passes halfway (position 2
                    // at offset 0.7 selects dot 3), with no animation; the library's DotsIndicator
                    // instead widens the selected dot step by step as the pager scrolls.
                    selectDot(if (offset > 0.5f) position + 1 else position)
                }
            })
        }

    /**
     * This stub reads none of the library's dots attributes from attrs, so a layout cannot set
     * these colours or the 8 dp size; only code can change the colours.
     */
    var dotsColor: Int = Color.parseColor("#DFE4EC")
    var selectedDotColor: Int = Color.parseColor("#367AF6")
    private val dotSize = (8 * resources.displayMetrics.density).roundToInt()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun attachTo(viewPager: ViewPager) {
        ViewPagerAttacher().setup(this, viewPager)
    }

    fun attachTo(viewPager2: ViewPager2) {
        ViewPager2Attacher().setup(this, viewPager2)
    }

    /** One dot per page, the current one selected. */
    fun refreshDots() {
        removeAllViews()
        val pager = pager ?: return
        for (i in 0 until pager.count) {
            val dot = View(context)
            dot.layoutParams = LayoutParams(dotSize, dotSize).apply { setMargins(dotSize / 2, 0, dotSize / 2, 0) }
            dot.setOnClickListener { pager.setCurrentItem(i, true) }
            addView(dot)
        }
        selectDot(pager.currentItem())
    }

    private fun selectDot(position: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(if (i == position) selectedDotColor else dotsColor)
            }
        }
    }

    private class ViewPager2Attacher : DotsIndicatorAttacher<ViewPager2, RecyclerView.Adapter<*>>() {

        override fun getAdapter(attachable: ViewPager2): RecyclerView.Adapter<*>? = attachable.adapter

        override fun connectAdapter(attachable: ViewPager2, adapter: RecyclerView.Adapter<*>, onChanged: () -> Unit) {
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() = onChanged()
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()
                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
            })
        }

        override fun createPager(attachable: ViewPager2, adapter: RecyclerView.Adapter<*>): Pager = object : Pager {
            private var callback: ViewPager2.OnPageChangeCallback? = null
            override val count: Int get() = attachable.adapter?.itemCount ?: 0
            override fun setCurrentItem(item: Int, smoothScroll: Boolean) = attachable.setCurrentItem(item, smoothScroll)
            override fun removeOnPageChangeListener() {
                callback?.let { attachable.unregisterOnPageChangeCallback(it) }
            }
            override fun addOnPageChangeListener(pageScrollListener: PageScrollListener) {
                callback = object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                        pageScrollListener.onPageScrolled(position, positionOffset)
                    }
                }.also { attachable.registerOnPageChangeCallback(it) }
            }
            override fun currentItem(): Int = attachable.currentItem
            override fun isInfinite(): Boolean = false
            override fun isEmpty(): Boolean = count == 0
        }
    }
}
