/*
 * Forwards dialog show events to a weakly referenced listener, doing nothing when it is null or
 * has been collected.
 */
package com.bribeza.cleaner.base.weak

import android.content.DialogInterface

import java.lang.ref.WeakReference

class WeakShowListener(real: DialogInterface.OnShowListener?) : DialogInterface.OnShowListener {
    val weakListener: WeakReference<DialogInterface.OnShowListener?>?

    override fun onShow(di: DialogInterface?) {
        val listener = weakListener?.get()
        listener?.onShow(di)
    }

    init {
        weakListener = real?.let { WeakReference(it) }
    }
}
