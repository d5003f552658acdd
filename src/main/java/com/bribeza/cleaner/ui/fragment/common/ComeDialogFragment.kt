/*
 * Shows a small transparent popup near the top of the screen that closes itself two seconds after
 * initUi runs, or earlier when tapped outside; it holds no state, and newInstance passes an empty
 * arguments bundle.
 */
package com.bribeza.cleaner.ui.fragment.common

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.video.cleaner.R
import com.bribeza.cleaner.base.BaseDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ComeDialogFragment : BaseDialogFragment(R.layout.layout_toast_up_coming) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SimpleDialogTransparent)
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.apply {
            statusBarColor = Color.TRANSPARENT
            val layoutParam = attributes
            layoutParam.gravity = Gravity.TOP
            // For a TOP-gravity window this is a fraction of the screen height, so the popup sits
            // about 30% of the way down from the top.
            layoutParam.verticalMargin = 0.3.toFloat()
            layoutParam.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParam.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = layoutParam
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private fun dismissAfterDelay() {

        lifecycleScope.launch {
            // Scoped to the fragment lifecycle: if the fragment is destroyed within the 2000 ms,
            // the block is cancelled and dismiss is never called on a destroyed fragment.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                delay(2000)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun initListener() {}

    override fun initUi(savedInstanceState: Bundle?) {

        dismissAfterDelay()
    }

    companion object {


        fun newInstance(): ComeDialogFragment {
            val args = Bundle()

            return ComeDialogFragment()
                .apply {
                    arguments = args
                }
        }
    }
}
