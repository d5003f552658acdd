/*
 * Counts an integer on screen from `from` to `to` over `duration` milliseconds on an
 * ease-in-ease-out curve, passing each frame's value as text to setPercentText. The work runs on
 * the main dispatcher, and the function returns as soon as the animator starts rather than when it
 * ends.
 */
package com.bribeza.cleaner.ui.fragment.function.check

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 检测内存 扫描中的动画
 */
suspend fun PhoneCheckFragment.animateMemory(from: Int, to: Int, duration: Long) =
    withContext(Dispatchers.Main) {
        val animator = ValueAnimator.ofInt(from, to).apply {
            this.duration = duration
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                setPercentText(it.animatedValue.toString())
            }
        }
        animator.start()
        // Cancelling when the view lifecycle is destroyed stops updates to a view that is gone.
        // Each call registers another observer that stays until then.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                animator.cancel()
            }
        })
    }
