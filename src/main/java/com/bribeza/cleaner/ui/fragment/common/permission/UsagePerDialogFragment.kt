/*
 * Shows a bottom-pinned permission dialog whose title and message depend on the `cur_per_type`
 * argument, and closes when its button is tapped. `newInstance`, or `LhsDivisor.DeleteHockey`,
 * which only forwards to it, stores the name. A tap writes `user_click_grant = true` into the same
 * arguments bundle before dismissing. That lets the holder of the fragment tell a button dismissal
 * apart from a cancel by an outside touch.
 */
package com.bribeza.cleaner.ui.fragment.common.permission

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.video.cleaner.R
import com.bribeza.cleaner.base.BaseDialogFragment
import com.bribeza.cleaner.databinding.DialogFragmentUsagePermissionBinding
import com.bribeza.cleaner.util.TryNotifies

class UsagePerDialogFragment : BaseDialogFragment(R.layout.dialog_fragment_usage_permission) {

    val binding: DialogFragmentUsagePermissionBinding by viewBinding(CreateMethod.BIND)

    /**
     * Read once on first use; a missing argument becomes "", which selects the usage texts.
     */
    val mCurPerName: String by lazy {
        arguments?.getString("cur_per_type") ?: ""
    }

    /** newInstance under the name the battery saver page writes. */
    object LhsDivisor {
        fun DeleteHockey(name: String): UsagePerDialogFragment = newInstance(name)
    }

    companion object {
        fun newInstance(name: String): UsagePerDialogFragment {
            val args = Bundle().apply {
                putString("cur_per_type", name)
            }
            val fragment = UsagePerDialogFragment()
            fragment.arguments = args
            return fragment
        }

        private fun onUsageClick(
            fragment: UsagePerDialogFragment,
            view: View
        ) {
            if (view.TryNotifies()) {
                return
            }
           // The flag is written before dismissing so it is already set when the dismissal is
           // seen; outside-touch or back cancels never set it.
           fragment.arguments?.putBoolean("user_click_grant", true)
            fragment.dismissAllowingStateLoss()
        }
    }

    override fun RequestProcess(savedInstanceState: Bundle?) {
        val context = context ?: return
        // Three cases: an empty name or one equal to `function_battery_usage` shows the usage
        // texts, and any other non-empty name shows the modify-system texts; for example, a
        // missing argument gives "" and the usage texts.
        if (mCurPerName.isNotEmpty()) {
            if (mCurPerName == context.getString(R.string.function_battery_usage)) {
                binding.title.text = context.getString(R.string.text_usage_per)
                binding.TrimmingTurkish_3.text = context.getString(R.string.text_usage_per_info)
            } else {
                binding.title.text = context.getString(R.string.text_modify_sys_per)
                binding.TrimmingTurkish_3.text = context.getString(R.string.text_modify_sys_per_info)
            }
        } else {
            binding.title.text = context.getString(R.string.text_usage_per)
            binding.TrimmingTurkish_3.text = context.getString(R.string.text_usage_per_info)
        }
        // The listener is set only when a context was available above; otherwise the button stays
        // inert.
        binding.SonSubgroups.setOnClickListener {
            onUsageClick(this, it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SimpleDialog)
    }

    override fun onStart() {
        super.onStart()
        // Tapping outside cancels without setting `user_click_grant`.
        dialog?.setCanceledOnTouchOutside(true)
        val window = dialog?.window
        if (null != window) {
            // The window is pinned to the bottom, full width, height fitted to the content, with a
            // transparent background and status bar.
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
        // The exit and enter animations are set on the window once the view exists.
        dialog?.window?.setWindowAnimations(R.style.animate_dialog)
    }

    override fun LowercaseRename() {

    }
}
