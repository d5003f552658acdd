/*
 * Pins a copy of the nearest header-type item at or above the first visible position to the list's
 * top padding, and turns taps on it into calls to the handleEvent callback. getItemOffsets only
 * binds the RecyclerView and adapter, and registers a data observer whose every callback clears
 * the cached header. On each draw, onDraw rebuilds and lays out the header view when its position
 * changes, works out a push-up offset and stores clip bounds; onDrawOver then paints the header
 * with that offset. The touch listener reads headerRect and the visibility state set while
 * drawing, so it relies on onDraw having run first.
 */
package com.bribeza.cleaner.util.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.Region
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Pins the nearest preceding item of [mPinnedHeaderType] to the top of the list and
 * forwards taps on the pinned header to [handleEvent].
 */
class DeleteHockey(
    private val mPinnedHeaderType: Int,
    private val handleEvent: (view: View, position: Int, event: MotionEvent) -> Unit
) : RecyclerView.ItemDecoration() {
    private var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
    private var paddingLeft = 0
    private var paddingTop = 0
    private var leftMargin = 0
    private var topMargin = 0
    private var rightMargin = 0
    private var bottomMargin = 0
    private var itemLeft = 0
    private var itemTop = 0
    private var itemRight = 0
    private var itemBottom = 0
    /**
     * Zero, or negative while the next header pushes this one up; set in onDraw and added to the
     * vertical translation in onDrawOver.
     */
    private var headerOffset = 0
    /**
     * -1 means no header is built; layoutHeader skips rebuilding while the found position equals
     * this value.
     */
    var currentHeaderPosition = -1
        private set
    private var stickyHolder: RecyclerView.ViewHolder? = null
    private var headerRect: Rect = Rect(0, 0, 0, 0)
    private var recyclerView: RecyclerView? = null
    /**
     * Canvas clip taken in onDraw and reused, with a changed top, in onDrawOver.
     */
    private var stickyClipBounds: Rect? = null
    private var dataObserver: RecyclerView.AdapterDataObserver? = null
    /**
     * Refreshed in layoutHeader on every draw; if it drops below currentHeaderPosition, for
     * example to -1 on an empty list, the stale header is neither drawn nor touchable.
     */
    private var firstVisiblePosition = 0
    var headerPosition = 0
    /**
     * The setter invalidates decorations so the header appears or vanishes on the next frame.
     */
    var isHeaderHidden: Boolean = false
        set(value) {
            field = value
            recyclerView?.invalidateItemDecorations()
        }

    private val touchListener = object : RecyclerView.SimpleOnItemTouchListener() {
        private var touchingHeader = false
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.actionMasked) {
                // ACTION_DOWN decides whether the whole gesture belongs to the header, using the
                // same visibility checks as drawing plus a hit test against headerRect.
                MotionEvent.ACTION_DOWN -> touchingHeader = stickyHolder != null && !isHeaderHidden
                        && firstVisiblePosition >= currentHeaderPosition
                        && e.x >= headerRect.left && e.x <= headerRect.right
                        && e.y >= headerRect.top && e.y <= headerRect.bottom
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> touchingHeader = false
            }
            // Returning true makes RecyclerView send the rest of the gesture to onTouchEvent, so
            // the rows under the header do not receive it.
            if (touchingHeader) {
                onTouchEvent(rv, e)
            }
            return touchingHeader
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            // Only the lifting of a gesture that began on the header fires the callback, with the
            // pinned view and its adapter position.
            if (touchingHeader && e.actionMasked == MotionEvent.ACTION_UP) {
                stickyHolder?.itemView?.let {
                    handleEvent.invoke(it, currentHeaderPosition, e)
                }
            }
        }
    }

    /**
     * outRect is left untouched, so items get no extra space; this hook is used only because it
     * runs for each child during layout, which binds the list before drawing.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        bindRecyclerView(parent)
    }

    /**
     * Runs before the children are drawn.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        layoutHeader(parent)
        val headerView = stickyHolder?.itemView
        if (headerView == null || isHeaderHidden || firstVisiblePosition < currentHeaderPosition) {
            return
        }
        val bounds = c.clipBounds
        val headerBottom = headerView.top + headerView.height
        // Probes the child at the horizontal centre on the pinned header's bottom line to find an
        // item that has scrolled under it.
        val child = parent.findChildViewUnder((c.width / 2).toFloat(), headerBottom.toFloat())
        if (child != null) {
            val position = parent.getChildAdapterPosition(child)
            // The next header pushes the pinned one up as it scrolls into place.
            if (position > firstVisiblePosition && isChildHeader(parent, child)) {
                // Example: paddingTop 0, topMargin 0, header height 48, next header top at 30
                // gives an offset of -18, so the pinned header is drawn 18px higher.
                this.headerOffset = child.top - (paddingTop + headerView.height + topMargin)
                bounds.top = paddingTop
            } else {
                this.headerOffset = 0
                bounds.top = paddingTop
            }
        }
        // The clip is applied without a save, so it stays in effect while the children are drawn
        // on this canvas.
        c.clipRect(bounds)
        stickyClipBounds = bounds
    }

    /**
     * Runs after the children, so the header covers the rows beneath it.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val headerView = stickyHolder?.itemView
        if (headerView == null || isHeaderHidden || firstVisiblePosition < currentHeaderPosition) {
            return
        }
        c.save()
        // Moving the clip top to paddingTop + topMargin cuts off a pushed-up header at that line
        // instead of letting it draw into the padding.
        stickyClipBounds?.apply {
            top = paddingTop + topMargin
        }?.let {
            c.clipRect(it, Region.Op.INTERSECT)
        }
        // draw() paints in the view's local coordinates, so the canvas is moved to itemLeft and
        // itemTop plus the push offset.
        c.translate((paddingLeft + leftMargin).toFloat(), (headerOffset + paddingTop + topMargin).toFloat())
        headerView.draw(c)
        c.restore()
    }

    private fun layoutHeader(parent: RecyclerView) {
        val currentAdapter = adapter ?: return
        firstVisiblePosition = findFirstVisiblePosition(parent.layoutManager)
        val position = findHeaderPosition(firstVisiblePosition)
        // The header is bound only when its position changes or after resetHeader; a negative
        // position keeps the previous holder.
        if (position < 0 || currentHeaderPosition == position) {
            return
        }
        currentHeaderPosition = position
        // A new holder is created and bound rather than reusing an on-screen child, so recycling
        // cannot change the pinned view.
        val holder = currentAdapter.createViewHolder(parent, currentAdapter.getItemViewType(position))
        currentAdapter.bindViewHolder(holder, position)
        stickyHolder = holder
        val headerView = holder.itemView
        var widthSpec: Int
        var heightSpec: Int
        var mode: Int

        var layoutParams: ViewGroup.LayoutParams? = headerView.layoutParams
        if (layoutParams == null) {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            headerView.layoutParams = layoutParams
        }
        val layoutParamsHeight = layoutParams.height

        // A fixed height is measured EXACTLY; MATCH_PARENT is exactly the parent height;
        // WRAP_CONTENT and anything else use AT_MOST with the parent height.
        when {
            layoutParamsHeight >= 0 -> {
                heightSpec = layoutParamsHeight
                mode = View.MeasureSpec.EXACTLY
            }
            layoutParamsHeight == ViewGroup.LayoutParams.MATCH_PARENT -> {
                heightSpec = parent.height
                mode = View.MeasureSpec.EXACTLY
            }
            layoutParamsHeight == ViewGroup.LayoutParams.WRAP_CONTENT -> {
                heightSpec = parent.height
                mode = View.MeasureSpec.AT_MOST
            }
            else -> {
                heightSpec = parent.height
                mode = View.MeasureSpec.AT_MOST
            }
        }
        paddingLeft = parent.paddingLeft
        val paddingRight = parent.paddingRight
        paddingTop = parent.paddingTop
        val paddingBottom = parent.paddingBottom
        (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            this@DeleteHockey.leftMargin = this.leftMargin
            this@DeleteHockey.topMargin = this.topMargin
            this@DeleteHockey.rightMargin = this.rightMargin
            this@DeleteHockey.bottomMargin = this.bottomMargin
        }
        // The height is clamped to the parent's content area; with a parent of 800 and top and
        // bottom padding of 16, MATCH_PARENT becomes EXACTLY 768.
        heightSpec = Math.min(heightSpec, parent.height - paddingTop - paddingBottom)
        // The width always fills the padded width, minus the horizontal margins.
        widthSpec = View.MeasureSpec.makeMeasureSpec(
            parent.width - paddingLeft - paddingRight - leftMargin - rightMargin,
            View.MeasureSpec.EXACTLY
        )
        heightSpec = View.MeasureSpec.makeMeasureSpec(heightSpec, mode)
        headerView.measure(widthSpec, heightSpec)
        itemLeft = paddingLeft + leftMargin
        itemRight = itemLeft + headerView.measuredWidth
        itemTop = paddingTop + topMargin
        itemBottom = itemTop + headerView.measuredHeight
        headerView.layout(itemLeft, itemTop, itemRight, itemBottom)
        headerRect.left = headerView.left
        headerRect.top = headerView.top
        headerRect.right = headerView.right
        headerRect.bottom = headerView.bottom
        // Removing before adding keeps a single registration, although this runs each time the
        // header changes.
        parent.removeOnItemTouchListener(touchListener)
        parent.addOnItemTouchListener(touchListener)
    }

    private fun isHeaderType(viewType: Int): Boolean {
        return mPinnedHeaderType == viewType
    }

    /**
     * When the adapter changes, the old observer is unregistered, the cached header is cleared and
     * a new observer is attached to the new adapter.
     */
    private fun bindRecyclerView(parent: RecyclerView) {
        if (recyclerView != parent) {
            recyclerView = parent
        }
        val temp = parent.adapter
        if (adapter != temp) {
            dataObserver?.let { adapter?.unregisterAdapterDataObserver(it) }
            @Suppress("UNCHECKED_CAST")
            this.adapter = temp as RecyclerView.Adapter<RecyclerView.ViewHolder>?
            stickyHolder = null
            currentHeaderPosition = -1
            // Every kind of data change drops the cached header, so the next onDraw finds and
            // binds it again from current positions.
            dataObserver = object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    super.onChanged()
                    resetHeader()
                }

                override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                    super.onItemRangeChanged(positionStart, itemCount)
                    resetHeader()
                }

                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    super.onItemRangeInserted(positionStart, itemCount)
                    resetHeader()
                }

                override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                    super.onItemRangeMoved(fromPosition, toPosition, itemCount)
                    resetHeader()
                }

                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                    super.onItemRangeRemoved(positionStart, itemCount)
                    resetHeader()
                }

                override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                    super.onItemRangeChanged(positionStart, itemCount, payload)
                    resetHeader()
                }
            }
            dataObserver?.let { adapter?.registerAdapterDataObserver(it) }

        }
    }

    private fun resetHeader() {
        currentHeaderPosition = -1
        stickyHolder = null
    }

    /**
     * For a staggered grid this takes the smallest first position over all spans, so spans at [5,
     * 3] give 3; unknown layout managers give 0.
     */
    private fun findFirstVisiblePosition(layoutManager: RecyclerView.LayoutManager?): Int {
        var position: Int
        when (layoutManager) {
            is GridLayoutManager -> position = layoutManager.findFirstVisibleItemPosition()
            is LinearLayoutManager -> position = layoutManager.findFirstVisibleItemPosition()
            is StaggeredGridLayoutManager -> {
                val into = IntArray(layoutManager.spanCount)
                layoutManager.findFirstVisibleItemPositions(into)
                position = Int.MAX_VALUE
                for (value in into) {
                    position = Math.min(value, position)
                }
            }
            else -> position = 0
        }
        return position
    }

    private fun findHeaderPosition(from: Int): Int {
        // Scans backwards to the nearest header; a start of -1 skips the loop and returns -1. With
        // a null adapter the type is -1, which matches only if mPinnedHeaderType is -1.
        for (i in from downTo 0) {
            if (isHeaderType(adapter?.getItemViewType(i) ?: -1)) {
                return i
            }
        }
        return -1
    }


    private fun isChildHeader(parent: RecyclerView, child: View): Boolean {
        val childPosition = parent.getChildAdapterPosition(child)
        // -1 is RecyclerView.NO_POSITION, returned for views with no current adapter position, so
        // they never count as headers.
        if (childPosition == -1) {
            return false
        }
        return isHeaderType(adapter?.getItemViewType(childPosition) ?: -1)
    }
}
