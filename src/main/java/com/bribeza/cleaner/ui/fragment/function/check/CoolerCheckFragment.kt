/*
 * Runs a cooling check screen that coordinates with another process through broadcasts. On entry
 * it reads CheckCache to decide whether a check already ran in the last 300000 ms. If one did, it
 * shows the finished layout and posts the result event after 2 s. Otherwise it plays the scan
 * animation and a 1 to 100 counter, then broadcasts "start_white_list". The receiver answers
 * "white_list_ok" with the kill step and "kill_process_ok" with the completed result. Each step
 * waits until at least 4 s have passed since killStartTime, the time of the last broadcast.
 */
package com.bribeza.cleaner.ui.fragment.function.check

import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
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

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.video.cleaner.R
import com.bribeza.cleaner.base.BaseFragment
import com.bribeza.cleaner.databinding.FragmentCoolerCheckBinding
import com.bribeza.cleaner.model.CancelBeanInfo
import com.bribeza.cleaner.model.CheckResultBean
import com.bribeza.cleaner.repository.data.cache.CheckCache
import com.bribeza.cleaner.util.appendWithSpans as appendSpans
import com.bribeza.live.event.EventIntentLiveData
import com.bribeza.live.event.EventWrapper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CoolerCheckFragment : BaseFragment(R.layout.fragment_cooler_check) {

    /**
     * Empty when no argument was given; updateAnimation compares it with the cpu cooler string,
     * and any other value leaves animationFile unchanged.
     */
    private val cleanFunction by lazy {
        arguments?.getString("clean_function") ?: ""
    }

    private val binding by viewBinding<FragmentCoolerCheckBinding>(CreateMethod.BIND)
    /**
     * Null until the observer in initBroadcast registers it, and set back to null after
     * unregistering, so it is registered at most once at a time.
     */
    private var statusReceiver: BroadcastReceiver? = null
    /**
     * Written by checkRecentCheck, which initViews calls before anything reads this flag.
     */
    private var hasRecentCheck = false
    /**
     * Becomes true once the kill step begins and is sent with the cancel event, so the listener
     * can tell whether optimizing had started.
     */
    private var killProcessStarted = false
    /**
     * Zero means no broadcast has gone out; startKillProcess and killProcessOk do nothing while it
     * is zero.
     */
    private var killStartTime = 0L
    private var animationFile = ""
    private val statusText = SpannableStringBuilder()
    private val createdAt = System.currentTimeMillis()
    /**
     * Enabled from the start, so it takes every back press; it does not leave the screen itself
     * but posts the elapsed time, for example 6000 - 1000 = 5000 ms.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val currentTime = System.currentTimeMillis()
            EventIntentLiveData.postEvent(
                EventWrapper(
                    "event_cancel_dialog_show",
                    Intent().putExtra(
                        "param_cancel_dialog_show",
                        CancelBeanInfo(
                            "cooler",
                            killProcessStarted,
                            currentTime - createdAt
                        )
                    )
                )
            )
        }

    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)
        // Must run first because the next three calls read hasRecentCheck; initBroadcast adds the
        // receiver observer before initStartData sends the first broadcast.
        checkRecentCheck()
        initBroadcast()
        // true shows the finished layout with the "ok" text; false shows the scanning layout and
        // ignores the text.
        this.updateResultViews(hasRecentCheck, getString(R.string.temp_check_ok))
        initStartData()
    }

    private fun initStartData() {
        if (hasRecentCheck) {
            EventIntentLiveData.postEvent(
                EventWrapper(
                    "event_hide_check_back",
                    Intent().putExtra("param_hide_check_back", true)
                )
            )
            EventIntentLiveData.postEvent(
                EventWrapper(
                    "event_show_star", Intent().putExtra(
                        "param_show_star", true
                    )
                )
            )
            // The block runs while the fragment lifecycle is at least CREATED; if it is destroyed
            // within the 2 s delay, the coroutine is cancelled and no result is posted.
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    delay(2000)
                    EventIntentLiveData.postEvent(
                        EventWrapper(
                            "event_check_result", Intent().putExtra(
                                "param_check_result", CheckResultBean(true, hasRecentCheck)
                            )
                        )
                    )
                    // Raising the count makes the next open inside the same window count as a
                    // recent check.
                    CheckCache.checkCount+=1
                }
            }
        } else {
            // With no recent check, the scan animation, the counter and the white-list request
            // start together.
            this@CoolerCheckFragment.updateAnimation(true)
            initNumAnim()
            activity?.also {
                val intent = Intent()
                intent.action = "com.video.cleanerandroid.intent.notify.sub.process"
                intent.putExtra("start_action", "start_white_list")
                it.sendBroadcast(intent)
                // Set only inside the activity block, so with no activity killStartTime stays 0
                // and both later steps return early.
                killStartTime = System.currentTimeMillis()
            }

        }
    }

    /**
     * Decides whether a check already ran in the current window; a window older than 300000 ms is
     * reset, otherwise any earlier check counts.
     */
    private fun checkRecentCheck() {
        val currentTime = System.currentTimeMillis()
        val lastCheckTime = CheckCache.lastCheckTime
        // The window starts at lastCheckTime, which is written only on reset. Example: reset at t
        // and count 1, then an open at t + 200000 is recent, but one at t + 300001 resets again.
        if (currentTime - lastCheckTime > Companion.RECENT_CHECK_BUFF_TIME) {
            CheckCache.checkCount = 0
            CheckCache.lastCheckTime = System.currentTimeMillis()
            hasRecentCheck = false
        } else {
            if (CheckCache.checkCount >= 1) {
                hasRecentCheck = true
            }
        }
        // Unlike lastCheckTime, this is written on every open.
        CheckCache.lastOpenTime = System.currentTimeMillis()
    }

    private fun updateResultViews(showResult: Boolean, value: String) {
        if (showResult) {
            binding.ivCheckDesIcon.visibility = View.VISIBLE
            binding.topRightDs.visibility = View.VISIBLE
            binding.tvSubTitle.visibility = View.VISIBLE
            binding.tvSubTitle.text = value
            binding.ivCircle.visibility = View.GONE
            binding.tvCheckDesTitle.visibility = View.GONE
            binding.tvTitle.visibility = View.GONE
        } else {
            binding.ivCircle.visibility = View.VISIBLE
            binding.tvCheckDesTitle.visibility = View.VISIBLE
            binding.tvTitle.visibility = View.VISIBLE
            binding.ivCheckDesIcon.visibility = View.GONE
            binding.topRightDs.visibility = View.GONE
            binding.tvSubTitle.visibility = View.GONE
        }
    }

    override fun setupListeners() {

    }

    /**
     * Drives the percentage text from 1 to 100 over ANIMATION_DURATION, slow at both ends; it runs
     * on its own timer, not on the broadcast replies.
     */
    private fun initNumAnim() {
        val animator = ValueAnimator.ofInt(1, 100)
        animator.duration = ANIMATION_DURATION
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener {
            showProgressText(
                animator.animatedValue.toString()
            )
        }
        animator.start()
        // The observer cancels the animator when the lifecycle is destroyed, so it stops updating
        // the view after that.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)

            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                animator.cancel()
            }

            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)

            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
            }
        })
    }

    /**
     * Rebuilds the shared builder on each frame as the number, a space and a smaller "%"; frames
     * are skipped while no context is attached.
     */
    private fun showProgressText(progress: String) {
        context?.also {
            statusText.clear()
            statusText.appendSpans(
                progress,
                arrayOf(
                    ForegroundColorSpan(Color.WHITE),
                    AbsoluteSizeSpan(RESULT_NUM_FONT_SIZE, true),
                    StyleSpan(Typeface.NORMAL)
                ),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            statusText.append(" ")
            statusText.appendSpans(
                "%",
                arrayOf(
                    ForegroundColorSpan(Color.WHITE),
                    AbsoluteSizeSpan(PCT_FONT_SIZE, true),
                    StyleSpan(Typeface.NORMAL)
                ),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            binding.tvTitle.text = statusText
        }
    }

    private fun initBroadcast() {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                val filter = IntentFilter()
                filter.addAction("com.video.cleaner.android.intent.notify.main.process")
                // Keeps a second onCreate dispatch from registering another receiver.
                if (statusReceiver == null) {
                    statusReceiver = object : BroadcastReceiver() {
                        override fun onReceive(context: Context?, intent: Intent?) {
                            intent?.also {
                                when (it.action) {
                                    "com.video.cleaner.android.intent.notify.main.process" -> {
                                        // Only the "start_action" extra picks the step; other
                                        // values are ignored.
                                        when (it.extras?.getString("start_action")) {
                                            "white_list_ok" ->
                                                startKillProcess()
                                            "kill_process_ok" ->
                                                killProcessOk()
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Registered on the activity, so onDestroy below must unregister it from the
                    // same activity.
                    activity?.registerReceiver(statusReceiver, filter)
                }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                binding.ivCircle.cancelAnimation()
                binding.ivCheckDesIcon.cancelAnimation()
                binding.topRightDs.cancelAnimation()
                statusReceiver?.also {
                    activity?.unregisterReceiver(it)
                    statusReceiver = null
                }
            }

            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)

            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
            }
        })
    }

    /**
     * Answers "white_list_ok" by starting the kill step no earlier than 4 s after the white-list
     * broadcast. Example: a reply after 1500 ms waits 2500 ms more. It then hides back, switches
     * to the optimizing animation and broadcasts "start_kill_process".
     */
    private fun startKillProcess() {
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                if (killStartTime == 0L) {
                    return@repeatOnLifecycle
                }
                val diff = System.currentTimeMillis() - killStartTime
                if (diff < 4 * 1000) {
                    delay(4 * 1000 - diff)
                }
                EventIntentLiveData.postEvent(
                    EventWrapper(
                        "event_hide_check_back",
                        Intent().putExtra("param_hide_check_back", true)
                    )
                )
                killProcessStarted = true
                this@CoolerCheckFragment.updateAnimation(false)
                activity?.also {
                    val intent = Intent()
                    intent.action = "com.video.cleanerandroid.intent.notify.sub.process"
                    intent.putExtra("start_action", "start_kill_process")
                    intent.putExtra("start_fun_name", "start_cooler")
                    it.sendBroadcast(intent)
                    // Restarts the timer so killProcessOk measures its 4 s from this broadcast.
                    killStartTime = System.currentTimeMillis()
                }
            }
        }
    }

    /**
     * Answers "kill_process_ok" by holding the finished state for at least 4 s after the kill
     * broadcast. It then pauses the circle, shows the completed view and posts the result 2 s
     * later. The result carries false as its second flag, unlike the recent-check path.
     */
    private fun killProcessOk() {
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                if (killStartTime == 0L) {
                    return@repeatOnLifecycle
                }
                val diff = System.currentTimeMillis() - killStartTime
                if (diff < 4 * 1000) {
                    delay(4 * 1000 - diff)
                }
                withContext(Dispatchers.Main) {
                    binding.ivCircle.pauseAnimation()
                }
                EventIntentLiveData.postEvent(
                    EventWrapper(
                        "event_show_star",
                        Intent().putExtra("param_show_star", true)
                    )
                )
                this@CoolerCheckFragment.updateResultViews(true, getString(R.string.complete_optimized))
                delay(2000)
                EventIntentLiveData.postEvent(
                    EventWrapper(
                        "event_check_result", Intent().putExtra(
                            "param_check_result", CheckResultBean(true, false)
                        )
                    )
                )
                // Counts this finished check so that reopening within the window skips straight to
                // the result.
                CheckCache.checkCount +=1
            }
        }
    }

    /**
     * Picks the animation and heading for the scan phase (true) or the optimizing phase (false),
     * but only for the cpu cooler function.
     */
    private fun updateAnimation(isCheckPage: Boolean) {
        if (cleanFunction == getString(R.string.function_cpu_cooler)) {
            if (isCheckPage) {
                binding.tvCheckDesTitle.text = getString(R.string.cool_check)
                animationFile = ANIMATION_SCAN_COOLER
            } else {
                binding.tvCheckDesTitle.text = getString(R.string.text_optimizing)
                animationFile = ANIMATION_COOLER
            }
        }
        // Nothing plays if no file was ever chosen.
        if (!TextUtils.isEmpty(animationFile)) {
            binding.ivCircle.setAnimation(animationFile)
            binding.ivCircle.playAnimation()
        }
    }

    companion object {
        private const val RESULT_NUM_FONT_SIZE = 50
        /**
         * 50 * 7 / 10 = 35, so the "%" sign is drawn at 35 next to a 50 number.
         */
        private const val PCT_FONT_SIZE = RESULT_NUM_FONT_SIZE * 7 / 10
        private const val ANIMATION_COOLER = "xclean_cpu_cooling.json"
        private const val ANIMATION_SCAN_COOLER = "xclean_scan_cpu.json"
        /**
         * 300000 ms, the length of the recent-check window.
         */
        private const val RECENT_CHECK_BUFF_TIME = 300000L
        const val ANIMATION_DURATION = 8000L
        /**
         * Stores the argument under "clean_function", which the lazy cleanFunction reads on first
         * use.
         */
        fun newInstance(cleanFunction: String): CoolerCheckFragment {
            val cleanFragment = CoolerCheckFragment()
            val bundle = Bundle()
            bundle.putString("clean_function", cleanFunction)
            cleanFragment.arguments = bundle
            return cleanFragment
        }
    }
}
