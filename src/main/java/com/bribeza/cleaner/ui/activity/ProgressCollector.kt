/*
 * Turns each emitted Int into a linear countdown from the CheckInterleaving size to zero, lasting
 * that many milliseconds, and passes each animated value to GamesAbs. An empty collection or a
 * negative value calls GamesAbs(1) instead. Each animator's listeners are removed when the
 * activity is destroyed.
 */
package com.bribeza.cleaner.ui.activity

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

class ProgressCollector(
    private val activity: DeepCheckActivity,
    private val scope: CoroutineScope,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (activity.ProviderChecker().CheckInterleaving().isNotEmpty() && value >= 0) {
            // For example, 5 items and a value of 300 step from 5 down to 0 over 300 ms, and 0
            // finishes at once.
            val valueAnimator = ValueAnimator.ofInt(activity.ProviderChecker().CheckInterleaving().size, 0)
                .setDuration(value.toLong())
            valueAnimator.addUpdateListener { animator ->
                applyAnimatedValue(scope, activity, animator)
            }
            valueAnimator.interpolator = LinearInterpolator()
            valueAnimator.start()
            activity.lifecycle.addObserver(AnimatorLifecycleObserver(valueAnimator))
        } else {
            activity.GamesAbs(1)
        }
    }

    private fun applyAnimatedValue(
        scope: CoroutineScope,
        activity: DeepCheckActivity,
        animator: ValueAnimator,
    ) {
        val newValue = animator.animatedValue
        // The animator is not cancelled here, so this check drops frames that arrive after the
        // scope is cancelled.
        if (newValue is Int && scope.isActive) {
            activity.GamesAbs(newValue)
        }
    }
}
