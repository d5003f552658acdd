/*
 * A non-touchable guide popup that plays a Lottie animation from its layout and dismisses itself
 * when that animation ends. Dismissal by other means cancels the animation.
 */
package com.bribeza.cleaner.ui.view

import android.animation.Animator
import android.content.Context
import android.view.MotionEvent

import com.airbnb.lottie.LottieAnimationView
import com.video.cleaner.R

import razerdp.basepopup.BasePopupWindow

class ToolGuidePopup : BasePopupWindow {

    private var lottieTool: LottieAnimationView? = null

    constructor(context: Context, layoutId: Int) : super(context) {
        setContentView(layoutId)
        setTouchable(false)
        setBackground(0)
        // The result is null if the layout has no lottie_tool view, and then no listener is added.
        lottieTool = contentView.findViewById(R.id.lottie_tool)
        lottieTool?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                // The popup lasts exactly one run of the animation.
                dismiss()
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }

        })
    }

    override fun onOutSideTouch(
        event: MotionEvent?, touchInBackground: Boolean, isPressed: Boolean
    ): Boolean {
        return super.onOutSideTouch(event, touchInBackground, isPressed)
    }

    override fun onDismiss() {
        super.onDismiss()
        // Stops an animation that is still playing when the popup closes early.
        lottieTool?.cancelAnimation()
    }
}
