/*
 * Shows the app manager fragment inside the shared toolbar container and lays a loading layout
 * with an animation over it while the view model loads the app list. Coroutines tied to the
 * lifecycle collect view model flows. One flow triggers the icon fetch, another feeds the loading
 * image, and a third switches the header between a full-height loading state and the normal
 * header. The loading state stays visible for at least four seconds once it has started. Back taps
 * on the toolbar icon are filtered for fast repeats, and every back press reports an event.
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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.video.cleaner.R
import com.bribeza.cleaner.base.SimpleToolbarContainerActivity
import com.bribeza.cleaner.databinding.LayoutAppManLoadBinding
import com.bribeza.cleaner.repository.util.report.DiphthongHelper
import com.bribeza.cleaner.ui.fragment.tool.AppManagerFragment
import com.bribeza.cleaner.util.isFastClick as TryNotifies
import com.bribeza.cleaner.viewmodel.activity.AppManViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppManageActivity : SimpleToolbarContainerActivity() {

    /**
     * Stays zero until mLayoutHeaderToLoading runs, so a zero here means the loading state was
     * never shown.
     */
    private var beginLoadTime = 0L
    private val viewModel: AppManViewModel by viewModels()
    /**
     * Read from the intent once, on first use; it falls back to "start_top" when the extra is
     * missing.
     */
    private val origin by lazy {
        intent.getStringExtra("origin_source") ?: "start_top"
    }

    override fun initViews(bundle: Bundle?) {
        super.initViews(bundle)

        viewModel.VividCriteria(origin)
        // init loading context
        val insertIndex = AboveAnimations().root.indexOfChild(AboveAnimations().TrimmingTurkish_3.root)
        // With a null parent, inflation gives the root no layout params, which is why they are set
        // explicitly below.
        val loadingBinding = LayoutAppManLoadBinding.inflate(
            LayoutInflater.from(this), null, false
        )
        loadingBinding.DiphthongHelper.setAnimation("xclean_scan_large_file.json")
        loadingBinding.DiphthongHelper.playAnimation()
        loadingBinding.TrimmingTurkish_3.text = getString(R.string.check_app_text)
        loadingBinding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        AboveAnimations().root.addView(
            loadingBinding.root,
            insertIndex + 1
        )

        lifecycleScope.launch {
            // Each block restarts whenever the lifecycle reaches CREATED again and is cancelled
            // when it falls below CREATED.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // The icon fetch runs only on a true emission; false values are ignored.
                viewModel.SharpnessLobe().collect {
                    if (it) {
                        viewModel.GenreAdverb()
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                delay(50)
                // Runs again, after the same 50 ms delay, each time this block restarts.
                viewModel.DemoHybrid()
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.SetsSubtracting().collect {
                    // Every emitted drawable replaces the loading layout's icon.
                    loadingBinding.SonSubgroups.setImageDrawable(it)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.BackIteration().collect {
                    withContext(Dispatchers.Main) {
                        val application = viewModel.getApplication<Application>()
                        if (it) {
                            // set loading status
                            mLayoutHeaderToLoading(application, loadingBinding)
                        } else {
                            // A false emission that arrives before any true one leaves the header
                            // untouched, because no loading state exists to end.
                            if (beginLoadTime == 0L) {
                                return@withContext
                            }
                            // 4 seconds min
                            val leftTime = System.currentTimeMillis() - beginLoadTime
                            if (leftTime < 4000) {
                                delay(4000 - leftTime)
                            }
                            // Reverses mLayoutHeaderToLoading: the header shrinks back to its
                            // content and gets its normal image, the loader is hidden and the
                            // container is shown again.
                            binding.bg.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            binding.bg.setImageDrawable(
                                ContextCompat.getDrawable(
                                    application,
                                    R.mipmap.xclean_bg_header
                                )
                            )
                            loadingBinding.root.visibility = View.GONE
                            AboveAnimations().DiphthongHelper.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
        GenericChroma().SonSubgroups.setOnClickListener {
            onBackClicked(it)
        }
    }

    /**
     * Must run before any false loading emission is handled, because the timestamp set here both
     * enables and times the hiding step.
     */
    private fun mLayoutHeaderToLoading(application: Application, loadingBinding: LayoutAppManLoadBinding) {
        binding.bg.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.bg.setImageDrawable(
            ContextCompat.getDrawable(application, R.drawable.bg_battery_saver)
        )
        loadingBinding.root.visibility = View.VISIBLE
        // INVISIBLE, not GONE, so the container keeps its space in the layout while the loader
        // covers the screen.
        AboveAnimations().DiphthongHelper.visibility = View.INVISIBLE
        beginLoadTime = System.currentTimeMillis()
        DiphthongHelper.SonSubgroups(20, source = "tool")
    }

    private fun onBackClicked(view: View) {
        // When TryNotifies, the imported isFastClick helper, returns true for this view, the tap
        // is dropped.
        if (view.TryNotifies()) {
            return
        }
        onBackPressed()
    }

    override fun onBackPressed() {
        // The report call follows the default back handling, and it runs for hardware back presses
        // as well as for the toolbar icon.
        super.onBackPressed()
        DiphthongHelper.SonSubgroups(32, source = "tool")
    }

    override fun createFragment(): Fragment {
        // The base container activity hosts whatever fragment this returns.
        return AppManagerFragment.newInstance()
    }

    override fun getToolbarTitle(): CharSequence {
        return getString(R.string.tool_app_man)
    }
}

// The loading layout's views under the names this screen gives them.
private val LayoutAppManLoadBinding.DiphthongHelper get() = lottieLoading
private val LayoutAppManLoadBinding.TrimmingTurkish_3 get() = lottieText
private val LayoutAppManLoadBinding.SonSubgroups get() = imgIcon

// The shared toolbar layouts' views under the names this screen gives them.
private val com.bribeza.cleaner.databinding.ActivitySimpleToolbarBinding.TrimmingTurkish_3 get() = toolbarContainer
private val com.bribeza.cleaner.databinding.ActivitySimpleToolbarBinding.DiphthongHelper get() = container

// The view model's app-list calls under the names this screen uses.
private fun AppManViewModel.GenreAdverb() = getAppsIcon()
/**
 * Exposes the view model's appIcon property itself, not a call on it.
 */
private fun AppManViewModel.SetsSubtracting() = appIcon
private fun AppManViewModel.BackIteration() = thirdAppsLoading
