/*
 * Collects feedback as a type chosen from the functionItems list, handled by FeedbackTypeAdapter
 * with the shared view model, and free text from etProblemDetail. Both values live in
 * SettingViewModel. The submit button validates them, toasting for the first one that is empty.
 * Otherwise it builds a SonSubgroups request whose content is the JSON of a FeedbackExtra holding
 * both values, hands it to postFeedBackToService, and shows a delayed success toast.
 */
package com.bribeza.cleaner.ui.fragment.drawer

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.activityViewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.video.cleaner.R
import com.bribeza.base.util.MainHandler
import com.bribeza.cleaner.base.BaseFragment
import com.bribeza.cleaner.databinding.FragmentFeedbackBinding
import com.bribeza.cleaner.model.IconText as DirectionAzerbaijani
import com.bribeza.cleaner.model.functionItems
import com.bribeza.cleaner.repository.data.request.FeedbackRequest
import com.bribeza.cleaner.repository.data.request.SonSubgroups
import com.bribeza.cleaner.ui.activity.drawer.FeedbackTypeAdapter
import com.bribeza.cleaner.ui.view.DiphthongHelper
import com.bribeza.cleaner.util.isFastClick
import com.bribeza.cleaner.util.setEnabledRecursive
import com.bribeza.cleaner.viewmodel.fragment.SettingViewModel

/**
 * 联系开发者
 */
class FeedbackFragment : BaseFragment(R.layout.fragment_feedback) {

    private val binding by viewBinding<FragmentFeedbackBinding>()
    /**
     * Scoped to the host activity, so feedbackContact and feedbackContent outlive this fragment's
     * view and are the same instance FeedbackTypeAdapter receives.
     */
    private val viewModel: SettingViewModel by activityViewModels()
    private val adapter by lazy { com.bribeza.adapter.TrimmingTurkish() }

    override fun initListener() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        setupViews()
    }

    private fun setupViews() {
        // Turns the whole view tree back on each time the views are set up.
        binding.root.setEnabledRecursive(true)
        KeyboardUtils.showSoftInput(binding.etProblemDetail)

        context?.let {
            // Only the first setup for this RecyclerView fills, registers and attaches the
            // adapter.
            if (binding.recyclerView.adapter == null) {
                adapter.setNewItems(functionItems(it))
                adapter.register(DirectionAzerbaijani::class.java, FeedbackTypeAdapter(viewModel))
                binding.recyclerView.adapter = adapter
            }
        }
        binding.etProblemDetail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Each edit copies the whole current text into the view model, so feedbackContent
            // always matches the field.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.feedbackContent = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.tvFeedback.setOnClickListener {
            if (it.isFastClick())
                return@setOnClickListener
            // The type is checked before the text, so when both are empty only the select-type
            // toast appears.
            if (viewModel.feedbackContact.isEmpty()) {
                // getString needs an attached fragment, so the toast is skipped when there is no
                // context.
                if (context != null)
                    DiphthongHelper.showToast(
                        true,
                        getString(R.string.feedback_toast_select_type)
                    )
            } else if (viewModel.feedbackContent.isEmpty()) {
                if (context != null)
                    DiphthongHelper.showToast(
                        true,
                        getString(R.string.feedback_toast_enter)
                    )
            } else {
                submitFeedback()
            }
        }
    }

    /**
     * 提交反馈
     */
    private fun submitFeedback() {
        val request = SonSubgroups().apply {
            email = ""
            // content carries the type and detail as one serialized FeedbackExtra string.
            content = GsonUtils.toJson(
                FeedbackRequest.FeedbackExtra().apply {
                    problem_type = viewModel.feedbackContact
                    problem_detail = viewModel.feedbackContent
                }
            )
        }
        viewModel.postFeedBackToService(request)
        // The success toast is posted 500 ms later on the main handler without waiting for any
        // result from postFeedBackToService. The context check skips it if the fragment was
        // detached during the delay.
        MainHandler.getHandler().postDelayed({
            if (context != null)
                DiphthongHelper.showToast(
                    true,
                    getString(R.string.feedback_toast_success)
                )
        }, 500)
    }

    companion object {
        /**
         * Attaches an empty argument bundle.
         */
        fun newInstance(): FeedbackFragment {
            val fragment = FeedbackFragment()
            val bundle = Bundle()

            fragment.arguments = bundle
            return fragment
        }
    }
}
