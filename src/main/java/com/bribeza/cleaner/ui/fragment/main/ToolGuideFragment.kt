/*
 * Shows a centered, full-width guide dialog that closes itself on a timer or when the close text
 * is tapped. newInstance gives it an empty argument bundle, and onConfirmClick later writes a
 * user_confirm flag into that bundle before dismissing. onStart restyles the dialog window each
 * time the dialog starts.
 */
package com.bribeza.cleaner.ui.fragment.main

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.video.cleaner.R
import com.bribeza.cleaner.base.BaseDialogFragment
import com.bribeza.cleaner.databinding.DialogToolGuideBinding
import com.bribeza.cleaner.util.isFastClick
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ToolGuideFragment : BaseDialogFragment(R.layout.dialog_tool_guide) {
    companion object{
        fun newInstance():ToolGuideFragment{
            // The empty bundle makes arguments non-null, so onConfirmClick has a bundle to store
            // its flag in.
            val args = bundleOf()
            val fragment = ToolGuideFragment()
            fragment.arguments = args
            return fragment
        }
    }
    val binding by viewBinding<DialogToolGuideBinding>(CreateMethod.BIND)
    override fun onInit(savedInstanceState: Bundle?) {
        // Dismiss the guide automatically after 5 seconds
        lifecycleScope.launch {
            // The block runs while the lifecycle is at least CREATED and is cancelled once it
            // drops below that, so the pending delay never fires after the fragment is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED){
                delay(5000)
                // dismissAllowingStateLoss does not throw if the fragment's state has already been
                // saved, which a delayed dismiss can run into.
                dismissAllowingStateLoss()
            }
        }
        binding.tvClose.setOnClickListener(::onConfirmClick)
    }

    private fun onConfirmClick(v:View){
        if (v.isFastClick()) return
        arguments?.putBoolean("user_confirm",true)
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        // dialog is null when the fragment is not shown as a dialog, so the window styling is
        // skipped in that case.
        val window: Window? = dialog?.window
        if (window != null) {
            val params: WindowManager.LayoutParams = window.attributes
            params.gravity = Gravity.CENTER
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // A transparent window background removes the default dialog frame, so only the
            // layout's own background shows over the dimmed screen.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun initObserver() {
    }

}
