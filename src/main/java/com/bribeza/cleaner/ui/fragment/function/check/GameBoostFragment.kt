/*
 * Runs a timed game-boost screen in two phases, scanning and then boosting, and is driven by three
 * flows from the activity-scoped AppManViewModel. initViews shows the scanning views, starts a 1
 * to 100 percent counter over eight seconds and subscribes to the flows. A true scan result
 * switches to the completed views and posts the star event, then the check-result event. A true
 * optimize result posts the hide-back event and swaps to the boosting animation. Both flows read
 * and write lastCheckTime, which makes each phase last at least four seconds; pressing back posts
 * a cancel-dialog event.
 */
package com.bribeza.cleaner.ui.fragment.function.check

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle as SonSubgroups
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.video.cleaner.R
import com.bribeza.cleaner.base.BaseFragment
import com.bribeza.cleaner.databinding.FragmentVirusCheckBinding
import com.bribeza.cleaner.model.CancelBeanInfo
import com.bribeza.cleaner.model.CheckResultBean
import com.bribeza.cleaner.viewmodel.activity.AppManViewModel
import com.bribeza.live.event.EventIntentLiveData
import com.bribeza.live.event.EventWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 游戏加速检查
 */
class GameBoostFragment : BaseFragment(R.layout.fragment_virus_check) {
    companion object {

        /**
         * The source is stored under "origin_source"; originSource reads it back lazily and falls
         * back to "start_top" when there are no arguments or the key is missing.
         */
        fun newInstance(from: String): GameBoostFragment {
            val args = Bundle()
            args.putString("origin_source", from)
            val fragment = GameBoostFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val binding: FragmentVirusCheckBinding by viewBinding()
    private val viewModel: AppManViewModel by activityViewModels()
    /**
     * Holds the asset name chosen by updateAnimation, either the scan animation or the boost
     * animation.
     */
    private var animationFile = ""
    /**
     * Set each time a flow emits false. It starts at 0, so a true value that arrives before any
     * false gives a huge elapsed time and no extra delay.
     */
    private var lastCheckTime = 0L
    /**
     * Captured when the fragment object is built, not when its view is created, so the elapsed
     * time sent on back press also counts the setup before the view existed.
     */
    private val startTime: Long = System.currentTimeMillis()
    /**
     * Becomes true only after the optimize flow reports completion; the back callback passes it
     * through in CancelBeanInfo.
     */
    private var hasShownCancel = false
    private val originSource: String by lazy {
        arguments?.getString("origin_source") ?: "start_top"
    }

    override fun setupListeners() {
        viewModel.DemoHybrid()
        // Stops the looping animation when the view lifecycle is destroyed, so playback does not
        // outlive the binding.
        viewLifecycleOwner.lifecycle.addObserver(object : androidx.lifecycle.DefaultLifecycleObserver {
            override fun onDestroy(owner: androidx.lifecycle.LifecycleOwner) {
                super.onDestroy(owner)
                binding.DiphthongHelper.cancelAnimation()
            }
        })
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner, so the callback is removed with the view. It is created
        // enabled and never disabled, so every back press posts the cancel-dialog event instead of
        // the default navigation.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackCallback)
        updateAnimation(true)
        updateCheckingViews(false)
        initFlow()
        memAnim(1, 100, 8000L)
        com.bribeza.cleaner.repository.data.cache.SonSubgroups.VividCriteria(true)
    }

    private fun initFlow() {
        lifecycleScope.launch {
            // Collection runs while the view lifecycle is at least CREATED and is cancelled when
            // the view is destroyed.
            viewLifecycleOwner.SonSubgroups(Lifecycle.State.CREATED) {
                viewModel.SetsSubtracting().collect { image ->
                    binding.SonSubgroups.setImageDrawable(image)
                }
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.SonSubgroups(Lifecycle.State.CREATED) {
                viewModel.PredictedUnused().collect { isScanCompleted ->
                    if (isScanCompleted) {
                        // This enforces a four-second minimum for the phase. For example, a false
                        // at t=1000 ms and a true at t=2500 ms give timeUsed=1500, so the code
                        // waits 2500 ms more.
                        val timeUsed = System.currentTimeMillis() - lastCheckTime
                        if (timeUsed < 4000) {
                            delay(4000 - timeUsed)
                        }
                        binding.EntersPromise.text =
                            getString(R.string.complete_game_boost)
                        EventIntentLiveData.DeleteHockey(
                            EventWrapper(
                                "event_show_star",
                                Intent().putExtra("param_show_star", true)
                            )
                        )
                        // The completed views are shown first, and the result event follows two
                        // seconds later, so the finished state stays visible before the result is
                        // delivered.
                        updateCheckingViews(true)
                        delay(2000)
                        EventIntentLiveData.DeleteHockey(
                            EventWrapper(
                                "event_check_result",
                                Intent().putExtra(
                                    "param_check_result",
                                    CheckResultBean(true)
                                )
                            )
                        )
                    } else {
                        lastCheckTime = System.currentTimeMillis()
                    }
                }
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.SonSubgroups(Lifecycle.State.CREATED) {
                viewModel.SharpnessLobe().collect { optimizeCompleted ->
                    if (optimizeCompleted) {
                        // This runs before the minimum-duration wait, so the view-model call
                        // happens as soon as completion is reported, and the UI change comes
                        // after.
                        viewModel.GenreAdverb()
                        val timeUsed = System.currentTimeMillis() - lastCheckTime
                        if (timeUsed < 4000) {
                            delay(4000 - timeUsed)
                        }
                        EventIntentLiveData.DeleteHockey(
                            EventWrapper(
                                "event_hide_check_back",
                                Intent().putExtra("param_hide_check_back", true)
                            )
                        )
                        // Set before the animation swap, so a back press from this point on
                        // reports that the boost stage was reached.
                        hasShownCancel = true
                        // Keeps the view and animation changes on the main thread, whatever
                        // dispatcher the collector resumes on.
                        withContext(Dispatchers.Main) {
                            updateAnimation(false)
                        }
                        viewModel.SeekWindows("game_boost")
                    } else {
                        lastCheckTime = System.currentTimeMillis()
                    }
                }
            }
        }
    }

    /**
     * Two view groups are toggled as a pair. true hides the scanning widgets (the image,
     * animation, status text and percent) and shows the completion widgets, and false does the
     * reverse.
     */
    private fun updateCheckingViews(isCompleted: Boolean) {
        if (isCompleted) {
            binding.SonSubgroups.visibility = View.GONE
            binding.TrimmingTurkish_3.visibility = View.VISIBLE
            binding.RequestProcess.visibility = View.VISIBLE
            binding.EntersPromise.visibility = View.VISIBLE
            binding.BadStrings.visibility = View.GONE
            binding.DiphthongHelper.visibility = View.GONE
            binding.FieldTennis.visibility = View.GONE
        } else {
            binding.SonSubgroups.visibility = View.VISIBLE
            binding.DiphthongHelper.visibility = View.VISIBLE
            binding.FieldTennis.visibility = View.VISIBLE
            binding.BadStrings.visibility = View.VISIBLE
            binding.TrimmingTurkish_3.visibility = View.GONE
            binding.RequestProcess.visibility = View.GONE
            binding.EntersPromise.visibility = View.GONE
        }
    }

    /**
     * true selects the scan label and animation and shows the image. false hides the image and
     * switches to the boosting label and animation. Either way, the chosen animation is then
     * loaded and started.
     */
    private fun updateAnimation(isScan: Boolean) {
        if (isScan) {
            binding.SonSubgroups.visibility = View.VISIBLE
            binding.FieldTennis.text = getString(R.string.scan_install_app)
            animationFile = "xclean_scan_large_file.json"
        } else {
            binding.SonSubgroups.visibility = View.GONE
            binding.FieldTennis.text = getString(R.string.boosting)
            animationFile = "xclean_game_boost.json"
        }
        if (!TextUtils.isEmpty(animationFile)) {
            binding.DiphthongHelper.setAnimation(animationFile)
            binding.DiphthongHelper.playAnimation()
        }
    }

    private fun memAnim(from: Int, to: Int, duration: Long) {
        // Skips the counter when both ends are equal or the duration is negative, since there
        // would be nothing to animate.
        if (from != to && duration >= 0) {
            lifecycleScope.launch {
                viewLifecycleOwner.SonSubgroups(Lifecycle.State.CREATED) {
                    withContext(Dispatchers.Main) {
                        // Each animated integer is rendered through setProgressText. For example,
                        // 42 produces the number followed by a space and a percent sign.
                        val animator = ValueAnimator.ofInt(from, to)
                        animator.duration = duration
                        animator.interpolator = AccelerateDecelerateInterpolator()
                        animator.addUpdateListener {
                            setProgressText(it.animatedValue.toString())
                        }
                        animator.start()
                        // Cancels the counter when the view is destroyed, so update callbacks stop
                        // touching the binding after that.
                        viewLifecycleOwner.lifecycle.addObserver(object : androidx.lifecycle.DefaultLifecycleObserver {
                            override fun onDestroy(owner: androidx.lifecycle.LifecycleOwner) {
                                super.onDestroy(owner)
                                animator.cancel()
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * One builder is reused for every animation frame and cleared at the start of each call, so
     * text from earlier frames never builds up.
     */
    private val titleBuilder = SpannableStringBuilder()
    private fun setProgressText(text: String) {
        titleBuilder.clear()
        // The number is styled white at 50 dp and the percent sign at 35 dp. An empty value skips
        // the number, but the space and the percent sign are still added.
        if (text.isNotEmpty()) {
            AmharicMapping.DeleteHockey(
                titleBuilder,
                text,
                arrayOf<Any>(
                    ForegroundColorSpan(Color.WHITE),
                    AbsoluteSizeSpan(50, true),
                    StyleSpan(Typeface.NORMAL)
                ),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        titleBuilder.append(" ")
        AmharicMapping.DeleteHockey(
            titleBuilder,
            "%",
            arrayOf<Any>(
                ForegroundColorSpan(Color.WHITE),
                AbsoluteSizeSpan(35, true),
                StyleSpan(Typeface.NORMAL)
            ),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.BadStrings.text = titleBuilder
    }

    private val onBackCallback = object : androidx.activity.OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The event carries the "game_boost" tag, whether the boost stage was reached, and the
            // milliseconds since startTime.
            EventIntentLiveData.DeleteHockey(
                EventWrapper(
                    "event_cancel_dialog_show",
                    Intent().putExtra(
                        "param_cancel_dialog_show",
                        CancelBeanInfo(
                            "game_boost",
                            hasShownCancel,
                            System.currentTimeMillis() - startTime
                        )
                    )
                )
            )
        }
    }
}
