/*
 * Forwards dialog dismiss events to a listener referenced only weakly; once that listener is
 * collected, or if none was given, dismissals are ignored.
 */
package com.bribeza.cleaner.base.weak

import android.content.DialogInterface

import java.lang.ref.WeakReference

class WeakDismissListener(real: DialogInterface.OnDismissListener?) : DialogInterface.OnDismissListener {
    val weakListener: WeakReference<DialogInterface.OnDismissListener?>?
    override fun onDismiss(di: DialogInterface?) {
        val listener = weakListener?.get()
        listener?.onDismiss(di)
    }

    init {
        weakListener = real?.let { WeakReference(it) }
    }
}
