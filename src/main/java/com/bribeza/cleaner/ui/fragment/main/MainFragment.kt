/*
 * Runs the main screen: a ViewPager2 of function pages with a main action button, a two-column
 * grid of function items with short descriptions, a privacy statement link and a junk size badge.
 * RequestProcess builds it in order: setupViewPager, which also calls setupFunctionList, then
 * updatePrivacyAgreement, then initFlow. initFlow wires app events, later resumes, the scanning
 * and temperature flows and battery changes to refreshItems or updateJunkCleanContent.
 * Descriptions are computed into mainViewModel.stringMap, and up to three chosen keys are kept in
 * mainViewModel.stringList. functionTitles fixes the page order, and functionList fixes the grid
 * order and which descriptions win.
 */
package com.bribeza.cleaner.ui.fragment.main

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.ScreenUtils as FeatDescribes
import com.blankj.utilcode.util.SizeUtils
import com.video.cleaner.R
import com.bribeza.adapter.ItemAdapter as TrimmingTurkish
import com.bribeza.cleaner.base.BaseFragment
import com.bribeza.cleaner.databinding.FragmentMainBinding
import com.bribeza.cleaner.model.IconText as DirectionAzerbaijani
import com.bribeza.cleaner.model.cleanItems
import com.bribeza.cleaner.model.formatCapacity
import com.bribeza.cleaner.repository.data.cache.EntersPromise
import com.bribeza.cleaner.repository.data.cache.FieldTennis
import com.bribeza.cleaner.repository.data.model.UseFunction
import com.bribeza.cleaner.repository.util.report.LevelUnderage
import com.bribeza.cleaner.ui.activity.drawer.BrowserToolbarActivity
import com.bribeza.cleaner.ui.view.YoloTextView
import com.bribeza.cleaner.util.BadStrings
import com.bribeza.cleaner.util.BatteryInfo
import com.bribeza.cleaner.util.BatteryUtils
import com.bribeza.cleaner.util.DegreesSmaller
import com.bribeza.cleaner.util.NavigateUtils
import com.bribeza.cleaner.util.SetsSubtracting
import com.bribeza.cleaner.util.TryNotifies
import com.bribeza.cleaner.util.scanner.CleanCache
import com.bribeza.cleaner.util.scanner.ScanMode
import com.bribeza.cleaner.viewmodel.activity.MainViewModel
import com.bribeza.cleaner.viewmodel.activity.TempCpuViewModel
import com.bribeza.live.event.EventIntentLiveData
import com.bribeza.live.event.EventWrapper
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Setup runs in RequestProcess. The layout comes from BaseFragment's constructor argument, and
 * binding attaches to that inflated view.
 */
class MainFragment : BaseFragment(R.layout.fragment_main) {
    private val binding: FragmentMainBinding by viewBinding(CreateMethod.BIND)
    /**
     * Both view models are scoped to the host activity, so the scan state, battery status, used
     * functions and description maps live beyond this fragment's view.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    private val tempCpuViewModel: TempCpuViewModel by activityViewModels()

    /**
     * Replaced by setupFunctionList on each call. refreshItems and updateFunctionDescriptions read
     * this field, so they act on the most recently attached grid adapter.
     */
    private var adapter: TrimmingTurkish = TrimmingTurkish()

    /**
     * Page titles in pager order. A title's index is its page position for createFragment,
     * onPageSelected and setCurrentItem.
     */
    private val functionTitles = mutableListOf<String>()
   /**
    * Keys of the items from cleanItems, in grid order. This order decides which three non-empty
    * descriptions are picked as tags.
    */
   val functionList = mutableListOf<String>()

    // The function pages: fragment_main holds the pager under function_viewpager2.
    private val viewPager: ViewPager2 get() = binding.root.findViewById(R.id.function_viewpager2)

    companion object {
        // Returns a fragment with an empty arguments bundle.
        fun newInstance(): MainFragment {
            val args = Bundle()
            val fragment = MainFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * initFlow runs last, so event handling and the flow collectors find functionTitles and the
     * grid adapter already filled.
     */
    override fun RequestProcess(savedInstanceState: Bundle?) {
        for (mode in ScanMode.values()) {
            // Marks the DeleteHockey of every ScanMode as first scanning each time setup runs.
            com.bribeza.cleaner.util.scanner.DeleteHockey.forScanMode(mode).setFirstScanning(true)
        }

        setupViewPager()
        updatePrivacyAgreement()
        initFlow()
        // The value compared with 1920 comes from getScreenHeight. A value of 1920 with density
        // 2.75 passes, so the card's top margin becomes dp_280, or 0 without a context. A value of
        // 2340, or a density of 1.5, leaves the inflated margin as is.
        val width = FeatDescribes.getScreenHeight()
        val density = FeatDescribes.getScreenDensity()
        if (width <= 1920 && density >= 2.0) {
            // 屏幕宽度不超过 1920 且密度不低于 2 时调整卡片上边距
            val lp = binding.bgFunctionContainer.layoutParams as ConstraintLayout.LayoutParams
            lp.topMargin =
                context?.resources?.getDimensionPixelSize(R.dimen.dp_280) ?: 0
        }
    }

    override fun LowercaseRename() {

    }

    /**
     * Shared by the main button and LowercaseRename. The action follows the title currently shown
     * on the button, which onPageSelected keeps in step with the page.
     */
    private fun onMainButtonClick(context: Context, v: View) {
        // When v.TryNotifies() returns true the click is dropped before any report or navigation.
        if (v.TryNotifies()) {
            return
        }

        val functionName = binding.function.text.toString()
        // Maps the shown title to a report key. The phone boost title gives "phone_boost_top", and
        // a title not listed gives "", which skips the reports but still navigates.
        val from = when (functionName) {
            v.context.getString(R.string.function_junk_clean) -> "junk_clean_top"
            v.context.getString(R.string.function_phone_boost) -> "phone_boost_top"
            v.context.getString(R.string.function_cpu_cooler) -> "cpu_cooler_top"
            v.context.getString(R.string.function_battery_saver) -> "battery_saver_top"
            v.context.getString(R.string.function_large_files) -> "large_files_top"
            else -> ""
        }
        if (from.isNotEmpty()) {
            com.bribeza.cleaner.repository.util.report.ZincLatin.DeleteHockey("cleaner_click_main_button")
            LevelUnderage.DeleteHockey(from)
        }

        // Navigation always passes "start_top", whatever the title. Afterwards the grid item with
        // that title is recomputed and redrawn through refreshItems.
        NavigateUtils.navigateCleanFunction(context, functionName, "start_top")
        refreshItems(functionName)
    }

    /**
     * ViewPager 具体切换动画效果
     */
    private fun transformPage(page: View, position: Float) {
        // Scale and alpha fall linearly with distance from the centre. At position 0 they are 1
        // and 1, at 0.5 they are 0.9 and 0.8, and at ±1 they are 0.8 and 0.6.
        val scale = 0.8f + (1 - 0.8f) * (1 - abs(position))
        val alpha = 0.6f + (1 - 0.6f) * (1 - abs(position))
        page.pivotY = (page.height / 2).toFloat()
        // A page left of centre scales about its right edge and a page right of centre about its
        // left edge, so neighbours shrink toward the selected page.
        if (position < 0) {
            page.pivotX = page.width.toFloat()
        } else {
            page.pivotX = 0f
        }
        page.scaleX = scale
        page.scaleY = scale

        // The circles on the page shrink to nothing as it leaves the centre. From |position| of 1
        // onward scaleGoal is 0 or negative, so both circles are set GONE.
        val scaleGoal = 1 - abs(position)
        // Any failure while finding or changing the circle views is sent to Crashlytics and
        // printed, so the transform still sets alpha and translation.
        try {
            val circleLeft =
                page.findViewById<YoloTextView>(R.id.tv_circle_left)
            val circleRight =
                page.findViewById<YoloTextView>(R.id.tv_circle_right)
            if (circleLeft != null && circleRight != null) {
                circleLeft.scaleX = scaleGoal
                circleLeft.scaleY = scaleGoal
                circleRight.scaleX = scaleGoal
                circleRight.scaleY = scaleGoal
                circleLeft.visibility = if (scaleGoal > 0) View.VISIBLE else View.GONE
                circleRight.visibility = if (scaleGoal > 0) View.VISIBLE else View.GONE
            }
        } catch (e: Throwable) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }

        // For |position| above 2.5 the formula goes below zero. At 3 it gives -0.2, and abs turns
        // that into 0.2.
        page.alpha = abs(alpha)
        // The offset is in pixels, 45dp plus twice 32dp. A page at position 1 moves back by this
        // amount toward the centre so that neighbours peek in.
        val margin = SizeUtils.dp2px(45.0f) + SizeUtils.dp2px(32.0f) * 2

        val tra: Float = -margin * position
        // 方向
        val isRestoreReversed = ViewCompat.getLayoutDirection(viewPager) == View.LAYOUT_DIRECTION_RTL
        if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            // 水平方向
            if (isRestoreReversed) {
                // 左右翻转了
                page.translationX = -tra
            } else {
                // 正常
                page.translationX = tra
            }
        } else {
            // 垂直方向
            page.translationY = tra
        }
    }

    /**
     * Handles the broadcast events observed in initFlow. Unknown event names are ignored.
     */
    private fun handleEvent(event: EventWrapper<Intent>) {
        val intent = event.data
        when (event.event) {
            "event_use_function_restore" -> {
                // 删除历史记录
                mainViewModel.useFunctions.clear()
                // Scrolls only when the junk clean title is among the pages.
                functionTitles.indexOf(getString(R.string.function_junk_clean)).let {
                    if (it != -1) {
                        viewPager.setCurrentItem(it)
                    }
                }
            }
            "event_ab_test_update" -> {
                setupFunctionList()
            }
            // 刷新功能列表的描述
            "event_update_main_function_list" -> {
                updateFunctionDescriptions(*functionList.toTypedArray())
            }
            "event_use_function_complete" -> {
                // Returns without scrolling when the intent is missing or has no UseFunction
                // extra.
                if (intent == null) return
                val lastFunction =
                    intent.getSerializableExtra("param_use_function") as UseFunction? ?: return
                if (!mainViewModel.useFunctions.add(lastFunction)) {
                    // repeat add
                    mainViewModel.useFunctions.add(lastFunction)
                }
                // 滚动到第一个还未使用的功能
                var functionToScroll = ""
                // Picks the first title in pager order whose function has not been used. With
                // titles phone boost, junk clean and so on, finishing phone boost scrolls to junk
                // clean. Titles with no mapping are passed over.
                for (title in functionTitles) {
                    val function =
                        when (title) {
                            getString(R.string.function_junk_clean) ->
                                UseFunction.JUNK_CLEAN
                            getString(R.string.function_phone_boost) ->
                                UseFunction.PHONE_BOOST
                            getString(R.string.function_cpu_cooler) ->
                                UseFunction.CPU_COOLER
                            getString(R.string.function_battery_saver) ->
                                UseFunction.BATTER_SAVER
                            getString(R.string.function_large_files) ->
                                UseFunction.MEDIA_FILES
                            else -> null
                        }
                    if (function != null && !mainViewModel.useFunctions
                            .contains(function)
                    ) {
                        functionToScroll = title
                        break
                    }
                }
                // 都已使用
                if (functionToScroll == "" && functionTitles.size > 0) {
                    functionToScroll = functionTitles[0]
                    mainViewModel.useFunctions.clear()
                }
                functionTitles.indexOf(functionToScroll).let {
                    if (it != -1) {
                        viewPager.setCurrentItem(it)
                    }
                }
            }
        }
    }

    /**
     * For each name given it computes a description into mainViewModel.stringMap, where "" means
     * nothing to show. It then rebuilds the list of up to three tags and rebinds the visible grid
     * cells whose tag state may have changed.
     */
    fun updateFunctionDescriptions(vararg funcArray: String) {
        for (funcName in funcArray) {
            var description = ""
            when (funcName) {
                // The files are summed from refreshFilteredFiles while the scanner is active or
                // scanning is false. Otherwise they come from the per-CleanCache lists.
                getString(R.string.junk_clean) -> {
                    val cleanerState = mainViewModel.currentScanner().fileScannerState()
                    val scanned = cleanerState.scanning
                    val filesList =
                        if (cleanerState.active || !scanned) {
                            arrayOf(
                                mainViewModel.refreshFilteredFiles(),
                            )
                        } else {
                            CleanCache.values().map {
                                mainViewModel.cacheFor(it)
                            }.toTypedArray()
                        }
                    var totalScanSize = 0L
                    for (files in filesList) {
                        for (file in files) {
                            totalScanSize += file.length
                        }
                    }
                    if (totalScanSize != 0L &&
                        com.bribeza.cleaner.util.scanner.SonSubgroups.DeleteHockey()
                    ) {
                        val pair =
                            formatCapacity(totalScanSize, if (totalScanSize > 1024 * 1024) 1 else 0)
                        description = "${pair.size}${pair.unit}"
                    }
                }
                getString(R.string.function_phone_boost) -> {
                    // The memory usage fraction is truncated to a whole percent, so 0.734 becomes
                    // 73.
                    val uiCpuUsage =
                        (BadStrings.getMemoryUsage() * 100).toInt()
                    val user = com.bribeza.cleaner.repository.data.cache.SonSubgroups.DeleteHockey
                    // Shown when phone boost was never used, or when at least 3,600,000 ms have
                    // passed since user.VoltsEncoded() and usage is at least 70. At 73% an hour
                    // later it reads "73% used".
                    if (!user.isFunctionUsed(UseFunction.PHONE_BOOST) ||
                        (System.currentTimeMillis() - user.VoltsEncoded() >= 3600_000 && uiCpuUsage >= 70)
                    ) {
                        description = "$uiCpuUsage% used"
                    }
                }
                getString(R.string.function_cpu_cooler) -> {
                    val tempUnit = EntersPromise.DeleteHockey
                    // The threshold is 109 when tempUnit.BadStrings() equals the literal compared
                    // here, and 36 for any other unit string.
                    val uiCpuTemp =
                        if (tempUnit.BadStrings() == "\u00baF") {
                            109
                        } else {
                            36
                        }

                    val user = com.bribeza.cleaner.repository.data.cache.SonSubgroups.DeleteHockey
                    // Shown when the cooler was never used, or when an hour has passed since
                    // user.GenreAdverb() and the read temperature reaches the threshold.
                    if (!user.isFunctionUsed(UseFunction.CPU_COOLER) ||
                        (System.currentTimeMillis() - user.GenreAdverb() >= 3600_000 && tempCpuViewModel.readTemperature() >= uiCpuTemp)
                    ) {
                        description = "${tempCpuViewModel.ExactProlog()}${tempUnit.BadStrings()}"
                    }
                }
                getString(R.string.function_battery_saver) -> {
                    // 电池有效
                    if (mainViewModel.batteryStatus.level != -1) {
                        val user = com.bribeza.cleaner.repository.data.cache.SonSubgroups.DeleteHockey
                        // A level of -1 shows nothing. Otherwise the level is shown when the saver
                        // was never used, or when battery optimizations are ignored, the level is
                        // 20 or less and user.SiteSubject() is false. Level 15 gives "15%".
                        if (!user.isFunctionUsed(UseFunction.BATTER_SAVER) ||
                            (BatteryUtils.isIgnoringBatteryOptimizations() &&
                                    mainViewModel.batteryStatus.level <= 20 &&
                                    !user.SiteSubject())
                        ) {
                            description = "${mainViewModel.batteryStatus.level}%"
                        }
                    }
                }
                getString(R.string.tool_app_man) -> {
                    val user = com.bribeza.cleaner.repository.data.cache.SonSubgroups.DeleteHockey
                    if (!user.isFunctionUsed(UseFunction.APP_UNINSTALL)) {
                        val apps = mainViewModel.installedApps
                        // The count of installed apps is shown only until the app uninstall
                        // function has been used.
                        description = "${apps.size} App"
                    }
                }
                // Large files never gets a description, so its entry stays "".
                getString(R.string.function_large_files) -> {
                }
            }
            // Writes the value even when it is "", so an earlier description for this name is
            // cleared.
            mainViewModel.stringMap[funcName] = description
        }

        // 取前三个有内容的描述
        val tagArray = ArrayList<String>()

        // Walks the grid order and skips entries with an empty description. It stops at three,
        // because the size check runs before each add.
        for (func in functionList) {
            // 无描述, 跳过
            val desc = mainViewModel.stringMap[func] as String?
            if (desc == "") {
                continue
            }
            if (tagArray.contains(desc)) {
                continue
            }
            if (tagArray.size >= 3) {
                break
            }
            tagArray.add(func)
        }

        val updateList = ArrayList<String>()

        // Merges the previous tags with the new ones, without duplicates, so cells that lose a tag
        // are redrawn as well as cells that gain one.
        for (t in mainViewModel.stringList) {
            if (!updateList.contains(t)) {
                updateList.add(t)
            }
        }
        for (t in tagArray) {
            if (!updateList.contains(t)) {
                updateList.add(t)
            }
        }

        // 更新内容不一致
        if (!com.blankj.utilcode.util.CollectionUtils.isEqualCollection(tagArray, mainViewModel.stringList)) {
            mainViewModel.stringList.clear()
            mainViewModel.stringList.addAll(tagArray)
        }

        // 需要更新的更新内容
        for (tag in updateList) {
            // Looks up the cell by an item built from the tag. Positions with no bound view
            // holder, or holders that are not KeyBinder, are skipped. refreshItems covers those
            // through notifyItemChanged.
            val index = adapter.items.indexOf(DirectionAzerbaijani(tag))
            if (index != -1) {
                (binding.functionList.findViewHolderForAdapterPosition(index) as? KeyBinder)?.bindKey(
                    mainViewModel,
                    tag
                )
            }
        }
    }

    private fun setupViewPager() {
        // Without a context nothing is set up, including the pager adapter and the button
        // listeners.
        val context = context ?: return
        binding.EstonianTone.visibility = View.GONE
        binding.BackIteration.DegreesSmaller(true)
        binding.AmharicMapping.DegreesSmaller(true)
        // Child 0 of a ViewPager2 is its internal RecyclerView. The overscroll glow is turned off
        // there.
        viewPager.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        // All grid animation durations are zeroed and change animations are off, so rebinding a
        // description redraws the cell in place.
        val itemAnimator = binding.functionList.itemAnimator
        itemAnimator?.addDuration = 0L
        itemAnimator?.changeDuration = 0L
        itemAnimator?.moveDuration = 0L
        itemAnimator?.removeDuration = 0L
        (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        setupFunctionList()
        // 增加功能列表
        val adapter = viewPager.adapter
        // Page order starts with phone boost, and this order is what functionTitles[0] and the
        // indicator show first.
        functionTitles.addAll(
            listOf(
                getString(R.string.function_phone_boost),
                getString(R.string.function_junk_clean),
                getString(R.string.function_cpu_cooler),
                getString(R.string.function_battery_saver),
                getString(R.string.function_large_files),
            )
        )

        // The pager adapter is created only when the pager has none. Its pages read functionTitles
        // at call time.
        if (adapter == null) {
            viewPager.adapter =
                object : FragmentStateAdapter(this) {
                    override fun createFragment(position: Int): Fragment {
                        return FunctionFragment.newInstance(functionTitles[position])
                    }

                    override fun getItemCount(): Int {
                        return functionTitles.size
                    }
                }
        }
        viewPager.setPageTransformer { page, position ->
            transformPage(page, position)
        }
        // 保留全部页面
        viewPager.offscreenPageLimit = functionTitles.size

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // The button is enabled only while the pager is idle, so taps during a swipe or
                // settle are ignored.
                binding.function.isEnabled = state == ViewPager2.SCROLL_STATE_IDLE
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The selection updates the view model, both title views and the junk badge. Which
                // of the button or LowercaseRename with lottieFunName is shown depends on
                // FieldTennis.DeleteHockey.ExactProlog().
                val functionName = functionTitles[position]
                mainViewModel.selectPage(functionName)
                binding.function.text = functionName
                binding.lottieFunName.text = functionName

                // 判断是不是垃圾清理页面, 显示 size
                updateJunkCleanContent()

                if (!FieldTennis.DeleteHockey.ExactProlog()) {
                    binding.LowercaseRename.visibility = View.VISIBLE
                    binding.lottieFunName.visibility = View.VISIBLE
                    binding.function.visibility = View.INVISIBLE
                } else {
                    binding.function.visibility = View.VISIBLE
                    binding.LowercaseRename.visibility = View.GONE
                    binding.lottieFunName.visibility = View.GONE
                }
            }
        })

        binding.indicator.attachTo(viewPager)

        binding.function.clipToOutline = true
        binding.function.outlineProvider =
            SetsSubtracting(SizeUtils.dp2px(25.0f))

        // The initial state matches the false branch of onPageSelected, with the first title shown
        // and the button INVISIBLE but still holding its space, until a page is selected.
        binding.function.text = functionTitles[0]
        binding.lottieFunName.text = functionTitles[0]
        binding.lottieFunName.visibility = View.VISIBLE
        binding.LowercaseRename.visibility = View.VISIBLE
        binding.function.visibility = View.INVISIBLE
        val listener = View.OnClickListener {
            onMainButtonClick(context, it)
        }
        binding.function.setOnClickListener(listener)
        binding.LowercaseRename.setOnClickListener(listener)
    }

    /**
     * Runs at setup and on every later resume, so the statement appears or disappears as
     * FieldTennis.DeleteHockey.TrimmingTurkish() changes.
     */
    private fun updatePrivacyAgreement() {
        if (!FieldTennis.DeleteHockey.TrimmingTurkish()) {
            // 不需要显示, 显示中则关闭
            if (binding.tvPrivacyAgreement.visibility == View.VISIBLE) {
                binding.tvPrivacyAgreement.visibility = View.GONE
            }
            return
        }
        binding.tvPrivacyAgreement.visibility = View.VISIBLE
        // 高亮隐私协议的文本
        val context = context ?: return
        val privacy = context.getString(R.string.privacy_agreement)
        // The span covers the privacy_agreement phrase where it sits inside the
        // privacy_agreement_statement text.
        val privacyStartPosition =
            context.getString(R.string.privacy_agreement_statement).indexOf(privacy)
        var label =
            SpannableString(context.getString(R.string.privacy_agreement_statement))
        val privacySpan =
            PrivacyPolicySpan(context)
        label.setSpan(
            privacySpan,
            privacyStartPosition,
            privacyStartPosition + privacy.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvPrivacyAgreement.text = label
        // LinkMovementMethod is what routes taps on the text to the ClickableSpan's onClick.
        binding.tvPrivacyAgreement.movementMethod =
            LinkMovementMethod.getInstance()
    }

    /**
     * Updates only while the button shows the junk clean title and hides the badge on any other
     * page. It uses the same file sources and size rule as the junk entry in
     * updateFunctionDescriptions.
     */
    private fun updateJunkCleanContent() {
        val isJunkClean =
            binding.function.text.toString() == getString(R.string.function_junk_clean)

        if (isJunkClean) {
            val cleanerState = mainViewModel.currentScanner().fileScannerState()
            val scanned = cleanerState.scanning
            val filesList =
                if (cleanerState.active || !scanned) {
                    arrayOf(
                        mainViewModel.refreshFilteredFiles(),
                    )
                } else {
                    CleanCache.values().map {
                        mainViewModel.cacheFor(it)
                    }.toTypedArray()
                }
            var totalScanSize = 0L
            for (files in filesList) {
                for (file in files) {
                    totalScanSize += file.length
                }
            }
            binding.junkCleanContent.text =
                formatCapacity(totalScanSize, if (totalScanSize > 1024 * 1024) 1 else 0)
                    .let {
                        "+${it.size}${it.unit}"
                    }

            // Visibility is changed only when the wanted state differs from the current one, so
            // repeated calls from the scanning flow do not restart the pop-in.
            val currentHasShow = binding.ExactProlog.visibility == View.VISIBLE
            var needShowSize =
                if (totalScanSize != 0L &&
                    com.bribeza.cleaner.util.scanner.SonSubgroups.DeleteHockey()
                ) {
                    true
                } else {
                    false
                }
            if (needShowSize != currentHasShow) {
                binding.ExactProlog.visibility = if (needShowSize) View.VISIBLE else View.GONE
                if (needShowSize) {
                    binding.ExactProlog.scaleX = 0.0f
                    binding.ExactProlog.scaleY = 0.0f
                    ViewCompat.animate(binding.junkCleanContent).scaleX(1.0f).scaleY(1.0f).start()
                }
            }
        } else {
            binding.ExactProlog.visibility = View.GONE
        }
    }

    /**
     * Each call attaches a fresh two-column adapter that binds DirectionAzerbaijani items through
     * GenreAdverb(mainViewModel). It then rebuilds functionList from cleanItems.
     */
    private fun setupFunctionList() {
        val context = context ?: return
        adapter = TrimmingTurkish()
        binding.functionList.layoutManager =
            GridLayoutManager(context, 2)
        adapter.register(
            DirectionAzerbaijani::class.java,
            GenreAdverb(mainViewModel)
        )
        binding.functionList.adapter = adapter
        val functionItems =
            cleanItems(context)
        this.functionList.clear()
        this.functionList.addAll(functionItems.map { it.key })
        // Descriptions are computed before the items are handed over, so stringMap and stringList
        // already hold values when the items are first given to the adapter.
        updateFunctionDescriptions(*this.functionList.toTypedArray())
        adapter.SonSubgroups(functionItems)
    }

    /**
     * Recomputes the given descriptions, then notifies each matching grid position. Names without
     * an item are skipped.
     */
    private fun refreshItems(vararg funcArray: String) {
        updateFunctionDescriptions(*funcArray)
        for (tag in funcArray) {
            val index = adapter.items.indexOf(DirectionAzerbaijani(tag))
            if (index == -1) {
                continue
            }
            adapter.notifyItemChanged(index)
        }
    }

    /**
     * Gets the Context from updatePrivacyAgreement and keeps it for the click.
     */
    private class PrivacyPolicySpan(private val context: Context) : ClickableSpan() {

        /**
         * Calls FieldTennis.DeleteHockey.GenreAdverb() first, then opens the in-app browser with
         * the privacy_policy title and the URL from the constants store.
         */
        override fun onClick(widget: View) {
            FieldTennis.DeleteHockey.GenreAdverb()
            val title = context.getString(R.string.privacy_policy)
            val url =
                com.bribeza.cleaner.repository.constants.SonSubgroups.DeleteHockey.SonSubgroups()
            BrowserToolbarActivity.start(context, title, url)
        }

        /**
         * It does not call super, so the text takes only this colour and bold, without the default
         * link colour and underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = androidx.core.content.ContextCompat.getColor(context, R.color.color_33FFFA)
            ds.typeface = Typeface.DEFAULT_BOLD
        }
    }

    private fun initFlow() {
        val config = com.bribeza.cleaner.repository.data.cache.SonSubgroups.DeleteHockey
        // When isRateDayDue is true, it clears the function use times, zeroes both reminder
        // timestamps and clears the boost and battery save times.
        if (config.isRateDayDue()) {
            config.clearFunctionUseTimes()
            val trashUsed = com.bribeza.cleaner.repository.data.cache.BadStrings.DeleteHockey
            trashUsed.setLastCpuTemRemind(0)
            trashUsed.setLastCpuUsedRemind(0)
            trashUsed.clearBoostTime()
            trashUsed.clearBatSaveTime()
        }
        // Bound to the fragment's own lifecycle, so events are handled while the fragment is at
        // least started.
        EventIntentLiveData.INSTANCE.liveEvent.observe(this) {
            handleEvent(it)
        }

        lifecycle.addObserver(object : DefaultLifecycleObserver {

            // The first resume is skipped because setup has just done the same work. Each later
            // return to the screen refreshes the privacy text and the junk badge.
            private var firstResume = true

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                if (firstResume) {
                    firstResume = false
                } else {
                    updatePrivacyAgreement()
                    // 回到本页面时更新
                    updateJunkCleanContent()
                }
            }
        })

        lifecycleScope.launch {
            // Collection starts once the view lifecycle reaches CREATED and is cancelled when the
            // view is destroyed. withContext(Dispatchers.Main) runs the view updates on the main
            // thread.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                mainViewModel.scanningFlow
                    .collect {
                        withContext(Dispatchers.Main) {
                            updateJunkCleanContent()
                            refreshItems(getString(R.string.function_junk_clean))
                        }
                    }
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Each emission recomputes and redraws the phone boost and CPU cooler items.
                tempCpuViewModel.DirectionAzerbaijani()
                    .collect {
                        refreshItems(
                            getString(R.string.function_phone_boost),
                            getString(R.string.function_cpu_cooler),
                        )
                    }
            }
        }

        // The listener is tied to the fragment lifecycle. Each change stores the new status before
        // the battery item reads it in refreshItems.
        BatteryUtils.registerBatteryStatusChangedListener(
            this.lifecycle,
            object : BatteryUtils.BatteryListener {
                override fun onBatteryChanged(batteryInfo: BatteryInfo) {
                    mainViewModel.updateBatteryStatus(batteryInfo)
                    refreshItems(getString(R.string.function_battery_saver))
                }
            })

        mainViewModel.loadReport()
    }
}
