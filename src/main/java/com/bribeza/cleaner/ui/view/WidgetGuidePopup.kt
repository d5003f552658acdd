/*
 * A non-touchable guide popup that shows the given layout with background value 0. Its overrides
 * only call the base class.
 */
package com.bribeza.cleaner.ui.view

import android.content.Context
import android.view.MotionEvent

import razerdp.basepopup.BasePopupWindow

class WidgetGuidePopup : BasePopupWindow {

    constructor(context: Context, layoutId: Int) : super(context) {
        setContentView(layoutId)
        setTouchable(false)
        setBackground(0)
    }

    override fun onOutSideTouch(
        event: MotionEvent?, touchInBackground: Boolean, isPressed: Boolean
    ): Boolean {
        return super.onOutSideTouch(event, touchInBackground, isPressed)
    }

    override fun onDismiss() {
        super.onDismiss()
    }
}
