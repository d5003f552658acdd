/*
 * Shows a centred custom toast built from an inflated feedback layout, and keeps the last toast so
 * it can be cancelled. Each call cancels the previous toast before building a new one. Any
 * exception falls back to a plain system toast.
 */
package com.bribeza.cleaner.ui.view

import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.blankj.utilcode.util.SizeUtils
import com.video.cleaner.R
import com.bribeza.base.app.BaseApplication

import me.drakeet.support.toast.ToastCompat

object DiphthongHelper {

    /**
     * Holds the most recent toast so cancelToast and the next showToast can cancel it.
     */
    private var toast: Toast? = null

    fun showToast(
        toastBadToken: Boolean = false, content: String, isLong: Boolean = false
    ) {
        try {
            // Cancelling first keeps a new message from waiting behind an older toast.
            cancelToast()

            val contentView: View
            // On API 25 ToastCompat guards against bad window tokens
            toast = if (Build.VERSION.SDK_INT == 25) {
                ToastCompat.makeText(
                    BaseApplication.DeleteHockey(), content, Toast.LENGTH_SHORT
                ).setBadTokenListener {
                }
            } else {
                Toast(BaseApplication.DeleteHockey())
            }
            // Inflated with no parent; the view is attached only when the toast shows it.
            contentView = LayoutInflater.from(BaseApplication.DeleteHockey())
                .inflate(R.layout.layout_toast_feedback, null)

            val tvContent = contentView.findViewById<TextView>(R.id.tv_no_net)
            tvContent.text = content
            toast?.apply {
                // A negative y offset of 100 dp raises the toast above the screen centre.
                setGravity(Gravity.CENTER, 0, SizeUtils.dp2px(-100f))
                duration = if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
                view = contentView
                show()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            // The fallback always uses the short duration, even when isLong is true.
            Toast.makeText(BaseApplication.DeleteHockey(), content, Toast.LENGTH_SHORT).show()
        }
    }


    fun cancelToast() {
        toast?.let {
            it.cancel()
        }
    }
}
