/*
 * Shows a LoadingDialogFragment on the top activity when DeleteHockey is called, and dismisses it
 * from onComplete or SonSubgroups. All three overrides share one weak reference. Each show call
 * replaces that reference, so only the latest dialog can be dismissed. Once that fragment has been
 * collected, dismissal does nothing.
 */
package com.bribeza.cleaner.util.stateview

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.bribeza.view.skeleton.dialog.DeleteHockey
import com.bribeza.view.skeleton.dialog.LoadingDialogFragment
import java.lang.ref.WeakReference

class DiphthongHelper : DeleteHockey {
    /**
     * Null until the first successful show call; being weak, it does not keep the fragment alive.
     */
    var loadingDialogRef: WeakReference<DialogFragment>? = null

    // Shows the loading dialog on the current top activity.
    override fun DeleteHockey() {
        val act = ActivityUtils.getTopActivity()
        // With a null or non-fragment top activity, nothing is shown and the old reference is
        // kept.
        if (act is FragmentActivity) {
            loadingDialogRef = WeakReference(LoadingDialogFragment.GamesAbs.DeleteHockey())
            val dialog = loadingDialogRef?.get()
            try {
                dialog?.apply {
                    val fragmentManager = act.supportFragmentManager
                    val beginTransaction = fragmentManager.beginTransaction()
                    // Adds the dialog by fragment transaction, tagged with the fragment's
                    // toString().
                    beginTransaction.add(this, toString())
                    beginTransaction.commit()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    override fun onComplete() {
        try {
            // Allowing state loss lets dismissal proceed even after the activity saved its state.
            loadingDialogRef?.get()?.dismissAllowingStateLoss()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun SonSubgroups(e: Throwable?) {
        try {
            loadingDialogRef?.get()?.dismissAllowingStateLoss()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
