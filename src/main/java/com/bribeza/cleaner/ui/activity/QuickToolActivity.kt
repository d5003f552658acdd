/*
 * Shows the quick tool page: a quick boost shortcut, four home-screen widget previews that can be
 * pinned, and a link to a help page. On opening, initViews sends the entry reports, marks the page
 * as opened in AppCache, binds the inflated layout and puts one shared click listener on the six
 * entries. Each tap is reported before it navigates, asks for a widget pin or starts
 * QuickToolHelpActivity.
 */
package com.bribeza.cleaner.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.video.cleaner.R
import com.bribeza.cleaner.base.SimpleToolbarSingleActivity
import com.bribeza.cleaner.databinding.ActivityQuickToolBinding
import com.bribeza.cleaner.repository.data.cache.AppCache
import com.bribeza.cleaner.repository.util.report.WidgetReport
import com.bribeza.cleaner.repository.util.report.QuickToolReport
import com.bribeza.cleaner.ui.view.appwidgets.CpuTemAppWidget
import com.bribeza.cleaner.ui.view.appwidgets.FunctionAppWidget
import com.bribeza.cleaner.ui.view.appwidgets.JunkCleanAppWidget
import com.bribeza.cleaner.ui.view.appwidgets.PhoneBoostAppWidget
import com.bribeza.cleaner.util.NavigateUtils
import com.bribeza.cleaner.util.isFastClick

class QuickToolActivity : SimpleToolbarSingleActivity(R.layout.activity_quick_tool) {

    /**
     * Unlike the vault screens there is no default, so a missing extra reaches WidgetReport as
     * null.
     */
    private val from: String? by lazy {
        intent.getStringExtra("origin_source")
    }

    /**
     * Assigned in initViews; the click listener and the extension getters read it, so initListener
     * must run after the assignment.
     */
    private lateinit var binding: ActivityQuickToolBinding

    override fun getToolbarTitle(): CharSequence {
        return getString(R.string.quick_tool_title)
    }

    /**
     * Nothing to add here; all view setup happens in initViews.
     */
    override fun initContent() {

    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        WidgetReport.report(0, from = from)
        QuickToolReport.report(0)
        // Binds to the container's first child, so it relies on super.initViews having placed the
        // constructor's layout there.
        binding = ActivityQuickToolBinding.bind(mainBinding.container.getChildAt(0))
        // Set on every opening, not only the first.
        AppCache.setQuickToolOpened(true)
        initListener()
    }

    private fun initListener() {
        val views = arrayOf(
            binding.flQuickBooster,
            binding.flPhoneBoost,
            binding.flCoolerBoost,
            binding.flJusetClean,
            binding.fl4x1,
            binding.flCharging
        )
        // One listener serves all six entries. isFastClick drops rapid repeat taps, and the when
        // matches the clicked view against each binding entry, so a view outside that list does
        // nothing.
        val clickListener = View.OnClickListener {
            if (isFastClick(it)) return@OnClickListener
            when (it) {
                binding.flQuickBooster -> {// 一键加速
                    QuickToolReport.report(10)
                    // The title string is localized, so the key passed on depends on the device
                    // language; "quicktools" is the source.
                    NavigateUtils.navigateToRam(
                        this@QuickToolActivity,
                        getString(R.string.function_quick_boosts),
                        "quicktools"
                    )
                }
                // Each widget branch reports code 10 with the same name and size it then passes to
                // requestPin, so the report and the pin request stay paired.
                binding.fl4x1 -> { // 4x2
                    WidgetReport.report(10, "bundle", "4x2")
                    com.bribeza.cleaner.ui.view.appwidgets.AppWidgetPinner.requestPin(
                        this@QuickToolActivity,
                        FunctionAppWidget::class.java, "bundle", "4x2"
                    )
                }
                binding.flPhoneBoost -> { // 4x1
                    WidgetReport.report(10, "boost", "4x1")
                    com.bribeza.cleaner.ui.view.appwidgets.AppWidgetPinner.requestPin(
                        this@QuickToolActivity,
                        PhoneBoostAppWidget::class.java,
                        "boost",
                        "4x1"
                    )
                }

                binding.flCoolerBoost -> { // 手机降温
                    WidgetReport.report(10, "cooler", "4x1")
                    com.bribeza.cleaner.ui.view.appwidgets.AppWidgetPinner.requestPin(
                        this@QuickToolActivity,
                        CpuTemAppWidget::class.java, "cooler", "4x1"
                    )
                }

                binding.flJusetClean -> { // 垃圾清理
                    WidgetReport.report(10, "clean", "4x1")
                    com.bribeza.cleaner.ui.view.appwidgets.AppWidgetPinner.requestPin(
                        this@QuickToolActivity,
                        JunkCleanAppWidget::class.java, "clean", "4x1"
                    )
                }

                // The learn-more link reports code 50 with no widget details, then opens the help
                // page.
                binding.flCharging -> {
                    WidgetReport.report(50)
                    startActivity(
                        Intent(
                            this@QuickToolActivity,
                            QuickToolHelpActivity::class.java
                        )
                    )
                }
            }
        }
        for (view in views) {
            view?.setOnClickListener(clickListener)
        }
    }
}

// The quick-tool page's entries under the names this screen gives them: the quick-boost card, the
// four widget previews and the "learn more" link to the help page.
private val ActivityQuickToolBinding.flQuickBooster get() = clTopQuickBoost
/**
 * This is the 4x2 preview, which the handler pins as FunctionAppWidget under "bundle".
 */
private val ActivityQuickToolBinding.fl4x1 get() = appwidget4x2
private val ActivityQuickToolBinding.flPhoneBoost get() = appwidget4x1Boost
private val ActivityQuickToolBinding.flCoolerBoost get() = appwidget4x1Cooler
private val ActivityQuickToolBinding.flJusetClean get() = appwidget4x1Clean
private val ActivityQuickToolBinding.flCharging get() = textLearnMore

/** NavigateUtils' function routing under the name this screen calls it by. */
private fun NavigateUtils.navigateToRam(context: android.content.Context, key: String, from: String) =
    navigateCleanFunction(context, key, from)
