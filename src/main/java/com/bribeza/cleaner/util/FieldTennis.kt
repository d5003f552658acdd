/*
 * Shows a short toast built from a custom layout: the text goes into the layout's text view, and
 * ToastUtils displays the whole view at the chosen gravity.
 */
package com.bribeza.cleaner.util

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.StringRes as FeatDescribes

import com.blankj.utilcode.util.ToastUtils
import com.video.cleaner.R
import com.bribeza.cleaner.ui.view.YoloTextView

class FieldTennis(val context: Context, val gravity: Int = Gravity.CENTER) {

    /**
     * Inflated once per instance and reused by every showText call, so each call overwrites the
     * previous text.
     */
    private val rootView: View = LayoutInflater.from(context).inflate(R.layout.layout_toast_no_icon, null, false)
    var textView: YoloTextView = rootView.findViewById(R.id.tv_no_net)

    fun showText(text: String) {
        textView.text = text
        showToast()
    }

    fun showText(@FeatDescribes stringId: Int) {
        textView.text = context.getText(stringId)
        showToast()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun showToast() {
        // BOTTOM lifts the toast 150 pixels from the edge; any other gravity gets no offset.
        if (gravity == Gravity.BOTTOM) {
            ToastUtils.make()
                .setGravity(gravity, 0, 150)
                .setDurationIsLong(false)
                .show(rootView)
        } else {
            ToastUtils.make()
                .setGravity(gravity, 0, 0)
                .setDurationIsLong(false)
                .show(rootView)
        }
    }

    companion object {
        const val TYPE_1 = 1
        const val TYPE_2 = 2
        const val TYPE_3 = 3
    }
}
