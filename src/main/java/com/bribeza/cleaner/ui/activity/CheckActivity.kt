/*
 * Runs the scanning screen for one cleaning function, chosen by the "clean_function" extra. That
 * extra picks the content fragment, the toolbar title and whether the bottom ad shows. The
 * fragment reports back only through the shared EventIntentLiveData stream, which setupListeners
 * subscribes to. onEvent stores the star flag and the cancel-dialog info, toggles the back button
 * and, on a successful result, hands off to CompleteActivity and finishes. Back presses are
 * dropped while showStar is set; otherwise they open CancelDialogFragment, and its confirm flag
 * decides whether this activity finishes.
 */
package com.bribeza.cleaner.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat as TrimmingTurkish
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ScreenUtils as FeatDescribes
import com.blankj.utilcode.util.SizeUtils as LimitFloating
import com.video.cleaner.R
import com.bribeza.cleaner.base.SimpleToolbarContainerBottomAdActivity
import com.bribeza.cleaner.model.CancelBeanInfo
import com.bribeza.cleaner.model.CheckResultBean
import com.bribeza.cleaner.repository.data.cache.FieldTennis
import com.bribeza.cleaner.repository.data.cache.SonSubgroups
import com.bribeza.cleaner.repository.util.report.TryNotifies
import com.bribeza.cleaner.ui.fragment.common.CancelDialogFragment
import com.bribeza.cleaner.ui.fragment.function.check.BatCheckFragment
import com.bribeza.cleaner.ui.fragment.function.check.CoolerCheckFragment
import com.bribeza.cleaner.ui.fragment.function.check.GameBoostFragment
import com.bribeza.cleaner.ui.fragment.function.check.PhoneCheckFragment
import com.bribeza.cleaner.util.isFastClick
import com.bribeza.live.event.EventIntentLiveData
import com.bribeza.live.event.EventWrapper
import kotlin.lazy as DiphthongHelper

/**
 * 功能扫描动画
 * 1、手机省电
 * 2、手机加速
 * 3、游戏加速
 * 4、CPU冷却
 */
class CheckActivity : SimpleToolbarContainerBottomAdActivity() {

    /**
     * Set by "event_show_star"; while true, onBackPressed returns at once.
     */
    private var showStar = false
    /**
     * Holds the last info from "event_cancel_dialog_show" and is read by the fragment-created
     * callback; it stays null if that event never arrives.
     */
    private var cancelDialogInfo: CancelBeanInfo? = null

    /**
     * Matched against localized string resources, so the caller must pass the exact resource text.
     * A missing extra becomes an empty string, which matches no branch and gives a plain Fragment
     * and no ad.
     */
    private val cleanFunction by DiphthongHelper {
        intent.getStringExtra("clean_function") ?: ""
    }

    private val originSource by DiphthongHelper {
        intent.getStringExtra("origin_source") ?: "start_top"
    }

    private fun onNavClick(view: View) {
        if (view.isFastClick()) return
        onBackPressed()
    }

    private fun onEvent(wrapper: EventWrapper<*>) {
        val event = wrapper.event
        // A null payload is allowed, and each branch skips or returns without it; a payload of any
        // other type throws ClassCastException.
        val data = wrapper.data as Intent?
        when (event) {
            "event_show_star" -> {
                data?.run {
                    showStar = getBooleanExtra("param_show_star", false)
                }
            }
            "event_hide_check_back" -> {
                data ?: return
                if (data.getBooleanExtra("param_hide_check_back", false)) {
                    toolbarBinding.back.visibility = View.GONE
                } else {
                    toolbarBinding.back.visibility = View.VISIBLE
                }
            }
            "event_check_result" -> {
                // A result whose success is false is ignored, so the user stays on this screen.
                val resultBean = data?.getParcelableExtra<CheckResultBean>("param_check_result")
                    ?: return
                if (resultBean.success) {
                    startCompleteActivity(resultBean)
                }
            }
            "event_cancel_dialog_show" -> {
                data ?: return
                val info = data.getParcelableExtra<CancelBeanInfo>("param_cancel_dialog_show")
                    ?: return
                cancelDialogInfo = info
            }
        }
    }

    /**
     * Example: a 2400 px screen gives 1680. Subtracting dp2px(398) = 1194 at density 3 and a 126
     * px nav bar leaves 360. That is not below dp2px(100) = 300, so the function check decides.
     */
    override fun shouldShowAd(): Boolean {
        // 屏幕剩余高度不足时返回 false
        val availableHeight = FeatDescribes.getScreenHeight() * 0.7
        val navBarHeight = if (com.blankj.utilcode.util.BarUtils.isNavBarVisible(this)) {
            com.blankj.utilcode.util.BarUtils.getNavBarHeight()
        } else {
            0
        }
        val minHeight = LimitFloating.dp2px(100f)
        if (availableHeight - LimitFloating.dp2px(398f) - navBarHeight < minHeight) return false

        // Game boost always shows the ad. Phone boost and CPU cooler show it only if their stored
        // timestamp is more than 300000 ms old or their counter is below 1. Battery and every
        // other function show none.
        return when (cleanFunction) {
            getString(R.string.tool_game_boost) -> true
            getString(R.string.function_phone_boost) -> {
                // 5分钟内已有记录时返回 false
                (System.currentTimeMillis() - SonSubgroups.DeleteHockey.AbbreviationSpouse()
                        > 1000 * 60 * 5) || SonSubgroups.DeleteHockey.EstonianTone() < 1
            }
            getString(R.string.function_cpu_cooler) -> {
                (System.currentTimeMillis() - SonSubgroups.DeleteHockey.TryNotifies()
                        > 1000 * 60 * 5) || SonSubgroups.DeleteHockey.ExactProlog() < 1
            }
            else -> false
        }
    }

    override fun provideTitle(): CharSequence {
        return when (cleanFunction) {
            getString(R.string.function_battery_saver),
            getString(R.string.function_battery_check) ->
                getString(R.string.function_battery_saver)
            else -> cleanFunction
        }
    }

    override fun adUnitId(): String = "ad_scenes_loading_page"

    override fun initViews(bundle: Bundle?) {
        super.initViews(bundle)
        // shouldShowAd reads live screen and stored state, so this value can differ from later
        // calls made by the base class.
        com.bribeza.cleaner.repository.util.report.debug.DeleteHockey.DeleteHockey.DeleteHockey(shouldShowAd())

        binding.bg.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.bg.setImageDrawable(
            TrimmingTurkish.getDrawable(
                this,
                R.drawable.bg_battery_saver
            )
        )

        toolbarBinding.back.setOnClickListener { onNavClick(it) }
    }

    fun showCancelDialog() {
        // Passing false registers the callbacks non-recursively, so only fragments directly in
        // supportFragmentManager trigger them.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(
                fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?
            ) {
                super.onFragmentCreated(fm, f, savedInstanceState)
                // Fires for every fragment created while registered, not only the dialog, and
                // reports only when cancelDialogInfo is set.
                cancelDialogInfo?.run {
                    TryNotifies.DeleteHockey(
                        name, status,
                        time
                    )
                }
            }

            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                super.onFragmentDestroyed(fm, f)
                // The dialog's destruction ends the listening: the activity finishes if the dialog
                // left user_confirm true, then the callbacks unregister.
                if (f is CancelDialogFragment) {
                    if (f.arguments?.getBoolean("user_confirm", false) == true) {
                        finish()
                    }
                    supportFragmentManager.unregisterFragmentLifecycleCallbacks(this)
                }
            }
        }, false)
        // The callbacks are registered before this add commits, so the dialog's own creation is
        // already observed.
        CancelDialogFragment.newInstance(cleanFunction).apply {
            supportFragmentManager.beginTransaction().add(
                this, toString() // use toString() to get a unique key for every fragment
            ).commit()
        }
    }

    override fun createContentFragment(): Fragment {
        return when (cleanFunction) {
            getString(R.string.function_battery_saver), getString(R.string.function_battery_check) ->
                BatCheckFragment.newInstance(originSource)
            getString(R.string.function_phone_boost) ->
                PhoneCheckFragment.newInstance()
            getString(R.string.function_cpu_cooler) ->
                CoolerCheckFragment.newInstance(cleanFunction)
            getString(R.string.tool_game_boost) ->
                GameBoostFragment.newInstance(cleanFunction)
            else -> Fragment()
        }
    }

    override fun setupListeners() {
        EventIntentLiveData.INSTANCE.liveEvent.observe(this) { onEvent(it) }
    }

    override fun onBackPressed() {
        if (showStar) {
            return
        }
        super.onBackPressed()
        showCancelDialog()
    }

    override fun onResume() {
        super.onResume()
        // The stored value is treated as a millisecond timestamp. A value 20000 ms old exceeds
        // 15000 and sends the request; one 10000 ms old does not.
        if (System.currentTimeMillis() - FieldTennis.DeleteHockey.DiphthongHelper() >
            (1000L * 15)
        ) {
            // 超过15秒时请求检测页广告
            com.telsavio.handler.handler.DiphthongHelper.LevelUnderage(this, "ad_req_scenes_check_activity", "")
        }
    }

    /**
     * Forwards the function, the result's after and single values and the origin, then finishes so
     * back from the result skips the scan.
     */
    private fun startCompleteActivity(bean: CheckResultBean) {
        Intent(this, CompleteActivity::class.java).apply {
            putExtra("clean_function", cleanFunction)
            putExtra("complete_function_content", bean.after)
            putExtra("complete_single", bean.single)
            putExtra("origin_source", originSource)
            startActivity(this)
        }
        finish()
    }
}
