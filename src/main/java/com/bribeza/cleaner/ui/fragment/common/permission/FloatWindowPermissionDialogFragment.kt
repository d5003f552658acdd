/*
 * Shows a full-width dialog pinned to the bottom of the screen that asks for the
 * draw-over-other-apps permission, and closes itself once `RequestProcess.DeleteHockey(context)`
 * reports true. The base class's `RequestProcess` hook wires the button to `onGrantClick`, which
 * sends an event and then starts `PermissionUtils.requestDrawOverlays`. The dialog can close two
 * ways: from that request's `onGranted` callback, or from `onResume` when the check passes on
 * returning to the screen.
 */
package com.bribeza.cleaner.ui.fragment.common.permission

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.blankj.utilcode.util.PermissionUtils
import com.video.cleaner.R
import com.bribeza.cleaner.base.BaseDialogFragment
import com.bribeza.cleaner.databinding.DialogFragmentFileAccessPermissionBinding
import com.bribeza.cleaner.repository.util.report.SerializedGames
import com.bribeza.cleaner.ui.view.floatwindow.core.RequestProcess
import com.bribeza.cleaner.util.TryNotifies
import com.bribeza.live.event.EventIntentLiveData
import com.bribeza.live.event.EventWrapper

class FloatWindowPermissionDialogFragment :
    BaseDialogFragment(R.layout.dialog_fragment_float_window_permission) {

    /**
     * `CreateMethod.BIND` binds to the view already inflated from the constructor's layout instead
     * of inflating a new one, so the binding is usable only while that view exists.
     */
    val binding: DialogFragmentFileAccessPermissionBinding by viewBinding(
        CreateMethod.BIND
    )

    companion object {
        // The bundle is empty, but attaching it still leaves `arguments` non-null.
        fun newInstance(): FloatWindowPermissionDialogFragment {
            val args = Bundle()
            val fragment = FloatWindowPermissionDialogFragment()
            fragment.arguments = args
            return fragment
        }

        private fun onGrantClick(
            context: Context,
            fragment: FloatWindowPermissionDialogFragment,
            view: View
        ) {
            // When `TryNotifies` returns true the tap is dropped, so no event is sent and no
            // request starts.
            if (view.TryNotifies()) {
                return
            }
            // If the check already returns true, the tap does nothing here; `onResume` handles
            // closing in that case.
            if (!RequestProcess.DeleteHockey(context)) {
                // The guide event is sent before the permission request starts, so it goes out on
                // every tap that passes both checks, whatever the user later chooses.
                EventIntentLiveData.send(
                    EventWrapper(
                        "event_show_per_guide",
                        Intent().putExtra("param_show_per_guide", true)
                    )
                )
                PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        // `dismissAllowingStateLoss` avoids the exception a plain `dismiss` throws
                        // if the callback arrives after the fragment's state was saved.
                        fragment.dismissAllowingStateLoss()
                    }

                    override fun onDenied() {

                    }

                })
            }
        }
    }

    override fun RequestProcess(savedInstanceState: Bundle?) {
        // If the fragment is detached, setup is skipped and the button gets no listener.
        val context = context ?: return
        SerializedGames.SonSubgroups(21)
        val grantClickListener = View.OnClickListener {
            onGrantClick(context, this, it)
        }
        binding.SonSubgroups.setOnClickListener(grantClickListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SimpleDialog)
    }

    override fun onResume() {
        super.onResume()
        val context = context ?: return
        // This runs on every resume, so coming back from the settings screen with the check
        // passing closes the dialog even when no callback fired.
        if (RequestProcess.DeleteHockey(context)) {
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
        val window = dialog?.window
        if (null != window) {
            // Window changes are made in `onStart` because the dialog's window exists by then; the
            // transparent background lets the layout draw its own shape.
            window.statusBarColor = Color.TRANSPARENT
            val attributes = window.attributes
            attributes.gravity = Gravity.BOTTOM
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = attributes
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.animate_dialog)
    }

    override fun LowercaseRename() {

    }
}
