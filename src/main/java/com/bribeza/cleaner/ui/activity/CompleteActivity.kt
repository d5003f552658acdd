/*
 * Shows the result page after a cleaning or optimizing function finishes. It reads which function
 * ran and its result from intent extras, records success and usage events, and renders a summary
 * line, a suggested-next-function card and a list of function cards, along with a banner ad.
 * initViews fixes the style and does the per-function bookkeeping, and setupListeners picks the ad
 * scene and starts initAnim, whose coroutine calls showResult and then initTopCard. The flags
 * adReady and pageShown are written by the ad listener and read in onResume to send one page
 * report. Leaving by back opens MainActivity; tapping the suggestion starts that function instead.
 */
package com.bribeza.cleaner.ui.activity

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.lorvono.common.ad.AdUnitConfig
import com.lorvono.common.ad.BannerAdLoader
import com.lorvono.common.installl.InstallSourceChecker
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdView
import com.video.cleaner.R
import com.telsavio.handler.handler.AdRequestHelper
import com.telsavio.handler.handler.InterstitialHelper
import com.telsavio.telsavio.AdSwitch
import com.bribeza.adapter.MultiAdapter
import com.bribeza.cleaner.base.BaseActivity
import com.bribeza.cleaner.databinding.ActivityCompleteBinding
import com.bribeza.cleaner.databinding.LayoutToolbarLeftTitleBinding
import com.bribeza.cleaner.datatower.DataTowerHelper
import com.bribeza.cleaner.model.FunctionCard
import com.bribeza.cleaner.model.FunctionMapper
import com.bribeza.cleaner.repository.data.cache.BatterySaverCache
import com.bribeza.cleaner.repository.data.cache.BatteryStateCache
import com.bribeza.cleaner.repository.data.cache.ExperimentCache
import com.bribeza.cleaner.repository.data.cache.FunctionUseCache
import com.bribeza.cleaner.repository.data.model.ReportFunction
import com.bribeza.cleaner.repository.data.model.ResultFun
import com.bribeza.cleaner.repository.data.model.UseFunction
import com.bribeza.cleaner.repository.util.report.BatterySaverReporter
import com.bribeza.cleaner.repository.util.report.BoostResultReporter
import com.bribeza.cleaner.repository.util.report.DeepBoostReporter
import com.bribeza.cleaner.repository.util.report.EventLogger
import com.bribeza.cleaner.repository.util.report.FileReporter
import com.bribeza.cleaner.repository.util.report.FunctionCodeReporter
import com.bribeza.cleaner.repository.util.report.PageReporter
import com.bribeza.cleaner.repository.util.report.SuccessReporter
import com.bribeza.cleaner.repository.util.report.ToolCleanReporter
import com.bribeza.cleaner.repository.util.report.UacReporter
import com.bribeza.cleaner.repository.util.report.corefunction.DeepCleanReporter
import com.bribeza.cleaner.repository.util.report.corefunction.JunkCleanReporter
import com.bribeza.cleaner.ui.activity.common.FunctionRemindDialogFragment
import com.bribeza.cleaner.ui.fragment.function.check.FunctionBinder
import com.bribeza.cleaner.ui.fragment.function.check.NewStyleFunctionBinder
import com.bribeza.cleaner.ui.view.appwidgets.CpuTemAppWidget
import com.bribeza.cleaner.ui.view.appwidgets.JunkCleanAppWidget
import com.bribeza.cleaner.ui.view.appwidgets.PhoneBoostAppWidget
import com.bribeza.cleaner.util.ActivityLifecycleCallbacksZygote
import com.bribeza.cleaner.util.MemoryInfoUtils
import com.bribeza.cleaner.util.NavigateUtils
import com.bribeza.cleaner.util.RvItemShowHelper
import com.bribeza.cleaner.util.appendSpans
import com.bribeza.cleaner.util.appendStyled
import com.bribeza.cleaner.util.fitNavigationBar
import com.bribeza.cleaner.util.fitStatusBar
import com.bribeza.cleaner.util.highlightValue
import com.bribeza.cleaner.util.isFastClick
import com.bribeza.cleaner.util.toSizeNumber
import com.bribeza.cleaner.util.toSizeUnit
import com.bribeza.live.event.EventIntentLiveData
import com.bribeza.live.event.EventWrapper

import java.math.BigDecimal
import java.math.RoundingMode

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator as VoltsEncoded

import kotlinx.coroutines.launch

/**
 * Views are bound with CreateMethod.BIND against the layout id given to BaseActivity, and
 * toolbarBinding binds the included toolbar_container. Nearly every branch compares cleanFunction
 * with getString results, so a new function needs a case in initViews, setupListeners, showResult
 * and reportBackAction, and in updateWidgets if it has a widget.
 */
class CompleteActivity : BaseActivity(R.layout.activity_complete) {
    private val binding: ActivityCompleteBinding by viewBinding(CreateMethod.BIND)
    private val toolbarBinding: LayoutToolbarLeftTitleBinding by viewBinding(R.id.toolbar_container)

    /**
     * Created by initRvShowListener and reused afterwards. The scroll listener set in setupViews
     * reaches it through a safe call, so scrolling before it exists does nothing.
     */
    private var rvShowHelper: RvItemShowHelper? = null

    /**
     * Function display name from the intent. Each when block here matches it against a string
     * resource read with getString, so the sender must pass exactly that resource text. A missing
     * extra becomes an empty string.
     */
    private val cleanFunction: String by lazy {
        intent.getStringExtra("clean_function") ?: ""
    }
    /**
     * Raw result value from the finished function. Phone boost and deep acceleration parse it as a
     * BigDecimal shown with the MB unit string. The file, junk, deep clean and YouTube branches
     * split it with toSizeNumber and toSizeUnit. It stays null when the extra is absent.
     */
    private val completeContent: String? by lazy {
        intent.getStringExtra("complete_function_content")
    }
    /**
     * Passed to every page report and both binders. It also switches phone boost and junk/deep
     * clean to the plain tips text, and CPU cooler to its check-ok message.
     */
    private val isSingle: Boolean by lazy {
        intent.getBooleanExtra("complete_single", false)
    }
    /**
     * Forwarded to FileReporter, ToolCleanReporter and both function binders; empty when the extra
     * is absent.
     */
    private val completeMediaType: String by lazy {
        intent?.getStringExtra("firebase_complete_media_type") ?: ""
    }

    /**
     * The page the function was started from; a missing source is reported as "start_top".
     */
    private val originSource: String by lazy { intent.getStringExtra("origin_source") ?: "start_top" }

    /**
     * Cleared right after onResume sends the code 11 page report, so that report goes out at most
     * once per activity instance.
     */
    private var needsRefresh = true
    /**
     * Set at the start of initViews, before setupViews and initRecyclerView. It chooses the binder
     * class, which suggestion card is shown and the top spacer height. Changing it after
     * initRecyclerView would leave the adapter holding the other binder.
     */
    private var isNewStyle = false

    /**
     * Written only by the adListener callbacks. onResume needs both true before it sends its page
     * report.
     */
    private var adReady = false
    private var pageShown = false

    /**
     * Read once when the activity object is constructed and passed to
     * FunctionUseCache.nextFunction. Unlike isNewStyle, it does not consult the forced flag.
     */
    private val isSwitchOn: Boolean = ExperimentCache.isAbTestEnabled()
    /**
     * ResultFun name of the finished function, set in initViews. It stays empty when no branch
     * matches, and nextFunction receives it to pick the suggestion.
     */
    private var lastFunctionName = ""
    /**
     * One builder reused for every summary. Each path that fills it clears it first, so spans from
     * an earlier build do not pile up.
     */
    private val freedText = SpannableStringBuilder()

    /**
     * Created on first use; initRecyclerView registers exactly one FunctionCard binder on it.
     */
    private val adapter by lazy {
        MultiAdapter()
    }

    /**
     * Positions the RvItemShowHelper callback has reported as visible, each stored once.
     */
    private var shownPositions: MutableList<Int> = mutableListOf()

    /**
     * Guards loadBannerAd so that a repeated preInit on the same instance does not request a
     * second banner.
     */
    private var firstStart = true

    /**
     * Handed to DataTowerHelper.trackAdScene in setupListeners. Its callbacks only record flags;
     * onResume acts on them.
     */
    private val adListener by lazy {
        object : DataTowerHelper.AdListener {
            override fun onAdLoaded(loaded: Boolean) {
                adReady = loaded
            }

            override fun onAdShown(shown: Boolean) {
                pageShown = shown
            }
        }
    }

    /**
     * Builds tvOptimized from up to four pieces, all 16 dp at normal weight: tips and boost in
     * white, freed and optimized in color_FFD92A. Empty pieces are skipped, but both fixed spaces
     * are always appended. With tips "Free up", freed "1.2", optimized "GB" and boost "storage"
     * the text reads "Free up 1.2 GB storage". With only boost given, it starts with two spaces.
     */
    private fun showSummary(tips: String = "", freed: String = "", optimized: String = "", boost: String) {
        freedText.clear()
        if (tips.isNotEmpty()) {
            freedText.appendSpans(
                tips,
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.white)),
                AbsoluteSizeSpan(16, true),
                StyleSpan(Typeface.NORMAL),
                flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Separator after tips, appended even when tips is empty.
        freedText.append(" ")
        if (freed.isNotEmpty()) {
            freedText.appendSpans(
                freed,
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_FFD92A)),
                AbsoluteSizeSpan(16, true),
                StyleSpan(Typeface.NORMAL),
                flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // The space inside the span separates the unit from the freed number, so it takes the same
        // colour.
        if (optimized.isNotEmpty()) {
            freedText.appendSpans(
                " $optimized",
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_FFD92A)),
                AbsoluteSizeSpan(16, true),
                StyleSpan(Typeface.NORMAL),
                flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        freedText.append(" ")
        if (boost.isNotEmpty()) {
            freedText.appendSpans(
                boost,
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.white)),
                AbsoluteSizeSpan(16, true),
                StyleSpan(Typeface.NORMAL),
                flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.tvOptimized.text = freedText
    }

    /**
     * Builds one listener for a ResultFun name and sets it on both clTestATop (new style) and
     * btnTestB (old style). The name is captured when the listener is made; calling this again
     * replaces both listeners.
     */
    private fun onOptionClick(name: String) {
        val clickListener = View.OnClickListener {
            if (it.isFastClick()) {
                return@OnClickListener
            }
            // Maps the suggested name to the string resource NavigateUtils.startFunction expects.
            // A name with no case here, such as GAME_BOOST, yields null and starts nothing. Its
            // tsPageName is also empty, so no report is sent, yet the page still finishes below.
            val res = when (name) {
                ResultFun.JUNK_CLEAN.name -> R.string.function_junk_clean
                ResultFun.PHONE_BOOST.name -> R.string.function_phone_boost
                ResultFun.CPU_COOLER.name -> R.string.function_cpu_cooler
                ResultFun.BATTER_SAVER.name -> R.string.function_battery_saver
                ResultFun.MEDIA_FILES.name -> R.string.function_large_files
                ResultFun.YOUTUBE_CLEAN.name -> R.string.tool_youtube_clean
                ResultFun.NET_SPEED.name -> R.string.tool_app_wifi
                ResultFun.DEEP_BOOST.name -> R.string.deep_acceleration
                ResultFun.DEEP_CLEAN.name -> R.string.tool_deep_clean
                ResultFun.APP_MAN.name -> R.string.tool_app_man
                ResultFun.PRI_VAULT.name -> R.string.tool_app_privacy
                else -> null
            }
            if (res != null) {
                // The third argument tags the launch as coming from the result page.
                NavigateUtils.startFunction(
                    it.context,
                    getString(res),
                    "result"
                )
            }

            // Short page tag of the suggested function. The code 20 report pairs it with the
            // finished function's report name, isSingle and originSource.
            val tsPageName = when (name) {
                ResultFun.JUNK_CLEAN.name -> "clean"
                ResultFun.PHONE_BOOST.name -> "boost"
                ResultFun.CPU_COOLER.name -> "cooler"
                ResultFun.BATTER_SAVER.name -> "bat"
                ResultFun.MEDIA_FILES.name -> "fman"
                ResultFun.DEEP_BOOST.name -> "dpboost"
                ResultFun.DEEP_CLEAN.name -> "dpclean"
                ResultFun.YOUTUBE_CLEAN.name -> "youtube_clean"
                ResultFun.NET_SPEED.name -> "st"
                ResultFun.APP_MAN.name -> "aman"
                ResultFun.PRI_VAULT.name -> "vault"
                else -> ""
            }
            if (tsPageName.isNotEmpty()) {
                PageReporter.report(
                    20,
                    FunctionMapper.toReportName(cleanFunction, this), isSingle, tsPageName, originSource
                )
            }
            // Closes any BatterySaverActivity left under this page, so going on to the next
            // function does not lead back into it.
            if (ActivityUtils.isActivityExistsInStack(BatterySaverActivity::class.java)) {
                ActivityUtils.finishActivity(BatterySaverActivity::class.java)
            }
            // Finishing here keeps the result page from staying behind the newly started function.
            finish()
        }
        binding.clTestATop.setOnClickListener(clickListener)
        binding.btnTestB.setOnClickListener(clickListener)
    }

    /**
     * Does nothing while the banner switch is off. Otherwise it creates a new AdView at the
     * adaptive size from BannerAdLoader and loads it into adViewContainer. The load is tagged with
     * the banner unit, a placement name and the result-page ad scene.
     */
    private fun loadBannerAd() {
        if (!AdSwitch.isBannerEnabled()) {
            return
        }
        val adSize = BannerAdLoader.adaptiveSize(this)
        val bannerLayout = binding.adViewContainer
        BannerAdLoader.loadBanner(
            AdView(this),
            bannerLayout,
            adSize,
            AdUnitConfig.Banner.unitId(),
            "clean_banner_s",
            "ad_scenes_banner_result_page"
        )
    }

    /**
     * Leaves for MainActivity, then decides when the function reminder may appear. When
     * isOrganicInstall is true, the reminder is requested at once and no quit scene is tracked.
     * Otherwise, while an interstitial is showing, the reminder waits for AdActivity to stop.
     * Whichever comes first, MainActivity resuming or AdActivity stopping, unregisters the
     * callback, so if MainActivity resumes first no reminder appears.
     */
    private fun exitToMain() {
        if (ActivityUtils.isActivityExistsInStack(BatterySaverActivity::class.java)) {
            ActivityUtils.finishActivity(BatterySaverActivity::class.java)
        }
        // MainActivity is started before finish(), so there is a screen to land on once this page
        // closes.
        startActivity(Intent(this@CompleteActivity, MainActivity::class.java))
        finish()

        val hasAd = InstallSourceChecker.isOrganicInstall()
        if (hasAd) {
            showFunctionRemind()
        } else {
            // Asked with an empty scene name, as in setupListeners.
            val handlerAd = InterstitialHelper.isAdShowing("")
            if (handlerAd) {
                // Show the reminder only after the interstitial has closed
                application.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacksZygote() {
                    override fun onActivityResumed(activity: Activity) {
                        if (activity is MainActivity) {
                            activity.application.unregisterActivityLifecycleCallbacks(this)
                        }
                    }

                    override fun onActivityStopped(activity: Activity) {
                        if (activity is AdActivity) {
                            activity.application.unregisterActivityLifecycleCallbacks(this)
                            showFunctionRemind()
                        }
                    }
                })
            } else {
                showFunctionRemind()
            }
            // Sent on this branch whether or not an interstitial was showing.
            DataTowerHelper.trackAdScene(
                this,
                "ad_scenes_quit_result_page",
                ""
            )

        }
    }

    // Suggests the first function that has not been used for five minutes
    private fun showFunctionRemind() {
        // Checks run in a fixed order: phone boost, junk clean, CPU cooler, battery saver. Each
        // check also requires showWhat to be empty, so only the first match counts. Example: boost
        // used 2 minutes ago and clean 10 minutes ago with storage access granted means boost
        // fails the age test and junk clean is chosen. If all four fail, nothing is shown.
        var showWhat = ""
        val canShowBoost =
            TextUtils.isEmpty("") && System.currentTimeMillis() - FunctionUseCache.lastBoostTime() >= 5 * 60 * 1000
        if (canShowBoost) {
            showWhat = getString(R.string.function_phone_boost)
        }
        // Junk clean also needs storage access: all-files access on API 30 and above, the legacy
        // write permission below it. Without it, the choice falls through to CPU cooler.
        val canShowClean =
            TextUtils.isEmpty(showWhat) && System.currentTimeMillis() - FunctionUseCache.lastCleanTime() >= 5 * 60 * 1000
                    && (if (Build.VERSION.SDK_INT >= 30) Environment.isExternalStorageManager()
                    else PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        if (canShowClean) {
            showWhat = getString(R.string.function_junk_clean)
        }
        val canShowCpu =
            TextUtils.isEmpty(showWhat) && System.currentTimeMillis() - FunctionUseCache.lastCoolTime() >= 5 * 60 * 1000
        if (canShowCpu) {
            showWhat = getString(R.string.function_cpu_cooler)
        }
        val canShowBat =
            TextUtils.isEmpty(showWhat) && System.currentTimeMillis() - FunctionUseCache.lastBatteryTime() >= 5 * 60 * 1000
        if (canShowBat) {
            showWhat = getString(R.string.function_battery_saver)
        }

        if (TextUtils.isEmpty(showWhat)) {
            return
        }

        // The dialog is added only when the newest activity tracked by ActivityUtils is
        // MainActivity. commitAllowingStateLoss lets the transaction run even after MainActivity
        // has saved its state, though the dialog may then not come back after a restore.
        val activityList = ActivityUtils.getActivityList()
        if (activityList.size > 0) {
            if (activityList[activityList.size - 1] is MainActivity) {
                val fragment = FunctionRemindDialogFragment.newInstance(showWhat)
                (activityList[activityList.size - 1] as MainActivity).supportFragmentManager.beginTransaction()
                    .add(fragment, fragment.toString()).commitAllowingStateLoss()
            }
        }
    }

    /**
     * Fills the new-style suggestion card with background, icon, button tint and title for a
     * ResultFun name. Only junk, boost, CPU, battery and media files set a description; the other
     * named cases leave tvTestADesc as it was. An unknown name changes no views but still starts
     * the pulse below.
     */
    private fun showTestATop(optimizeName: String) {
        if (optimizeName == ResultFun.JUNK_CLEAN.name) {
            // junk
            binding.ivTestABg.background =
                ContextCompat.getDrawable(this, R.mipmap.xclean_img_finish_junk)
            binding.ivTestAIcon.background =
                ContextCompat.getDrawable(this, R.mipmap.xclean_img_finish_junk2)
            binding.btnTestA.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_6D21EF))
            binding.tvTestATitle.text = getString(R.string.function_junk_clean)
            binding.tvTestADesc.text = getString(R.string.junk_sub)
        } else if (optimizeName == ResultFun.PHONE_BOOST.name) {
            // boost
            binding.ivTestABg.background =
                ContextCompat.getDrawable(this, R.mipmap.xclean_img_finish_boost)
            binding.ivTestAIcon.background =
                ContextCompat.getDrawable(this, R.mipmap.xclean_img_finish_boost2)
            binding.btnTestA.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_0C5BFD))
            binding.tvTestATitle.text = getString(R.string.function_phone_boost)
            binding.tvTestADesc.text = getString(R.string.phone_sub)
        } else if (optimizeName == ResultFun.CPU_COOLER.name) {
            // cpu
            binding.ivTestABg.background =
                ContextCompat.getDrawable(this, R.mipmap.xclean_img_finish_cpu)
            binding.ivTestAIcon.background =
                ContextCompat.getDrawable(this, R.mipmap.xclean_img_finish_cpu2)
            binding.btnTestA.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_E44833))
            binding.tvTestATitle.text = getString(R.string.function_cpu_cooler)
            binding.tvTestADesc.text = getString(R.string.temp_sub)
        } else if (optimizeName == ResultFun.BATTER_SAVER.name) {
            // battery
            binding.ivTestABg.background =
                ContextCompat.getDrawable(this, R.mipmap.xclean_img_finish_battery)
            binding.ivTestAIcon.background =
                ContextCompat.getDrawable(this, R.mipmap.xclean_img_finish_battery2)
            binding.btnTestA.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_E33365))
            binding.tvTestATitle.text = getString(R.string.function_battery_saver)
            binding.tvTestADesc.text = getString(R.string.bat_sub)
        } else if (optimizeName == ResultFun.MEDIA_FILES.name) {
            // file
            binding.ivTestABg.background =
                ContextCompat.getDrawable(this, R.mipmap.xclean_img_finish_file)
            binding.ivTestAIcon.background =
                ContextCompat.getDrawable(this, R.mipmap.xclean_img_finish_file2)
            binding.btnTestA.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_009E5B))
            binding.tvTestATitle.text = getString(R.string.function_large_files)
            binding.tvTestADesc.text = getString(R.string.file_sub)
        } else if (optimizeName == ResultFun.NET_SPEED.name) {
            binding.ivTestABg.background =
                ContextCompat.getDrawable(this, R.mipmap.xclean_img_finish_file)
            binding.ivTestAIcon.background =
                ContextCompat.getDrawable(this, R.mipmap.xclean_img_finish_network_speed)
            binding.btnTestA.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_009E5B))
            binding.tvTestATitle.text = getString(R.string.tool_app_wifi)
        } else if (optimizeName == ResultFun.DEEP_BOOST.name) {
            binding.ivTestABg.background =
                ContextCompat.getDrawable(this, R.mipmap.xclean_img_finish_boost)
            binding.ivTestAIcon.background =
                ContextCompat.getDrawable(this, R.mipmap.xclean_img_finish_deep_boost)
            binding.btnTestA.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_0C5BFD))
            binding.tvTestATitle.text = getString(R.string.deep_acceleration)
        } else if (optimizeName == ResultFun.DEEP_CLEAN.name) {
            binding.ivTestABg.background =
                ContextCompat.getDrawable(this, R.mipmap.xclean_img_finish_battery)
            binding.ivTestAIcon.background =
                ContextCompat.getDrawable(this, R.mipmap.xclean_img_finish_deep_clean)
            binding.btnTestA.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_E33365))
            binding.tvTestATitle.text = getString(R.string.tool_deep_clean)
        } else if (optimizeName == ResultFun.APP_MAN.name) {
            binding.ivTestABg.background =
                ContextCompat.getDrawable(this, R.mipmap.xclean_img_finish_boost)
            binding.ivTestAIcon.background =
                ContextCompat.getDrawable(this, R.mipmap.xclean_img_finish_app_uninstall)
            binding.btnTestA.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_0C5BFD))
            binding.tvTestATitle.text = getString(R.string.tool_app_man)
        } else if (optimizeName == ResultFun.PRI_VAULT.name) {
            binding.ivTestABg.background =
                ContextCompat.getDrawable(this, R.mipmap.xclean_img_finish_junk)
            binding.ivTestAIcon.background =
                ContextCompat.getDrawable(this, R.mipmap.xclean_img_finish_privacy)
            binding.btnTestA.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_6D21EF))
            binding.tvTestATitle.text = getString(R.string.tool_app_privacy)
        } else if (optimizeName == ResultFun.YOUTUBE_CLEAN.name) {
            binding.ivTestABg.background =
                ContextCompat.getDrawable(this, R.mipmap.xclean_img_finish_cpu)
            binding.ivTestAIcon.background =
                ContextCompat.getDrawable(this, R.mipmap.xclean_img_finish_youtube_clean)
            binding.btnTestA.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_E44833))
            binding.tvTestATitle.text = getString(R.string.tool_youtube_clean)
        }
        // Pulses btnTestA between 0.9 and 1.1 on both axes. The set's 600 ms duration is applied
        // to each child, and because the children repeat forever the set never ends by itself, so
        // an onDestroy observer cancels it. Each call adds its own set and observer.
        val animatorSet = AnimatorSet()

        val animator1 =
            ObjectAnimator.ofFloat(binding.btnTestA, "scaleX", 0.9f, 1.1f, 0.9f)
        val animator2 =
            ObjectAnimator.ofFloat(binding.btnTestA, "scaleY", 0.9f, 1.1f, 0.9f)
        animator1.repeatCount = ValueAnimator.INFINITE
        animator2.repeatCount = ValueAnimator.INFINITE
        animatorSet.duration = 600
        animatorSet.play(animator1).with(animator2)
        animatorSet.start()
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                animatorSet.cancel()
            }
        })
    }

    /**
     * Sends the back-press events for the finished function: a code 30 page event with its page
     * tag for every listed function. Junk clean, large files, deep acceleration, deep clean and
     * YouTube clean also get a function-specific reporter. Functions without a case send nothing.
     */
    private fun reportBackAction() {
        when (cleanFunction) {
            getString(R.string.function_junk_clean) -> {
                JunkCleanReporter.report(55, originSource)
                PageReporter.report(30, "clean", isSingle, cid = originSource)
            }
            getString(R.string.function_large_files) -> {
                FileReporter.report(75, originSource, completeMediaType)
                PageReporter.report(30, "fman", isSingle, cid = originSource)
            }
            getString(R.string.deep_acceleration) -> {
                // Deep boost reports the fixed source "tool" rather than originSource.
                DeepBoostReporter.report(65, from = "tool")
                PageReporter.report(30, "dpboost", isSingle, cid = originSource)
            }
            getString(R.string.tool_deep_clean) -> {
                PageReporter.report(30, "dpclean", isSingle, cid = originSource)
                DeepCleanReporter.report(55, originSource)
            }
            getString(R.string.function_battery_saver) -> {
                PageReporter.report(30, "bat", isSingle, cid = originSource)
            }
            getString(R.string.function_battery_usage) -> {
                PageReporter.report(30, "bat_rank", isSingle, cid = originSource)
            }
            getString(R.string.function_phone_boost) -> {
                PageReporter.report(30, "boost", isSingle, cid = originSource)
            }
            getString(R.string.function_cpu_cooler) -> {
                PageReporter.report(30, "cooler", isSingle, cid = originSource)
            }
            // Similar photos
            getString(R.string.function_similar_images) -> {
                PageReporter.report(30, "simg", isSingle, cid = originSource)
            }
            getString(R.string.tool_youtube_clean) -> {
                PageReporter.report(30, "youtube_clean", isSingle, cid = originSource)
                ToolCleanReporter.report(75, originSource, "youtube", completeMediaType)
            }
            getString(R.string.tool_game_boost) -> {
                PageReporter.report(30, "game_boost", isSingle, cid = originSource)
            }
        }

    }

    /**
     * Makes tvOptimized visible and writes the summary for the finished function. It then reveals
     * the top and bottom spacers that setupViews hid, and fills the suggestion card through
     * initTopCard. Functions with no case leave tvOptimized with its layout text but still get the
     * spacers and card.
     */
    private fun showResult() {
        binding.tvOptimized.isVisible = true
        when (cleanFunction) {
            getString(R.string.function_battery_usage) -> {
                showSummary(boost = getString(R.string.complete_bat))
            }

            getString(R.string.function_battery_saver) -> {
                // The charging state picks one of two messages; both go through showSummary as the
                // boost piece only.
                if (
                    BatteryStateCache.isCharging()
                ) {
                    showSummary(boost = getString(R.string.complete_charging_bat))
                } else {
                    showSummary(boost = getString(R.string.complete_bat))
                }
            }

            getString(R.string.tool_game_boost) -> {
                showSummary(boost = getString(R.string.complete_game_boost))
            }

            getString(R.string.function_phone_boost) -> {
                // Available memory is divided by 1048576 (1024 × 1024) with HALF_EVEN, then cut to
                // two decimals so it can be added to optimizedMB.
                val availMemory = MemoryInfoUtils.availMemory()
                val availMemoryMB = BigDecimal(availMemory)
                    .divide(BigDecimal(1048576), RoundingMode.HALF_EVEN)
                    .setScale(2, RoundingMode.DOWN)

                // Parses the reported value and truncates to two decimals, so "512.349" becomes
                // 512.34. Null or non-numeric content throws inside runCatching and falls back to
                // 0.00.
                val optimizedMB = runCatching {
                    BigDecimal(completeContent).setScale(2, RoundingMode.DOWN)
                }.getOrNull() ?: BigDecimal(DEFAULT_SIZE)
                // Total memory is kept as a two-decimal string only for BoostResultReporter; any
                // failure falls back to "0.00".
                val totalMemoryValue = runCatching {
                    BigDecimal(MemoryInfoUtils.totalMemory()).setScale(2, RoundingMode.DOWN).toString()
                }.getOrNull() ?: DEFAULT_SIZE

                val optimizedValue = optimizedMB.toString()

                // The detailed text needs something freed and a non-single run. The comparison is
                // on the string, so content like "0.004", which truncates to 0.00, also takes the
                // plain-tips path.
                if (optimizedValue != DEFAULT_SIZE && !isSingle) {
                    freedText.clear()
                    val freedUpTotalValue = "$optimizedValue ${getString(R.string.mem_mb_unit)}"
                    freedText.appendStyled(
                        String.format(getString(R.string.format_freed_up), freedUpTotalValue),
                        AbsoluteSizeSpan(16, true),
                        StyleSpan(Typeface.NORMAL)
                    )
                    freedText.highlightValue(
                        freedUpTotalValue,
                        ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_FFD92A))
                    )

                    // Percentage = optimized / (available + optimized) × 100. divide with
                    // HALF_EVEN keeps the dividend's scale of 2, so the ratio has two decimals and
                    // the result is a whole percent. Example: 512.00 / (1536.00 + 512.00) = 0.25,
                    // giving 25%. With 2900.00 available and 100.00 optimized, 0.0333 becomes
                    // 0.03, giving 3%. A zero denominator throws ArithmeticException, which yields
                    // 0 and hides the line.
                    val memOptimized = runCatching {
                        val denom = availMemoryMB.add(optimizedMB)
                        (optimizedMB.divide(denom, RoundingMode.HALF_EVEN)).multiply(BigDecimal(100)).toInt()
                    }.getOrElse { 0 }
                    if (memOptimized > 0) {
                        val optimizeMemValue = "${memOptimized}%"
                        freedText.append("\n")
                        freedText.appendStyled(
                            String.format(getString(R.string.format_memory_optimized), optimizeMemValue),
                            AbsoluteSizeSpan(16, true),
                            StyleSpan(Typeface.NORMAL)
                        )
                        freedText.highlightValue(
                            optimizeMemValue,
                            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_FFD92A))
                        )
                    }

                    binding.tvOptimized.text = freedText
                } else {
                    showSummary(boost = getString(R.string.complete_content_tips))
                }
                // Reported even when nothing was freed. Both strings are parsed again, and any
                // failure is swallowed by runCatching.
                runCatching {
                    BoostResultReporter.report(
                        BigDecimal(optimizedValue).setScale(2, RoundingMode.DOWN).toFloat(),
                        BigDecimal(totalMemoryValue).setScale(2, RoundingMode.DOWN).toFloat()
                    )
                }
            }

            getString(R.string.function_cpu_cooler) -> {
                // Single runs get the check-ok message; others get the optimized message.
                if (isSingle) {
                    showSummary(boost = getString(R.string.temp_check_ok2))
                } else {
                    showSummary(boost = getString(R.string.complete_optimized))
                }
            }

            // Uses the same freed-memory and percentage steps as phone boost, but isSingle is not
            // checked here: any non-zero value gets the detailed text.
            getString(R.string.deep_acceleration) -> {
                val availMemory = MemoryInfoUtils.availMemory()
                val availMemoryMB = BigDecimal(availMemory)
                    .divide(BigDecimal(1048576), RoundingMode.HALF_EVEN)
                    .setScale(2, RoundingMode.DOWN)

                val optimizedMB = runCatching {
                    BigDecimal(completeContent).setScale(2, RoundingMode.DOWN)
                }.getOrNull() ?: BigDecimal(DEFAULT_SIZE)

                val memoryValue = optimizedMB.toString()

                if (memoryValue == DEFAULT_SIZE) {
                    showSummary(boost = getString(R.string.complete_content_tips))
                } else {
                    freedText.clear()
                    val freedUpTotalValue = "$memoryValue ${getString(R.string.mem_mb_unit)}"
                    freedText.appendStyled(
                        String.format(getString(R.string.format_freed_up), freedUpTotalValue),
                        AbsoluteSizeSpan(16, true),
                        StyleSpan(Typeface.NORMAL)
                    )
                    freedText.highlightValue(
                        freedUpTotalValue,
                        ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_FFD92A))
                    )

                    val memOptimized = runCatching {
                        val denom = availMemoryMB.add(optimizedMB)
                        (optimizedMB.divide(denom, RoundingMode.HALF_EVEN)).multiply(BigDecimal(100)).toInt()
                    }.getOrElse { 0 }
                    if (memOptimized > 0) {
                        val optimizeMemValue = "${memOptimized}%"
                        freedText.append("\n")
                        freedText.appendStyled(
                            String.format(getString(R.string.format_memory_optimized), optimizeMemValue),
                            AbsoluteSizeSpan(16, true),
                            StyleSpan(Typeface.NORMAL)
                        )
                        freedText.highlightValue(
                            optimizeMemValue,
                            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_FFD92A))
                        )
                    }

                    binding.tvOptimized.text = freedText
                }
            }

            // Similar images and large files read as tips, number, unit, then the storage word.
            // The number and unit come from completeContent through toSizeNumber and toSizeUnit.
            getString(R.string.function_similar_images),
            getString(R.string.function_large_files),
                -> {
                showSummary(
                    tips = getString(R.string.free_up),
                    freed = completeContent.toString().toSizeNumber(),
                    optimized = completeContent.toString().toSizeUnit(),
                    boost = getString(R.string.storage)
                )
            }

            // The same split as above but without a tips piece, so the text starts with the fixed
            // space.
            getString(R.string.tool_youtube_clean) -> {
                showSummary(
                    freed = completeContent.toString().toSizeNumber(),
                    optimized = completeContent.toString().toSizeUnit(),
                    boost = getString(R.string.text_cleaned)
                )
            }

            getString(R.string.tool_deep_clean),
            getString(R.string.function_junk_clean)
                -> {
                // The detailed text needs a non-single run and non-null content; otherwise the
                // plain content tips are shown.
                if (!isSingle && completeContent != null) {
                    freedText.clear()
                    val freedUp = completeContent.toString().toSizeNumber()
                    val optimized = completeContent.toString().toSizeUnit()
                    // Freed size in MB divided by 4 gives the number of songs
                    val optimizedCount = runCatching {
                        // The unit string selects the multiplier: MB ×1, GB ×1024, TB ×1048576;
                        // any other unit gives zero. divide keeps the dividend's scale with
                        // HALF_EVEN, and toInt drops any fraction. "10" MB gives 10 / 4 = 2.5 at
                        // scale 0, which rounds to 2. "1.5" GB gives 1536.0 / 4 = 384.0, so 384. A
                        // non-numeric number throws, and the count of 0 hides the songs line.
                        val lens = when (optimized) {
                            "MB" -> {
                                BigDecimal(freedUp)
                                    .divide(BigDecimal(4), RoundingMode.HALF_EVEN)
                            }

                            "GB" -> {
                                BigDecimal(freedUp)
                                    .multiply(BigDecimal(1024))
                                    .divide(BigDecimal(4), RoundingMode.HALF_EVEN)
                            }

                            "TB" -> {
                                BigDecimal(freedUp)
                                    .multiply(BigDecimal(1048576))
                                    .divide(BigDecimal(4), RoundingMode.HALF_EVEN)
                            }

                            else -> {
                                BigDecimal.ZERO
                            }
                        }
                        lens.toInt()
                    }.getOrDefault(0)
                    val freedUpValue = "$freedUp $optimized"
                    freedText.appendStyled(
                        String.format(getString(R.string.format_freed_up), freedUpValue),
                        AbsoluteSizeSpan(16, true),
                        StyleSpan(Typeface.NORMAL)
                    )
                    freedText.highlightValue(
                        freedUpValue,
                        ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_FFD92A))
                    )
                    // Only the freed line gets a colour highlight; the songs line gets size and
                    // style spans only.
                    if (optimizedCount > 0) {
                        freedText.append("\n")
                        freedText.appendStyled(
                            String.format(
                                getString(R.string.format_cleaned_save_enough_songs),
                                optimizedCount
                            ),
                            AbsoluteSizeSpan(16, true),
                            StyleSpan(Typeface.NORMAL)
                        )
                    }
                    binding.tvOptimized.text = freedText
                } else {
                    showSummary(boost = getString(R.string.complete_content_tips))
                }
            }
        }

        // Reveals the spacers hidden in setupViews; topImgSpace stays hidden in this class.
        binding.topBgSpace.isVisible = true
        binding.topAllSpace.isVisible = true
        binding.bottomBgSpace.isVisible = true

        initTopCard()
    }

    /**
     * Registered with onBackPressedDispatcher in setupViews and enabled from the start, so system
     * back runs this callback instead of the default behaviour. It reports the back action first,
     * then exitToMain opens MainActivity and finishes the page.
     */
    private val onBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            reportBackAction()
            exitToMain()
        }
    }

    /**
     * Old-style counterpart of showTestATop: sets the icon, title, description and button label
     * for each ResultFun name. An unknown name such as GAME_BOOST leaves the layout defaults, and
     * no animation is started.
     */
    private fun showTestBTop(optimizeName: String) {
        if (optimizeName == ResultFun.JUNK_CLEAN.name) {
            // junk
            binding.ivTestBIcon.background =
                ContextCompat.getDrawable(this, R.mipmap.xclean_ic_residual_file)
            binding.tvTestBTitle.text = getString(R.string.function_junk_clean)
            binding.tvTestBDesc.text = getString(R.string.junk_sub)
            binding.btnTestB.text = getString(R.string.clean)
        } else if (optimizeName == ResultFun.PHONE_BOOST.name) {
            // boost
            binding.ivTestBIcon.background =
                ContextCompat.getDrawable(this, R.mipmap.xclean_comrade_boost)
            binding.tvTestBTitle.text = getString(R.string.function_phone_boost)
            binding.tvTestBDesc.text = getString(R.string.phone_sub)
            binding.btnTestB.text = getString(R.string.text_boost)
        } else if (optimizeName == ResultFun.CPU_COOLER.name) {
            // cpu
            binding.ivTestBIcon.background =
                ContextCompat.getDrawable(this, R.mipmap.xclean_comrade_cpu)
            binding.tvTestBTitle.text = getString(R.string.function_cpu_cooler)
            binding.tvTestBDesc.text = getString(R.string.temp_sub)
            binding.btnTestB.text = getString(R.string.text_cool_down)
        } else if (optimizeName == ResultFun.BATTER_SAVER.name) {
            // battery
            binding.ivTestBIcon.background =
                ContextCompat.getDrawable(this, R.mipmap.xclean_comrade_battery)
            binding.tvTestBTitle.text = getString(R.string.function_battery_saver)
            binding.tvTestBDesc.text = getString(R.string.bat_sub)
            binding.btnTestB.text = getString(R.string.optimize)
        } else if (optimizeName == ResultFun.MEDIA_FILES.name) {
            // file
            binding.ivTestBIcon.background =
                ContextCompat.getDrawable(this, R.mipmap.xclean_ic_media_files)
            binding.tvTestBTitle.text = getString(R.string.function_large_files)
            binding.tvTestBDesc.text = getString(R.string.file_sub)
            binding.btnTestB.text = getString(R.string.text_manage)
        } else if (optimizeName == ResultFun.YOUTUBE_CLEAN.name) {
            binding.ivTestBIcon.background =
                ContextCompat.getDrawable(this, R.mipmap.xclean_ic_youtube_clean)
            binding.tvTestBTitle.text = getString(R.string.tool_youtube_clean)
            binding.tvTestBDesc.text = getString(R.string.youtube_sub)
            binding.btnTestB.text = getString(R.string.text_clean)
        } else if (optimizeName == ResultFun.NET_SPEED.name) {
            binding.ivTestBIcon.background =
                ContextCompat.getDrawable(this, R.mipmap.xclean_ic_network_speed)
            binding.tvTestBTitle.text = getString(R.string.tool_app_wifi)
            binding.tvTestBDesc.text = getString(R.string.net_sub)
            binding.btnTestB.text = getString(R.string.text_try)
        } else if (optimizeName == ResultFun.DEEP_BOOST.name) {
            binding.ivTestBIcon.background =
                ContextCompat.getDrawable(this, R.mipmap.xclean_ic_deepboost)
            binding.tvTestBTitle.text = getString(R.string.deep_acceleration)
            binding.tvTestBDesc.text = getString(R.string.deep_boost_sub)
            binding.btnTestB.text = getString(R.string.free_up)
        } else if (optimizeName == ResultFun.DEEP_CLEAN.name) {
            binding.ivTestBIcon.background =
                ContextCompat.getDrawable(this, R.mipmap.xclean_ic_deepclean)
            binding.tvTestBTitle.text = getString(R.string.tool_deep_clean)
            binding.tvTestBDesc.text = getString(R.string.deep_clean_sub)
            binding.btnTestB.text = getString(R.string.scan)
        } else if (optimizeName == ResultFun.APP_MAN.name) {
            binding.ivTestBIcon.background =
                ContextCompat.getDrawable(this, R.mipmap.xclean_ic_app_uninstall)
            binding.tvTestBTitle.text = getString(R.string.tool_app_man)
            binding.tvTestBDesc.text = getString(R.string.app_man_sub)
            binding.btnTestB.text = getString(R.string.text_uninstall_caps)
        } else if (optimizeName == ResultFun.PRI_VAULT.name) {
            binding.ivTestBIcon.background =
                ContextCompat.getDrawable(this, R.mipmap.xclean_ic_privacy_vault)
            binding.tvTestBTitle.text = getString(R.string.tool_app_privacy)
            binding.tvTestBDesc.text = getString(R.string.privacy_sub)
            binding.btnTestB.text = getString(R.string.text_try)
        }
    }

    /**
     * Tracks the ad scene for this function and requests the next ad, then
     * starts the result rendering.
     */
    override fun setupListeners() {
        // Picks the ad scene name for the finished function, falling back to the unknown scene
        // string when no case matches. Battery saver, phone boost, CPU cooler and junk clean also
        // log their UAC success event here.
        val isAmmplitude = when (cleanFunction) {
            getString(R.string.function_battery_saver) -> {
                UacReporter.logEvent(this, "uac_bat_success", Bundle())
                "ad_scenes_battery_saver_success"
            }

            getString(R.string.function_phone_boost) -> {
                UacReporter.logEvent(this, "uac_boost_success", Bundle())
                "ad_scenes_phone_boost_success"
            }

            getString(R.string.function_cpu_cooler) -> {
                UacReporter.logEvent(this, "uac_cooler_success", Bundle())
                "ad_scenes_cpu_cooler_success"
            }

            getString(R.string.function_large_files) -> {
                "ad_scenes_large_files_success"
            }

            getString(R.string.function_junk_clean) -> {
                UacReporter.logEvent(this, "uac_clean_success", Bundle())
                "ad_scenes_junk_clean_success"
            }

            getString(R.string.deep_acceleration) -> {
                "ad_scenes_deep_boost_result_page"
            }

            getString(R.string.tool_deep_clean) -> {
                "ad_scenes_deep_clean_result_page"
            }

            getString(R.string.function_similar_images) -> {
                "ad_scenes_similar_image_success"
            }

            getString(R.string.tool_youtube_clean) -> {
                "ad_scenes_youtube_clean_result_page"
            }

            getString(R.string.function_battery_usage) -> {
                "ad_scenes_battery_usage_result_page"
            }

            getString(R.string.tool_game_boost) -> {
                "ad_scenes_game_boost_result_page"
            }

            else -> "ad_scenes_unkown"
        }

        // The code 12 page report is skipped while an interstitial is showing.
        if (!InterstitialHelper.isAdShowing("")) {
            PageReporter.report(
                12,
                FunctionMapper.toReportName(cleanFunction, this),
                isSingle,
                cid = originSource
            )
        }

        // Passing adListener here is what later sets adReady and pageShown for onResume.
        DataTowerHelper.trackAdScene(
            this,
            isAmmplitude,
            listener = adListener
        )

        // The ad request goes out before initAnim, which renders the result.
        AdRequestHelper.requestAd(this, "ad_req_scenes_complete", "")
        initAnim()
    }

    /**
     * Loads the banner once per instance. It also registers an observer that clears any view
     * animations on tvOptimized and animView when the activity is destroyed.
     */
    override fun preInit() {

        if (firstStart) {
            loadBannerAd()
            firstStart = false
        }

        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                binding.tvOptimized.clearAnimation()
                binding.animView.clearAnimation()
            }
        })
    }

    /**
     * Refreshes the home-screen widget for the finished function and broadcasts an intent with a
     * fixed custom action. Phone boost, CPU cooler and junk clean add an update_type extra, and
     * CPU cooler also sets cooler_param to false. Every other function still sends the broadcast,
     * just with no extras.
     */
    private fun updateWidgets() {
        val intent = Intent().apply {
            action = "android.intent.notify.notification.value"
        }
        when (cleanFunction) {
            getString(R.string.function_phone_boost) -> {
                intent.putExtra("update_type", "phone")
                PhoneBoostAppWidget.updateWidget(this)
            }

            getString(R.string.function_cpu_cooler) -> {
                intent.putExtra("update_type", "cpu")
                intent.putExtra("cooler_param", false)
                CpuTemAppWidget.updateWidget(this)
            }

            getString(R.string.function_junk_clean) -> {
                intent.putExtra("update_type", "clean")
                JunkCleanAppWidget.updateWidget(this)
            }
            else -> {}
        }
        sendBroadcast(intent)
    }

    /**
     * Asks FunctionUseCache which function to suggest after lastFunctionName, defaulting to
     * PHONE_BOOST when the answer is empty, and wires the click handler. It then shows the card
     * that matches isNewStyle. The top spacer is dp_137 tall for the new style and dp_292 for the
     * old; its params are changed and then reassigned so the layout applies the height.
     */
    private fun initTopCard() {
        var spinOptimize = FunctionUseCache.nextFunction(lastFunctionName, isSwitchOn)
        spinOptimize = spinOptimize.ifEmpty { ResultFun.PHONE_BOOST.name }
        onOptionClick(spinOptimize)
        val layoutParams = binding.topAllSpace.layoutParams
        val imgParams = (layoutParams as ConstraintLayout.LayoutParams)

        if (isNewStyle) {
            imgParams.height = resources.getDimension(R.dimen.dp_137).toInt()
            showTestATop(spinOptimize)
        } else {
            imgParams.height = resources.getDimension(R.dimen.dp_292).toInt()
            showTestBTop(spinOptimize)
        }

        binding.clTestATop.isVisible = isNewStyle
        binding.clTestBTop.isVisible = !isNewStyle
        binding.clTestBTop.clipToOutline = false
        binding.topAllSpace.layoutParams = imgParams
    }

    private fun initRecyclerView() {
        // The null check keeps a repeated call from registering a second binder or swapping the
        // adapter. The item animator below is replaced on every call.
        if (binding.recyclerView.adapter == null) {
            val completeAdapter = adapter.apply {
                if (isNewStyle) {
                    // Both binders get the same four values; the style flag only chooses which
                    // binder class draws the cards.
                    register(
                        FunctionCard::class.java,
                        NewStyleFunctionBinder(
                            cleanFunction,
                            completeMediaType,
                            isSingle,
                            originSource
                        )
                    )
                } else {
                    register(
                        FunctionCard::class.java,
                        FunctionBinder(
                            cleanFunction,
                            completeMediaType,
                            isSingle,
                            originSource
                        )
                    )
                }
            }
            binding.recyclerView.adapter = completeAdapter
        }

        // Slide-up item animator with 300 ms add animations. Change animations are off, so item
        // updates are not animated.
        val animator = VoltsEncoded().apply {
            supportsChangeAnimations = false
            addDuration = 300L
        }
        binding.recyclerView.itemAnimator = animator
    }

    /**
     * When a helper exists, it is reset and reused. Otherwise one is created with a visible
     * threshold of 50, which keeps checking after the first hit and checks without delay. Either
     * way, visibility is checked right away at the end.
     */
    private fun initRvShowListener() {
        var helper = rvShowHelper
        if (helper != null) {
            helper.reset()
        } else {
            // Remember every item position that has been shown
            helper = RvItemShowHelper(binding.recyclerView) { position ->
                if (!shownPositions.contains(position)) {
                    shownPositions.add(position)
                }
            }
            helper.setVisibleThreshold(50)
            helper.setCheckOnce(false)
            helper.setDelayCheck(false)
            rvShowHelper = helper
        }
        helper.updateVisibility()
    }

    /**
     * Draws edge to edge with a transparent status bar and pads the toolbar and ad container for
     * the system bars. It hides the top sections until showResult and initTopCard reveal them.
     */
    private fun setupViews() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        toolbarBinding.root.fitStatusBar(true)
        binding.topBgSpace.isGone = true
        binding.topAllSpace.isGone = true
        binding.topImgSpace.isGone = true
        binding.clTestBTop.isGone = true
        binding.bottomBgSpace.isGone = true
        binding.clTestATop.isGone = true
        binding.adViewContainer.fitNavigationBar(true)
        // The toolbar arrow calls onBackPressed, which the dispatcher routes to onBack, so it
        // reports and opens MainActivity like system back; finish() follows that.
        toolbarBinding.ivBack.setOnClickListener {
            if (it.isFastClick()) {
                return@setOnClickListener
            }
            onBackPressed()
            finish()
        }
        onBackPressedDispatcher.addCallback(this, onBack)
        // Nested scrolling is off, so the list moves with scrollView. Item visibility is therefore
        // rechecked from the scroll view's listener, which View offers from API 23.
        binding.recyclerView.isNestedScrollingEnabled = false
        if (Build.VERSION.SDK_INT >= 23) {
            binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
                rvShowHelper?.checkVisible()
            })
        }
    }

    /**
     * Sets isNewStyle first, then handles the finished function: logs success events and stores it
     * as the last used function. It marks the function for the report page when started from
     * there, sets the toolbar title and lastFunctionName, and picks a UseFunction for the
     * completion event. Afterwards it bumps the completion counter, updates widgets, and sets up
     * the views and the list.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        // Either the forced flag or the enabled experiment turns on the new style.
        isNewStyle = ExperimentCache.isAbTestForced() || ExperimentCache.isAbTestEnabled()
        var spinOptimize: UseFunction? = null
        when (cleanFunction) {
            getString(R.string.function_battery_saver) -> {
                EventLogger.log("cleaner_bat_success")
                val batterySaverPowerMode = BatterySaverCache.powerMode()
                // The stored power mode is matched against localized mode names. An unmatched mode
                // skips only the success report; the other battery reports still run.
                var from = when (batterySaverPowerMode) {
                    getString(R.string.super_power_mode) -> {
                        "super"
                    }

                    getString(R.string.simple_power_mode) -> {
                        "simple"
                    }

                    getString(R.string.sleep_mode) -> {
                        "sleep"
                    }

                    getString(R.string.default_mode) -> {
                        "default"
                    }

                    else -> ""
                }
                if (from.isNotEmpty()) {
                    SuccessReporter.report("bat_success", originSource, from)
                }
                // Sends the cached battery saver result as the sub value with code 50.
                BatterySaverReporter.report(
                    50,
                    sub = BatterySaverCache.optimizeResult(),
                    cid = originSource
                )
                PageReporter.report(10, "bat", isSingle, cid = originSource)
                // Clears the optimizing flag now that the battery saver has reached its result
                // page.
                BatterySaverCache.setOptimizing(false)
                FunctionUseCache.saveLastFunction(ResultFun.BATTER_SAVER.name)
                // Triggered from the report page
                if (originSource == "report") {
                    FunctionUseCache.markReportFunction(ReportFunction.BATTERY_SAVER)
                }
                lastFunctionName = ResultFun.BATTER_SAVER.name
                toolbarBinding.tvTitle.text =
                    getString(R.string.function_battery_saver)

                spinOptimize = UseFunction.BATTER_SAVER
            }

            // Battery usage is stored and titled as battery saver and posts no completion event.
            getString(R.string.function_battery_usage) -> {
                SuccessReporter.report("bat_rank_success", originSource)
                FunctionCodeReporter.report(27)
                PageReporter.report(10, "bat_rank", isSingle, cid = originSource)
                FunctionUseCache.saveLastFunction(ResultFun.BATTER_SAVER.name)
                lastFunctionName = ResultFun.BATTER_SAVER.name
                toolbarBinding.tvTitle.text =
                    getString(R.string.function_battery_saver)
            }

            // Game boost sets lastFunctionName but saves no last function and posts no completion
            // event.
            getString(R.string.tool_game_boost) -> {
                SuccessReporter.report("game_boost_success", originSource)
                PageReporter.report(10, "game_boost", isSingle, cid = originSource)

                toolbarBinding.tvTitle.text =
                    getString(R.string.tool_game_boost)
                lastFunctionName = ResultFun.GAME_BOOST.name
            }

            getString(R.string.function_phone_boost) -> {
                EventLogger.log("cleaner_boost_success")
                SuccessReporter.report("boost_success", originSource)
                PageReporter.report(10, "boost", isSingle, cid = originSource)
                FunctionUseCache.saveLastFunction(ResultFun.PHONE_BOOST.name)
                // Triggered from the report page
                if (originSource == "report") {
                    FunctionUseCache.markReportFunction(ReportFunction.PHONE_BOOSTS)
                }
                lastFunctionName = ResultFun.PHONE_BOOST.name
                toolbarBinding.tvTitle.text =
                    getString(R.string.function_phone_boost)

                spinOptimize = UseFunction.PHONE_BOOST
            }

            getString(R.string.function_cpu_cooler) -> {
                EventLogger.log("cleaner_cooler_success")
                SuccessReporter.report("cooler_success", originSource)
                PageReporter.report(10, "cooler", isSingle, cid = originSource)
                FunctionUseCache.saveLastFunction(ResultFun.CPU_COOLER.name)
                lastFunctionName = ResultFun.CPU_COOLER.name
                toolbarBinding.tvTitle.text =
                    getString(R.string.function_cpu_cooler)

                spinOptimize = UseFunction.CPU_COOLER
            }

            getString(R.string.function_large_files) -> {
                PageReporter.report(10, "fman", isSingle, cid = originSource)
                FunctionUseCache.saveLastFunction(ResultFun.MEDIA_FILES.name)
                lastFunctionName = ResultFun.MEDIA_FILES.name
                toolbarBinding.tvTitle.text =
                    getString(R.string.function_large_files)

                spinOptimize = UseFunction.MEDIA_FILES
            }

            getString(R.string.function_junk_clean) -> {
                PageReporter.report(10, "clean", isSingle, cid = originSource)
                FunctionUseCache.saveLastFunction(ResultFun.JUNK_CLEAN.name)
                // Triggered from the report page
                if (originSource == "report") {
                    FunctionUseCache.markReportFunction(ReportFunction.JUNK_CLEAN)
                }
                lastFunctionName = ResultFun.JUNK_CLEAN.name
                toolbarBinding.tvTitle.text =
                    getString(R.string.function_junk_clean)
                spinOptimize = UseFunction.JUNK_CLEAN
            }

            getString(R.string.deep_acceleration) -> {
                SuccessReporter.report("dpboost_success", originSource)
                PageReporter.report(10, "dpboost", isSingle, cid = originSource)
                FunctionUseCache.saveLastFunction(ResultFun.DEEP_BOOST.name)
                lastFunctionName = ResultFun.DEEP_BOOST.name
                toolbarBinding.tvTitle.text =
                    getString(R.string.deep_acceleration)
            }

            getString(R.string.tool_deep_clean) -> {
                PageReporter.report(10, "dpclean", isSingle, cid = originSource)
                FunctionUseCache.saveLastFunction(ResultFun.DEEP_CLEAN.name)
                lastFunctionName = ResultFun.DEEP_CLEAN.name
                toolbarBinding.tvTitle.text =
                    getString(R.string.tool_deep_clean)
            }

            // Similar photos
            getString(R.string.function_similar_images) -> {
                // Similar images is stored and titled as large files.
                PageReporter.report(10, "simg", isSingle, cid = originSource)
                FunctionUseCache.saveLastFunction(ResultFun.MEDIA_FILES.name)
                lastFunctionName = ResultFun.MEDIA_FILES.name
                toolbarBinding.tvTitle.text =
                    getString(R.string.function_large_files)
            }

            getString(R.string.tool_youtube_clean) -> {
                PageReporter.report(10, "youtube_clean", isSingle, cid = originSource)
                FunctionUseCache.saveLastFunction(ResultFun.YOUTUBE_CLEAN.name)
                lastFunctionName = ResultFun.YOUTUBE_CLEAN.name
                toolbarBinding.tvTitle.text =
                    getString(R.string.tool_youtube_clean)
            }
        }

        // Only battery saver, phone boost, CPU cooler, large files and junk clean set
        // spinOptimize, so only they post the completion event with their UseFunction as the
        // extra.
        spinOptimize?.run {
            EventIntentLiveData.post(
                EventWrapper(
                    "event_use_function_complete",
                    Intent("event_use_function_complete")
                        .putExtra("param_use_function", this)
                )
            )
        }

        // Counted on every completion; the completed flag is written only the first time.
        ExperimentCache.increaseCompleteCount()
        if (!ExperimentCache.hasCompleted()) {
            ExperimentCache.setCompleted(true)
        }

        updateWidgets()
        setupViews()
        initRecyclerView()
    }

    /**
     * Sends the code 11 page report once both ad flags are true. If the listener sets them after
     * this resume, the report waits for a later resume, and needsRefresh stops any repeat after
     * the first send.
     */
    override fun onResume() {
        super.onResume()

        if (needsRefresh) {
            if (adReady) {
                if (pageShown) {
                    needsRefresh = false
                    PageReporter.report(
                        11,
                        FunctionMapper.toReportName(cleanFunction, this),
                        isSingle,
                        cid = originSource
                    )
                }
            }
        }
    }

    /**
     * repeatOnLifecycle with CREATED starts the block once the activity is created and cancels it
     * at destruction. The state never returns to CREATED after that, so showResult and runInitAnim
     * run once per instance.
     */
    private fun initAnim() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                showResult()
                runInitAnim()
            }
        }
    }

    companion object {
        const val ONE_SECOND = 1000L
        /**
         * Compared as text with two-decimal BigDecimal strings, so it must stay "0.00" to match
         * values set to scale 2.
         */
        const val DEFAULT_SIZE = "0.00"
        const val HALF_SCALE = 0.5f

        // Accessors for the entry animation (runInitAnim) and its end listener (InitAnimListener).
        fun RowingHanging(activity: CompleteActivity) = activity.binding
        /**
         * Calls initRecyclerView, which registers the binder only while the adapter is still
         * unset.
         */
        fun GamesAbs(activity: CompleteActivity) = activity.initRecyclerView()
        /**
         * Resets the existing show helper or creates one, then checks visibility.
         */
        fun FlushBecame(activity: CompleteActivity) = activity.initRvShowListener()
        fun SuggestedEffect(activity: CompleteActivity) = activity.adapter
        fun HumidityAmpere(activity: CompleteActivity) = activity.isNewStyle
        fun ProviderChecker(activity: CompleteActivity) = activity.lastFunctionName
        fun NotifyLicense(activity: CompleteActivity) = activity.isSwitchOn
        fun MarksGreat(activity: CompleteActivity) = activity.rvShowHelper
        // The interstitial report listener (AdListener): a shown ad counts as loaded, a dismissed one as shown.
        fun CircleGender(activity: CompleteActivity, loaded: Boolean) = activity.adListener.onAdLoaded(loaded)
        fun DarkenDecide(activity: CompleteActivity, shown: Boolean) = activity.adListener.onAdShown(shown)
    }

}
