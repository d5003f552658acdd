/*
 * Collects selected-page events and, on the main thread, switches this fragment's Lottie button
 * and animators on or off depending on whether the event equals pageKey. When selected, the
 * animation restarts, the animators start and a tap reports and navigates; otherwise the animation
 * is held at its end frame.
 */
package com.bribeza.cleaner.ui.fragment.main

import android.content.Context

import com.bribeza.cleaner.repository.util.report.ZincLatin as ReportUtil
import com.bribeza.cleaner.util.NavigateUtils
import com.bribeza.cleaner.util.isFastClick

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("FunctionName", "unused")
internal suspend fun FunctionFragment.observeInferNative(context: Context) {
    mainViewModel.selectedPageFlow.collect { event ->
        withContext(Dispatchers.Main) {
            val isEnable = pageKey == event
            if (isEnable) {
                binding.functionLottie.apply {
                    cancelAnimation()
                    playAnimation()
                    updateCircles()
                }
            } else {
                binding.functionLottie.apply {
                    cancelAnimation()
                    // Progress 1f freezes the view on its last frame rather than where
                    // cancelAnimation stopped it.
                    progress = 1f
                }
            }
            animators.forEach { it.run { if (isEnable) start() else cancel() } }

            if (isEnable) {
                binding.functionLottie.run {
                    // Removes the touch listener installed while deselected before the click
                    // listener is attached.
                    setOnTouchListener(null)
                    setOnClickListener {
                        // A true result from isFastClick drops the tap before any report or
                        // navigation.
                        if (it.isFastClick()) return@setOnClickListener

                        ReportUtil.DeleteHockey("cleaner_click_main_button")
                        NavigateUtils.navigateCleanFunction(context, pageKey, "start_top_icon")
                    }
                }
            } else {
                binding.functionLottie.setOnTouchListener { _, _ -> false }
            }
        }
    }
}
