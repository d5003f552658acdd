/*
 * Shows a view as a draggable overlay window through WindowManager, and asks for the
 * draw-over-apps permission when it is missing. Drags move the window by the touch deltas, clamped
 * to the screen, and a release animates it to the nearer side edge; touches are ignored while that
 * animation runs. A receiver registered on show moves the window after a rotation, swapping the
 * screen size captured at construction. show attaches the window, hide detaches it and unregisters
 * the receiver, and destroy also drops the view so later calls do nothing.
 */
package com.bribeza.cleaner.ui.view.floatwindow.core

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator

import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.PermissionUtils

open class FloatWindow : FloatView {
    /**
     * FLAG_NOT_FOCUSABLE leaves key input with the app underneath, and FLAG_NOT_TOUCH_MODAL lets
     * touches outside the window reach whatever lies behind it.
     */
    private var flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED

    constructor(
        context: Context,
        @LayoutRes layoutRes: Int,
        initPoint: Point = Point(0, 0)
    ) {
        val view = LayoutInflater.from(context).inflate(layoutRes, null)
        setup(context, view, initPoint)
    }

    constructor(context: Context, view: View, initPoint: Point = Point(0, 0)) {
        setup(context, view, initPoint)
    }

    /**
     * There is no primary constructor, so these initializers run before either constructor body
     * calls setup, and they don't overwrite what setup assigns.
     */
    private var rotation: Int = 0
    private var initRotation: Int = 0

    var floatView: View? = null //view could inflate from xml or view
    private lateinit var windowLp: WindowManager.LayoutParams
    private lateinit var windowManager: WindowManager
    private lateinit var initPoint: Point
    private var configReceiver: BroadcastReceiver? = null
    private lateinit var appContext: Context
    private var animator: ValueAnimator? = null
    private val screenWidth = ScreenUtils.getScreenWidth()
    private val screenHeight = ScreenUtils.getScreenHeight()

    @CallSuper
    open fun updateViewLayout(view: View, layoutParams: WindowManager.LayoutParams) {
        // WindowManager rejects updates for a view it has not added, so a move made before show or
        // after hide changes only windowLp.
        if (view.parent != null) {
            windowManager.updateViewLayout(view, windowLp)
        }
    }

    open fun onSingleTap(event: MotionEvent) {
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setup(
        context: Context,
        view: View,
        initPoint: Point
    ) {
        this.appContext = context.applicationContext
        this.initPoint = initPoint

        windowManager = appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        windowLp = WindowManager.LayoutParams()
        windowLp.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }
        windowLp.flags = flags
        windowLp.gravity = Gravity.START or Gravity.TOP

        windowLp.width = WindowManager.LayoutParams.WRAP_CONTENT
        windowLp.height = WindowManager.LayoutParams.WRAP_CONTENT
        windowLp.format = PixelFormat.TRANSPARENT

        // Sizes follow the display rotation seen here until a rotation broadcast updates it.
        this.rotation = windowManager.defaultDisplay.rotation
        this.initRotation = this.rotation
        view.setOnTouchListener(
            FloatTouchListener(
                object : FloatTouchListener.Listener {
                    override fun onUp(v: View, event: MotionEvent) {
                        // A release during a running snap is ignored, so only one animator exists
                        // at a time.
                        if (animator != null) return
                        val screenWidth = this@FloatWindow.currentWidth()

                        // snap to the nearer horizontal screen edge
                        val finalX = if (windowLp.x + view.width / 2 > screenWidth / 2) {
                            screenWidth - view.width
                        } else {
                            0
                        }

                        animator = ValueAnimator.ofInt(windowLp.x, finalX)

                        animator?.duration = 300
                        animator?.interpolator = DecelerateInterpolator()
                        animator?.addUpdateListener {
                            windowLp.x = runCatching { it.animatedValue as Int }
                                .getOrDefault(windowLp.x)
                            updateViewLayout(view, windowLp)

                            // Clearing the animator when it arrives lets dragging and snapping
                            // work again; if the animation is cancelled instead, hide clears it.
                            if (windowLp.x == finalX) animator = null
                        }
                        animator?.start()
                    }

                    override fun onMove(view: View, dx: Int, dy: Int) {
                        if (animator != null) return
                        val newPoint = Point(windowLp.x + dx, windowLp.y + dy)
                        moveView(view, newPoint)
                    }

                    override fun onSingleTapConfirmed(event: MotionEvent) {
                        this@FloatWindow.onSingleTap(event)
                    }
                },
            )
        )

        this.floatView = view
    }

    override fun show() {
        val view = floatView ?: return
        if (!canDrawOverlays(appContext)) {
            // Without the permission nothing is added; once it is granted, show runs again, and a
            // denial leaves the window hidden.
            PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    this@FloatWindow.show()
                }

                override fun onDenied() {
                }
            })
            return
        }
        // The view is attached only when it is not already in a window, so calling show again adds
        // nothing.
        if (view.parent == null) {
            windowManager.addView(view, windowLp)
            moveView(view, initPoint)

            /*
             * support rotation compat
             */
            if (configReceiver == null) {

                // Registered at most once per attach; hide and destroy clear it, so a show after
                // hide registers a new one.
                configReceiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {

                        val rotation = floatView?.display?.rotation ?: Surface.ROTATION_0
                        if (rotation == this@FloatWindow.rotation) {
                            return
                        }
                        this@FloatWindow.rotation = rotation

                        // The move runs 300 ms later on the view's handler, and any exception goes
                        // to Crashlytics instead of escaping.
                        floatView?.postDelayed({
                            try {
                                val lastWidth = currentWidth()
                                val lastHeight = currentHeight()
                                val p = Point(windowLp.x, windowLp.y)

                                // horizontal rotation scale reset, flat rotation remain x
                                if (windowLp.x == 0) {
                                    p.x = 0
                                } else {
                                    p.x = currentWidth()
                                }

                                // Multiplies before dividing so integer division truncates only
                                // once: y 1000 with height 1080 and width 2340 becomes 461.
                                p.y = p.y * lastHeight / lastWidth
                                floatView?.let { moveView(it, p) }
                            } catch (e: Throwable) {
                                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
                                e.printStackTrace()
                            }
                        }, 300)
                        if (floatView == null)
                            unregisterReceiver()
                    }
                }

                val intent = IntentFilter()
                intent.addAction("android.intent.action.CONFIGURATION_CHANGED")
                appContext.registerReceiver(configReceiver, intent)
            }
        }
    }

    override fun hide() {
        val view = floatView ?: return

        // The view is removed only when it is attached, so hide does nothing harmful before show;
        // floatView is kept so that show can attach it again.
        if (view.parent != null) {
            windowManager.removeView(view)
        }
        unregisterReceiver()
        animator?.cancel()
        animator = null
    }

    private fun unregisterReceiver() {
        // The null check lets this be called more than once, and clearing the field lets show
        // register a new receiver.
        configReceiver?.let {
            appContext.unregisterReceiver(it)
            configReceiver = null
        }
    }

    /**
     * Move view to given position
     */
    private fun moveView(view: View, position: Point) {
        val screenWidth = currentWidth()
        val screenHeight = currentHeight()
        val viewWidth = view.width
        val viewHeight = view.height
        // This is the same object as position, so the caller's Point, including initPoint from
        // show, is clamped in place.
        val point = position

        // Keeps the window fully on screen: with width 1080 and view width 200, x -20 becomes 0
        // and x 950 becomes 880; y is clamped the same way against the height.
        if (point.x < 0) {
            point.x = 0
        } else if (point.x + viewWidth > screenWidth) {
            point.x = screenWidth - viewWidth
        }


        if (point.y < 0) {
            point.y = 0
        } else if (point.y + viewHeight > screenHeight) {
            point.y = screenHeight - viewHeight
        }

        windowLp.x = point.x
        windowLp.y = point.y

        updateViewLayout(view, windowLp)
    }

    /**
     * according to rotation compat compute the width
     */
    fun currentWidth(): Int {
        // A quarter turn away from the rotation at setup swaps the captured width and height.
        return if (isSideways(rotation) == isSideways(initRotation)) {
            screenWidth
        } else {
            screenHeight
        }
    }

    /**
     * according to rotation compat compute the height
     */
    fun currentHeight(): Int {
        // Mirrors currentWidth: starting upright at 1080 by 2340, a turn to ROTATION_90 gives a
        // height of 1080 and a width of 2340.
        return if (isSideways(rotation) == isSideways(initRotation)) {
            screenHeight
        } else {
            screenWidth
        }
    }

    private fun isSideways(rotation: Int): Boolean =
        rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270

    override fun destroy() {
        // hide detaches the view and drops the receiver; setting floatView to null then makes
        // later show and hide calls return at once.
        hide()
        floatView = null
        animator?.cancel()
        animator = null
        unregisterReceiver()
    }

}
