/*
 * Adapts four lambdas to Animator.AnimatorListener, forwarding each lifecycle event to the
 * matching lambda unchanged; addOnAnimatorListener builds one with empty defaults for events the
 * caller does not supply.
 */
package com.bribeza.base.util

import android.animation.Animator

class AnimatorCallbacks(
    val onStart: (Animator) -> Unit,
    val onEnd: (Animator) -> Unit,
    val onCancel: (Animator) -> Unit,
    val onRepeat: (Animator) -> Unit
) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
        onStart(animator)
    }

    override fun onAnimationEnd(animator: Animator) {
        onEnd(animator)
    }

    override fun onAnimationCancel(animator: Animator) {
        onCancel(animator)
    }

    override fun onAnimationRepeat(animator: Animator) {
        onRepeat(animator)
    }
}
