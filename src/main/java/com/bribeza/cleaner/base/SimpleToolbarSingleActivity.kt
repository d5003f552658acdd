/*
 * Frames a screen's own layout inside a rounded container below a centred-title toolbar and a
 * header background image. initViews makes the window edge to edge with a transparent status bar
 * and pads the toolbar and container for insets. As its last step, it inflates the constructor's
 * layoutResId into the container. setupListeners forwards to initContent, and back presses pop the
 * fragment back stack before finishing.
 */
package com.bribeza.cleaner.base

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewOutlineProvider
import android.graphics.Outline

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.blankj.utilcode.util.SizeUtils
import com.video.cleaner.R
import com.bribeza.cleaner.databinding.ActivitySimpleSingleToolbarBinding
import com.bribeza.cleaner.databinding.LayoutToolbarCenterTitleBinding
import com.bribeza.cleaner.util.applyTopInsetPadding as applyTopInset
import com.bribeza.cleaner.util.isFastClick
import com.bribeza.cleaner.util.applyBottomInsetPadding as setVisible

import kotlin.math.min

abstract class SimpleToolbarSingleActivity(@LayoutRes val layoutResId: Int) :
    BaseActivity(R.layout.activity_simple_single_toolbar) {

    /**
     * Taken from the runtime class, so it holds the concrete subclass's name rather than this base
     * class's.
     */
    val simpleName: String = this::class.java.simpleName
    open val mainBinding: ActivitySimpleSingleToolbarBinding by viewBinding()
    val toolbarBinding: LayoutToolbarCenterTitleBinding by viewBinding(R.id.toolbar_container)

    override fun initViews(savedInstanceState: Bundle?) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        // The 30 dp radius is capped by RoundedOutline to half the container's smaller side.
        mainBinding.container.outlineProvider = RoundedOutline(SizeUtils.dp2px(30f))
        mainBinding.container.clipToOutline = true
        mainBinding.bg.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.xclean_bg_header))

        toolbarBinding.root.applyTopInset(true)
        mainBinding.container.setVisible(true)
        toolbarBinding.back.setOnClickListener { onBackClick(this, it) }
        toolbarBinding.title.text = provideTitle()
        // attachToRoot true adds the inflated views straight into the container as its children.
        layoutInflater.inflate(layoutResId, mainBinding.container, true)
    }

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

    /**
     * Delegates to getToolbarTitle, so a subclass may override either; with neither overridden the
     * title is empty.
     */
    open fun provideTitle(): CharSequence = getToolbarTitle()

    /** The name some screens give [provideTitle]. */
    open fun getToolbarTitle(): CharSequence = ""

    /** Hooks some screens override; the content is the layout inflated into the container. */
    open fun initContent() {}

    override fun setupListeners() = initContent()

    open fun setupContainerToolbar() {}

    companion object {

        fun onBackClick(activity: SimpleToolbarSingleActivity, view: View) {
            if (view.isFastClick()) return
            activity.onBackPressed()
        }
    }

    /**
     * Rounds only the visible top corners, because the outline rect extends radius pixels below
     * the view and its lower corners fall outside the clipped area.
     */
    class RoundedOutline(private val radius: Int) : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            val height = view?.height ?: 0
            val width = view?.width ?: 0

            // 圆的半径不能超过长或宽的一半
            val half = min(height, width) / 2
            // With radius 90, a 1080x600 view gives half 300 and a corner radius of 90. A 1080x100
            // view gives half 50, so 50 is used. A null or zero-size view gives 0.
            val halfV = if (half != 0 && half > radius) radius else half

            outline?.setRoundRect(0, 0, width, height + radius, halfV.toFloat())
        }
    }

}
