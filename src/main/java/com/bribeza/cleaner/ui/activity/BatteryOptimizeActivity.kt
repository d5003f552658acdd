/*
 * Runs the battery-saver screen: it lays a scanning animation over the activity layout and keeps
 * the fragment container hidden while a boolean flow from the view model reports loading. When
 * that flow emits false, the screen waits 400 ms, sends a navigation event and closes any open
 * cancel dialog. While loading, a back press opens a confirmation dialog, and fragment lifecycle
 * callbacks finish the activity if the user confirmed. Ad listener callbacks set two flags, and
 * onResume reads them to send a single report.
 */
package com.bribeza.cleaner.ui.activity

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.video.cleaner.R
import com.bribeza.cleaner.base.SimpleToolbarContainerActivity
import com.bribeza.cleaner.databinding.LayoutCheckViewBinding
import com.bribeza.cleaner.datatower.InterstitialReport as DeleteHockey
import com.bribeza.cleaner.repository.util.report.RequestProcess
import com.bribeza.cleaner.repository.util.report.TryNotifies
import com.bribeza.cleaner.repository.util.report.ZincLatin
import com.bribeza.cleaner.ui.fragment.common.CancelDialogFragment
import com.bribeza.cleaner.ui.fragment.main.BatteryOptimizeFragment
import com.bribeza.cleaner.viewmodel.activity.BatteryOptimizeViewModel
import com.bribeza.live.event.EventIntentLiveData
import com.bribeza.live.event.EventWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BatteryOptimizeActivity : SimpleToolbarContainerActivity() {

    /**
     * Read lazily because the intent is not available while fields are initialised; a missing
     * extra becomes an empty string, which every report call receives.
     */
    private val originSource by lazy { intent.getStringExtra("origin_source") ?: "" }
    private val viewModel by viewModels<BatteryOptimizeViewModel>()
    /**
     * Set true by the listener's onShow and cleared again by onShowFailed.
     */
    private var adShowing = false
    private var adDismissed = false
    /**
     * Captured when the activity object is constructed, before onCreate; the dialog report
     * subtracts it to get elapsed milliseconds.
     */
    private val createTime = System.currentTimeMillis()
    /**
     * One-shot guard, cleared the first time onResume sees both ad flags set, so that report fires
     * at most once per activity instance.
     */
    private var reportShow = true

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Here the loading view goes into the activity's own layout, which this screen calls its toolbar binding.
        val toolbarBinding = binding
        viewModel.VoltsEncoded(originSource)

        // 在头部放置一个View
        var headIndex =
            toolbarBinding.root.indexOfChild(toolbarBinding.header.root)

        // MATCH_PARENT height makes the background image fill the root instead of its XML height.
        toolbarBinding.illustration.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        toolbarBinding.illustration.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.bg_battery_saver)
        )
        val functionLoadingBinding = LayoutCheckViewBinding.inflate(LayoutInflater.from(this), null, false).apply {
            animation.setAnimation("xclean_scan_battery.json")
            animation.playAnimation()
            checkText.text = getString(R.string.check_cool)
            root.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The pre-increment inserts the loader directly after the header. For example, a
            // header at index 1 puts the loader at 2 and shifts the old index-2 child to 3, so
            // views after it draw over it.
            toolbarBinding.root.addView(root, ++headIndex)

        }

        RequestProcess.SonSubgroups(14, originSource = originSource)
        toolbarBinding.container.visibility = View.INVISIBLE
        lifecycleScope.launch(Dispatchers.Main) {
            // Collection stops when the lifecycle falls below CREATED and restarts if it reaches
            // CREATED again.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.ExpansionVersion().collect { show ->
                    withContext(Dispatchers.Main) {
                        viewModel.getApplication<Application>()
                        if (show) {
                            functionLoadingBinding.root.visibility = View.VISIBLE
                            toolbarBinding.container.visibility = View.INVISIBLE
                        } else {
                            // This suspends inside collect, so later emissions wait. If the
                            // lifecycle drops below CREATED during the delay, the block is
                            // cancelled and no event is sent.
                            delay(400)
                            ZincLatin.DeleteHockey("cleaner_bat_save_info")
                            //发送事件，通知
                            EventIntentLiveData.send(EventWrapper("battery_saver_auto_navigate"))
                            // The dismissal allows state loss because this may run after the
                            // activity has saved its state.
                            dismissDialogs()
                        }
                    }
                }
            }
        }

        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                // All three must hold: the ad was shown, then dismissed, and nothing has been
                // reported yet.
                if (reportShow && adShowing && adDismissed) {
                    reportShow = false
                    RequestProcess.SonSubgroups(20, originSource = originSource)
                }
            }

            override fun onPause(owner: LifecycleOwner) {
                // Pausing stops the Lottie scan animation.
                functionLoadingBinding.animation.cancelAnimation()
            }
        })
        viewModel.ForeverKurdish()
    }

    override fun createFragment(): Fragment {
        return BatteryOptimizeFragment.newInstance()
    }

    override fun getToolbarTitle(): CharSequence {
        return getString(R.string.function_battery_saver)
    }

    override fun onBackPressed() {
        // EstonianTone is isLoading, so a back press during loading asks for confirmation instead
        // of leaving.
        if (viewModel.EstonianTone()) {
            showConfirmDialog()
        } else {
            RequestProcess.SonSubgroups(23, originSource = originSource)
            super.onBackPressed()
        }
    }

    private fun showConfirmDialog() {
        // Registered with recursive false, so only fragments directly in supportFragmentManager
        // are seen. onFragmentCreated fires for any such fragment, the dialog included.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object :
            FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(
                fm: FragmentManager,
                f: Fragment,
                savedInstanceState: Bundle?
            ) {
                super.onFragmentCreated(fm, f, savedInstanceState)
                TryNotifies.DeleteHockey(
                    "bat",
                    false,
                    System.currentTimeMillis() - createTime
                )
            }

            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                super.onFragmentDestroyed(fm, f)
                if (f is CancelDialogFragment) {
                    // Finishes only when the dialog left user_confirm true in its arguments;
                    // missing arguments or a missing key keep the screen open.
                    if (f.arguments?.getBoolean("user_confirm") == true) {
                        finish()
                    }
                    // The callback is removed only when a CancelDialogFragment is destroyed, so
                    // other fragments ending leave it registered.
                    supportFragmentManager.unregisterFragmentLifecycleCallbacks(this)
                }
            }
        }, false)
        CancelDialogFragment.newInstance(getString(R.string.function_battery_saver))
            .apply {
                supportFragmentManager.commit {
                    // The instance's toString serves as the tag, which keeps the tag distinct per
                    // dialog object.
                    add(this@apply, this@apply.toString())
                }
            }
    }

    private fun dismissDialogs() {
        // Only top-level fragments are checked; dialogs nested in child managers are not reached.
        supportFragmentManager.fragments.forEach {
            if (it is CancelDialogFragment) {
                it.dismissAllowingStateLoss()
            }
        }
    }

    private val adListener by lazy {
        object : DeleteHockey.ReportListener() {
            override fun onDismiss(unitId: String?, adId: String?, sessionId: String?) {
                super.onDismiss(unitId, adId, sessionId)
                adDismissed = true
            }

            override fun onShow(unitId: String?, adId: String?, sessionId: String?) {
                super.onShow(unitId, adId, sessionId)
                adShowing = true
            }

            override fun onShowFailed(
                unitId: String?,
                adId: String?,
                sessionId: String?,
                errorCode: Int,
                errorMsg: String?
            ) {
                super.onShowFailed(unitId, adId, sessionId, errorCode, errorMsg)
                adShowing = false
                adDismissed = false
            }
        }
    }
}

// The check layout's views under the names this screen gives them.
private val LayoutCheckViewBinding.animation get() = lottieBig
/**
 * tvCheck shows the scan caption set in initViews.
 */
private val LayoutCheckViewBinding.checkText get() = tvCheck

// The activity layout's views and the view model's loading state under the names this screen uses.
private val com.bribeza.cleaner.databinding.ActivitySimpleToolbarBinding.header get() = toolbarContainer
private val com.bribeza.cleaner.databinding.ActivitySimpleToolbarBinding.illustration get() = bg
/**
 * Back handling reads this to decide whether to ask before leaving.
 */
private fun BatteryOptimizeViewModel.EstonianTone() = isLoading
