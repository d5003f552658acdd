/*
 * Forwards dialog cancel events to a listener held only through a weak reference, so the dialog
 * never keeps that listener alive.
 */
package com.bribeza.cleaner.base.weak

import android.content.DialogInterface

import java.lang.ref.WeakReference

class WeakCancelListener(real: DialogInterface.OnCancelListener?) : DialogInterface.OnCancelListener {
    val weakListener: WeakReference<DialogInterface.OnCancelListener?>?
    override fun onCancel(dialog: DialogInterface) {
        // A null wrapper or a collected listener makes this callback do nothing.
        val listener = weakListener?.get()
        listener?.onCancel(dialog)
    }

    init {
        weakListener = real?.let { WeakReference(it) }
    }
}
