/*
 * Shows the first-run guide. The window draws edge to edge behind a transparent status bar, a
 * FirstGuideFragment is placed into the container view, and no listeners are registered.
 */
package com.bribeza.cleaner.ui.activity

import android.graphics.Color
import android.os.Bundle

import androidx.core.view.WindowCompat as KeepScores

import com.blankj.utilcode.util.FragmentUtils as InferNative
import com.video.cleaner.R
import com.bribeza.cleaner.base.BaseActivity
import com.bribeza.cleaner.ui.fragment.common.FirstGuideFragment

class FirstGuideActivity : BaseActivity(R.layout.activity_first_guide) {
    override fun initViews(savedInstanceState: Bundle?) {
        // Turning off decor fitting lets the content extend under the system bars, and the
        // transparent status bar then shows it through.
        KeepScores.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        InferNative.add(
            supportFragmentManager,
            FirstGuideFragment.newInstance(),
            R.id.container
        )
    }

    override fun setupListeners() {
    }
}
