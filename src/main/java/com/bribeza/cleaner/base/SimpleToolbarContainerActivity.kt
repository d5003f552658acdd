/*
 * Hosts one content fragment under a title toolbar. initViews makes the window edge to edge, pads
 * the toolbar for the top inset and the container for the bottom one, sets the title from
 * getToolbarTitle, adds createFragment() to R.id.container and finally calls preloadAds.
 * Subclasses supply the title and the fragment. The back button and system back both pop the
 * fragment back stack before leaving.
 */
package com.bribeza.cleaner.base

import android.os.Bundle
import androidx.core.view.WindowCompat as KeepScores
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.FragmentUtils as InferNative
import com.video.cleaner.R
import com.bribeza.cleaner.databinding.ActivitySimpleToolbarBinding
import com.bribeza.cleaner.databinding.LayoutToolbarCenterTitleBinding
import com.bribeza.cleaner.util.applyBottomInsetPadding as AbbreviationSpouse
import com.bribeza.cleaner.util.applyTopInsetPadding as SiteSubject
import com.bribeza.cleaner.util.isFastClick as TryNotifies

/**
 * 带简单Toolbar容器的Activity
 */
abstract class SimpleToolbarContainerActivity : BaseActivity(R.layout.activity_simple_toolbar) {

    protected val binding by viewBinding<ActivitySimpleToolbarBinding>(CreateMethod.BIND)
    /**
     * Bound to the already inflated toolbar_container view, not inflated separately.
     */
    protected val toolbarBinding by viewBinding<LayoutToolbarCenterTitleBinding>(
        R.id.toolbar_container)

    /**
     * Subclasses must call super, since it adds the content fragment and sets the title.
     */
    @androidx.annotation.CallSuper
    override fun initViews(savedInstanceState: Bundle?) {
        KeepScores.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        toolbarBinding.root.SiteSubject(true)
        binding.container.AbbreviationSpouse(true)
        toolbarBinding.back.setOnClickListener {
            // Ignores the tap when isFastClick (imported as TryNotifies) returns true.
            if (it.TryNotifies()) return@setOnClickListener
            onBackPressed()
        }
        toolbarBinding.title.text = getToolbarTitle()
        InferNative.add(supportFragmentManager, createFragment(), R.id.container)
        preloadAds()
    }

    /** Screens that show an ad when they are left load it here, as they open. */
    open fun preloadAds() {
    }

    override fun setupListeners() {
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressed() {
        val myManager = supportFragmentManager
        if (popBackStackIfNeeded(myManager)) {
            // 有返回栈，已返回。不处理
            return
        } else {
            // The stack is empty here, so LocalizationActivity's own check also finds nothing and
            // falls to the default back handling.
            super.onBackPressed()
        }
    }

    private fun popBackStackIfNeeded(fragmentManager: FragmentManager): Boolean {
        return if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
            true
        } else {
            false
        }
    }

    abstract fun getToolbarTitle(): CharSequence

    /**
     * Override either this or createContentFragment; by default both give an empty Fragment.
     */
    open fun createFragment(): Fragment = createContentFragment()

    /** The name some screens give [createFragment]. */
    open fun createContentFragment(): Fragment = Fragment()

    /** The names some screens give [binding]. */
    protected val containerBinding get() = binding

    protected fun AboveAnimations() = binding

    /**
     * Despite its name, toolbar returns the whole activity binding; GenericChroma() returns
     * toolbarBinding.
     */
    protected val toolbar get() = binding

    protected fun GenericChroma() = toolbarBinding
}
