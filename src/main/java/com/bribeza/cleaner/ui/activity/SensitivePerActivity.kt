/*
 * Shows a sensitive-permissions screen that hides the fragment container behind a full-screen
 * loading animation until the view model's loading flag turns false. initViews collects that flag
 * and starts the load 50 ms later. When loading ends, the collector keeps the animation up for at
 * least 4 seconds, requests an ad with adListener, clears shouldConfirmExit and reveals the
 * fragment. The flags startTime, elapsed, adShown, isReady and adDismissed are shared between that
 * collector, the ad listener and the onResume observer, and Back asks for confirmation while
 * shouldConfirmExit is true.
 */
package com.bribeza.cleaner.ui.activity

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.video.cleaner.R
import com.bribeza.cleaner.base.SimpleToolbarContainerActivity
import com.bribeza.cleaner.databinding.LayoutFunctionLoadingBinding
import com.bribeza.cleaner.datatower.InterstitialReport as DeleteHockey
import com.bribeza.cleaner.repository.data.cache.DiphthongHelper
import com.bribeza.cleaner.repository.util.report.ElementCalorie
import com.bribeza.cleaner.ui.fragment.common.CancelDialogFragment
import com.bribeza.cleaner.ui.fragment.function.per.SensitivePerFragment
import com.bribeza.cleaner.viewmodel.activity.SensitivePerViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SensitivePerActivity : SimpleToolbarContainerActivity() {

    private val viewModel by viewModels<SensitivePerViewModel>()

    /**
     * Set back to true whenever the flag emits true, and set to false only after the ad request,
     * so Back needs confirmation for the whole loading phase.
     */
    private var shouldConfirmExit = true
    /**
     * Read once on first use and passed to loadFrom, with "start_top" used when the intent has no
     * "origin_source" extra.
     */
    private val originSource by lazy { intent.getStringExtra("origin_source") ?: "start_top" }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Taken before anything is added, so the loading layout can be inserted directly after the
        // toolbar view.
        val containerIndex = toolbar.root.indexOfChild(toolbar.toolbarView.root)

        ElementCalorie.SonSubgroups(protectNo = 20)

        // The header fills the screen behind the animation and is set back to WRAP_CONTENT when
        // loading ends.
        toolbar.header.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        toolbar.header.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.bg_battery_saver
            )
        )
        val container = toolbar.container
        // INVISIBLE rather than GONE, so the container keeps its layout space while the fragment
        // is hidden.
        container.visibility = View.INVISIBLE

        // Inflated with a null parent, so its layout params are set by hand before addView.
        val loadingBinding = LayoutFunctionLoadingBinding.inflate(LayoutInflater.from(this), null, false)
        loadingBinding.animationView.setAnimation("sensitive_permissions_loading.json")
        loadingBinding.animationView.playAnimation()
        loadingBinding.loadingImage.isVisible = false
        loadingBinding.loadingText.text =
            getString(R.string.sensitive_permissions_text)
        loadingBinding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Inserting at containerIndex + 1 draws the loading layer above the toolbar view and every
        // sibling before it.
        toolbar.root.addView(loadingBinding.root, containerIndex + 1)

        lifecycleScope.launch {
            // With CREATED, collection goes on while the activity is stopped and ends only at
            // destruction.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.showLoading.collect {
                    val application = viewModel.getApplication<Application>()
                    if (it) {
                        shouldConfirmExit = true
                        startTime = System.currentTimeMillis()
                        loadingBinding.root.visibility = View.VISIBLE
                    } else {
                        val nowTime = System.currentTimeMillis()
                        // For example, if the flag turns false 1500 ms after it turned true,
                        // elapsed is 1500 and the delay is 2500, so the animation shows for 4000
                        // ms in all. If elapsed is already 4000 or more, there is no wait.
                        elapsed = nowTime - startTime
                        // Keep the loading animation on screen for at least 4 seconds
                        if (elapsed < 4000) {
                            delay(4000 - elapsed)
                        }

                        if (!com.telsavio.handler.handler.DiphthongHelper.BackIteration("")) {
                            ElementCalorie.SonSubgroups(protectNo = 42, elapsed = elapsed)
                        }
                        // adListener records show, failure and dismissal in adShown and
                        // adDismissed, which the onResume observer checks.
                        DeleteHockey.showAd(
                            this@SensitivePerActivity,
                            "ad_scenes_permission_enter_info_page",
                            listener = adListener
                        )
                        shouldConfirmExit = false

                        // A 400 ms pause between the ad request and swapping the loading layer for
                        // the content.
                        delay(400)

                        toolbar.header.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        toolbar.header.setImageDrawable(
                            ContextCompat.getDrawable(
                                application,
                                R.mipmap.xclean_bg_header
                            )
                        )
                        loadingBinding.root.visibility = View.GONE
                        container.visibility = View.VISIBLE

                        // Closes any exit confirmation opened during loading once the content is
                        // visible. Allowing state loss lets this run even after the state has been
                        // saved.
                        supportFragmentManager.fragments.forEach { fragment ->
                            if (fragment is CancelDialogFragment) {
                                fragment.dismissAllowingStateLoss()
                            }
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            // The load starts after the collector above has been launched, so its loading
            // emissions reach a running collector.
            delay(50)
            viewModel.loadFrom(originSource)
        }

        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                loadingBinding.loadingImage.cancelAnimation()
                loadingBinding.animationView.cancelAnimation()
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                // Reports only on a resume after the ad was both shown and dismissed. Clearing
                // isReady stops the report from repeating.
                if (isReady && adShown && adDismissed) {
                    isReady = false
                    ElementCalorie.SonSubgroups(protectNo = 41, elapsed = elapsed)
                }
            }
        })
        if (!DiphthongHelper.ZincLatin()) {
            DiphthongHelper.GranularityCluster(true)
        }
    }

    override fun getToolbarTitle(): CharSequence {
        return getString(R.string.tool_sensitive_permissions)
    }

    override fun createFragment(): Fragment {
        return SensitivePerFragment.newInstance()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (shouldConfirmExit) {
            ElementCalorie.SonSubgroups(protectNo = 30)
            val cancelDialogFragment = CancelDialogFragment.newInstance("")
            // The instance's toString gives each dialog its own tag.
            supportFragmentManager.beginTransaction().add(cancelDialogFragment, cancelDialogFragment.toString())
                .commit()
            // A new callback is registered on each confirming Back press and only watches
            // fragments of this manager, not nested ones. onFragmentCreated fires for any fragment
            // created here, not only the dialog.
            supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                    super.onFragmentCreated(fm, f, savedInstanceState)
                    ElementCalorie.SonSubgroups(protectNo = 31)
                }

                override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                    super.onFragmentDetached(fm, f)
                    // The callback removes itself when the dialog detaches. The activity exits
                    // only if the dialog's "user_confirm" argument is true; otherwise the screen
                    // stays.
                    if (f is CancelDialogFragment) {
                        supportFragmentManager.unregisterFragmentLifecycleCallbacks(this)
                        if (f.arguments?.getBoolean("user_confirm") == true) {
                            ElementCalorie.SonSubgroups(protectNo = 32)
                            onBackExit()
                            finish()
                        }
                    }
                }
            }, false)
            return
        }

        // Loading has finished, so Back takes the default path without a dialog.
        ElementCalorie.SonSubgroups(protectNo = 80)
        onBackExit()

        super.onBackPressed()
    }

    private fun onBackExit() {
    }

    private var startTime: Long = 0
    /**
     * Time from the loading flag turning true to turning false, before any padding delay. It is
     * sent with the reports from the collector and from onResume.
     */
    private var elapsed: Long = 0
    private var adShown = false
    /**
     * Starts true so that one report can follow a shown and dismissed ad.
     */
    private var isReady = true
    private var adDismissed = false

    /**
     * Lazy, so the same listener instance is passed each time the collector requests the ad.
     */
    private val adListener: DeleteHockey.ReportListener by lazy {
        object : DeleteHockey.ReportListener() {
            override fun onDismiss(type: String?, from: String?, id: String?) {
                super.onDismiss(type, from, id)
                adDismissed = true
            }

            override fun onShow(type: String?, from: String?, id: String?) {
                super.onShow(type, from, id)
                adShown = true
            }

            override fun onShowFailed(type: String?, from: String?, id: String?, code: Int, msg: String?) {
                super.onShowFailed(type, from, id, code, msg)
                // A failed show clears both flags, so onResume sends no report for it.
                adDismissed = false
                adShown = false
            }
        }
    }
}

// The shared layouts' views under the names this screen gives them.
private val com.bribeza.cleaner.databinding.ActivitySimpleToolbarBinding.toolbarView get() = toolbarContainer
private val com.bribeza.cleaner.databinding.ActivitySimpleToolbarBinding.header get() = bg
private val LayoutFunctionLoadingBinding.animationView get() = lottieLoading
private val LayoutFunctionLoadingBinding.loadingImage get() = lottieFile
private val LayoutFunctionLoadingBinding.loadingText get() = lottieText

// The view model's loading flag and its source-then-load step under the names this screen uses.
private val SensitivePerViewModel.showLoading get() = loading
private fun SensitivePerViewModel.loadFrom(from: String) = updateProlog(from)
