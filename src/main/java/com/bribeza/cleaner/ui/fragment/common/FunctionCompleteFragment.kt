/*
 * Shows a completion page titled with a function name, then runs a caller callback and removes
 * itself. show builds the fragment through newInstance, which stores the name and optional content
 * in the arguments, attaches the callback directly and adds the fragment to a container. initView
 * reads the arguments back, fills the toolbar and tip text, and starts the timed
 * callback-then-remove sequence.
 */
package com.bribeza.cleaner.ui.fragment.common

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.video.cleaner.R
import com.bribeza.cleaner.base.BaseFragment
import com.bribeza.cleaner.databinding.DialogFragmentFunctionCompleteBinding
import com.bribeza.cleaner.util.setVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FunctionCompleteFragment : BaseFragment(R.layout.dialog_fragment_function_complete) {

    private val binding: DialogFragmentFunctionCompleteBinding by viewBinding(CreateMethod.BIND)

    private val functionName: String by lazy {
        arguments?.getString("clean_function") ?: ""
    }

    private val completeContent: CharSequence by lazy {
        arguments?.getCharSequence("complete_function_content") ?: ""
    }

    /**
     * Set only by show and never put in the arguments, so an instance without it simply skips the
     * callback.
     */
    private var completeBlock: (() -> Unit)? = null

    companion object {
        fun newInstance(
            function: String,
            functionCompleteContent: CharSequence
        ): FunctionCompleteFragment {
            val args = Bundle()
            args.putString("clean_function", function)
            args.putCharSequence("complete_function_content", functionCompleteContent)
            val fragment = FunctionCompleteFragment()
            fragment.arguments = args
            return fragment
        }

        fun show(
            fm: FragmentManager,
            @IdRes containerId: Int,
            function: String,
            functionCompleteContent: CharSequence = "",
            completeBlock: () -> Unit
        ) {
            val fragment = newInstance(function, functionCompleteContent)
            fragment.completeBlock = completeBlock
            // commitAllowingStateLoss lets the add run even after the host has saved its state,
            // but the add may then be lost on restore.
            fm.beginTransaction()
                .add(containerId, fragment, fragment.toString())
                .commitAllowingStateLoss()
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.root.setVisible(true)
        binding.toolbar.back.visibility = View.GONE
        binding.toolbar.title.text = functionName
        // Passed content wins; if it is empty, the title is matched against localized function
        // names, e.g. battery saver gives complete_bat, and no match leaves the layout's default
        // tip in place.
        val contentText = completeContent.ifEmpty {
            when (functionName) {
                getString(R.string.function_junk_clean) -> getString(R.string.complete_content_tips)
                getString(R.string.tool_deep_clean) -> getString(R.string.complete_content_tips)
                getString(R.string.function_battery_saver) -> getString(R.string.complete_bat)
                else -> ""
            }
        }
        if (contentText.isNotEmpty()) {
            binding.tips.text = contentText
        }
        lifecycleScope.launch {
            // The block is cancelled only when the fragment is destroyed, which also drops a
            // pending callback.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                delay(2 * 1000)
                withContext(Dispatchers.Main) {
                    completeBlock?.invoke()
                    // The callback fires at 2000 ms and removal follows 500 ms later, so the page
                    // stays up about 2.5 s.
                    delay(500)
                    try {
                        parentFragmentManager.beginTransaction()
                            .remove(this@FunctionCompleteFragment)
                            .commit()
                    } catch (t: Throwable) {

                    }
                }
            }
        }

    }

    override fun initData() {

    }
}
