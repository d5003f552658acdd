/*
 * Runs the app's main screen: a navigation drawer whose content shrinks and slides aside as the
 * drawer opens, a ViewPager2 of tab pages built from tabTitles, and a set of launch-time jobs.
 * initViews fills tabTitles first and then calls setupDrawer, which ends in setupTabs, so the
 * pager adapter, tab mediator and page callback all read the same list. After that come initEvent
 * and handleIntentAction, then widget pinning, periodic WorkManager scheduling and dynamic
 * shortcut creation. Extras from notifications, shortcuts and push messages become a function name
 * that is passed to NavigateUtils, both at creation and again in onNewIntent. Taps on tabs, the
 * sidebar and the widget entry are reported by name.
 */
package com.bribeza.cleaner.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.pm.ShortcutInfoCompat as RequestProcess
import androidx.core.graphics.drawable.IconCompat
import androidx.core.view.WindowInsetsControllerCompat as EnterSerbian
import androidx.core.view.WindowCompat as KeepScores
import androidx.core.view.ViewCompat as VividCriteria
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner as AmharicMapping
import androidx.lifecycle.DefaultLifecycleObserver as BadStrings
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer as PureInvite
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager as VoltsEncoded
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.FragmentUtils as InferNative
import com.blankj.utilcode.util.SizeUtils as LimitFloating
import com.blankj.utilcode.util.NotificationUtils as NineAccount
import com.google.android.gms.ads.AdActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.video.cleaner.R
import com.bribeza.base.auth.BaseAuthManager
import com.bribeza.cleaner.CleanerApplication
import com.bribeza.cleaner.base.BaseActivity
import com.bribeza.cleaner.component.service.CheckWorker
import com.bribeza.cleaner.component.service.fcm.FcmNotice
import com.bribeza.cleaner.databinding.ActivityMainBinding
import com.bribeza.cleaner.databinding.ItemHomeTabBinding
import com.bribeza.cleaner.repository.data.cache.SonSubgroups
import com.bribeza.cleaner.repository.util.report.LevelUnderage
import com.bribeza.cleaner.repository.util.report.CallbackReport as ZincLatin
import com.bribeza.cleaner.ui.activity.common.FunctionRemindDialogFragment
import com.bribeza.cleaner.ui.fragment.common.newfeatures.NewFeaturesFragment
import com.bribeza.cleaner.ui.fragment.common.permission.CleanTipPermissionDialogFragment
import com.bribeza.cleaner.ui.fragment.main.MenuFrameFragment
import com.bribeza.cleaner.ui.fragment.main.SimpleMainFragment
import com.bribeza.cleaner.ui.fragment.report.PhoneReportFragment
import com.bribeza.cleaner.ui.fragment.tool.ToolFragment
import com.bribeza.cleaner.util.BackIteration
import com.bribeza.cleaner.util.NavigateUtils
import com.bribeza.cleaner.util.SetsSubtracting
import com.bribeza.cleaner.util.applyTopInsetPadding as SiteSubject
import com.bribeza.cleaner.util.isFastClick as TryNotifies
import com.bribeza.cleaner.util.scanner.ScanMode
import com.bribeza.cleaner.viewmodel.activity.MainViewModel
import com.bribeza.live.event.EventIntentLiveData
import com.bribeza.live.event.EventWrapper
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : BaseActivity(R.layout.activity_main) {
    private val binding: ActivityMainBinding by viewBinding(CreateMethod.BIND)
    private val viewModel: MainViewModel by viewModels()

    /**
     * Set in setupDrawer and read later by the drawer slide listener and the delayed lifecycle
     * coroutine; the null-safe calls make those writes no-ops if setupDrawer has not run yet.
     */
    private var insetsController: EnterSerbian? = null

    private var toolTabSelected = false

    /**
     * Registers CheckWorker as unique periodic work under the name "CheckWorker". With
     * ExistingPeriodicWorkPolicy.KEEP, calling this on every initViews leaves an already enqueued
     * request and its schedule untouched instead of replacing it. Fifteen minutes is the smallest
     * periodic interval WorkManager accepts. Any failure, such as WorkManager.getInstance throwing
     * when WorkManager is not initialized, is sent to Crashlytics rather than crashing the screen.
     */
    private fun scheduleCheckWorker() {
        runCatching {
            val builder = PeriodicWorkRequestBuilder<CheckWorker>(15, TimeUnit.MINUTES)
            val trigger = builder.build()
            VoltsEncoded.getInstance(this)
                .enqueueUniquePeriodicWork(
                    "CheckWorker", ExistingPeriodicWorkPolicy.KEEP,
                    trigger
                )
        }.onFailure {
            FirebaseCrashlytics.getInstance().recordException(it)
            it.printStackTrace()
        }
    }

    /**
     * Ordered tab titles. A title's position here is its page index in mainViewPager, and tab
     * creation, page creation and click tracking all match on these strings, so the list must be
     * filled before setupTabs runs.
     */
    private val tabTitles = ArrayList<String>()
    /**
     * Fraction the content shrinks by when the drawer is fully open: a slideOffset of 1 gives a
     * scale of 1 - 0.14 = 0.86.
     */
    private val minDrawerScale = 0.14f

    /**
     * On a first launch, marked by the "first_open" extra, only NewFeaturesFragment is shown.
     * Otherwise the function reminder is shown and the cold-start interstitial is requested.
     */
    override fun setupListeners() {
        if (intent.getBooleanExtra("first_open", false)) {
            val fragment = NewFeaturesFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .add(fragment, fragment.toString())
                .commit()
        } else {
            // When this check returns true, the reminder is deferred to a lifecycle callback. That
            // callback unregisters itself the first time an AdActivity stops, so it fires at most
            // once.
            if (com.telsavio.handler.handler.DiphthongHelper.BackIteration("")) {
                // Wait until the ad screen is left before showing the reminder
                application.registerActivityLifecycleCallbacks(object : BackIteration() {
                    override fun onActivityStopped(activity: Activity) {
                        if (activity is AdActivity) {
                            activity.application.unregisterActivityLifecycleCallbacks(this)
                            showFunctionRemindDialog()
                        }
                    }
                })
            } else {
                showFunctionRemindDialog()
            }
            com.bribeza.cleaner.datatower.InterstitialReport.showAd(this, "ad_scenes_cold_start_app")
        }
    }

    /**
     * Picks the first of four functions, in fixed priority order, whose stored timestamp is at
     * least five minutes older than now. For example, if the phone-boost time is 2 minutes old and
     * the junk-clean time is 10 minutes old, the reminder is for junk clean and the later checks
     * are skipped. If no function qualifies, nothing is shown. It returns early when the activity
     * is finishing, because it can run from a lifecycle callback after an ad closes.
     */
    private fun showFunctionRemindDialog() {
        if (isFinishing) {
            return
        }
        var funcName = ""

        if (funcName.isEmpty() &&
            System.currentTimeMillis() - SonSubgroups.DeleteHockey.VoltsEncoded() >= TimeUnit.MINUTES.toMillis(
                5
            )
        ) {
            funcName = getString(R.string.function_phone_boost)
        }

        if (funcName.isEmpty() &&
            System.currentTimeMillis() - SonSubgroups.DeleteHockey.ZincLatin() >= TimeUnit.MINUTES.toMillis(
                5
            )
        ) {
            funcName = getString(R.string.function_junk_clean)
        }

        if (funcName.isEmpty() &&
            System.currentTimeMillis() - SonSubgroups.DeleteHockey.GenreAdverb() >= TimeUnit.MINUTES.toMillis(
                5
            )
        ) {
            funcName = getString(R.string.function_cpu_cooler)
        }

        if (funcName.isEmpty() &&
            System.currentTimeMillis() - SonSubgroups.DeleteHockey.AmharicMapping() >= TimeUnit.MINUTES.toMillis(
                5
            )
        ) {
            funcName = getString(R.string.function_battery_saver)
        }

        if (funcName.isEmpty()) {
            return
        }

        // commitAllowingStateLoss avoids the IllegalStateException that commit throws if this
        // activity's state has already been saved when the deferred callback fires.
        val fragment = FunctionRemindDialogFragment.newInstance(funcName)
        supportFragmentManager.beginTransaction()
            .add(fragment, fragment.toString())
            .commitAllowingStateLoss()
    }

    /**
     * Handles two kinds of intent. A "data_notify_action" extra is parsed into an FcmNotice.
     * Otherwise, the pair "notify_jump_key" and "origin_source" is used, which is how the
     * shortcuts from createShortcuts arrive (origin "desktop"). Called from initViews and from
     * onNewIntent after setIntent, so it always reads the latest intent.
     */
    private fun handleIntentAction() {
        val notify = intent.getStringExtra("data_notify_action")
        if (notify != null) {
            var funcName = ""
            val fcmNotice = FcmNotice.fromAction(notify)
            if (fcmNotice != null) {
                when (fcmNotice) {
                    FcmNotice.PHONE_BOOSTER -> {
                        funcName = getString(R.string.function_phone_boost)
                    }
                    FcmNotice.JUNK_CLEAN -> {
                        funcName = getString(R.string.function_junk_clean)
                    }
                    FcmNotice.CPU_COOLER -> {
                        funcName = getString(R.string.function_cpu_cooler)
                    }
                    FcmNotice.BATTER_SAVER -> {
                        funcName = getString(R.string.function_battery_saver)
                    }
                    // These two tab notices return before removeExtra below. As a result, the
                    // extra stays on the intent, and onNewIntent's hasExtra check then stops the
                    // notification-permission dialog for them.
                    FcmNotice.BOOSTER_TAB, FcmNotice.REPORT_TAB -> {
                        return
                    }
                    else -> {
                    }
                }
                // An FcmNotice matching none of the branches leaves funcName empty, so nothing is
                // navigated to, although the extra is still removed.
                if (funcName.isNotEmpty()) {
                    NavigateUtils.navigateCleanFunction(this, funcName, "fcm")
                }

            }
            // Removing the extra keeps a later call on the same intent from navigating a second
            // time.
            intent.removeExtra("data_notify_action")
        } else {
            val targetKey = intent.getStringExtra("notify_jump_key") ?: ""
            val srcFrom = intent.getStringExtra("origin_source") ?: ""

            // Both the target key and the source are required; if either is missing, the intent is
            // treated as a plain launch.
            if (targetKey.isEmpty() || srcFrom.isEmpty()) {
                return
            }

            var functionName = ""
            // Several keys share a destination: for example, "jump_boost_optimize" and
            // "jump_phone_boost" both open phone boost, and "jump_daily_clean" opens junk clean.
            when (targetKey) {
                "jump_phone_boost" -> {
                    functionName = getString(R.string.function_phone_boost)
                }
                "jump_junk_clean" -> {
                    functionName = getString(R.string.function_junk_clean)
                }
                "jump_cpu_cooler" -> {
                    functionName = getString(R.string.function_cpu_cooler)
                }
                "jump_battery" -> {
                    functionName = getString(R.string.function_battery_saver)
                }
                "jump_net_speed" -> {
                    functionName = getString(R.string.tool_app_wifi)
                }
                "jump_bat_charging" -> {
                    functionName = getString(R.string.charging_saver)
                }
                "jump_boost_optimize" -> {
                    functionName = getString(R.string.function_phone_boost)
                }
                "jump_bat_optimize" -> {
                    functionName = getString(R.string.function_battery_saver)
                }
                "jump_daily_clean" -> {
                    functionName = getString(R.string.function_junk_clean)
                }
                "jump_home_report" -> {
                    return
                }
            }
            NavigateUtils.navigateCleanFunction(this, functionName, srcFrom)
        }
    }

    /**
     * Configures the edge-to-edge window, the toolbar buttons, the side menu and the drawer's
     * push-aside animation, and then builds the tabs. It must run after tabTitles is filled.
     */
    private fun setupDrawer() {
        insetsController = VividCriteria.getWindowInsetsController(binding.root)
        // Lets content draw behind the system bars; with a transparent status bar, the pages show
        // beneath it.
        KeepScores.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT

        binding.openAppWidget.setOnClickListener {
            if (it.TryNotifies()) {
                return@setOnClickListener
            }

            // The try/catch leaves currTabName empty if currentItem is outside tabTitles, so no
            // report is sent, but navigation still happens.
            var currTabName = ""
            try {
                val index = binding.mainViewPager.currentItem
                val title = tabTitles[index]
                currTabName = title
            } catch (e: Throwable) {
            }

            val trackName = when (currTabName) {
                getString(R.string.main_tab_booster) -> "widget_entrance"
                getString(R.string.main_tab_tool) -> "widget_entrance_tool"
                else -> ""
            }
            if (trackName.isNotEmpty()) {
                LevelUnderage.report(trackName)
            }

            val funcName = getString(R.string.function_widget)
            NavigateUtils.navigateCleanFunction(this, funcName, "home")
        }

        binding.openNav.setOnClickListener {
            if (it.TryNotifies()) {
                return@setOnClickListener
            }

            // getDrawerLockMode returns DrawerLayout's lock constants: 2 is LOCK_MODE_LOCKED_OPEN
            // and 1 is LOCK_MODE_LOCKED_CLOSED. So the button only closes a drawer that is not
            // locked open and only opens one that is not locked closed.
            val leftDrawerStatus = binding.drawerLayout.getDrawerLockMode(Gravity.START)
            val isDrawOpen = binding.drawerLayout.isDrawerOpen(Gravity.START)
            if (isDrawOpen && leftDrawerStatus != 2) {
                binding.drawerLayout.closeDrawer(Gravity.START)
            } else {
                if (leftDrawerStatus != 1)
                    binding.drawerLayout.openDrawer(Gravity.START)
            }

            var currTabName = ""
            try {
                val index = binding.mainViewPager.currentItem
                val title = tabTitles[index]
                currTabName = title
            } catch (e: Throwable) {
            }

            val trackName = when (currTabName) {
                getString(R.string.main_tab_booster) -> "sidebar"
                getString(R.string.main_tab_tool) -> "sidebar_tool"
                else -> ""
            }
            if (trackName.isNotEmpty()) {
                LevelUnderage.report(trackName)
            }
        }

        InferNative.add(supportFragmentManager, MenuFrameFragment.newInstance(), R.id.menu_frame)
        // The switchContainer outline is used for clipping only while clipToOutline is turned on
        // by onDrawerSlide.
        binding.switchContainer.outlineProvider = SetsSubtracting(LimitFloating.dp2px(15f))

        // With no scrim and no elevation, the shrunken content stays fully visible beside the
        // drawer rather than under a shade.
        binding.drawerLayout.setScrimColor(Color.TRANSPARENT)
        binding.drawerLayout.setDrawerElevation(0f)
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerOpened(drawerView: View) {
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

                // Shrink and slide the content aside while the drawer opens
                val activityContent = binding.drawerLayout.getChildAt(0)
                // For example, at slideOffset 0.5 the scale is 1 - 0.14 × 0.5 = 0.93. The NaN
                // check keeps an invalid offset from being written into the view's scale.
                val offsetScale = 1 - minDrawerScale * slideOffset
                kotlin.runCatching {
                    if (!offsetScale.isNaN()) {
                        activityContent.scaleY = offsetScale
                        activityContent.scaleX = offsetScale
                    }
                }.onFailure {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    it.printStackTrace()
                }

                // Moves the content right by the same share of the drawer's width, so a 800 px
                // drawer at offset 0.5 shifts it 400 px and it keeps pace with the drawer edge.
                val xOffset = drawerView.measuredWidth * slideOffset
                activityContent.translationX = xOffset

                val isDrawOpen = binding.drawerLayout.isDrawerOpen(
                    Gravity.START
                )

                // The slide direction comes from comparing this offset with the previous one.
                // Clipping is turned on only while opening a drawer that reports open, and turned
                // off only while closing one that no longer does.
                if (slideOffset - lastOffset > 0) {
                    if (isDrawOpen) {
                        binding.switchContainer.clipToOutline = true
                    }
                } else {
                    if (!isDrawOpen) {
                        binding.switchContainer.clipToOutline = false
                    }
                }

                // Reapplied on every slide frame: light-style navigation bar, and status bar icons
                // drawn for a dark background.
                insetsController?.isAppearanceLightNavigationBars = true
                insetsController?.isAppearanceLightStatusBars = false
                lastOffset = slideOffset
            }

            override fun onDrawerStateChanged(newState: Int) {
            }

            override fun onDrawerClosed(drawerView: View) {
            }

            // Previous slideOffset, used to tell opening from closing; it starts at 0, so the
            // first movement counts as opening.
            private var lastOffset = 0f
        })

        setupTabs()
    }

    /**
     * Cleared just before a programmatic switch to the tool tab so that onPageSelected skips
     * reporting it; onPageSelected sets it back to true after every selection except the first.
     */
    private var canTrackTab = true
    /**
     * Adds a lifecycle observer, subscribes to app-wide events and, only on the first open,
     * records A/B and country-based user properties. An observer added after the activity is
     * created still gets onCreate, because Lifecycle replays the events up to the current state.
     */
    private fun initEvent() {
        lifecycle.addObserver(object : BadStrings {
            override fun onResume(owner: AmharicMapping) {
                super.onResume(owner)
                CleanerApplication.ResumedWriting.DeleteHockey().ExtensionsWrestling =
                    false
            }

            override fun onCreate(owner: AmharicMapping) {
                super.onCreate(owner)
                // Once the lifecycle is at least CREATED, this waits 300 ms and then reapplies the
                // bar appearance on the main thread, after anything else has set it during
                // startup.
                this@MainActivity.lifecycleScope.launch(Dispatchers.IO) {
                    this@MainActivity.repeatOnLifecycle(Lifecycle.State.CREATED) {
                        delay(300)
                        withContext(Dispatchers.Main) {
                            insetsController?.isAppearanceLightNavigationBars = true
                            insetsController?.isAppearanceLightStatusBars = false
                        }
                    }
                }

                com.telsavio.handler.handler.DirectionAzerbaijani.LevelUnderage(
                    this@MainActivity,
                    "ad_req_scenes_main",
                    ""
                )

                binding.navContainer.SiteSubject(true)
                CleanerApplication.ResumedWriting.DeleteHockey().ExtensionsWrestling = false
                // The red dot on the nav button shows only while this cache check returns false.
                if (!SonSubgroups.DeleteHockey.SiteSubject()) {
                    binding.tvRedDot.visibility = View.VISIBLE
                } else {
                    binding.tvRedDot.visibility = View.GONE
                }
            }

            override fun onDestroy(owner: AmharicMapping) {
                super.onDestroy(owner)
            }
        })

        EventIntentLiveData.INSTANCE.liveEvent.observe(this,
            object : PureInvite<Any?> {
                override fun onChanged(it: Any?) {
                    // Values that are not an EventWrapper make the cast fail. A null wrapper or a
                    // null event name returns early.
                    val event = it as EventWrapper<*>?
                    val eventName = event?.event ?: return
                    val data = event.data as Intent?
                    when (eventName) {
                        "event_ab_test_update" -> {
                        }
                        "event_click_more_tool" -> {
                            if (data?.getBooleanExtra(
                                    "param_click_more_tool",
                                    false
                                ) == true
                            ) {
                                // canTrackTab is set first, so the page selection triggered by
                                // select() is not reported as a user tab tap. If the tool title is
                                // absent from tabTitles, indexOf gives -1, getTabAt returns null
                                // and no tab is selected.
                                canTrackTab = false
                                val index = tabTitles.indexOf(getString(R.string.main_tab_tool))
                                binding.mainTabLayout.getTabAt(index)?.select()
                            }
                        }
                    }
                }
            }
        )

        val firebaseUserProperty = com.bribeza.cleaner.repository.data.cache.FieldTennis
        // The flag is cleared before anything else, so this block runs at most once, even if a
        // later call in it throws.
        if (firebaseUserProperty.isFirstOpen()) {
            firebaseUserProperty.setFirstOpen(false)
            com.bribeza.cleaner.repository.util.report.AbTestReport.report(firebaseUserProperty.isAbTest())
            val testCodes = arrayListOf("IN", "BR")
            val countryCode = com.bribeza.repository.http.util.DiphthongHelper.TrimmingTurkish(
                com.bribeza.repository.http.util.DiphthongHelper.DiphthongHelper(applicationContext)
            )
            // The user property is true only when the string returned for this device is in
            // testCodes.
            firebaseUserProperty.setUseAType(testCodes.contains(countryCode))
        }
    }

    /**
     * Publishes four dynamic launcher shortcuts, but only where pinned shortcuts are supported.
     * Each opens this flow with a jump key that handleIntentAction maps to a function, using
     * "desktop" as the source.
     */
    private fun createShortcuts() {
        if (androidx.core.content.pm.ShortcutManagerCompat.isRequestPinShortcutSupported(this)) {
            val shortcuts = mutableListOf<RequestProcess>()

            val builder =
                com.bribeza.cleaner.util.notify.NotifyJump.buildIntent(
                    this,
                    "jump_phone_boost",
                    "desktop"
                ).let {
                    // Shortcut intents must carry an action, and ShortcutInfo rejects an intent
                    // without one, so ACTION_MAIN is set on each.
                    it.action = Intent.ACTION_MAIN
                    return@let it
                }
            val shortcut = RequestProcess.Builder(
                this,
                "phone_boost_shortcut"
            )
                .setIcon(
                    IconCompat.createWithResource(
                        this,
                        R.mipmap.xclean_ic_desktop_boost
                    )
                )
                .setShortLabel(getString(R.string.function_phone_boost))
                .setLongLabel(getString(R.string.function_phone_boost))
                .setIntent(builder)
                .build()

            val builder1 =
                com.bribeza.cleaner.util.notify.NotifyJump.buildIntent(
                    this,
                    "jump_junk_clean",
                    "desktop"
                ).let {
                    it.action = Intent.ACTION_MAIN
                    return@let it
                }
            val shortcut1 = RequestProcess.Builder(
                this,
                "junk_clean_shortcut"
            )
                .setIcon(
                    IconCompat.createWithResource(
                        this,
                        R.mipmap.xclean_ic_desktop_clean
                    )
                )
                .setShortLabel(getString(R.string.function_junk_clean))
                .setLongLabel(getString(R.string.function_junk_clean))
                .setIntent(builder1)
                .build()

            val builder2 =
                com.bribeza.cleaner.util.notify.NotifyJump.buildIntent(
                    this,
                    "jump_cpu_cooler",
                    "desktop"
                ).let {
                    it.action = Intent.ACTION_MAIN
                    return@let it
                }
            val shortcut2 = RequestProcess.Builder(
                this,
                "cpu_cooler_shortcut"
            )
                .setIcon(
                    IconCompat.createWithResource(
                        this,
                        R.mipmap.xclean_ic_desktop_cpu
                    )
                )
                .setShortLabel(getString(R.string.function_cpu_cooler))
                .setLongLabel(getString(R.string.function_cpu_cooler))
                .setIntent(builder2)
                .build()

            val builder3 =
                com.bribeza.cleaner.util.notify.NotifyJump.buildIntent(
                    this,
                    "jump_battery",
                    "desktop"
                ).let {
                    it.action = Intent.ACTION_MAIN
                    return@let it
                }
            val shortcut3 = RequestProcess.Builder(
                this,
                "bat_saver_shortcut"
            )
                .setIcon(
                    IconCompat.createWithResource(
                        this,
                        R.mipmap.xclean_ic_desktop_battery
                    )
                )
                .setShortLabel(getString(R.string.function_battery_saver))
                .setLongLabel(getString(R.string.function_battery_saver))
                .setIntent(builder3)
                .build()

            shortcuts.add(shortcut)
            shortcuts.add(shortcut1)
            shortcuts.add(shortcut2)
            shortcuts.add(shortcut3)

            // On Android 12 (S) and later, the four shortcuts are pushed in reverse order.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                shortcuts.reverse()
            }

            // Each push has its own runCatching, so one rejected shortcut does not stop the rest.
            // Pushing an id that already exists updates that shortcut instead of adding a
            // duplicate.
            shortcuts.forEach {
                kotlin.runCatching {
                    androidx.core.content.pm.ShortcutManagerCompat.pushDynamicShortcut(this, it)
                }.onFailure {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    it.printStackTrace()
                }
            }
        }
    }

    /**
     * Builds the pages, custom tab views and selection tracking from tabTitles.
     * tabLotties.getValue throws for any title not in the map, so tabTitles may hold only these
     * three titles.
     */
    private fun setupTabs() {
        // Looked up by title, so the animations match whichever tabs tabTitles holds.
        val tabLotties = mapOf(
            getString(R.string.main_tab_report) to "xclean_ic_tabbar_report_unselected_lottie.json",
            getString(R.string.main_tab_booster) to "xclean_ic_tabbar_booster_unselected_lottie.json",
            getString(R.string.main_tab_tool) to "xclean_ic_tabbar_tool_unselected_lottie.json"
        )
        // With only the booster title present, this is 0; a missing booster title would give -1.
        val initSelectIndex = tabTitles.indexOf(getString(R.string.main_tab_booster))
        // Child 0 of ViewPager2 is its internal RecyclerView, which is where the overscroll glow
        // is drawn.
        binding.mainViewPager.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        val pagerAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return tabTitles.size
            }

            override fun createFragment(position: Int): Fragment {
                return when (tabTitles[position]) {
                    getString(R.string.main_tab_report) -> PhoneReportFragment.newInstance()
                    getString(R.string.main_tab_booster) -> SimpleMainFragment.newInstance()
                    getString(R.string.main_tab_tool) -> ToolFragment.newInstance()
                    else -> Fragment()
                }
            }
        }
        binding.mainViewPager.adapter = pagerAdapter
        binding.mainViewPager.setCurrentItem(initSelectIndex, false)
        // Keeps every page alive off screen. ViewPager2 rejects a limit of 0, so tabTitles must
        // not be empty here.
        binding.mainViewPager.offscreenPageLimit = pagerAdapter.itemCount
        com.google.android.material.tabs.TabLayoutMediator(
            binding.mainTabLayout,
            binding.mainViewPager
        ) { tab, position ->
            val itemBinding = ItemHomeTabBinding.inflate(layoutInflater)
            val iconParams = itemBinding.ivIcon.layoutParams as ConstraintLayout.LayoutParams
            val titleParams = itemBinding.tvText.layoutParams as ConstraintLayout.LayoutParams
            val dotParams = itemBinding.toolRedDot.layoutParams as ConstraintLayout.LayoutParams
            itemBinding.ivIcon.setAnimation(tabLotties.getValue(tabTitles[position]))
            // Progress 1 shows the last frame of the animation as the tab's static icon.
            itemBinding.ivIcon.progress = 1f
            itemBinding.tvText.text = tabTitles[position]
            itemBinding.ivIcon.layoutParams = iconParams
            itemBinding.tvText.layoutParams = titleParams
            itemBinding.toolRedDot.layoutParams = dotParams
            tab.customView = itemBinding.root
            tab.text = tabTitles[position]
        }.attach()

        // userSwiped is true from DRAGGING until IDLE, and is left unchanged while SETTLING. A
        // page selected at the end of a drag is therefore reported with the "swipe_to_" prefix,
        // while a tab tap is reported without it.
        var userSwiped = false
        var firstSelect = true
        binding.mainViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)

                when (state) {
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        userSwiped = false
                    }
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        userSwiped = true
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (tabTitles[position] == getString(R.string.main_tab_tool)) {
                    toolTabSelected = true
                }

                // The initial selection is not tracked
                if (firstSelect) {
                    firstSelect = false
                } else {
                    if (canTrackTab) {
                        val trackTag = when (tabTitles[position]) {
                            getString(R.string.main_tab_report) -> {
                                if (userSwiped) "swipe_to_report" else "report"
                            }
                            getString(R.string.main_tab_booster) -> {
                                if (userSwiped) "swipe_to_home" else "home"
                            }
                            getString(R.string.main_tab_tool) -> {
                                if (userSwiped) "swipe_to_tool" else "tool"
                            }
                            else -> ""
                        }
                        if (trackTag.isNotEmpty()) {
                            LevelUnderage.report(trackTag)
                        }
                    }
                    canTrackTab = true
                }
            }
        })
    }

    /**
     * Shows only the booster page with the tab bar hidden. tabTitles is filled before setupDrawer,
     * because setupDrawer builds the tabs from it. The remaining steps then run in order: events,
     * the launch intent, widget pinning, the worker and shortcuts.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        binding.mainTabLayout.visibility = View.GONE
        binding.tabBg.visibility = View.GONE
        tabTitles.clear()
        tabTitles.add(getString(R.string.main_tab_booster))

        ZincLatin.report("cleaner_main_info")
        viewModel.updateScanMode(ScanMode.defaultMode())
        val user = BaseAuthManager.currentUser
        val pid = user?.getUid()
        // pid is null when there is no current user; the Firebase app instance id arrives later,
        // through the success listener.
        com.zalmevio.analytics.core.AnalyticsManager.getInstance().setAccountId(pid ?: "")
        FirebaseAnalytics.getInstance(this).appInstanceId.addOnSuccessListener {
            com.zalmevio.analytics.core.AnalyticsManager.getInstance().setFirebaseIid(it)
        }
        setupDrawer()
        initEvent()
        handleIntentAction()
        com.bribeza.cleaner.ui.view.appwidgets.AppWidgetPinner.start(application)
        scheduleCheckWorker()
        createShortcuts()
    }

    override fun onBackPressed() {
        // Drawer state is inferred from the content scale that onDrawerSlide sets, so a partly
        // opened drawer also counts as open and gets closed.
        val isDrawOpen = binding.drawerLayout.getChildAt(0).scaleX != 1f
        if (isDrawOpen) {
            binding.drawerLayout.closeDrawer(Gravity.START)
        } else {
            // Go to the home screen instead of finishing
            val intent = Intent(Intent.ACTION_MAIN)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addCategory(Intent.CATEGORY_HOME)
            startActivity(intent)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent is called first so that handleIntentAction and the checks below read the new
        // intent's extras rather than the launch intent's.
        setIntent(intent)
        handleIntentAction()

        // run is inline, so each return here leaves onNewIntent. The notification-permission
        // dialog is offered only for an intent without jump extras, while notifications are
        // disabled and the cache check passes.
        kotlin.run {
            if (getIntent().hasExtra("data_notify_action")) {
                return
            }
            if (getIntent().hasExtra("notify_jump_key")) {
                return
            }
            if (NineAccount.areNotificationsEnabled()) {
                return
            }
            if (!com.bribeza.cleaner.repository.data.cache.DiphthongHelper.DeleteHockey.DegreesSmaller()) {
                return
            }

            // If a CleanTipPermissionDialogFragment for the notification function is already
            // attached, nothing more is added, so repeated new intents do not stack dialogs.
            val fragments = supportFragmentManager.fragments
            fragments.forEach { fragment ->
                if (fragment is CleanTipPermissionDialogFragment) {
                    val arg = fragment.arguments?.getString("clean_function")
                    if (arg == getString(R.string.text_notification)) {
                        return
                    }
                }
            }

            val funcName = getString(R.string.text_notification)
            val fragment = CleanTipPermissionDialogFragment.newInstance(funcName)
            supportFragmentManager.beginTransaction()
                .add(fragment, fragment.toString())
                .commit()
        }
    }

    fun initObserver() {}
}
