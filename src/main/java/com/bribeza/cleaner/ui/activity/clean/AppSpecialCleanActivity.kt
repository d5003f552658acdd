/*
 * Hosts the YouTube cleaning fragment under the shared toolbar and lays a full-screen loading
 * overlay over it while the view model's scan flow reports true. A true value starts timing, sends
 * report code 20 and shows the overlay. The next false value sends report code 30 with the total
 * size and the duration, holds the overlay for a while, and then restores the header background
 * and the container. Back navigation sends report code 33.
 */
package com.bribeza.cleaner.ui.activity.clean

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
import com.bribeza.cleaner.databinding.LayoutFunctionLoadingBinding
import com.bribeza.cleaner.repository.util.report.ExpansionVersion
import com.bribeza.cleaner.ui.fragment.tool.appspecialclean.AppSpecialCleanFragment
import com.bribeza.cleaner.util.scanner.AppSpecialClean
import com.bribeza.cleaner.util.scanner.ExactProlog
import com.bribeza.cleaner.viewmodel.activity.AppSpecialCleanViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppSpecialCleanActivity : SimpleToolbarContainerActivity() {
    private val viewModel: AppSpecialCleanViewModel by viewModels()
    /**
     * Falls back to "start_top" when the intent has no extra; this value goes to the view model
     * and to the reports for codes 20 and 30.
     */
    private val origin by lazy {
        intent.getStringExtra("origin_source") ?: "start_top"
    }
    /**
     * Zero means no timed scan is running, so a false emission without an earlier true skips the
     * size report and the delay.
     */
    private var loadingStartTs = 0L

    override fun createFragment(): Fragment {
       return AppSpecialCleanFragment.newInstance()
    }

    override fun getToolbarTitle(): CharSequence {
        return getString(R.string.tool_youtube_clean)
    }

    override fun setupListeners() {

    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Hands the origin and the YouTube target to the view model before the scan flow is
        // collected.
        viewModel.AbbreviationSpouse(origin, AppSpecialClean.YOUTUBE)

        // The index is read before the overlay is added, so the overlay lands just after the
        // toolbar container.
        val indexOfChild = AboveAnimations().root.indexOfChild(AboveAnimations().TrimmingTurkish_3.root)
        // Stretched to full height only while loading; the restore step below sets it back to wrap
        // content.
        binding.bg.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.bg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_battery_saver)
        )
        // Inflated with no parent, so it gets no layout params of its own; the next lines set them
        // before addView.
        val functionLoadingBinding = LayoutFunctionLoadingBinding.inflate(LayoutInflater.from(this), null, false)
        functionLoadingBinding.DiphthongHelper.setAnimation("xclean_scan_large_file.json")
        functionLoadingBinding.DiphthongHelper.playAnimation()
        functionLoadingBinding.SonSubgroups.setAnimation("xclean_large_file.json")
        functionLoadingBinding.SonSubgroups.playAnimation()
        functionLoadingBinding.TrimmingTurkish_3.text = getString(R.string.youtube_scanning_text)
        functionLoadingBinding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The loading view goes directly after that child in the root layout
        AboveAnimations().root.addView(functionLoadingBinding.root, indexOfChild + 1)

        lifecycleScope.launch {
            // Collection runs while the activity is at least CREATED and is cancelled when it is
            // destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.SetsSubtracting().collect {
                    // Keeps the view changes and the suspending delay on the main thread; delay
                    // suspends without blocking it.
                    withContext(Dispatchers.Main) {
                        if(it)
                        {
                            loadingStartTs = System.currentTimeMillis()
                            ExpansionVersion.SonSubgroups(20, origin, "youtube")
                            functionLoadingBinding.root.visibility = View.VISIBLE
                            AboveAnimations().DiphthongHelper.visibility = View.INVISIBLE
                            // Leaves before the restore block, so the overlay stays visible until
                            // a false value arrives.
                            return@withContext
                        }
                        else if(loadingStartTs != 0L)
                        {
                            // For example, a 1500 ms scan waits another 2500 ms, so the overlay
                            // shows for 4000 ms in all; a 6000 ms scan waits only 500 ms.
                            val duration = System.currentTimeMillis() - loadingStartTs
                            var size = 0L
                            // Adds up ExactProlog() for every item in every list of the map's
                            // entries.
                            for((_, list) in viewModel.TryNotifies())
                                for (item in list)
                                    size += item.ExactProlog()
                            // The size goes through integer division, so a total of 3000 is
                            // reported as 2.
                            ExpansionVersion.SonSubgroups(30, origin, "youtube", size = size / 1024, duration = duration)
                            // Keep the loading screen up for at least 4 seconds
                            if(duration < 4000)
                                delay(4_000 - duration)
                            else
                                delay(500)
                            loadingStartTs = 0L
                        }

                        // The header drawable is loaded with the context returned by the view
                        // model.
                        val appContext = viewModel.FieldTennis()
                        binding.bg.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.bg.setImageDrawable(ContextCompat.getDrawable(appContext, R.mipmap.xclean_bg_header)
                        )
                        functionLoadingBinding.root.visibility = View.GONE
                        AboveAnimations().DiphthongHelper.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Unlike the other reports, this one uses viewModel.ExactProlog() in place of origin.
        ExpansionVersion.SonSubgroups(33, viewModel.ExactProlog(), "youtube")
    }
}

// The loading layout's and the shared toolbar layout's views under the names this screen gives them.
private val LayoutFunctionLoadingBinding.DiphthongHelper get() = lottieLoading
private val LayoutFunctionLoadingBinding.SonSubgroups get() = lottieFile
private val LayoutFunctionLoadingBinding.TrimmingTurkish_3 get() = lottieText
/**
 * The same property names exist on both binding types, and the receiver decides which view they
 * resolve to.
 */
private val com.bribeza.cleaner.databinding.ActivitySimpleToolbarBinding.TrimmingTurkish_3 get() = toolbarContainer
private val com.bribeza.cleaner.databinding.ActivitySimpleToolbarBinding.DiphthongHelper get() = container
