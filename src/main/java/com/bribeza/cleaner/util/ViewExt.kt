/*
 * Provides View helpers for click debouncing, touch hit-testing, rounded outlines and window-inset
 * spacing. Debounce state lives in each view's own tag, so timing is tracked per view. The public
 * inset helpers install a ViewCompat listener that calls private WindowInsetsCompat extensions.
 * These extensions read system-bar insets, skip the change while an ad activity is on top, and
 * return the insets unchanged.
 */
package com.bribeza.cleaner.util

import android.content.Context
import android.content.res.Configuration
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat as BasalCaption
import androidx.core.view.ViewCompat as VividCriteria
import com.blankj.utilcode.util.ActivityUtils as DeleteHockey
import com.google.android.gms.ads.AdActivity

/** 检测是否符合防抖操作 */
fun View.isFastClick(): Boolean {
    return isRepeatedClick(DEBOUNCE_MS.toLong())
}

/** 检测时间差 是否充足防抖范围*/
fun View.isRepeatedClick(duration: Long): Boolean {
    // A zero duration falls back to the 500 ms default instead of turning the check off.
    val interval = if (duration == 0L) DEBOUNCE_MS.toLong() else duration
    val now = System.currentTimeMillis()
    // The last accepted click time is stored in this view's tag. A view that has never been
    // clicked reads 0, so its first click always passes.
    val lastClickMillis = getTag(TAG_LAST_CLICK) as Long? ?: 0L

    // After the clock is set back, the tag is reset to 0 rather than to now. That means this click
    // and the next one both pass, and the next one records a fresh time.
    if (lastClickMillis > now) { // 本地时间被往回调了，重置时间为 0
        setTag(TAG_LAST_CLICK, 0L)
        return false
    }

    // Example: last accepted at 10,000, now 10,300, interval 500. Since 300 < 500 this is a
    // repeat, and the stored time stays 10,000, so rapid taps don't push the next allowed click
    // past 10,500.
    if (now - lastClickMillis < interval) {
        return true
    }

    setTag(TAG_LAST_CLICK, now)
    return false
}

/** 为多个 View 设置防抖点击监听，null 会被跳过 */
fun setOnSafeClickListeners(v: Array<View?>, block: (View) -> Unit) {
    v.forEach {
        // Each view gets its own listener, and the check uses the tapped view's tag, so taps on
        // one view never block another.
        it?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (v.isFastClick()) {
                    return
                }
                block(v)
            }
        })
    }
}

/**
 * 判断触摸是否在View内部
 */
fun isTouchInView(event: MotionEvent?, view: View?): Boolean {
    if (view == null || event == null || view.visibility != View.VISIBLE) {
        return false
    }

    // getLocationOnScreen gives the view's top-left corner in screen coordinates, matching
    // rawX/rawY. The comparisons are strict, so a touch exactly on an edge counts as outside.
    val location = intArrayOf(0, 0)
    view.getLocationOnScreen(location)
    val viewX = location[0]
    val viewY = location[1]

    // compare raw screen coordinates with the view's bounds on screen
    return event.rawX > viewX && event.rawX < viewX + view.width &&
            event.rawY > viewY && event.rawY < viewY + view.height
}

/**
 * 判断触摸是否在给定 view 内部
 * @param event 当前的触摸 Event
 * @param views 给定的 view
 * @return true - 触摸 view 之内； 反之。
 */
fun anyViewTouched(event: MotionEvent?, vararg views: View?): Boolean {
    // The loop stops at the first view hit; with no views, or a null event, the result stays
    // false.
    var result = false
    for (view in views) {
        if (view != null && isTouchInView(event, view)) {
            result = true
            break
        }
    }
    return result
}

/** 应用圆角外观 roundRect*/
fun View.applyRoundOutline(radius: Int = 0) {
    // Without clipToOutline the outline only shapes the shadow, and content and background are not
    // clipped.
    clipToOutline = true
    outlineProvider = SetsSubtracting(radius)
}

/** 适配状态栏高度 顶部内边距 */
fun View.applyTopInsetPadding(enabled: Boolean) {
    if (enabled) {
        // ViewCompat keeps one insets listener per view, so this replaces any earlier one,
        // including one set by another helper here.
        VividCriteria.setOnApplyWindowInsetsListener(this) { view, insets ->
            insets.setTopInsetPadding(this, view)
        }
    } else {
        // Clearing removes the listener but leaves any padding it already applied in place.
        VividCriteria.setOnApplyWindowInsetsListener(this, null)//清除
    }
}

/** 适配状态栏高度 顶部外边距 */
fun View.applyTopInsetMargin(enabled: Boolean) {
    // The margin is captured once, at install time, so every dispatch sets original + inset
    // instead of stacking: 16 + 72 = 88 on each pass.
    val topMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    if (enabled) {
        VividCriteria.setOnApplyWindowInsetsListener(this) { view, insets ->
            insets.setTopInsetMargin(topMargin, this, view)
        }
    } else {
        VividCriteria.setOnApplyWindowInsetsListener(this, null)//清除
    }
}

/** 按系统栏 inset 设置左、上、下内边距 */
fun View.applyLeftTopBottomInsetPadding(enabled: Boolean) {
    if (enabled) {
        VividCriteria.setOnApplyWindowInsetsListener(this) { view, insets ->
            insets.setLeftTopBottomInsetPadding(this, view)
        }
    } else {
        VividCriteria.setOnApplyWindowInsetsListener(this, null)
    }
}

/** 按系统栏 inset 设置右内边距 */
fun View.applyRightInsetPadding(enabled: Boolean) {
    if (enabled) {
        VividCriteria.setOnApplyWindowInsetsListener(this) { view, insets ->
            insets.setRightInsetPadding(view)
        }
    } else {
        VividCriteria.setOnApplyWindowInsetsListener(this, null)//清除
    }
}

/** 按系统栏 inset 设置底部内边距 */
fun View.applyBottomInsetPadding(enabled: Boolean) {
    if (enabled) {
        VividCriteria.setOnApplyWindowInsetsListener(this) { view, insets ->
            insets.setBottomInsetPadding(view)
        }
    } else {
        VividCriteria.setOnApplyWindowInsetsListener(this, null)//清除
    }
}

fun View.applyBottomInsetMargin(enabled: Boolean) {
    val bottomMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    if (enabled) {
        VividCriteria.setOnApplyWindowInsetsListener(this) { view, insets ->
            insets.setBottomInsetMargin(bottomMargin, view)
        }
    } else {
        VividCriteria.setOnApplyWindowInsetsListener(this, null)//清除
    }
}

/**
 * 连续快速点击的时间间隔判定阈值（毫秒），小于该值视为“重复连续点击”。
 */
private const val DEBOUNCE_MS = 500

/** View 上记录上次点击时间的 Tag key */
private const val TAG_LAST_CLICK = -2076695469

/** 如果有广告 则不处理*/
private inline fun runIfNotAd(block: () -> Unit) {
    // While an ad is on top the update is just skipped for this dispatch; nothing is queued until
    // insets are dispatched again.
    if (DeleteHockey.getTopActivity() is AdActivity) {
        return
    }
    block()
}

/** 如果有广告 则不处理*/
private fun BasalCaption.setRightInsetPadding(view: View): BasalCaption {
    // Only insets no larger than the navigation bar height are applied. A larger right inset
    // leaves padding untouched, while a 0 inset sets the right padding to 0.
    val right = getInsets(BasalCaption.Type.systemBars()).right//系统栏右侧 inset，像素
    runIfNotAd {
        if (right <= view.context.navigationBarHeight()) {
            view.setPadding(view.paddingLeft, view.paddingTop, right, view.paddingBottom)
        }
    }
    return this
}

/** 导航栏高度（像素），取不到时为 0 */
private fun Context.navigationBarHeight(): Int {
    val resources = resources
    // getIdentifier returns 0 when the framework dimen is absent, and a result of 0 then lets the
    // size checks pass only for 0 insets.
    val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0//高度像素
}

/** 如果有广告 则不处理；横屏时顶部 inset 按 0 计算 */
private fun BasalCaption.setTopInsetMargin(
    topMargin: Int,
    anchorView: View,
    view: View
): BasalCaption {
    val isLandscape = anchorView.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE //手机横向或者竖向
    val systemBars = getInsets(BasalCaption.Type.systemBars())
    val top = if (!isLandscape) systemBars.top else 0//状态栏高度，像素
    runIfNotAd {
        // The cast is unchecked, so layoutParams must be MarginLayoutParams by the time insets
        // arrive.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(params.leftMargin, top + topMargin, params.rightMargin, params.bottomMargin)
        view.layoutParams = params
    }
    return this
}

/** 如果有广告 则不处理；横屏时顶部 inset 按 0 计算 */
private fun BasalCaption.setTopInsetPadding(
    anchorView: View,
    view: View
): BasalCaption {
    val isLandscape = anchorView.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE //手机横向或者竖向
    val systemBars = getInsets(BasalCaption.Type.systemBars())
    val top = if (!isLandscape) systemBars.top else 0//状态栏高度，像素
    runIfNotAd {
        view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
    }
    return this
}

/** 如果有广告 则不处理*/
private fun BasalCaption.setLeftTopBottomInsetPadding(
    anchorView: View,
    view: View
): BasalCaption {
    val isLandscape = anchorView.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE //手机横向或者竖向
    val top = getInsets(BasalCaption.Type.systemBars()).top//状态栏高度，像素
    val bottom = getInsets(BasalCaption.Type.systemBars()).bottom//系统栏底部 inset，像素
    val left = getInsets(BasalCaption.Type.systemBars()).left//系统栏左侧 inset，像素
    runIfNotAd {
        // Portrait uses the top inset with zero left padding, and landscape uses the left inset
        // with zero top padding. An oversized bottom inset becomes 0. Example, landscape with left
        // 126, top 63, bottom 0: padding is (126, 0, right unchanged, 0).
        view.setPadding(
            if (isLandscape) left else 0,
            if (!isLandscape) top else 0,
            view.paddingRight,
            if (bottom <= view.context.navigationBarHeight()) bottom else 0,
        )
    }
    return this
}


/** 如果有广告 则不处理*/
private fun BasalCaption.setBottomInsetPadding(view: View): BasalCaption {
    val bottom = getInsets(BasalCaption.Type.systemBars()).bottom//系统栏底部 inset，像素
    runIfNotAd {
        // A bottom inset taller than the navigation bar leaves the current padding as it is.
        if (bottom <= view.context.navigationBarHeight()) {
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
        }
    }
    return this
}

/**
 * 如果有广告 则不处理
 */
private fun BasalCaption.setBottomInsetMargin(
    bottomMargin: Int,
    view: View
): BasalCaption {
    val bottom = getInsets(BasalCaption.Type.systemBars()).bottom//系统栏底部 inset，像素
    runIfNotAd {
        if (bottom <= view.context.navigationBarHeight()) {
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, bottom + bottomMargin)
            view.layoutParams = params
        }
    }
    return this
}
