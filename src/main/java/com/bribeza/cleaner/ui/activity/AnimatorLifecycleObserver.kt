/*
 * Removes all listeners and update listeners from an optional value animator when the observed
 * lifecycle owner is destroyed, so its callbacks stop firing.
 */
package com.bribeza.cleaner.ui.activity

import android.animation.ValueAnimator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AnimatorLifecycleObserver(
    private val animator: ValueAnimator?,
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        animator?.removeAllListeners()
        animator?.removeAllUpdateListeners()
    }
}
