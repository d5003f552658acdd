/*
 * Calls onShow once per adapter position, the first time at least visibilityThreshold percent of
 * that item is on screen. Construction registers the object as a scroll listener, a child-detach
 * listener and an adapter data observer, and keeps one flag per position in shown. Drag scrolling,
 * the idle state, refreshIfNeeded and each adapter change lead to updateVisibility, which walks
 * the layout manager's visible range. The adapter must be set before construction, or the
 * constructor throws.
 */
package com.bribeza.cleaner.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class ExactProlog(
    val recyclerView: RecyclerView,
    val onShow: (position: Int) -> Unit
) : RecyclerView.OnScrollListener() {
    /**
     * Read only by the detach listener: when false, a detached item keeps its flag, so each
     * position fires once until shown is rebuilt or reset.
     */
    var enabled = false
    /**
     * Percent of the item's width or height that must show, compared with >=, so 50 means half.
     */
    var visibilityThreshold = 50
    private val adapter = recyclerView.adapter
        ?: throw RuntimeException("recyclerview未设置adapter")
    /**
     * Empty until the posted block sizes it, so updateVisibility skips every position before then.
     */
    var shown = booleanArrayOf()
    private var isScrolling = false
    /**
     * When false, every onScrolled and refreshIfNeeded call rechecks visibility, not only those
     * during a drag.
     */
    var isReady = true

    init {
        recyclerView.addOnScrollListener(this)
        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {

            }

            override fun onChildViewDetachedFromWindow(view: View) {
                if (!enabled) return

                recyclerView.getChildAdapterPosition(view)
                    ?.takeIf { it in 0..<shown.size }
                    ?.let { shown[it] = false }
            }
        })
        adapter.registerAdapterDataObserver(ShownObserver())

        // Deferred to the view's message queue, so sizing and the first check happen after the
        // constructor returns.
        recyclerView.post {
            shown = BooleanArray(adapter.itemCount)
            updateVisibility()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!isReady || isScrolling) updateVisibility()
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // The settling state (2) clears isScrolling, so with isReady true, fling frames are not
        // checked until the list goes idle.
        isScrolling = newState == 1  // dragging

        if (newState == 0) updateVisibility()  // idle
    }

    fun refreshIfNeeded() {
        if (!isReady || isScrolling) updateVisibility()
    }

    /**
     * Clears every flag, so items already on screen fire onShow again at once.
     */
    fun reset() {
        shown.fill(false)
        updateVisibility()
    }

    // 检查可见范围内的条目，首次达到可见阈值时回调 onShow
    fun updateVisibility() {
        val layoutManager = recyclerView.layoutManager ?: return
        val (startPos, endPos) = visibleRange(layoutManager)
        // An unknown layout manager or an empty list gives -1 to -1; -1 is outside shown.indices,
        // so nothing fires.
        for (pos in startPos..endPos) {
            if (pos !in shown.indices || shown[pos]) continue

            if (isVisibleEnough(layoutManager.findViewByPosition(pos))) {
                shown[pos] = true
                onShow(pos)
            }
        }
    }

    // visible threshold
    fun isVisibleEnough(view: View?): Boolean {
        if (view == null) return false
        val r = Rect()
        if (view.getLocalVisibleRect(r)) {
            val vh = view.height.toDouble()
            val vw = view.width.toDouble()
            // Only the first clipped edge is checked, in the order left, right, top, bottom.
            // Example: a 200px-tall view whose visible rect starts at top 120 gives (200-120)/200
            // = 0.4, so 40 percent, below the default 50.
            val maxOffset = when {
                r.left.toDouble() != 0.0 -> (vw - r.left).div(vw)
                r.right.toDouble() != vw -> r.right.div(vw)
                r.top.toDouble() != 0.0 -> (vh - r.top).div(vh)
                r.bottom.toDouble() != vh -> r.bottom.div(vh)
                else -> 1.0  // 完整可见
            }
            val maxViewPercent = maxOffset * 100
            return maxViewPercent >= visibilityThreshold
        }
        // getLocalVisibleRect returns false when the view is fully clipped.
        return false
    }

    fun visibleRange(layoutManager: RecyclerView.LayoutManager): Pair<Int, Int> {
        var start = -1
        var end = -1
        when (layoutManager) {
            is LinearLayoutManager -> {  // 包括GridLayoutManager
                start = layoutManager.findFirstVisibleItemPosition()
                end = layoutManager.findLastVisibleItemPosition()
            }

            is GridLayoutManager -> {
                start = layoutManager.findFirstVisibleItemPosition()
                end = layoutManager.findLastVisibleItemPosition()
            }

            is StaggeredGridLayoutManager -> {
                // Each span reports its own range, and the result is the smallest first and the
                // largest last. Example: firsts [4, 3] and lasts [9, 10] give 3 to 10.
                val firstPositions = IntArray(layoutManager.spanCount)
                val lastPositions = IntArray(layoutManager.spanCount)
                layoutManager.findFirstVisibleItemPositions(firstPositions)
                layoutManager.findLastVisibleItemPositions(lastPositions)
                start = firstPositions[0]
                end = lastPositions[0]
                for (i in 1 until firstPositions.size) if (start > firstPositions[i]) start =
                    firstPositions[i]
                for (i in 1 until lastPositions.size) if (end < lastPositions[i]) end =
                    lastPositions[i]
            }
        }
        return start to end
    }

    inner class ShownObserver : RecyclerView.AdapterDataObserver() {

        override fun onChanged() {
            // Rebuilt as all false, so every visible item fires again.
            shown = BooleanArray(adapter.itemCount)
            updateVisibility()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            shown.fill(false, positionStart, positionStart + itemCount)
            updateVisibility()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // Example: inserting 2 at position 1 into [T, T, F] gives [T, F, F, T, F], with old
            // indices 1 and 2 moved to 3 and 4.
            val newState = BooleanArray(shown.size + itemCount)
            shown.copyInto(newState, 0, 0, positionStart)
            shown.copyInto(newState, positionStart + itemCount, positionStart, shown.size)
            // 插入区间默认为false
            shown = newState

            updateVisibility()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            // Example: removing 1 at position 1 from [T, F, T] gives [T, T].
            val newState = BooleanArray(shown.size - itemCount)
            shown.copyInto(newState, 0, 0, positionStart)
            shown.copyInto(
                newState,
                positionStart,
                positionStart + itemCount,
                shown.size
            )
            shown = newState

            updateVisibility()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            if (fromPosition == toPosition) return

            val direction = if (toPosition > fromPosition) 1 else -1
            var from = fromPosition
            // Successive swaps carry the flag at fromPosition to toPosition and shift the ones
            // between by one toward fromPosition. Example: moving 0 to 2 in [A, B, C] gives [B, C,
            // A]; only one item's flag travels.
            for (to in IntProgression.fromClosedRange(fromPosition, toPosition, direction)) {
                shown[from] = shown[to].also { shown[to] = shown[from] }
                from = to
            }

            updateVisibility()
        }
    }
}
