/*
 * Swaps a target view in place with state views through a ViewReplacer and swaps it back. show
 * looks up the view for a state code, falling back to an inflated unknown-state layout, wires a
 * click that forwards to the OnStateClickListener, then records the state; hide restores the
 * target only while isShowing is true.
 */
package com.bribeza.view.skeleton

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

import androidx.core.widget.NestedScrollView

/**
 * 骨架切换
 */
class SkeletonSwitcher(builder: Builder) : StateSwitcher {

    private val targetView = builder.mActualView
    /**
     * Inflated once at construction and reused for every state code missing from views.
     */
    private val skeletonView: View = LayoutInflater.from(targetView.context).inflate(
        R.layout.default_unknown_layout,
        if (targetView.parent == null) null else targetView.parent as ViewGroup?, false
    )
    private val helper: ViewReplacer
    private var views: SparseArray<View>?
    private var listener: OnStateClickListener? = null
    override var isShowing = false
        private set
    override var currentState = 0
        private set

    /**
     * 切换到样式view
     * @param state Int
     */
    override fun show(state: Int) {
        // A code absent from the SparseArray, such as 7 with the default five states, gets
        // skeletonView.
        val targetView: View = views?.get(state) ?: skeletonView
        //设置点击事件
        clickTarget(targetView).setOnClickListener { view: View? ->
            listener?.onStateClick(
                view,
                state
            )
        }
        helper.replace(targetView)
        currentState = state
        isShowing = true
    }

    /**
     * 继续原视图
     */
    override fun hide() {
        // The guard turns repeated hide calls into no-ops, so restore runs at most once per
        // show.
        if (isShowing) {
            helper.restore()
            isShowing = false
        }
    }

    /**
     * The click lambda reads this field at click time, so a listener set after show still receives
     * clicks; null stops forwarding.
     */
    fun setOnStateClickListener(listener: OnStateClickListener?) {
        this.listener = listener
    }

    fun reset() {}

    interface OnStateClickListener {
        /**
         * 点击状态页监听
         * @param view View
         * @param state Int
         */
        fun onStateClick(view: View?, state: Int)
    }

    /**
     * For scroll containers the click goes to their first child; an empty scroll container or any
     * other view takes the click itself.
     */
    private fun clickTarget(view: View): View {
        if (view is NestedScrollView) {
            val nestedScrollView = view
            if (nestedScrollView.childCount > 0) {
                return nestedScrollView.getChildAt(0)
            }
        } else if (view is ScrollView) {
            val scrollView = view
            if (scrollView.childCount > 0) {
                return scrollView.getChildAt(0)
            }
        }
        return view
    }

    class Builder(internal val mActualView: View) {
        var views: SparseArray<View>? = null
        fun withViews(views: SparseArray<View>): Builder {
            this.views = views
            return this
        }

        fun build(): SkeletonSwitcher {
            return SkeletonSwitcher(this)
        }
    }

    companion object {
        val TAG: String = SkeletonSwitcher::class.java.name
    }

    /**
     * A builder without views gets an empty SparseArray, so every show then falls back to
     * skeletonView.
     */
    init {
        views = builder.views
        if (views == null) {
            views = SparseArray()
        }
        helper = ViewReplacer(targetView)
    }
}
