/*
 * Shows a full-width confirmation dialog anchored to the bottom of the screen, with a message
 * chosen from a type string passed through newInstance. updateView picks the message and wires the
 * two buttons. One button only dismisses. The other first sets a confirm flag in the arguments
 * bundle and then dismisses, so whatever reads the bundle afterwards can tell the two outcomes
 * apart. The style is set in onCreate, window placement and non-cancelable mode in onStart, and
 * the enter/exit animation in onViewCreated.
 */
package com.bribeza.cleaner.ui.fragment.common

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.video.cleaner.R
import com.bribeza.cleaner.base.BaseDialogFragment
import com.bribeza.cleaner.databinding.DialogFragmentCancelBinding
import com.bribeza.cleaner.util.TryNotifies

class CancelDialogFragment : BaseDialogFragment(R.layout.dialog_fragment_cancel) {
    private val binding by viewBinding<DialogFragmentCancelBinding>(CreateMethod.BIND)
    /**
     * Read once on first use; a missing bundle or key becomes an empty string, which falls through
     * to the generic scan message.
     */
    private val mOprType by lazy {
        arguments?.getString(KEY_CANCEL_TYPE) ?: ""
    }

    private fun onCancelClick(clickView: View) {
        // Returns without acting when TryNotifies() reports true for the clicked view.
        if (clickView.TryNotifies()) return
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(clickView: View) {
        if (clickView.TryNotifies()) return
        // Only this path sets the flag; the cancel path dismisses with it absent.
        arguments?.putBoolean(KEY_USER_CONFIRM, true)
        dismissAllowingStateLoss()
    }

    private fun updateView() {

        if (mOprType.isNotEmpty()) {
            // Compares against localized resource strings, so the caller must pass the same
            // resource text, e.g. getString(R.string.function_battery_saver), to get the
            // optimizing message; any other text shows scan_progress.
            when (mOprType) {
                getString(R.string.function_battery_saver) -> binding.RequestProcess.text =
                    getString(R.string.optimizing_progress)

                getString(R.string.tool_sensitive_permissions) -> binding.RequestProcess.text =
                    getString(R.string.text_stop_find_per)

                else -> binding.RequestProcess.text = getString(R.string.scan_progress)
            }
        } else {
            binding.RequestProcess.text = getString(R.string.scan_progress)
        }

        binding.SonSubgroups.setOnClickListener(::onCancelClick)
        binding.DiphthongHelper.setOnClickListener(::onConfirmClick)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SimpleDialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            statusBarColor = Color.TRANSPARENT
            val layoutParam = attributes
            layoutParam.gravity = Gravity.BOTTOM
            layoutParam.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParam.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = layoutParam
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        try {
            // Disables back-key and outside-touch cancel, leaving the two buttons as the only way
            // out; any failure is reported to Crashlytics instead of crashing.
            dialog?.setCancelable(false)
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.apply {
            setWindowAnimations(R.style.animate_dialog)
        }
    }

    override fun initListener() {}

    override fun initUi(savedInstanceState: Bundle?) {
        updateView()
    }

    companion object {
        private const val KEY_USER_CONFIRM = "user_confirm"
        private const val KEY_CANCEL_TYPE = "user_cancel_type"
        fun newInstance(
            type: String
        ): CancelDialogFragment {
            val args = Bundle()
            args.putString(
                KEY_CANCEL_TYPE, type
            )
            return CancelDialogFragment()
                .apply {
                    arguments = args
                }
        }
    }
}
