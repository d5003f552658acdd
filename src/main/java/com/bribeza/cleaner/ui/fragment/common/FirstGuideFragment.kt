/*
 * Shows a first-run guide screen with the device's memory use, then sends the user on to
 * MainActivity by a skip tap, a boost tap, or a countdown that ends in the boost path.
 * RequestProcess sets up the back handler and starts a coroutine. After 2.9 s that coroutine
 * either waits for an AdActivity to stop or starts the countdown at once. RequestProcess also
 * reveals the content when the Lottie animation ends and fills the memory texts through bindStats.
 * delayTime shows a three-second countdown on the boost button and then calls goToMain. Both exits
 * start MainActivity and finish the host activity.
 */
package com.bribeza.cleaner.ui.fragment.common

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.SizeUtils
import com.google.android.gms.ads.AdActivity
import com.video.cleaner.R
import com.bribeza.cleaner.base.BaseFragment
import com.bribeza.cleaner.databinding.FragmentFirstGuideBinding
import com.bribeza.cleaner.model.RequestProcess
import com.bribeza.cleaner.repository.data.cache.DiphthongHelper
import com.bribeza.cleaner.repository.util.report.GenreAdverb
import com.bribeza.cleaner.ui.activity.MainActivity
import com.bribeza.cleaner.util.AmharicMapping
import com.bribeza.cleaner.util.DegreesSmaller
import com.bribeza.cleaner.util.ExpansionVersion
import com.bribeza.cleaner.util.NavigateUtils
import com.bribeza.cleaner.util.SetsSubtracting
import com.bribeza.cleaner.util.TryNotifies
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.bribeza.cleaner.util.appendWithSpans
import com.bribeza.cleaner.util.isFastClick

class FirstGuideFragment : BaseFragment(R.layout.fragment_first_guide) {
    private val binding: FragmentFirstGuideBinding by viewBinding(CreateMethod.BIND)
    /**
     * One builder is shared by every styled label below, so each block must clear it before
     * appending its own text.
     */
    private val spanBuilder = SpannableStringBuilder()
    private var insetsController: WindowInsetsControllerCompat? = null
    /**
     * Becomes true only when the background animation ends, and it gates what a back press does.
     */
    private var contentShown = false

    /**
     * The callback is enabled from creation, so it takes every back press. Before contentShown it
     * swallows the press and nothing happens; afterwards the press acts like the skip button.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (contentShown) {
                skipToMain()
            }
        }
    }

    override fun RequestProcess(bundle: Bundle?) {
        // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, backPressedCallback)
        GenreAdverb.DeleteHockey.DeleteHockey(10)

        // 启动广告检查任务
        lifecycleScope.launch(Dispatchers.Main) {
            // The block runs whenever the fragment is at least CREATED and is cancelled below
            // that. A fresh run repeats the 2.9 s wait and the ad check.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                delay(2900L)
                val activity = activity
                // The fragment may have lost its host during the delay. With no activity there is
                // nothing to watch or pass on, so this run ends.
                if (activity == null) {
                    return@repeatOnLifecycle
                }
                // When BackIteration returns true, the countdown is held back until an AdActivity
                // stops; otherwise it starts immediately.
                if (com.telsavio.handler.handler.DiphthongHelper.BackIteration("")) {
                    // 广告页停止后再开始倒计时
                    val application = activity.application
                    // This watcher removes itself at whichever comes first: MainActivity resuming
                    // or an AdActivity stopping. Only the AdActivity case starts the countdown.
                    application?.registerActivityLifecycleCallbacks(object : android.app.Application.ActivityLifecycleCallbacks {
                        override fun onActivityResumed(activity: android.app.Activity) {
                            if (activity is MainActivity) {
                                activity.application.unregisterActivityLifecycleCallbacks(this)
                            }
                        }

                        override fun onActivityStopped(activity: android.app.Activity) {
                            if (activity is AdActivity) {
                                activity.application.unregisterActivityLifecycleCallbacks(this)
                                delayTime()
                            }
                        }

                        override fun onActivityCreated(activity: android.app.Activity, savedInstanceState: Bundle?) {}
                        override fun onActivityStarted(activity: android.app.Activity) {}
                        override fun onActivityPaused(activity: android.app.Activity) {}
                        override fun onActivitySaveInstanceState(activity: android.app.Activity, outState: Bundle) {}
                        override fun onActivityDestroyed(activity: android.app.Activity) {}
                    })
                } else {
                    // 直接开始倒计时
                    delayTime()
                }

                // Runs on both branches, after the countdown has been started or deferred, with
                // the host activity and this scene key.
                com.telsavio.handler.handler.DiphthongHelper.CheckInterleaving(
                    activity,
                    "ad_scenes_first_cold_start_app",
                    "",
                    null,
                )
            }
        }

        // 设置动画监听
        binding.lottieBg.addAnimatorListener(object : android.animation.Animator.AnimatorListener {
            override fun onAnimationStart(animator: android.animation.Animator) {}
            // Swaps the loading view for the guide content. From here on, a back press skips to
            // MainActivity.
            override fun onAnimationEnd(animator: android.animation.Animator) {
                contentShown = true

                binding.contentContainer.visibility = View.VISIBLE
                binding.loadingContainer.visibility = View.GONE
            }
            override fun onAnimationCancel(animator: android.animation.Animator) {}
            override fun onAnimationRepeat(animator: android.animation.Animator) {}
        })

        bindStats()
    }

    /**
     * Reads available and total bytes once, so the percent, available and used labels all agree.
     * Returns early when the fragment has no context.
     */
    private fun bindStats() {
            val context = context ?: return

            insetsController = ViewCompat.getWindowInsetsController(binding.root)
            // Light-appearance flags are turned off for both bars, so the system draws their icons
            // light.
            insetsController?.isAppearanceLightStatusBars = false
            insetsController?.isAppearanceLightNavigationBars = false

            binding.boostIp.DegreesSmaller(true)
            binding.skip.DegreesSmaller(true)
            binding.loadingContainer.ExpansionVersion(true)
            binding.contentContainer.ExpansionVersion(true)

            binding.boost.clipToOutline = true
            // Clips the boost view to the outline built by SetsSubtracting from 150 dp converted
            // to pixels.
            binding.boost.outlineProvider = SetsSubtracting(SizeUtils.dp2px(150f))

            val memory = com.bribeza.cleaner.util.BadStrings
            val availableBytes = memory.getAvailableMemory()
            val totalBytes = memory.getTotalMemory()

            // Used share as a whole percent. Multiplying before the Long division keeps precision:
            // for example, 8 GB total with 2 GB available gives 100 * 6 / 8 = 75. A zero total
            // yields 0 instead of dividing by zero.
            val percent = if (totalBytes != 0L) {
                (100 * (totalBytes - availableBytes) / totalBytes).toInt()
            } else {
                0
            }
            binding.progress.progress = percent
            // Starting from an empty builder keeps the previous label's text and spans from
            // leaking into this one.
            spanBuilder.clear()
            spanBuilder.appendWithSpans(
                percent.toString(),
                AbsoluteSizeSpan(45, true),
            )
            spanBuilder.appendWithSpans(
                "%",
                AbsoluteSizeSpan(27, true),
            )
            binding.progressText.text = spanBuilder

            spanBuilder.clear()
            // RequestProcess.DeleteHockey turns the byte count into a size and a unit, which are
            // joined into one string.
            val availSize =
                RequestProcess.DeleteHockey(
                    availableBytes,
                    1
                )
            spanBuilder.appendWithSpans(
                availSize.size + availSize.unit,
                AbsoluteSizeSpan(24, true),
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_252E4A)),
            )
            // The line break puts the smaller, fainter caption under the figure.
            spanBuilder.append("\n")
            spanBuilder.appendWithSpans(
                getString(R.string.available),
                AbsoluteSizeSpan(16, true),
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_80252E4A)),
            )
            binding.available.text = spanBuilder

            spanBuilder.clear()
            // Used bytes are total minus available from the same reading that produced the
            // percent.
            val usedSize =
                RequestProcess.DeleteHockey(
                    totalBytes - availableBytes,
                    1
                )
            spanBuilder.appendWithSpans(
                usedSize.size + usedSize.unit,
                AbsoluteSizeSpan(24, true),
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_252E4A)),
            )
            spanBuilder.append("\n")
            spanBuilder.appendWithSpans(
                getString(R.string.used),
                AbsoluteSizeSpan(16, true),
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_80252E4A)),
            )
            binding.used.text = spanBuilder

            // 小贴士
            spanBuilder.clear()
            spanBuilder.appendWithSpans(
                getString(R.string.first_guide_tips),
                AbsoluteSizeSpan(23, true),
                StyleSpan(Typeface.BOLD),
                ForegroundColorSpan(ContextCompat.getColor(context, android.R.color.white)),
            )
            binding.tipsBoost.text = spanBuilder

            spanBuilder.clear()
            // Same percent as the progress bar, for example "75%", inserted into the format string
            // before HTML parsing.
            val ram = "$percent%"
            val htmlSource = String.format(getString(R.string.format_ram_usage_up), ram)

            // Calling toString on the parsed HTML drops any spans it produced, so only the size
            // and colour spans added here style the text.
            spanBuilder.appendWithSpans(
                // 63: HTML compact mode
                androidx.core.text.HtmlCompat.fromHtml(htmlSource, 63).toString(),
                AbsoluteSizeSpan(16, true),
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_B3FFFFFF)),
            )
            binding.formatBoost.text = spanBuilder

            // 事件监听
            binding.skip.setOnClickListener { view ->
            if (view.TryNotifies()) return@setOnClickListener
            skipToMain()
        }

        binding.boost.setOnClickListener { view ->
            if (view.isFastClick()) return@setOnClickListener
            goToMain()
        }
    }

    override fun LowercaseRename() {}

    /**
     * Leaves the guide without opening a feature. MainActivity gets first_open set to true, and
     * the host is finished so back cannot return here.
     */
    private fun skipToMain() {
        GenreAdverb.DeleteHockey.DeleteHockey(20)
        DiphthongHelper.DeleteHockey.DemoHybrid()
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("first_open", true)
        startActivity(intent)
        activity?.finish()
    }

    /**
     * Boost path, also reached when the countdown ends. It starts MainActivity, then passes the
     * phone boost function name and first_guide to NavigateUtils, then finishes the host. With no
     * context, nothing happens.
     */
    private fun goToMain() {
        val context = context ?: return
        GenreAdverb.DeleteHockey.DeleteHockey(30)
        DiphthongHelper.DeleteHockey.DemoHybrid()
        startActivity(Intent(context, MainActivity::class.java))
        NavigateUtils.navigateCleanFunction(
            context,
            getString(R.string.function_phone_boost),
            "first_guide",
        )
        activity?.finish()
    }

    private fun delayTime() {
        // The counter lives outside the repeat block. If that block restarts, it continues from
        // the count already reached; once the count is 3, a restart goes straight to goToMain.
        var checkTimes = 0
        // runCatching wraps only the launch call; exceptions thrown later inside the coroutine do
        // not pass through it.
        runCatching {
            // 延迟跳转逻辑：3秒后自动跳转
                lifecycleScope.launch(Dispatchers.IO) {
                    repeatOnLifecycle(Lifecycle.State.CREATED) {
                        while (checkTimes < 3) {
                            withContext(Dispatchers.Main) {
                                // The loop runs on IO, so the label update switches to Main.
                                // checkTimes 0, 1 and 2 show (3s), (2s) and (1s), each held for
                                // one second.
                                binding.boost.text = "${getString(R.string.boost_now)}(${3 - checkTimes}s)"
                            }
                            delay(1000)
                            checkTimes++
                        }
                        // About three seconds after the countdown starts, the boost path runs on
                        // the main thread, as its view and activity calls need.
                        withContext(Dispatchers.Main) {
                            goToMain()
                        }
                    }
                }
        }
    }

    companion object {
        /**
         * Returns a new fragment whose arguments bundle is empty.
         */
        fun newInstance(): FirstGuideFragment {
            val args = Bundle()
            val fragment = FirstGuideFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
