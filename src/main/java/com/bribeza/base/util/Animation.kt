/*
 * Builds a paired scale animation for a View and attaches lambda-based listeners to an
 * AnimatorSet. scaleAnimator returns the set unstarted, so callers can register listeners with the
 * add helpers before starting it. Each helper wraps a lambda in an Animator.AnimatorListener, adds
 * it to the set and returns it, so it can be removed later.
 */
package com.bribeza.base.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/**
 * Both axes animate in parallel; for example 300, 1f, 1.2f, 1f, 1.2f grows the view by a fifth on
 * each axis in 300 ms.
 */
inline fun View.scaleAnimator(
    duration: Long,
    startScaleX: Float,
    targetScaleX: Float,
    startScaleY: Float,
    targetScaleY: Float
): AnimatorSet {
    val scaleX = ObjectAnimator.ofFloat(this, "scaleX", startScaleX, targetScaleX)
    val scaleY = ObjectAnimator.ofFloat(this, "scaleY", startScaleY, targetScaleY)
    val animatorSet = AnimatorSet()
    animatorSet.playTogether(scaleX, scaleY)
    // A duration set on the AnimatorSet is applied to both child animators.
    animatorSet.duration = duration
    return animatorSet
}

/**
 * Each event left out defaults to an empty lambda, so callers pass only the callbacks they need.
 */
fun AnimatorSet.addOnAnimatorListener(
    onAnimationStart: (Animator) -> Unit = {},
    onAnimationEnd: (Animator) -> Unit = {},
    onAnimationCancel: (Animator) -> Unit = {},
    onAnimationRepeat: (Animator) -> Unit = {}
): Animator.AnimatorListener {
    return AnimatorCallbacks(onAnimationStart, onAnimationEnd, onAnimationCancel, onAnimationRepeat)
        .also { addListener(it) }
}

/**
 * crossinline is needed because action runs inside the anonymous listener rather than directly in
 * the inlined body.
 */
inline fun AnimatorSet.addOnCancelListener(crossinline action: (Animator) -> Unit): Animator.AnimatorListener {
    return object : Animator.AnimatorListener {
        override fun onAnimationCancel(animator: Animator) = action(animator)
        override fun onAnimationStart(animator: Animator) {}
        override fun onAnimationEnd(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
    }.also { listener -> addListener(listener) }
}

inline fun AnimatorSet.addOnStartListener(crossinline action: (Animator) -> Unit): Animator.AnimatorListener {
    return object : Animator.AnimatorListener {
        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationStart(animator: Animator) = action(animator)
        override fun onAnimationEnd(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
    }.also { listener -> addListener(listener) }
}

inline fun AnimatorSet.addOnRepeatListener(crossinline action: (Animator) -> Unit): Animator.AnimatorListener {
    return object : Animator.AnimatorListener {
        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationStart(animator: Animator) {}
        override fun onAnimationEnd(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) = action(animator)
    }.also { listener -> addListener(listener) }
}

/**
 * Android calls onAnimationEnd after a cancel as well, so action also runs when the set is
 * cancelled.
 */
inline fun AnimatorSet.addOnEndListener(crossinline action: (Animator) -> Unit): Animator.AnimatorListener {
    return object : Animator.AnimatorListener {
        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationStart(animator: Animator) {}
        override fun onAnimationEnd(animator: Animator) = action(animator)
        override fun onAnimationRepeat(animator: Animator) {}
    }.also { listener -> addListener(listener) }
}
