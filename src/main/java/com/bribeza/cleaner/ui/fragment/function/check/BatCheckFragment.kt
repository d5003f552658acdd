package com.bribeza.cleaner.ui.fragment.function.check

import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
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
import com.bribeza.cleaner.databinding.FragmentBatCheckBinding
import com.bribeza.cleaner.model.CancelBeanInfo
import com.bribeza.cleaner.model.CheckResultBean
import com.bribeza.cleaner.repository.data.cache.CheckCache
import com.bribeza.live.event.EventIntentLiveData
import com.bribeza.live.event.EventWrapper

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Battery check and battery saver (CheckActivity). Same exchange with the :bg process as the
 * phone boost and CPU cooler checks: start_white_list, then start_kill_process, each stage shown
 * for at least 4 s. A check finished within the last 5 minutes shows the result at once.
 */
class BatCheckFragment : BaseFragment(R.layout.fragment_bat_check) {

    private val binding by viewBinding<FragmentBatCheckBinding>(CreateMethod.BIND)
    private var resultReceiver: BroadcastReceiver? = null
    private var hasRecentCheck = false
    private var killProcessStarted = false
    private var killStartTime = 0L
    private val createdAt = System.currentTimeMillis()

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            EventIntentLiveData.send(
                EventWrapper(
                    "event_cancel_dialog_show",
                    Intent().putExtra(
                        "param_cancel_dialog_show",
                        CancelBeanInfo("battery", killProcessStarted, System.currentTimeMillis() - createdAt)
                    )
                )
            )
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        activity?.onBackPressedDispatcher?.addCallback(this, backPressedCallback)
        checkRecentCheck()
        initBroadcast()
        if (hasRecentCheck) {
            binding.tvNum.text = "100 %"
            binding.tvTips.text = getString(R.string.bat_protect_ok)
            binding.lottieCheck.setAnimation("xclean_optimizing_battery.json")
            binding.lottieCheck.progress = 1f
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    showResult()
                }
            }
        } else {
            updateAnimation(true)
            initNumAnim()
            activity?.also {
                it.sendBroadcast(
                    Intent("com.video.cleanerandroid.intent.notify.sub.process")
                        .putExtra("start_action", "start_white_list")
                )
                killStartTime = System.currentTimeMillis()
            }
        }
    }

    override fun setupListeners() {
    }

    private fun checkRecentCheck() {
        val now = System.currentTimeMillis()
        if (now - CheckCache.batTime() > RECENT_CHECK_BUFF_TIME) {
            CheckCache.setBatNum(0)
            CheckCache.setBatTime(now)
            hasRecentCheck = false
        } else {
            hasRecentCheck = CheckCache.batNum() >= 1
        }
        CheckCache.setUseBatTime(now)
    }

    private fun initNumAnim() {
        val animator = ValueAnimator.ofInt(1, 100)
        animator.duration = ANIMATION_DURATION
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener {
            binding.tvNum.text = "${it.animatedValue} %"
        }
        animator.start()
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                animator.cancel()
            }
        })
    }

    private fun initBroadcast() {
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                binding.lottieCheck.cancelAnimation()
            }
        })
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                if (resultReceiver == null) {
                    resultReceiver = object : BroadcastReceiver() {
                        override fun onReceive(context: Context?, intent: Intent?) {
                            when (intent?.extras?.getString("start_action")) {
                                "white_list_ok" -> startKillProcess()
                                "kill_process_ok" -> killProcessOk()
                            }
                        }
                    }
                    activity?.registerReceiver(
                        resultReceiver, IntentFilter("com.video.cleaner.android.intent.notify.main.process")
                    )
                }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                resultReceiver?.also {
                    activity?.unregisterReceiver(it)
                    resultReceiver = null
                }
            }
        })
    }

    private suspend fun waitMinimumStage() {
        val diff = System.currentTimeMillis() - killStartTime
        if (diff < 4 * 1000) {
            delay(4 * 1000 - diff)
        }
    }

    private fun startKillProcess() {
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                if (killStartTime == 0L) {
                    return@repeatOnLifecycle
                }
                waitMinimumStage()
                EventIntentLiveData.send(
                    EventWrapper("event_hide_check_back", Intent().putExtra("param_hide_check_back", true))
                )
                killProcessStarted = true
                updateAnimation(false)
                activity?.also {
                    it.sendBroadcast(
                        Intent("com.video.cleanerandroid.intent.notify.sub.process")
                            .putExtra("start_action", "start_kill_process")
                    )
                    killStartTime = System.currentTimeMillis()
                }
            }
        }
    }

    private fun killProcessOk() {
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                if (killStartTime == 0L) {
                    return@repeatOnLifecycle
                }
                waitMinimumStage()
                binding.lottieCheck.pauseAnimation()
                binding.tvTips.text = getString(R.string.bat_protect_ok)
                showResult()
            }
        }
    }

    private suspend fun showResult() {
        EventIntentLiveData.send(
            EventWrapper("event_show_star", Intent().putExtra("param_show_star", true))
        )
        delay(2000)
        EventIntentLiveData.send(
            EventWrapper(
                "event_check_result",
                Intent().putExtra("param_check_result", CheckResultBean(true, hasRecentCheck))
            )
        )
        CheckCache.setBatNum(CheckCache.batNum() + 1)
    }

    private fun updateAnimation(isCheckPage: Boolean) {
        if (isCheckPage) {
            binding.tvTips.text = getString(R.string.bat_check)
            binding.lottieCheck.setAnimation(ANIMATION_SCAN_BATTERY)
        } else {
            binding.tvTips.text = getString(R.string.text_optimizing)
            binding.lottieCheck.setAnimation(ANIMATION_BATTERY)
        }
        binding.lottieCheck.playAnimation()
    }

    companion object {
        private const val ANIMATION_SCAN_BATTERY = "xclean_scan_battery.json"
        private const val ANIMATION_BATTERY = "xclean_optimizing_battery.json"
        private const val RECENT_CHECK_BUFF_TIME = 300000L
        const val ANIMATION_DURATION = 8000L

        fun newInstance(originSource: String): BatCheckFragment {
            val fragment = BatCheckFragment()
            fragment.arguments = Bundle().apply { putString("origin_source", originSource) }
            return fragment
        }
    }
}
