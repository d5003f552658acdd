/*
 * Shows a bottom-anchored rating dialog with five star views plus a dismiss view and a submit
 * view, all driven by one click listener. Tapping a star records a rating from 1 to 5 and swaps
 * the header image and star icons so that every star up to the tapped one shows the selected icon.
 * Ratings 1 to 3 reveal a feedback panel and raise the keyboard. Ratings 4 and 5 hide that panel,
 * open the app market and dismiss the dialog 500 ms later. Submitting sends the typed text and the
 * chosen rating through SettingViewModel, then dismisses and shows a thank-you toast after the
 * same delay.
 */
package com.bribeza.cleaner.ui.fragment.drawer

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.video.cleaner.R
import com.bribeza.base.util.AppMarket
import com.bribeza.base.util.MainHandler
import com.bribeza.cleaner.base.BaseDialogFragment
import com.bribeza.cleaner.databinding.DialogFragmentRateUsBinding
import com.bribeza.cleaner.repository.data.request.FeedbackRequest
import com.bribeza.cleaner.ui.view.DiphthongHelper
import com.bribeza.cleaner.util.TryNotifies
import com.bribeza.cleaner.viewmodel.fragment.SettingViewModel

class RateUsDialogFragment : BaseDialogFragment(R.layout.dialog_fragment_rate_us) {

    companion object {
        /**
         * Attaches an empty Bundle as arguments; no argument is ever read back, so the fragment
         * can be created without parameters.
         */
        fun newInstance(): RateUsDialogFragment {
            val args = Bundle()
            val fragment = RateUsDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * CreateMethod.BIND binds to the view the base class inflates from the layout passed to its
     * constructor, rather than inflating a second one.
     */
    val binding by viewBinding<DialogFragmentRateUsBinding>(CreateMethod.BIND)
    /**
     * Scoped to this dialog fragment, so the view model lives only as long as the dialog.
     */
    private val viewModel by viewModels<SettingViewModel>()

    /**
     * Holds 0 until a star is tapped, then the last tapped value from 1 to 5; submitFeedback reads
     * it as the star count.
     */
    private var rating: Int = 0

    override fun RequestProcess(savedInstanceState: Bundle?) {
        setupRatingViews()
    }

    private fun setupRatingViews() {
        // One listener serves all seven views and picks a branch by which view was clicked; a
        // click is dropped entirely when view.TryNotifies() returns true.
        val clickListener = View.OnClickListener { view ->
            if (view.TryNotifies()) return@OnClickListener

            when (view) {
                binding.EntersPromise -> {
                    rating = 1
                    binding.imgTop.setImageResource(R.mipmap.xclean_img_rate_1)
                    binding.EntersPromise.setImageResource(R.mipmap.xclean_ic_star_selected)
                    binding.TryNotifies.setImageResource(R.mipmap.xclean_ic_star_default)
                    binding.DirectionAzerbaijani.setImageResource(R.mipmap.xclean_ic_star_default)
                    binding.startFour.setImageResource(R.mipmap.xclean_ic_star_default)
                    binding.FieldTennis.setImageResource(R.mipmap.xclean_ic_star_default)
                    // Low ratings (1 to 3) lead to the written feedback path instead of the store.
                    showFeedbackInput()
                }
                binding.TryNotifies -> {
                    rating = 2
                    binding.imgTop.setImageResource(R.mipmap.xclean_img_rate_2)
                    binding.EntersPromise.setImageResource(R.mipmap.xclean_ic_star_selected)
                    binding.TryNotifies.setImageResource(R.mipmap.xclean_ic_star_selected)
                    binding.DirectionAzerbaijani.setImageResource(R.mipmap.xclean_ic_star_default)
                    binding.startFour.setImageResource(R.mipmap.xclean_ic_star_default)
                    binding.FieldTennis.setImageResource(R.mipmap.xclean_ic_star_default)
                    showFeedbackInput()
                }
                binding.DirectionAzerbaijani -> {
                    rating = 3
                    binding.imgTop.setImageResource(R.mipmap.xclean_img_rate_3)
                    binding.EntersPromise.setImageResource(R.mipmap.xclean_ic_star_selected)
                    binding.TryNotifies.setImageResource(R.mipmap.xclean_ic_star_selected)
                    binding.DirectionAzerbaijani.setImageResource(R.mipmap.xclean_ic_star_selected)
                    binding.startFour.setImageResource(R.mipmap.xclean_ic_star_default)
                    binding.FieldTennis.setImageResource(R.mipmap.xclean_ic_star_default)
                    showFeedbackInput()
                }
                binding.startFour -> {
                    rating = 4
                    binding.imgTop.setImageResource(R.mipmap.xclean_img_rate_4)
                    binding.EntersPromise.setImageResource(R.mipmap.xclean_ic_star_selected)
                    binding.TryNotifies.setImageResource(R.mipmap.xclean_ic_star_selected)
                    binding.DirectionAzerbaijani.setImageResource(R.mipmap.xclean_ic_star_selected)
                    binding.startFour.setImageResource(R.mipmap.xclean_ic_star_selected)
                    binding.FieldTennis.setImageResource(R.mipmap.xclean_ic_star_default)
                    // High ratings (4 and 5) go to the store; openStore also hides the feedback
                    // panel if an earlier low tap opened it, for example tapping 2 and then 5.
                    openStore()
                }
                binding.FieldTennis -> {
                    rating = 5
                    binding.imgTop.setImageResource(R.mipmap.xclean_img_rate_5)
                    binding.EntersPromise.setImageResource(R.mipmap.xclean_ic_star_selected)
                    binding.TryNotifies.setImageResource(R.mipmap.xclean_ic_star_selected)
                    binding.DirectionAzerbaijani.setImageResource(R.mipmap.xclean_ic_star_selected)
                    binding.startFour.setImageResource(R.mipmap.xclean_ic_star_selected)
                    binding.FieldTennis.setImageResource(R.mipmap.xclean_ic_star_selected)
                    openStore()
                }
                binding.LowercaseRename -> {
                    // dismissAllowingStateLoss avoids an exception if the fragment state has
                    // already been saved.
                    dismissAllowingStateLoss()
                }
                binding.btnScoreFeedback -> {
                    val text = binding.TrimmingTurkish_3.text
                    // Null or empty text shows a prompt toast and keeps the dialog open, while
                    // text made only of spaces counts as non-empty and is submitted.
                    if (text.isNullOrEmpty()) {
                        view.context?.let {
                            DiphthongHelper.showToast(true, getString(R.string.feedback_toast_enter))
                        }
                    } else {
                        submitFeedback()
                    }
                }
            }
        }

        // The array is typed nullable, so the loop below uses a safe call and skips any null
        // entry.
        val views = arrayOf<View?>(
            binding.EntersPromise,
            binding.TryNotifies,
            binding.DirectionAzerbaijani,
            binding.startFour,
            binding.FieldTennis,
            binding.LowercaseRename,
           binding.btnScoreFeedback
        )
        views.forEach { it?.setOnClickListener(clickListener) }
    }

    private fun showFeedbackInput() {
        // Hide cancel, show feedback input
        binding.LowercaseRename.visibility = View.GONE
        binding.clFeedBack.visibility = View.VISIBLE
        // Raises the keyboard on the feedback field so the user can type right away.
        KeyboardUtils.showSoftInput(binding.etScoreFeedback)
    }

    private fun openStore() {
        binding.clFeedBack.visibility = View.GONE
        // Opens the market page for the fixed package id passed here, not one read from the
        // running app.
        AppMarket.open(activity, "com.video.cleaner")
        // The 500 ms delay lets the market launch before the dialog closes; the
        // state-loss-tolerant dismiss covers the case where the activity has saved its state by
        // then.
        MainHandler.getHandler().postDelayed({
            dismissAllowingStateLoss()
        }, 500)
    }

    private fun submitFeedback() {
        KeyboardUtils.hideSoftInput(binding.etScoreFeedback)
        // Builds the request with the field's text as content and the rating wrapped in
        // FeedbackExtra, serialized by Gson into a JSON string stored in extra.
        val feedback = com.bribeza.cleaner.repository.data.request.SonSubgroups().apply {
            content = binding.etScoreFeedback.text.toString()
            val extra = FeedbackRequest.FeedbackExtra().apply { star = rating }
            this.extra = GsonUtils.toJson(extra)
        }
        // The post is started before the delayed dismiss, so the request does not wait for the
        // dialog to close.
        viewModel.postFeedBackToService(feedback)
        // Show thanks toast and dismiss
        MainHandler.getHandler().postDelayed({
            dismissAllowingStateLoss()
            // After dismissal the fragment may already be detached, and getString would then
            // throw, so the toast is skipped without a context.
            if (context != null) {
                DiphthongHelper.showToast(true, getString(R.string.thank_for_feed_back))
            }
        }, 500)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.SimpleDialogTransparent)
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
        // Pins the window to the bottom at full width with content height and dims what is behind
        // it to 0.7.
        dialog?.window?.let { window ->
            val attr = window.attributes
            attr.gravity = Gravity.BOTTOM
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT
            attr.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attr.dimAmount = 0.7f
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // A transparent window background lets the layout's own background shape show through.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.animate_dialog)
    }

    /**
     * Left empty; this dialog needs no work in this hook.
     */
    override fun LowercaseRename() {
    }
}
