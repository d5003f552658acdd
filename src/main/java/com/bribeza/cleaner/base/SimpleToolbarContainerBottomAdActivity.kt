/*
 * Hosts one content fragment under a centred-title toolbar, with an optional native ad slot that
 * subclasses opt into. initViews first decides on the ad, then makes the window edge to edge with
 * a transparent status bar and pads views for insets. It then wires the back button and title and
 * adds the fragment from createContentFragment into R.id.container. The toolbar button and system
 * back share one path, which pops the fragment back stack before finishing.
 */
package com.bribeza.cleaner.base

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.SizeUtils
import com.video.cleaner.R
import com.telsavio.handler.handler.AdHandler
import com.telsavio.handler.handler.AdHandler as NativeAdHandler
import com.bribeza.cleaner.databinding.ActivitySimpleToolbarBottomAdBinding
import com.bribeza.cleaner.databinding.LayoutToolbarCenterTitleBinding
import com.bribeza.cleaner.util.SetsSubtracting as RoundOutlineProvider
import com.bribeza.cleaner.util.applyTopInsetPadding as applyTopInset
import com.bribeza.cleaner.util.isFastClick
import com.bribeza.cleaner.util.applyBottomInsetPadding as setVisible

abstract class SimpleToolbarContainerBottomAdActivity : BaseActivity(R.layout.activity_simple_toolbar_bottom_ad) {

    val binding: ActivitySimpleToolbarBottomAdBinding by viewBinding()
    val toolbarBinding: LayoutToolbarCenterTitleBinding by viewBinding(R.id.toolbar_container)

    /**
     * Defaults to false, so loadAd is never reached unless a subclass overrides this.
     */
    open fun shouldShowAd(): Boolean {
        return false
    }

    open fun adUnitId(): String {
        return ""
    }

    override fun initViews(savedInstanceState: Bundle?) {
        if (shouldShowAd()) {
            loadAd()
        }
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        toolbarBinding.root.applyTopInset(true)
        binding.container.setVisible(true)
        binding.flAdNativeContainer.setVisible(true)
        binding.flAdNativeContainer.clipToOutline = true
        // Clipping to the outline makes the ad slot's drawn content follow the provider built with
        // an 8 dp value.
        binding.flAdNativeContainer.outlineProvider = RoundOutlineProvider(SizeUtils.dp2px(8f))
        toolbarBinding.back.setOnClickListener { onBackClick(this, it) }
        toolbarBinding.title.text = provideTitle()
        // createContentFragment is called every time initViews runs, whatever savedInstanceState
        // holds.
        FragmentUtils.add(supportFragmentManager, createContentFragment(), R.id.container)
    }

    override fun setupListeners() {
    }

    /**
     * A native ad is requested only when shouldShowAd (checked by initViews),
     * AdHandler.isAdEnabled and a non-empty adUnitId all pass; the default empty id skips loading
     * without any callback.
     */
    open fun loadAd() {
        if (!AdHandler.isAdEnabled("")) return
        val adUnitId = adUnitId()
        if (adUnitId.isNotEmpty()) {
            NativeAdHandler.loadNativeAd(
                this,
                binding.flAdNativeContainer,
                R.layout.loading_admob_native_unified,
                adUnitId,
                "",
                object : AdHandler.NativeAdListener {
                    override fun onShow() {
                        // The slot is set visible only when the ad shows, and onClose leaves it
                        // unchanged.
                        binding.flAdNativeContainer.visibility = View.VISIBLE
                    }

                    override fun onClose() {
                    }
                }
            )
        }
    }

    abstract fun createContentFragment(): Fragment

    abstract fun provideTitle(): CharSequence

    /**
     * Each press pops one back-stack entry while any exist, and only an empty stack lets the
     * default back behaviour run.
     */
    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        if (handleBackStack(fragmentManager)) return
        super.onBackPressed()
    }

    /**
     * @return true 表示执行了 popBackStack，否则 false
     */
    private fun handleBackStack(fragmentManager: FragmentManager): Boolean {
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
            return true
        }
        return false
    }

    companion object {

        /**
         * A click for which isFastClick returns true is dropped; otherwise it goes through
         * onBackPressed, so the back-stack rule applies to the toolbar button too.
         */
        fun onBackClick(activity: SimpleToolbarContainerBottomAdActivity, view: View) {
            if (view.isFastClick()) return
            activity.onBackPressed()
        }
    }

}
