/*
 * Turns raw touch events on a view into drag offsets, two-finger scaled bounds, up events and
 * single taps, all reported to a Listener. It never moves or resizes the view itself. ACTION_DOWN
 * records the raw position and the view's bounds. Each one-finger move while in drag state reports
 * the delta since the previous event. A two-finger move compares the finger distance with the
 * first one measured. Every event also goes to a lazily created GestureDetector that confirms
 * single taps.
 */
package com.bribeza.cleaner.ui.view.floatwindow.core

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import kotlin.math.abs
import kotlin.math.sqrt

class FloatTouchListener constructor(private val listener: Listener?) : View.OnTouchListener {

    companion object {
        const val STATE_NONE = 0x0000 // 初始状态
        const val STATE_DRAG = 0x0020 // 拖拽状态
        const val STATE_SCALE = 0x0021 // 缩放状态
    }

    /**
     * 上一次触摸的原始坐标，用于计算拖拽偏移
     */
    private var lastRawX = 0
    private var lastRawY = 0

    private var moveToggle = false

    /**
     * Bounds captured on each press; scaleView uses their width and height as the base size.
     */
    private var startLeft = 0
    private var startRight = 0
    private var startTop = 0
    private var startBottom = 0
    /**
     * Zero means no two-finger distance has been measured yet; the first two-finger move fills it.
     */
    private var startDistance = 0f
    /**
     * Last scale applied, so each scaleView call applies only the change since then.
     */
    private var currentScale = 1f


    /**
     * Off by default, so two-finger moves do nothing unless a caller enables it.
     */
    var scaleEnabled = false
    var dragEnabled = true
    var gestureDetector: GestureDetectorCompat? = null

    /**
     * @see STATE_NONE, STATE_DRAG, STATE_SCALE
     */
    private var state = STATE_NONE

    /**
     * 缩放view
     */
    private fun scaleView(v: View, scale: Float) {
        val screenParamsX = abs(startRight - startLeft)
        val screenParamsY = abs(startBottom - startTop)
        // Each step applies the change since the last scale to the start size. Width 200, scale 1
        // to 1.1 gives -10, so left moves 10 left and right moves 10 right.
        val value1: Int = ((currentScale - scale) * screenParamsX / 2).toInt()
        val value2: Int = ((currentScale - scale) * screenParamsY / 2).toInt()
        // New edges start from the view's current bounds and are only reported; the listener must
        // apply them.
        val left = v.left + value1
        val top = v.top + value2
        val right = v.right - value1
        val bottom = v.bottom - value2
        listener?.onBoundsChanged(v, Rect(left, top, right, bottom))
        currentScale = scale

    }

    /**
     * 拖拽view
     */
    private fun dragView(v: View, event: MotionEvent) {
        // Deltas are taken from the previous event, in whole pixels. rawX going from 100.7 to
        // 112.2 gives dx 12.
        val dx = event.rawX.toInt() - lastRawX
        val dy = event.rawY.toInt() - lastRawY
        lastRawX = event.rawX.toInt()
        lastRawY = event.rawY.toInt()
        listener?.onMove(v, dx, dy)
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {

        // 阻止父布局拦截触摸事件
        v.parent?.requestDisallowInterceptTouchEvent(true)

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastRawX = event.rawX.toInt()
                lastRawY = event.rawY.toInt()
                startLeft = v.left
                startRight = v.right
                startTop = v.top
                startBottom = v.bottom
                // A fresh press resets scale tracking and enables dragging.
                state = STATE_DRAG
                startDistance = 0f
                currentScale = 1f
            }

            // 多点触控
            MotionEvent.ACTION_POINTER_DOWN -> {
                startLeft = v.left
                startRight = v.right
                startTop = v.top
                startBottom = v.bottom
                // Dragging stays off until the next ACTION_DOWN. Lifting the second finger falls
                // to the else branch and sets STATE_NONE, not STATE_DRAG.
                state = STATE_SCALE // 多点触控，切换成缩放状态
                startDistance = 0f
                currentScale = 1f
            }

            // State is left as is here; the next ACTION_DOWN sets it again.
            MotionEvent.ACTION_UP -> {
                startDistance = 0f
                listener?.onUp(v, event)
            }

            MotionEvent.ACTION_MOVE -> {
                moveToggle = !moveToggle
                // Only exactly two pointers scale; with three, state is STATE_SCALE, so nothing
                // happens.
                if (event.pointerCount == 2) { // 如果是两个手指，那就尝试放大缩小
                    if (scaleEnabled) {
                        // 放大缩小
                        val distance = sqrt((event.getX(0) - event.getX(1)) * (event.getX(0) - event.getX(1)) + (event.getY(0) - event.getY(1)) * (event.getY(0) - event.getY(1)))
                        if (startDistance == 0f) {
                            startDistance = distance
                        } else {
                            // Changes under 2 pixels are ignored. The ratio is always against the
                            // first distance: 100 to 150 gives scale 1.5, and scaleView applies
                            // only the part beyond currentScale.
                            if (distance - startDistance >= 2 || distance - startDistance <= -2) {
                                val scale = distance / startDistance
                                scaleView(v, scale)
                            }

                        }
                    }
                } else if (state == STATE_DRAG && dragEnabled) {
                    dragView(v, event)
                }
            }

            else -> {
                // 切换回初始状态
                state = STATE_NONE
            }
        }

        // Built once, with the context of the first view touched.
        if (gestureDetector == null) {
            gestureDetector = GestureDetectorCompat(v.context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onDown(e: MotionEvent): Boolean {
                    return true
                }

                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    listener?.onSingleTapConfirmed(e)
                    return super.onSingleTapConfirmed(e)
                }
            })
        }
        gestureDetector?.onTouchEvent(event)
        // Returning false leaves the event unconsumed, so the view's own onTouchEvent still runs.
        return false
    }

    /**
     * Every callback has an empty default, so implementers override only what they use.
     */
    interface Listener {
        /**
         * 位置变化时回调
         */
        fun onMove(view: View, dx: Int, dy: Int) {}


        /**
         * 矩形变化时回调
         */
        fun onBoundsChanged(view: View, rect: Rect) {}

        /**
         * 手指单击窗口时回调
         */
        fun onSingleTapConfirmed(event: MotionEvent) {}


        /**
         * 手指离开屏幕回调
         */
        fun onUp(v: View, event: MotionEvent) {}

    }
}
