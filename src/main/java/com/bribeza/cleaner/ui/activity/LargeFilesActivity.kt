/*
 * Runs the large-files screen. It hosts the list fragment under the toolbar, lays a full-screen
 * loading overlay over the content while the view model reports loading, and then restores the
 * header and reports how long the scan took and how large it was. The lazily read `from` origin
 * goes to the view model and to every reported event. Pressing back asks for confirmation through
 * a dialog while loading. Otherwise it reports the quit and shows the quit-page ad that
 * `preloadAds` requested.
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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.video.cleaner.R
import com.telsavio.handler.handler.AdHelper
import com.bribeza.cleaner.base.SimpleToolbarContainerActivity
import com.bribeza.cleaner.databinding.LayoutFunctionLoadingBinding
import com.bribeza.cleaner.datatower.DataTower
import com.bribeza.cleaner.repository.util.media.MediaType
import com.bribeza.cleaner.repository.util.report.EventReporter
import com.bribeza.cleaner.repository.util.report.EventTracker
import com.bribeza.cleaner.ui.fragment.common.CancelDialogFragment
import com.bribeza.cleaner.ui.fragment.function.LargeFilesFragment
import com.bribeza.cleaner.ui.fragment.function.from as origin
import com.bribeza.cleaner.viewmodel.activity.LargeFilesViewModel
import kotlinx.coroutines.launch

class LargeFilesActivity : SimpleToolbarContainerActivity() {


    /**
     * Start of the current scan in milliseconds. Zero means no timing is pending, so an early
     * false emission reports nothing.
     */
    private var lastScanTime = 0L


    ///////////////////////////////////////////////////////////////////////////
    // from
    ///////////////////////////////////////////////////////////////////////////
    val from: String by lazy {
        // Falls back to "start_top" when the launching intent carries no origin extra.
        intent.getStringExtra("origin_source") ?: "start_top"
    }

    private val viewModel: LargeFilesViewModel by viewModels()

    override fun preloadAds() {
        super.preloadAds()
        // Requests the quit-page ad ahead of time so that `showAd` in `reportQuitEvent` can
        // display it when the user leaves.
        AdHelper.preloadAd(applicationContext, "ad_req_scenes_large_files_info_quit_page", "large_files_info_quit_page")
    }

    /**
     * Shared by both exit paths in `onBackPressed`: after a confirmed dialog, or on a direct back
     * press when no scan is running.
     */
    private fun reportQuitEvent() {
        EventReporter.report(34, from)
        DataTower.showAd(this, "ad_scenes_large_files_info_quit_page", "large_files_info_quit_page")
    }

    override fun createFragment(): Fragment = LargeFilesFragment.newInstance()

    override fun getToolbarTitle(): CharSequence = getString(R.string.function_large_files)

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Read before the overlay is added, so the insert below uses the toolbar's original
        // position.
        val toolbarIndex = binding.root.indexOfChild(binding.toolbar.root)
        // The header fills the screen during loading. The hide branch switches it back to wrap
        // content and swaps in the normal header image.
        binding.header.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.header.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_battery_saver))
        viewModel.load(from)
        // Inflated without a parent, so the layout params must be set by hand before the view is
        // added.
        val loadingBinding = LayoutFunctionLoadingBinding.inflate(LayoutInflater.from(this), null, false)
        loadingBinding.scanAnimation.setAnimation("xclean_scan_large_file.json")
        loadingBinding.scanAnimation.playAnimation()
        loadingBinding.largeFileAnimation.setAnimation("xclean_large_file.json")
        loadingBinding.largeFileAnimation.playAnimation()
        loadingBinding.text.setText(R.string.large_files_text)
        loadingBinding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The loading overlay sits right above the toolbar in the root layout
        binding.root.addView(loadingBinding.root, toolbarIndex + 1)
        lifecycleScope.launch {
            // Collection runs while the activity is at least CREATED, so the overlay and the
            // timing keep updating while the screen is stopped.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.loadingState.collect { show ->
                    if (show) {
                        loadingBinding.root.visibility = View.VISIBLE
                        binding.container.visibility = View.INVISIBLE
                        // Each show emission restarts the timer, so a second scan is timed from
                        // its own start.
                        lastScanTime = System.currentTimeMillis()
                        EventReporter.report(20, from)
                    } else {
                        binding.header.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.header.setImageDrawable(ContextCompat.getDrawable(viewModel.getApplication<Application>(), R.mipmap.xclean_bg_header))
                        loadingBinding.root.visibility = View.GONE
                        binding.container.visibility = View.VISIBLE
                        if (lastScanTime != 0L) {
                            // For example, a show emission at 1000 ms and a hide emission at 4500
                            // ms give a costTime of 3500 ms.
                            val costTime = System.currentTimeMillis() - lastScanTime
                            var size = 0L
                            for (category in MediaType.allTypes()) {
                                // Only type 0 counts toward the reported size
                                if (category == 0) {
                                    // Adds up the byte sizes of every file in that category's
                                    // folder.
                                    size += viewModel.getCategoryData(category).files.sumOf { it.size }
                                }
                            }
                            EventTracker.track("cleaner_fman_info")
                            // Integer division turns bytes into whole kibibytes, so 3,000,000
                            // bytes is reported as 2929.
                            EventReporter.report(30, from, size = size / 1024, duration = costTime)
                            // Clearing the timestamp makes a repeated false emission skip the
                            // report.
                            lastScanTime = 0L
                        }
                    }
                }
            }
        }

    }

    override fun onBackPressed() {
        // Confirmation is only asked while the scan is still loading.
        if (viewModel.shouldConfirmExit()) {
            val exitDialogFragment = CancelDialogFragment.newInstance("")
            // The dialog is added with its own toString as its tag.
            supportFragmentManager.beginTransaction().add(exitDialogFragment, exitDialogFragment.toString()).commit()
            // The callback removes itself on the first detach of any CancelDialogFragment,
            // whatever the answer. The activity finishes only when that dialog's arguments hold
            // user_confirm set to true. Otherwise the user stays on the screen and nothing is
            // reported.
            supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                    super.onFragmentDetached(fm, f)
                    if (f is CancelDialogFragment) {
                        supportFragmentManager.unregisterFragmentLifecycleCallbacks(this)
                        if (f.arguments?.getBoolean("user_confirm") == true) {
                            reportQuitEvent()
                            finish()
                        }
                    }
                }
            }, false)
        } else {
            // No scan is running, so the quit is reported and the default back handling closes the
            // screen.
            reportQuitEvent()
            super.onBackPressed()
        }
    }
}

// The shared layouts' views under the names this screen gives them.
private val com.bribeza.cleaner.databinding.ActivitySimpleToolbarBinding.toolbar get() = toolbarContainer
private val com.bribeza.cleaner.databinding.ActivitySimpleToolbarBinding.header get() = bg
private val LayoutFunctionLoadingBinding.scanAnimation get() = lottieLoading
private val LayoutFunctionLoadingBinding.largeFileAnimation get() = lottieFile
private val LayoutFunctionLoadingBinding.text get() = lottieText

// The view model's calls under the names this screen uses: the origin its rows report (the fragment
// starts the one scan, from its setupListeners), a category's folder and its files, and whether
// leaving needs a confirmation (while the scan runs).
private fun LargeFilesViewModel.load(from: String) { origin = from }
private fun LargeFilesViewModel.getCategoryData(mediaType: Int) = folderOf(mediaType)
private val com.bribeza.cleaner.repository.util.media.LocalMediaFolder.files get() = medias
private fun LargeFilesViewModel.shouldConfirmExit() = isLoading
