/*
 * Shows a floating rocket bubble with the device's memory use as a percentage and a blue or red
 * background. A coroutine on the main dispatcher refreshes it every 60 seconds from construction
 * on, and updateMemory triggers the same refresh at once. A tap on the percentage label opens a
 * phone-boost screen through NotifyJump. Each layout update mirrors the rocket image depending on
 * which half of the screen the window is on.
 */
package com.bribeza.cleaner.ui.view.floatwindow

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.video.cleaner.R
import com.bribeza.cleaner.ui.view.floatwindow.core.FloatWindow
import com.bribeza.cleaner.util.BadStrings as MemoryUtils
import com.bribeza.cleaner.util.appendWithSpans
import com.bribeza.cleaner.util.isTouchInView
import com.bribeza.cleaner.util.notify.NotifyJump
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class RocketFloatWindow(private val context: Context, initPoint: Point = Point(0, 0)) :
    FloatWindow(context, R.layout.layout_float_view, initPoint) {

    /**
     * Main dispatcher, so refresh can touch views; the loop runs until this scope is cancelled.
     */
    private var scope = CoroutineScope(Dispatchers.Main)

    init {
        // The launched coroutine is dispatched later, so 0% in blue shows until the first refresh.
        showIdle()
        scope.launch {
            while (isActive) {
                refresh()
                // After cancellation the delay is skipped and the loop exits on its next check.
                if (isActive) {
                    delay(60 * 1000)//60s更新一次
                }
            }
        }

    }

    override fun onSingleTap(event: MotionEvent) {
        val rootView = this.floatView ?: return
        val memoryLabel = rootView.findViewById<View>(R.id.memory_value)
        // Taps outside the percentage label are ignored.
        if (isTouchInView(event, memoryLabel)) {
            // Any failure in building the intent or starting the activity is swallowed.
            runCatching {
                val intent = NotifyJump.buildIntent(
                    context, "jump_phone_boost", "bubble"
                )
                // Needed because the context may not be an Activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        }
    }

    override fun updateViewLayout(view: View, layoutParams: WindowManager.LayoutParams) {
        super.updateViewLayout(view, layoutParams)
        val rocket = view.findViewById<AppCompatImageView>(R.id.rocket)
        // With a width of 1080, x 400 (below 540) keeps the rocket unmirrored and x 600 flips it.
        // The checks skip setting an unchanged value.
        if (layoutParams.x < currentWidth() / 2) {
            if (rocket.scaleX != 1f) {
                rocket.scaleX = 1f
            }
        } else if (rocket.scaleX != -1f) {
            rocket.scaleX = -1f
        }
    }

    /**
     * 完全异步更新内存
     */
    private fun refresh() {
        // getMemoryUsage is scaled and truncated (0.734 gives 73); any exception becomes null and
        // then shows as 0%.
        val percent = runCatching {
            val f = MemoryUtils.getMemoryUsage()
            (f * 100).toInt()
        }.getOrNull()
        updateRocket(percent ?: 0)
    }

    /**
     * 刷新内存显示 percent为内存使用百分比
     */
    private fun updateRocket(percent: Int) {
        val rootView = this.floatView ?: return
        val memoryTextView = rootView.findViewById<AppCompatTextView>(R.id.memory_value)
        val bgImage = rootView.findViewById<AppCompatImageView>(R.id.rocket_bg)
        val builder = SpannableStringBuilder()

        // Strictly above 70: 70 stays blue and 71 turns red.
        if (percent > 70) {
            bgImage.setImageResource(R.mipmap.xclean_ic_desktop_ball_red)
        } else {
            bgImage.setImageResource(R.mipmap.xclean_ic_desktop_ball_blue)
        }
        val end = percent.toString()
        builder.append(end)
        // The percent sign is drawn at 12dp, smaller than the number.
        builder.appendWithSpans("%", arrayOf(AbsoluteSizeSpan(12, true)), 33)
        memoryTextView.setText(builder)
    }

    /**
     * 初始显示0%
     */
    private fun showIdle() {
        val rootView = this.floatView ?: return
        val memoryTextView = rootView.findViewById<AppCompatTextView>(R.id.memory_value)
        val bgImage = rootView.findViewById<AppCompatImageView>(R.id.rocket_bg)
        val builder = SpannableStringBuilder()
        bgImage.setImageResource(R.mipmap.xclean_ic_desktop_ball_blue)
        val end = "0"
        builder.append(end)
        builder.appendWithSpans("%", arrayOf(AbsoluteSizeSpan(12, true)), 33)
        memoryTextView.setText(builder)
    }

    /**
     * 立即刷新内存显示
     */
    fun updateMemory() {
        // Runs synchronously on the caller's thread and updates views, so call it from the main
        // thread.
        refresh()
    }


}
