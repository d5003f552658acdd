/*
 * Drives one home-screen card whose page is picked by the string stored under PAGE_KEY, compared
 * against localized function names, and shows a Lottie animation plus two floating circles that
 * each hold a value, a unit and a label. initView sizes the Lottie view and circles, then
 * observeFlows subscribes to battery, temperature and lifecycle events, and each of them ends in
 * updateCircles refreshing both circles. Only the junk clean page binds CpuUseService. Once
 * connected, the service gets scanCallback, which feeds scan progress back into MainViewModel, and
 * startAutoScan may start a scan there. Circle text counts up from zero when a circle is still
 * empty and is written directly after that. onDestroy releases the animators and the service
 * binding.
 */
package com.bribeza.cleaner.ui.fragment.main

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.IBinder
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.CreateMethod
import com.bribeza.cleaner.TrimmingTurkish
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.ScreenUtils as FeatDescribes
import com.blankj.utilcode.util.SDCardUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.video.cleaner.R
import com.bribeza.cleaner.RequestProcess
import com.bribeza.cleaner.base.BaseFragment
import com.bribeza.cleaner.component.service.CpuUseService
import com.bribeza.cleaner.databinding.FragmentFunctionBinding
import com.bribeza.cleaner.model.CapacitySize
import com.bribeza.cleaner.repository.data.cache.EntersPromise
import com.bribeza.cleaner.repository.util.report.ZincLatin
import com.bribeza.cleaner.util.BadStrings
import com.bribeza.cleaner.util.TrimmingTurkish
import com.bribeza.cleaner.util.DeleteHockey
import com.bribeza.cleaner.util.NavigateUtils
import com.bribeza.cleaner.util.SonSubgroups
import com.bribeza.cleaner.util.TryNotifies
import com.bribeza.cleaner.util.scanner.CleanCache
import com.bribeza.cleaner.util.scanner.ScanType
import com.bribeza.cleaner.viewmodel.activity.MainViewModel
import com.bribeza.cleaner.viewmodel.activity.TempCpuViewModel
import com.bribeza.cleaner.viewmodel.fragment.BatViewModel
import com.bribeza.live.event.EventIntentLiveData
import com.bribeza.live.event.EventWrapper
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.bribeza.cleaner.util.containsSpecialChar

/**
 * Function 卡片通用 Fragment
 * - 对应 fragment_function.xml
 * - 一个 Fragment 支持所有 Page，由 PAGE_KEY 区分
 */
class FunctionFragment :
    BaseFragment(R.layout.fragment_function) {

    companion object {
        const val PAGE_KEY = "page_key"
        const val ANIMATION_DURATION_MS = 2000L
        /**
         * Stands in for zero values. setLeftText shows it as 0.00, while setRightText gets
         * ZERO_TEXT.toFloat() and so shows 0.0, because it prints the float with Float.toString.
         */
        const val ZERO_TEXT = "0.00"

        /**
         * Builds a fragment for one page. pageKey reads the key lazily from the arguments, so it
         * must be stored here before the fragment first uses pageKey.
         */
        fun newInstance(page: String): FunctionFragment {
            return FunctionFragment().apply {
                arguments = Bundle().apply {
                    putString(PAGE_KEY, page)
                }
            }
        }
    }

    /**
     * CreateMethod.BIND binds the fragment_function view that is already inflated, so the binding
     * is only usable while the fragment has a view.
     */
    internal val binding: FragmentFunctionBinding by viewBinding(CreateMethod.BIND)

    /** 当前 Page Key */
    internal val pageKey: String by lazy {
        // Falls back to an empty string when there are no arguments. An empty key matches no
        // branch in updateCircles or applyCircleMargins, and updateAnimation returns without
        // loading a file.
        arguments?.getString(PAGE_KEY) ?: ""
    }

    /**
     * Scoped to the hosting activity, so every FunctionFragment page shares the same scan state
     * and currentPage.
     */
    internal val mainViewModel: MainViewModel by activityViewModels()

    private val tempCpuViewModel: TempCpuViewModel by activityViewModels()

    private val batViewModel: BatViewModel by activityViewModels()

    /**
     * busAnimator drives the right circle and valueAnimator the left one. Each field holds only
     * the most recent animator, and that one is cancelled in onDestroy.
     */
    private var busAnimator: ValueAnimator? = null

    /**
     * Available internal storage in bytes as of the last updateCapacity call; it is also the free
     * figure used for usedPercent.
     */
    private var startMark = 0L
    private var valueAnimator: ValueAnimator? = null
    /**
     * Percent of internal storage in use. It keeps its previous value whenever the total size
     * reads as 0.
     */
    private var usedPercent: Int = 0

    /**
     * Null until onServiceConnected runs, and null again after a disconnect or onDestroy, so every
     * use goes through a safe call.
     */
    private var cpuService: RequestProcess? = null
    /**
     * Set only right after bindService, so onDestroy unbinds only on the junk clean page, the one
     * page that binds.
     */
    private var serviceBound = false
    private var capacity = CapacitySize("0", "B")
    private var capacityValue = ""
    private var capacityUnit = ""
    /**
     * One builder per circle is reused for every redraw and cleared first, so animation frames do
     * not allocate new builders.
     */
    private val leftText = SpannableStringBuilder()
    private val rightText = SpannableStringBuilder()
    /**
     * Holds the two endless floating animators that applyCircleMargins creates. It is emptied both
     * there and in onDestroy.
     */
    internal val animators = ArrayList<Animator>()
    /**
     * adjustCircleSize runs first because it loads the first Lottie file and lays out the circles.
     * observeFlows then registers the collectors and lifecycle callbacks that later call
     * updateCircles.
     */
    override fun initView(savedInstanceState: Bundle?) {
        adjustCircleSize()
        tempCpuViewModel.getTempFromCpuOrBat()
        observeFlows()
        setupClicks()
    }

    /**
     * Intentionally empty here; all collection is set up in observeFlows, called from initView.
     */
    override fun initFlows() {}

    /** 绑定服务并注册生命周期与数据监听 */
    @SuppressLint("ClickableViewAccessibility")
    private fun observeFlows() {
        // Returns without binding the service or registering any observer when the fragment has no
        // context.
        val context = context ?: return
        if (pageKey == getString( R.string.function_junk_clean)){
            val intent = Intent(context, CpuUseService::class.java)
            // BIND_AUTO_CREATE starts the service if needed. The binder arrives later through
            // serviceConnection.onServiceConnected, not synchronously.
            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
            serviceBound = true

            lifecycleScope.launch{
                // Every emission of scanningFlow reloads the Lottie file, so the junk page can
                // switch between its scanning and idle animation files.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED){
                    mainViewModel.scanningFlow.collect {
                        updateAnimation()
                    }
                }
            }
        }
        // This observer sits on the fragment lifecycle, not the view lifecycle, so these callbacks
        // follow the fragment's own resume, stop and destroy.
        lifecycle.addObserver (object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                if (serviceBound) {
                    try {
                        // The context captured in observeFlows is used for unbinding. Any
                        // Throwable is recorded to Crashlytics and printed, and cpuService is
                        // cleared either way.
                        context.unbindService(serviceConnection)
                    } catch (t: Throwable) {
                        FirebaseCrashlytics.getInstance().recordException(t)
                        t.printStackTrace()
                    }
                    cpuService = null
                }
                // Stops the floating and count-up animators so they stop updating the circles
                // after destruction.
                animators.forEach { it.cancel() }
                animators.clear()
                valueAnimator?.cancel()
                busAnimator?.cancel()

            }

            override fun onResume(owner: LifecycleOwner) {
                val timeCache = com.bribeza.cleaner.repository.data.cache.DiphthongHelper.DeleteHockey
                // 超过 30 分钟：自动扫描并发送恢复事件
                timeCache.getLeaveApplication().also {
                    // A stored value of 0 skips the check. Otherwise the gap must exceed 30 *
                    // 60_000 = 1,800,000 ms; a gap of 31 minutes (1,860,000 ms) runs the auto
                    // scan, sends event_use_function_restore and resets the stored leave time.
                    if (it != 0L && System.currentTimeMillis() - it > 30 * 60_000
                    ) {
                        startAutoScan()
                        EventIntentLiveData.send(
                            EventWrapper( "event_use_function_restore")
                        )
                        timeCache.resetLeaveApplication()
                    }
                }
                // 超过 10 分钟：自动扫描
                timeCache.getFrontApplicationTime().also {
                    if (it != 0L) {
                        // Here the threshold is 10 * 60_000 = 600,000 ms, after which
                        // setFrontApplicationTime is called. When both this check and the 30
                        // minute check pass on one resume, startAutoScan runs twice.
                        if (System.currentTimeMillis() - it > 10 * 60_000) {
                            startAutoScan()
                            timeCache.setFrontApplicationTime()
                        }
                    }
                }
                // When the current scanner reports isStopScan, every CleanCache key gets an empty
                // list, unless the file scanner is still scanning. The scanning flag is set to
                // false in both cases.
                if (mainViewModel.currentScanner().isStopScan()
                ) {
                    if (!mainViewModel.currentScanner().fileScannerState().scanning) {
                        CleanCache.values().forEach { key ->
                            mainViewModel.putCache(key, arrayListOf())
                        }
                    }
                    mainViewModel.updateScanning(false)
                }
                // A fresh temperature request and a circle redraw on every resume keep the
                // displayed values current after the app returns.
                tempCpuViewModel.getTempFromCpuOrBat()
                updateCircles()
            }

            override fun onStop(owner: LifecycleOwner) {
                // Only when the activity is finishing are the scan mode name and scanCallback
                // passed to the service's BadStrings. A stop that merely sends the app to the
                // background skips this.
                if (activity?.isFinishing == true) {
                    try {
                        val key = mainViewModel.scanMode
                        cpuService?.BadStrings(key.name, scanCallback)

                    } catch (t: Throwable) {
                        FirebaseCrashlytics.getInstance().recordException(t)
                        t.printStackTrace()
                    }
                }
            }
        })
        // Each flow gets its own child coroutine because collect suspends until cancelled;
        // collecting both in one block would never reach the second collector.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    batViewModel.batteryCapacityFlow.collect {
                        updateCircles()
                    }
                }
                launch {
                    tempCpuViewModel.temperatureFlow
                        .collect {
                            updateCircles()
                        }
                }
            }
        }
    }

    /** 点击跳转清理入口 */
    private fun setupClicks() {

        // When TryNotifies() on the clicked view returns true, the listener returns before logging
        // the event or navigating.
        val onClick = View.OnClickListener { v ->
            if (v.TryNotifies()) return@OnClickListener
            ZincLatin.DeleteHockey("cleaner_click_main_button")
            // Both circles share this listener and open the clean function for the current page,
            // with start_top_bubble as the source string.
            NavigateUtils.navigateCleanFunction(v.context, pageKey, "start_top_bubble")
        }
        binding.tvCircleLeft.setOnClickListener(onClick)
        binding.tvCircleRight.setOnClickListener(onClick)

    }

    /** 刷新左右两个圆圈的数据 */
    internal fun updateCircles() {
        // Runs updateCapacity first so the storage pages read a fresh usedPercent, capacityValue
        // and capacityUnit.
        updateCapacity()
        // Pages are matched against localized string resources in order; a pageKey that matches
        // none of them leaves both circles untouched.
        when (pageKey) {
            getString(R.string.function_junk_clean) -> {
                // An empty circle means this is the first fill, so the value animates up from
                // zero. Later refreshes write the value directly and leave any running count-up
                // animation alone.
                if (binding.tvCircleLeft.text.isEmpty()) {
                    animateLeft(
                        usedPercent,
                        "%",
                        getString(R.string.used_space)
                    )
                } else {
                    setLeftText(
                        usedPercent.toString(),
                        "%",
                        getString(R.string.used_space)
                    )
                }
                if (binding.tvCircleRight.text.isEmpty()) {
                    animateRight(
                        capacityValue,
                        capacityUnit,
                        getString(R.string.free_space)
                    )
                } else {
                    // capacityValue is a string; if toFloat throws, the exception is swallowed and
                    // the right circle keeps its previous text.
                    try {
                        setRightText(
                            capacityValue.toFloat(),
                            capacityUnit,
                            getString(R.string.free_space)
                        )
                    } catch (e: Exception) {
                    }
                }
            }
            getString( R.string.function_phone_boost) -> {
                if (binding.tvCircleLeft.text.isEmpty()) {
                    // The first fill passes the value scaled by 100 and cut to an Int, so 45.67
                    // starts the animation toward 45.
                    animateLeft(
                        (BadStrings.DeleteHockey.TrimmingTurkish() * 100).toInt(),
                        "%",
                        getString(R.string.used_memory)
                    )
                } else {
                    // On refresh the same value keeps one decimal. When SonSubgroups() is true for
                    // its string form, ZERO_TEXT is shown; otherwise RoundingMode.DOWN truncates,
                    // so 45.67 shows as 45.6.
                    val cpuU = BadStrings.DeleteHockey.TrimmingTurkish() * 100
                    val usedCpu = if (cpuU.toString().SonSubgroups())
                        ZERO_TEXT else
                        cpuU.toBigDecimal().setScale(1, RoundingMode.DOWN).toString()
                    setLeftText(
                        usedCpu,
                        "%",
                        getString(R.string.used_memory)
                    )
                }
                // boost 空闲内存显示
                val avz = BadStrings.DeleteHockey.DeleteHockey()
                // The free-memory figure uses the same ZERO_TEXT substitution and one-decimal
                // truncation, and it always shows the fixed unit GB.
                val freeSize =
                    if (avz.toString().SonSubgroups())
                    ZERO_TEXT else
                        avz.toBigDecimal()
                    .setScale(1, RoundingMode.DOWN)
                        .toString()
                if (binding.tvCircleRight.text.isEmpty()) {
                    animateRight(
                        freeSize,
                        "GB",
                        getString(R.string.free_memory)
                    )
                } else {
                    try {
                        setRightText(
                            freeSize.toFloat(),
                            "GB",
                            getString(R.string.free_memory)
                        )
                    } catch (e: Exception) {
                    }
                }
            }
            getString( R.string.function_cpu_cooler) -> {


                if (binding.tvCircleLeft.text.isEmpty()) {
                    animateLeft(
                        (BadStrings.DeleteHockey.TrimmingTurkish() * 100).toInt(),
                        "%",
                        getString(R.string.used_memory)
                    )
                }
                else {
                    // BigDecimal(Double) takes the exact binary value of the double, and
                    // setScale(1, DOWN) then truncates toward zero, so 37.29 shows as 37.2.
                    val cpuL = BadStrings.DeleteHockey.TrimmingTurkish() * 100
                    val usedCpuL =
                        if (cpuL.toString().SonSubgroups())
                        ZERO_TEXT else
                            BigDecimal(cpuL.toDouble())
                        .setScale(1, RoundingMode.DOWN)
                            .toString()
                    setLeftText(
                        usedCpuL,
                        "%",
                        getString(R.string.used_memory)
                    )
                }
                // The first fill animates toward ExactProlog(), while later refreshes show
                // readTemperature(). Both use the unit string returned by
                // EntersPromise.DeleteHockey.BadStrings().
                if (binding.tvCircleRight.text.isEmpty()) {
                    animateRight(
                        tempCpuViewModel.ExactProlog().toString(),
                        EntersPromise.DeleteHockey.BadStrings(),
                        getString(R.string.temperature)
                    )
                } else {
                    try {
                        setRightText(
                            tempCpuViewModel.readTemperature().toFloat(),
                            EntersPromise.DeleteHockey.BadStrings(),
                            getString(R.string.temperature)
                        )
                    } catch (e: Exception) {
                    }
                }
            }
            getString( R.string.function_battery_saver) -> {
                if (binding.tvCircleLeft.text.isEmpty()) {
                    animateLeft(
                        batViewModel.currentCapacity(),
                        "%",
                        getString(R.string.power_left)
                    )
                } else {
                    setLeftText(
                        batViewModel.currentCapacity().toString(),
                        "%",
                        getString(R.string.power_left)
                    )
                }
                // Integer division drops the leftover minutes: 150 minutes gives 2 and 59 minutes
                // gives 0.
                val CriticalCapacityL =
                    (batViewModel.remainingMinutes() / 60)
                // A quotient of 0 is shown as 0.1 h instead of 0, so 45 remaining minutes displays
                // as 0.1.
                val remainTime =
                    if (CriticalCapacityL == 0 ) "0.1" else CriticalCapacityL.toString()
                if (binding.tvCircleRight.text.isEmpty()) {
                    animateRight(
                        remainTime,
                        "h",
                        getString(R.string.available)
                    )
                } else {
                    try {
                        setRightText(
                            remainTime.toFloat(),
                            "h",
                            getString(R.string.available)
                        )
                    } catch (e: Exception) {
                    }
                }
            }
            // The large files page shows the same storage figures as the junk clean page: used
            // percent on the left, free space with its unit on the right.
            getString( R.string.function_large_files) -> {
                if (binding.tvCircleLeft.text.isEmpty()) {
                    animateLeft(
                        usedPercent,
                        "%",
                        getString(R.string.used_space)
                    )
                } else {
                    setLeftText(
                        usedPercent.toString(),
                        "%",
                        getString(R.string.used_space)
                    )
                }
                if (binding.tvCircleRight.text.isEmpty()) {
                    animateRight(
                        capacityValue,
                        capacityUnit,
                        getString(R.string.free_space)
                    )
                } else {
                    try {
                        setRightText(
                            capacityValue.toFloat(),
                            capacityUnit,
                            getString(R.string.free_space)
                        )
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /** 设置动画文字 */
    private fun setLeftText(v1: String, v2: String, v3: String) {
        // Returns and leaves the old text in place when the fragment is detached, since the label
        // colour lookup needs a context.
        val context =
            activity ?: return
        leftText.clear()
        if (v1.isNotEmpty()) {
            // The value is passed with white colour, a 25dp absolute size and normal style, so it
            // is the most prominent part of the circle.
            leftText.DeleteHockey(v1,
                arrayOf<Any>(
                    ForegroundColorSpan(Color.WHITE),
                    AbsoluteSizeSpan(
                        dimenPx(R.dimen.dp_25), false),
                    StyleSpan(Typeface.NORMAL)
                ),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (v2.isNotEmpty()) {
            // The unit gets a leading space and a smaller 15dp size, so a value of 75 with %
            // renders as 75 %, followed by a line break and the label.
            leftText.DeleteHockey(" $v2",
                arrayOf<Any>(
                    ForegroundColorSpan(Color.WHITE),
                    AbsoluteSizeSpan(
                        dimenPx(R.dimen.dp_15), false),
                    StyleSpan(Typeface.NORMAL)
                ),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        leftText.append("\n")
        if (v3.isNotEmpty()) {
            // The label sits on the second line, at 12dp and in color_E6FFFFFF instead of plain
            // white.
            leftText.DeleteHockey(v3,
                arrayOf<Any>(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.color_E6FFFFFF)),
                    AbsoluteSizeSpan(
                        dimenPx(R.dimen.dp_12), false),
                    StyleSpan(Typeface.NORMAL)
                ),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvCircleLeft.text = leftText
    }

    /** 动画百分比增长 */
    private fun animateLeft(targetValue: Int, v1: String, v2: String) {
        // A target of 0 skips the animation and shows ZERO_TEXT, which setLeftText prints as 0.00.
        if (targetValue == 0) {
            setLeftText(ZERO_TEXT, v1, v2)
            return
        }
        // Counts whole numbers from 0 to the target over 2000 ms with accelerate-decelerate
        // easing. Each frame rewrites the left text, so a target of 75 ends showing 75.
        valueAnimator = ValueAnimator.ofInt(0, targetValue).apply {
            duration = ANIMATION_DURATION_MS
            interpolator = AccelerateDecelerateInterpolator()

            addUpdateListener { animation ->
                setLeftText(
                    animation.animatedValue.toString(),
                    v1,
                    v2
                )
            }
            start()
        }
    }

    /** 普通清理页自动触发扫描 */
    private fun startAutoScan() {
        // Returns when the fragment is detached, since getString below needs a context.
        if (context == null) return
        // 仅在普通清理首页触发扫描
        if (pageKey == getString( R.string.function_junk_clean) &&
            com.bribeza.cleaner.util.scanner.SonSubgroups.DeleteHockey()
        ) {
            try {
                // Only the junk clean page scans, and only while the check in scanner.SonSubgroups
                // returns true. The scan type is set to AUTO before the mode name goes to the
                // service's DegreesSmaller, and any Throwable is recorded to Crashlytics.
                mainViewModel.currentScanner().setScanType(
                        ScanType.AUTO.key)
                val key = mainViewModel.scanMode
                cpuService?.DegreesSmaller(key.name)
            } catch  (t: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(t)
                t.printStackTrace()
            }

        }
    }

    /**
     * AIDL callback stub handed to the service. Its methods are called through the binder, so this
     * code moves work onto lifecycleScope instead of touching views directly.
     */
    private val scanCallback = object : com.bribeza.cleaner.TrimmingTurkish.Stub() {


        override fun SerializedGames() {
            val scanner = mainViewModel.currentScanner()
            val state = mainViewModel.currentScanner().fileScannerState()
            // Returns when the current scanner's state is neither scanning nor active, so no file
            // list update is launched.
            if (!state.scanning && !state.active) {
                return
            }
            // updateScanFileList runs on Dispatchers.IO and receives the scanner instance read
            // before the launch.
            lifecycleScope.launch(Dispatchers.IO) {
                updateScanFileList(scanner)
            }
        }

        override fun ZincLatin(finished: Boolean) {
            // Forwards the service's finished flag straight to MainViewModel.updateScanning.
            mainViewModel.updateScanning(finished)
        }

        // The remaining two callbacks do nothing in this fragment.
        override fun AbbreviationSpouse(json: String) {}

        override fun EstonianTone(message: String?) {}
    }

    private var serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // Wraps the raw binder, passes the scan mode name and scanCallback to the service's
            // TryNotifies, then calls startAutoScan only when a non-null service came back.
            cpuService = RequestProcess.Stub.asInterface(service)
            val key = mainViewModel.scanMode
            try {
                cpuService?.TryNotifies(key.name, scanCallback)
            } catch   (t: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(t)
                t.printStackTrace()
            }
            cpuService?.let {
                startAutoScan()
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // After a disconnect, every cpuService?. call in this class does nothing, while
            // the binding stays until onDestroy unbinds it.
            cpuService = null
        }
    }

    /**
     * Screen height is compared in pixels: at 1920 px or less the Lottie view is 200dp tall, above
     * that 230dp. The Lottie file and the circle margins are applied afterwards.
     */
    private fun adjustCircleSize() {
        if (FeatDescribes.getScreenHeight() <= 1920
        ) {
            binding.functionLottie.layoutParams.height = dimenPx(R.dimen.dp_200)
        } else {
            binding.functionLottie.layoutParams.height = dimenPx(R.dimen.dp_230)
        }
        updateAnimation()
        applyCircleMargins()
    }

    private fun applyCircleMargins() {
        val leftParams =
            binding.tvCircleLeft.layoutParams as ConstraintLayout.LayoutParams
        // MATCH_CONSTRAINT with the ratio W,1:1 makes ConstraintLayout derive each circle's width
        // from its height, so both circles stay square.
        leftParams.width =
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        leftParams.dimensionRatio =
            "W,1:1"
        val rightParams =
            binding.tvCircleRight.layoutParams as ConstraintLayout.LayoutParams
        rightParams.width =
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        rightParams.dimensionRatio = "W,1:1"
        // Counts as small only when height is at most 1920 px and density is at least 2.0. It
        // picks a lower bottom margin on the junk, boost and large files pages.
        val smallScreen = FeatDescribes.getScreenHeight() <= 1920 &&
                FeatDescribes.getScreenDensity() >= 2.0
        // Left circles get start and bottom margins, right circles end and bottom margins. The dp
        // values come from resources, so they scale with density.
        when (pageKey) {
            getString( R.string.function_junk_clean) -> {
                if (smallScreen) {
                    leftParams.setMargins(
                        dimenPx(R.dimen.dp_15),
                        0,
                        0,
                        dimenPx(R.dimen.dp_240)
                    )
                } else {
                    leftParams.setMargins(
                        dimenPx(R.dimen.dp_15),
                        0,
                        0,
                        dimenPx(R.dimen.dp_270)
                    )
                }
                rightParams.setMargins(
                    0,
                    0,
                    dimenPx(R.dimen.dp_36),
                    dimenPx(R.dimen.dp_134)
                )
            }
            getString( R.string.function_phone_boost) -> {
                leftParams.setMargins(
                    dimenPx(R.dimen.dp_28),
                    0,
                    0, dimenPx(R.dimen.dp_244))
                if (smallScreen) {
                    rightParams.setMargins(
                        0, 0,
                        dimenPx(R.dimen.dp_15),
                        dimenPx(R.dimen.dp_250)
                    )
                } else {
                    rightParams.setMargins(
                        0, 0,
                        dimenPx(R.dimen.dp_15),
                        dimenPx(R.dimen.dp_280)
                    )
                }


            }
            getString( R.string.function_cpu_cooler) -> {
                leftParams.setMargins(
                    dimenPx(R.dimen.dp_19),
                    0, 0,
                    dimenPx(R.dimen.dp_124)
                )
                rightParams.setMargins(
                    0, 0,
                    dimenPx(R.dimen.dp_29),
                    dimenPx(R.dimen.dp_147))


            }
            getString(  R.string.function_battery_saver) -> {
                leftParams.setMargins(
                    dimenPx(R.dimen.dp_19),
                    0, 0,
                    dimenPx(R.dimen.dp_157)
                )
                rightParams.setMargins(
                    0, 0,
                    dimenPx(R.dimen.dp_32),
                    dimenPx(R.dimen.dp_137)
                )
            }
            getString( R.string.function_large_files) -> {
                leftParams.setMargins(
                    dimenPx(R.dimen.dp_18),
                    0, 0,
                    dimenPx(R.dimen.dp_137)
                )
                if (smallScreen) {
                    rightParams.setMargins(
                        0, 0,
                        dimenPx(R.dimen.dp_15),
                        dimenPx(R.dimen.dp_250))
                } else {
                    rightParams.setMargins(
                        0, 0,
                        dimenPx(R.dimen.dp_15),
                        dimenPx(R.dimen.dp_280))
                }
            }
        }
        // Old floating animators are cancelled before new ones start, so repeated calls do not
        // stack several translation animations on the same views.
        animators.forEach { it.cancel() }
        animators.clear()
        binding.tvCircleLeft.layoutParams = leftParams
        binding.tvCircleLeft.requestLayout()
        binding.tvCircleRight.layoutParams = rightParams
        binding.tvCircleRight.requestLayout()
        // Index 0 targets the left circle and index 1 the right one. Both start together and move
        // in step.
        intArrayOf(0, 1).forEach { index ->
            val target = if (index == 0) binding.tvCircleLeft else binding.tvCircleRight
            // Each circle moves 20 px up and back over 1500 ms, restarting forever until it is
            // cancelled.
            val t = ObjectAnimator.ofFloat(
                target,
                "translationY",
                0f, -20f, 0f).apply {
                duration = 1500L
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.RESTART
                start()
            }
            animators.add(t)
        }
    }

    /** 设置动画文字 */
    private fun setRightText(v1: Float, v2: String, v3: String) {
        val context =activity ?: return

        rightText.clear()
        // Unlike setLeftText, the value is always written, even when it is 0, using
        // Float.toString, so 12.3f shows as 12.3.
        rightText.DeleteHockey(
            v1.toString(),
            arrayOf<Any>(
                ForegroundColorSpan(Color.WHITE),
                AbsoluteSizeSpan( dimenPx(R.dimen.dp_23), false),
                StyleSpan(Typeface.NORMAL)
            ),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (v2.isNotEmpty()) {
            rightText.DeleteHockey(
                " $v2",
                arrayOf<Any>(
                    ForegroundColorSpan(Color.WHITE),
                    AbsoluteSizeSpan(dimenPx(R.dimen.dp_13), false),
                    StyleSpan(Typeface.NORMAL)
                ),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        rightText.append("\n")
        if (v3.isNotEmpty()) {
            rightText.DeleteHockey(
                v3,
                arrayOf<Any>(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.color_E6FFFFFF
                        )
                    ),
                    AbsoluteSizeSpan(dimenPx(R.dimen.dp_12), false),
                    StyleSpan(Typeface.NORMAL)
                ),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvCircleRight.text = rightText
    }

    /** 动画数值增长 */
    private fun animateRight(v1: String, v2: String, v3: String) {
        // A value that does not parse as a float is recorded to Crashlytics and treated as 0,
        // which then takes the static zero path.
        val target =
            try {
                v1.toFloat()
            } catch (t: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(t)
                t.printStackTrace()
                ZERO_TEXT.toFloat()
            }
        // Only a target of exactly 0 is shown as a static 0.0; any other value is animated.
        if (v1.SonSubgroups() || target == 0f) {
            setRightText(ZERO_TEXT.toFloat(), v2, v3)
            return
        }

        // Animates a float from 0 to the target over 2000 ms with the same easing as the left
        // circle.
        busAnimator = ValueAnimator.ofFloat(0f, target).apply {
            duration = ANIMATION_DURATION_MS
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animation ->
                try {
                    // When SonSubgroups() is true for the frame's string form, 0 is shown for that
                    // frame; otherwise the animated value is parsed back to a float.
                    val value =
                        if (animation.animatedValue.toString().SonSubgroups())
                        0f else
                            animation.animatedValue.toString().toFloat()
                    // BigDecimal is built from the decimal string, not the binary float, so an
                    // animated 12.37 truncates with RoundingMode.DOWN to 12.3.
                    val result =  BigDecimal(value.toString()).setScale(
                            1, RoundingMode.DOWN)
                            .toFloat()
                    setRightText(result, v2, v3)
                } catch (_: Exception) {
                    // Any exception inside a frame shows 0 for that frame; the animation keeps
                    // running.
                    setRightText(0F, v2, v3)
                }
            }
            start()
        }
    }

    private fun updateCapacity() {
        // SDCardUtils reports sizes in bytes. The free bytes go to RequestProcess.DeleteHockey,
        // whose CapacitySize supplies the size string and unit for the right circle.
        startMark = SDCardUtils.getInternalAvailableSize()
        capacity = com.bribeza.cleaner.model.RequestProcess.DeleteHockey(startMark, 1)
        capacityValue =
           capacity.size
        capacityUnit =
            capacity.unit
        val total = SDCardUtils.getInternalTotalSize()
        val  free = startMark
        if (total != 0L) {
            // Integer math: 64,000,000,000 total and 16,000,000,000 free gives 48,000,000,000 *
            // 100 / 64,000,000,000 = 75. The total != 0 guard avoids division by zero.
            usedPercent = ((total - free) * 100 / total).toInt()
        }
    }

    /**
     * 更新动画
     */
    internal fun updateAnimation() {
        // Only the junk clean page switches files, based on mainViewModel.isScanning. Every other
        // page has one fixed file, and an unknown page gets an empty name.
        val animationFileName = if (pageKey == getString(R.string.function_junk_clean)) {
            if (mainViewModel.isScanning) {
                "xclean_home_junk_scanning.json"
            } else {
                "xclean_home_junk.json"
            }
        } else if (pageKey ==getString( R.string.function_phone_boost)) {
            "xclean_home_boost.json"
        } else if (pageKey == getString(R.string.function_cpu_cooler)) {
            "xclean_home_cpu.json"
        } else if (pageKey == getString(R.string.function_battery_saver)) {
            "xclean_home_battery.json"
        } else if (pageKey == getString(R.string.function_large_files)) {
            "xclean_home_file.json"
        } else ""
        if (TextUtils.isEmpty(animationFileName)) {
            return
        }
        // The view's tag remembers the loaded file name, so repeated calls with the same page and
        // scan state neither reload nor restart the animation.
        if (binding.functionLottie.tag != animationFileName) {
            binding.functionLottie.tag = animationFileName
            binding.functionLottie.cancelAnimation()
            binding.functionLottie.setAnimation(animationFileName)
            // Playback starts only when this page is mainViewModel.currentPage; other pages load
            // the file and stay still.
            if (pageKey == mainViewModel.currentPage) {
                binding.functionLottie.playAnimation()
            }
        }
    }

    private fun dimenPx(@DimenRes id: Int): Int {
        // Returns 0 when the fragment is detached, so margins and text sizes computed then come
        // out as 0.
        return context?.resources?.getDimensionPixelSize(id) ?: 0
    }
}
