/*
 * Bottom-anchored dialog shown when there is no network, offering either a jump to system settings
 * or a close button. Each button handler drops rapid repeat clicks before acting, and both
 * handlers end by dismissing with state loss allowed. onCreate applies the dialog style, onStart
 * reshapes the window once the dialog exists, and onResume clears the app-wide showNoNetDialog
 * flag.
 */
package com.bribeza.cleaner.ui.fragment.common

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.video.cleaner.R
import com.bribeza.cleaner.CleanerApplication
import com.bribeza.cleaner.base.BaseDialogFragment
import com.bribeza.cleaner.databinding.LayoutNoNetDialogBinding
import com.bribeza.cleaner.repository.util.report.NineAccount
import com.bribeza.cleaner.util.isFastClick as isFastDoubleClick

class NoNetDialogFragment : BaseDialogFragment(R.layout.layout_no_net_dialog) {

    companion object {
        fun newInstance(): NoNetDialogFragment {
            val args = Bundle()
            val fragment = NoNetDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val binding: LayoutNoNetDialogBinding by viewBinding(CreateMethod.BIND)

    private fun openNetworkSettings(view: View) {
        if (view.isFastDoubleClick()) {
            return
        }
        // Reports the event before launching. If the general settings screen cannot be started,
        // Wi-Fi settings are tried, and if that also fails the dialog still closes.
        NineAccount.report("no_net_jump_system")
        try {
            startActivity(Intent(Settings.ACTION_SETTINGS))
        } catch (t: Throwable) {
            try {
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            } catch (t: Throwable) {
            }
        }
        dismissAllowingStateLoss()
    }

    private fun closeDialog(view: View) {
        if (view.isFastDoubleClick()) {
            return
        }
        CleanerApplication.appSettings.showNoNetDialog = false
        dismissAllowingStateLoss()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.cancelButton.setOnClickListener {
            closeDialog(it)
        }
        binding.settingButton.setOnClickListener {
            openNetworkSettings(it)
        }
    }

    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SimpleDialog)
    }

    override fun onResume() {
        super.onResume()
        // Cleared each time the dialog resumes, so merely showing it sets showNoNetDialog to
        // false, not only the close button.
        CleanerApplication.appSettings.showNoNetDialog = false
    }

    override fun onStart() {
        super.onStart()
        // Back presses and outside taps cannot close it, so only the two buttons dismiss it.
        dialog?.setCancelable(false)
        val window = dialog?.window
        if (window != null) {
            window.statusBarColor = Color.TRANSPARENT
            val params = window.attributes
            // The window sits at the bottom, spans the full width, wraps its content height, and
            // gets a transparent background and status bar colour.
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window = dialog?.window
        if (window != null) {
            // Set after the view exists, when the dialog and its window are already created.
            window.setWindowAnimations(R.style.animate_dialog)
        }
    }

}
