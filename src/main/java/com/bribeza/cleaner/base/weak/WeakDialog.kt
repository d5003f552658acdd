/*
 * Dialog base class that wraps each cancel, dismiss and show listener it is given in a weak
 * forwarding wrapper before handing it to the platform dialog, so the dialog holds those listeners
 * only weakly.
 */
package com.bribeza.cleaner.base.weak

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface

open class WeakDialog : Dialog {
    constructor(context: Context) : super(context)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(
        context,
        cancelable,
        cancelListener
    )

    /**
     * The wrapper is created even for a null listener, so super always receives a non-null object
     * whose callback then does nothing.
     */
    override fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) {
        super.setOnCancelListener(WeakCancelListener(listener))
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener(WeakDismissListener(listener))
    }

    override fun setOnShowListener(listener: DialogInterface.OnShowListener?) {
        super.setOnShowListener(WeakShowListener(listener))
    }


}
