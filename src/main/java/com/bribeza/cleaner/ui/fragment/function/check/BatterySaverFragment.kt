/*
 * Shows a battery screen: the charge as a colored percentage and a filled bar, total and remaining
 * mAh, and either a remaining-time readout or, while charging, an estimated time to full. Battery
 * updates from BatteryUtils drive observeBatteryStatus, which computes the mAh values and the
 * charge estimate and switches between the charging layout and the hour/minute layout.
 * onRefreshData does a similar switch from isChargingMode, which is fixed when the fragment is
 * built, and starts the hour, minute and bar animators. The three ValueAnimator fields are shared
 * by these paths and by a lifecycle observer that rescales the hour text on resume and drops
 * listeners on destroy. Click handlers open the optimize, usage and battery-mode screens, and the
 * usage path can pass through a permission dialog and the system usage-access settings.
 */
package com.bribeza.cleaner.ui.fragment.function.check

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.BatteryManager
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.PermissionUtils
import com.video.cleaner.R
import com.bribeza.cleaner.CleanerApplication
import com.bribeza.cleaner.base.BaseFragment
import com.bribeza.cleaner.databinding.FragmentBatterySaverBinding
import com.bribeza.cleaner.repository.data.cache.BadStrings
import com.bribeza.cleaner.repository.data.cache.DiphthongHelper
import com.bribeza.cleaner.repository.data.cache.SonSubgroups
import com.bribeza.cleaner.repository.util.report.NineAccount
import com.bribeza.cleaner.repository.util.report.RequestProcess
import com.bribeza.cleaner.ui.activity.BatModeActivity
import com.bribeza.cleaner.ui.fragment.common.permission.UsagePerDialogFragment
import com.bribeza.cleaner.util.AbbreviationSpouse
import com.bribeza.cleaner.util.AmharicMapping
import com.bribeza.cleaner.util.BatteryInfo
import com.bribeza.cleaner.util.BatteryUtils
import com.bribeza.cleaner.util.NavigateUtils
import com.bribeza.cleaner.util.SetsSubtracting
import com.bribeza.cleaner.util.isFastClick as TryNotifies
import com.bribeza.cleaner.viewmodel.activity.AppManViewModel
import com.bribeza.cleaner.viewmodel.activity.TempCpuViewModel
import com.bribeza.cleaner.viewmodel.fragment.BatViewModel
import com.bribeza.cleaner.viewmodel.fragment.TemperatureViewModel
import kotlin.math.abs
import kotlinx.coroutines.launch

/**
 * initViews and onRefreshData override BaseFragment hooks, and the layout id passed here is the
 * view that the binding below attaches to.
 */
class BatterySaverFragment : BaseFragment(R.layout.fragment_battery_saver) {

    /**
     * CreateMethod.BIND attaches to the already inflated view, so the binding is usable only while
     * the fragment's view exists.
     */
    internal val binding by viewBinding<FragmentBatterySaverBinding>(CreateMethod.BIND)

    /**
     * Source tag passed to every navigation and report call. It is read lazily from the
     * origin_source argument set by newInstance and falls back to start_top when the argument or
     * the bundle is missing.
     */
    private val from by lazy { arguments?.getString("origin_source") ?: "start_top" }

    /**
     * Evaluated once when the fragment object is built. onRefreshData and the initial button state
     * keep this value even if the charger is later plugged or unplugged; live changes arrive only
     * through observeBatteryStatus.
     */
    private val isChargingMode = BadStrings.TryNotifies()

    /**
     * All four view models are scoped to the host activity, so their state is shared with other
     * screens of that activity and outlives this fragment's view.
     */
    private val temperatureVm: TemperatureViewModel by activityViewModels()
    private val cpuVm: TempCpuViewModel by activityViewModels()
    private val batVm: BatViewModel by activityViewModels()
    private val appManVm: AppManViewModel by activityViewModels()
    /**
     * Internal read-only accessors that expose two of the shared view models to code outside this
     * class.
     */
    internal val temperatureViewModel get() = temperatureVm
    internal val batteryViewModel get() = batVm

    /**
     * One reusable span builder per text view. Each setter clears its builder before rebuilding
     * it, so a call replaces the previous text instead of appending to it.
     */
    private val percentText = SpannableStringBuilder()
    private val hourText = SpannableStringBuilder()
    private val minuteText = SpannableStringBuilder()
    private val chargeText = SpannableStringBuilder()

    /**
     * Written by requestUsageAccess. usageAccessGranted records whether the usage-access settings
     * screen could be launched, and waitingForUsageSettings records whether the user was sent
     * there.
     */
    private var usageAccessGranted = true
    private var waitingForUsageSettings = false

    /**
     * Held so that later calls can strip listeners from the current animation, pause it or replace
     * it. The onDestroy of the observer added in onRefreshData clears and nulls all three.
     */
    private var hourAnimator: ValueAnimator? = null
    private var minuteAnimator: ValueAnimator? = null
    private var batteryAnimator: ValueAnimator? = null

    override fun initViews(savedInstanceState: Bundle?) {
        // Rounds the optimize button by clipping it to an outline provider built from 25 dp
        // converted to pixels.
        binding.optimize.apply {
            clipToOutline = true
            outlineProvider = SetsSubtracting(SizeUtils.dp2px(25F))
        }

        binding.optimize.AbbreviationSpouse(true)

        // Hands the view lifecycle, not the fragment lifecycle, to the temperature view model.
        temperatureVm.LowercaseRename(viewLifecycleOwner.lifecycle)

        // updateChargeButton is called both here, through the battery listener, and from
        // initClicks with isChargingMode, so whichever runs last decides the button state.
        observeBatteryStatus()

        initClicks()

        initFlow()
    }

    /**
     * Refresh path: starts the hour and minute count-up, shows the percentage and picks the layout
     * from isChargingMode. Unlike the battery listener, it reads the level directly from
     * BatteryManager.
     */
    override fun onRefreshData() {
        animateBattery(com.bribeza.cleaner.util.SetsSubtracting())

        // The percentage comes straight from BATTERY_PROPERTY_CAPACITY; for example, 64 shows as a
        // white "64 %".
        setPercentText(batteryLevel(), "%")

        if (isChargingMode) {
            // While charging, the bar fills from the current level to 100 and, with the repeat
            // settings below, restarts indefinitely. If the level is already 100, no new animator
            // is made and the settings apply to whatever animator is held.
            animateBatteryLevel(batteryLevel(), 100)
            batteryAnimator?.apply {
                repeatMode = ValueAnimator.RESTART // 循环播放
                repeatCount = ValueAnimator.INFINITE
            }

            binding.chargeLayout.setVisibility(View.VISIBLE)
            binding.hourView.setVisibility(View.GONE)
            binding.timeSeparator.setVisibility(View.GONE)
            binding.minuteView.setVisibility(View.GONE)

        } else {
            // When not charging, the bar grows once from empty to the current level. At level 0,
            // animateBatteryLevel sets the height to zero without animating.
            animateBatteryLevel(0, batteryLevel())
            binding.chargeLayout.setVisibility(View.GONE)
            binding.hourView.setVisibility(View.VISIBLE)
            binding.timeSeparator.setVisibility(View.VISIBLE)
            binding.minuteView.setVisibility(View.VISIBLE)
        }

        // The observer is attached to the fragment's lifecycle, so it sees every resume while the
        // fragment lives, and its onDestroy runs when the fragment itself is destroyed, not just
        // its view. Each call of onRefreshData adds another observer.
        lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)

                // Resets this application-wide flag on every resume. requestUsageAccess resets it
                // as well before leaving for system settings.
                CleanerApplication.DeleteHockey().ExtensionsWrestling = false

                val mode = DiphthongHelper.GenreAdverb()
                // Chooses a multiplier for the hour value from the saved power mode name: super
                // 1.25, simple 1.1, sleep 1.15, and 1.0 for any other mode.
                val multiplier =
                    if (mode == getString(R.string.super_power_mode)) 1.25f else if (mode == getString(
                            R.string.simple_power_mode
                        )
                    ) 1.1f else if (mode == getString(R.string.sleep_mode)) 1.15f else 1.0f

                // Runs only after the count-up animation has finished, so the rescaled value does
                // not compete with the animator's updates, and it does nothing while hourAnimator
                // is null. Example: 8 hours in super mode gives (8 * 1.25).toInt() = 10, shown as
                // "10 h".
                hourAnimator?.takeIf { !it.isRunning }?.let {
                    setHourText(((com.bribeza.cleaner.util.SetsSubtracting()) * multiplier).toInt().toString(), "h")
                }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)

                // Dropping the listeners first means a still-running animator can no longer call
                // the text or height setters. Nulling the fields lets the later null-safe calls
                // skip them.
                hourAnimator?.removeAllListeners()
                hourAnimator?.removeAllUpdateListeners();

                minuteAnimator?.removeAllListeners()
                minuteAnimator?.removeAllUpdateListeners();

                batteryAnimator?.removeAllListeners()
                batteryAnimator?.removeAllUpdateListeners();

                hourAnimator = null;
                minuteAnimator = null;
                batteryAnimator = null;
            }
        })

        appManVm.LowercaseRename()
    }

    /**
     * Starts three collectors in the fragment's lifecycleScope. repeatOnLifecycle(CREATED) runs
     * each block while the given lifecycle is at least CREATED, cancels it below that state and
     * restarts it on return. The first two follow the view lifecycle and the third follows the
     * fragment lifecycle.
     */
    private fun initFlow() {
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                observeTemperature()
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                observeCpu()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                observeUsage()
            }
        }
    }

    /**
     * Suspends inside collectTemperature, so this coroutine stays active for as long as the
     * enclosing repeatOnLifecycle block keeps it.
     */
    private suspend fun observeTemperature() {
        collectTemperature()
    }

    private fun observeCpu() {

    }

    private fun observeUsage() {

    }

    /**
     * True only when an activity is attached and the system resolves an activity for the
     * usage-access settings intent aimed at this package. It checks that the settings screen
     * exists, not that access is granted, and any exception yields false.
     */
    private val isUsageAccessEnabled: Boolean
        get() {
            return try {
                if (activity == null) {
                    false
                } else {
                    val intent =
                        Intent("android.settings.USAGE_ACCESS_SETTINGS", Uri.parse("package:com.video.cleaner"))
                    activity?.packageManager?.resolveActivity(intent, 0) != null
                }
            } catch (t: Throwable) {
                false
            }
        }

    /**
     * Called from the dialog callback after the user taps grant. Without usage access, it sends
     * the user to system settings and returns. With access, it sets the SonSubgroups flag, calls
     * appManVm.ElementCalorie() and opens the battery usage screen.
     */
    private fun requestUsageAccess() {
        val appHasUsage = appManVm.ExactProlog()

        if (!appHasUsage) {
            CleanerApplication.DeleteHockey().ExtensionsWrestling = false
            // The event name is sent before the launch attempt, so it goes out even if launching
            // fails.
            NineAccount.DeleteHockey("bat_charging_jump_settings")

            // startActivity throws when no activity handles the intent, and in that case the app
            // details page opened by PermissionUtils is the fallback.
            val success = try {
                startActivity(Intent("android.settings.USAGE_ACCESS_SETTINGS", Uri.parse("package:com.video.cleaner")))
                true
            } catch (e: Throwable) {
                false
            }

            if (!success) {
                PermissionUtils.launchAppDetailsSettings()
            }
            // Both flags are set whatever the outcome. waitingForUsageSettings stays true until a
            // later call finds access granted.
            usageAccessGranted = success
            waitingForUsageSettings = true
            return
        }

        waitingForUsageSettings = false

        // Takes the same three steps as the granted branch of the usage button click, so both
        // entry points reach the usage screen in the same state.
        SonSubgroups.GrandnieceIssuer(true)
        appManVm.ElementCalorie()
        activity?.let {
            NavigateUtils.TrimmingTurkish(
                it, getString(R.string.function_battery_usage), from
            )
        }
    }

    /**
     * The listener is tied to the fragment lifecycle and receives BatteryInfo updates. Each update
     * rewrites the mAh texts, the percentage and the bar, then either the charge estimate or the
     * time layout, and finally the button.
     */
    private fun observeBatteryStatus() {
        BatteryUtils.registerBatteryStatusChangedListener(lifecycle, object : BatteryUtils.BatteryListener {
            override fun onBatteryChanged(status: BatteryInfo) {
                // FULL counts as charging for the layout and the estimate. isChargingRaw, used
                // only for the button, is true only while the battery is actively charging, so a
                // full, plugged battery shows the charge layout with the plain optimize button.
                val isCharging =
                    status.status == BatteryManager.BATTERY_STATUS_CHARGING || status.status == BatteryManager.BATTERY_STATUS_FULL
                val isChargingRaw = status.status == BatteryManager.BATTERY_STATUS_CHARGING
                val totalMah: Int
                val remainingMah: Int
                // A capacity of -1.0 means the total is unknown. The total shows "--", the
                // remaining value comes from batVm, and totalMah is estimated from it and the
                // percent, or 0 when the percent is 0. abs keeps the diff below non-negative.
                if (status.capacity == -1.0) {
                    binding.totalMahView.setText(String.format(getString(R.string.text_total_mah), "--"))
                    remainingMah = batVm.BadStrings()
                    binding.remainMahView.setText(String.format(getString(R.string.text_total_mah), remainingMah.toString()))
                    // Integer division; for example, 1500 mAh remaining at 50 % gives 1500 * 100 /
                    // 50 = 3000.
                    totalMah = if (status.percent > 0) remainingMah * 100 / status.percent else 0
                } else {
                    totalMah = status.capacity.toInt()
                    binding.totalMahView.setText(String.format(getString(R.string.text_total_mah), totalMah.toString()))
                    // Example: a capacity of 4000 at 37 % gives (4000 * 0.01 * 37).toInt() = 1480
                    // mAh remaining.
                    remainingMah = (totalMah * 0.01F * (status.percent)).toInt()
                    binding.remainMahView.setText(
                        String.format(
                            getString(R.string.text_total_mah), remainingMah.toString()
                        )
                    )
                }

                // Divisor for the charge-time estimate, so a higher ratio means a shorter time. An
                // unplugged status also falls to 1.2, but the ratio is used only in the charging
                // branch.
                val ratio = when {
                    status.plugged == BatteryManager.BATTERY_PLUGGED_USB -> 1.0f // USB 充电
                    status.plugged == BatteryManager.BATTERY_PLUGGED_AC -> 1.7f // 交流电充电
                    else -> 1.2F // 其他充电方式
                }

                setPercentText(status.percent, "%")

                if (isCharging) {
                    // The same looping fill as in onRefreshData. A new animator is made on each
                    // charging update while the level is below 100.
                    animateBatteryLevel(batteryLevel(), 100)

                    batteryAnimator?.repeatMode = ValueAnimator.RESTART // 循环播放
                    batteryAnimator?.repeatCount = ValueAnimator.INFINITE

                    binding.chargeLayout.setVisibility(View.VISIBLE)
                    binding.hourView.setVisibility(View.GONE)
                    binding.timeSeparator.setVisibility(View.GONE)
                    binding.minuteView.setVisibility(View.GONE)
                    binding.tipView.setVisibility(View.GONE)

                    // Resets the start margin of the charge text to zero each time the charging
                    // layout is shown.
                    val layoutParams = binding.chargeView.layoutParams as FrameLayout.LayoutParams
                    layoutParams.marginStart = SizeUtils.dp2px(0F)
                    binding.chargeView.layoutParams = layoutParams

                    // The missing capacity in mAh. When the capacity is unknown and the percent is
                    // 0, totalMah is 0 and this value is minus the remaining amount, which abs
                    // turns positive.
                    val diff = totalMah - remainingMah

                    // 预计充满所需的小时数
                    val optimizeHours: Number = if (abs(diff) == 0) {
                        0.0F
                    } else {
                        // Estimate in hours = |diff| / 1000 / ratio. Estimates of one hour or less
                        // get 0.1 h (6 minutes) added, which turns the value into a Double, hence
                        // the Number type. Example: 800 mAh missing over USB gives 0.8 + 0.1 = 0.9
                        // h.
                        val hours = abs(diff) / 1000F / ratio
                        if (hours <= 1F) abs(diff) / 1000F / ratio + 0.1 else hours
                    }

                    val leftOptimizeMinutes = optimizeHours.toFloat() * 60F % 60 // 优化的分钟数

                    // Minutes are the fractional hour times 60, modulo 60. Example: 2000 mAh
                    // missing on AC gives 2000 / 1000 / 1.7 ≈ 1.176 h, which is 1 h and 70.59 % 60
                    // = 10 m, shown as "1 h 10 m". An estimate of 0.9 h shows "54 m", and a diff
                    // of 0 shows "0 m".
                    if (optimizeHours.toInt() == 0) {
                        setChargeText(minute = leftOptimizeMinutes.toInt().toString(), minuteUnit = "m")

                    } else {
                        val optimizeMins = leftOptimizeMinutes.toInt()
                        // Whole hours with no leftover minutes, such as 2.0 h, show only "2 h".
                        if (optimizeMins == 0) {
                            setChargeText(optimizeHours.toInt().toString(), "h")

                        } else {
                            setChargeText(optimizeHours.toInt().toString(), "h", optimizeMins.toString(), "m")
                        }
                    }

                } else {
                    // Stops the looping fill and sets the bar directly to the reported percent.
                    // pause keeps the animator in its field.
                    batteryAnimator?.pause()

                    setBatteryHeight(status.percent)

                    binding.chargeLayout.setVisibility(View.GONE)
                    binding.hourView.setVisibility(View.VISIBLE)
                    binding.timeSeparator.setVisibility(View.VISIBLE)
                    binding.minuteView.setVisibility(View.VISIBLE)
                }
                // Uses the raw flag, so the button shows its charge variant only while the status
                // is CHARGING.
                updateChargeButton(isChargingRaw)
            }
        })
    }

    /**
     * Counts the hour text up from 0 to hours and the minute text from 0 to a random value over
     * ANIMATION_DURATION. (Math.random() * 10).toInt() is 0 to 9, so adding 1 gives 1 to 10.
     */
    private fun animateBattery(hours: Int) {
        val randomMinute = (Math.random() * 10).toInt() + 1

        // With no positive hours and the fragment attached, only the minute text is set, to "10
        // m". The hour text keeps its previous value and no animators are created.
        if (hours <= 0 && isAdded) {
            if (hours <= 0) {
                setMinuteText("10", "m")
            } else {
                setHourText(hours.toString(), "h")
                setMinuteText(randomMinute.toString(), "m")
            }
            return
        }
        // Listeners of a previous animator are removed before it is replaced, so its updates
        // cannot overwrite the new count.
        hourAnimator?.removeAllListeners()
        hourAnimator?.removeAllUpdateListeners()
        hourAnimator = ValueAnimator.ofInt(0, hours).setDuration(ANIMATION_DURATION).apply {
            // isAdded guards every update, because the text setters need the activity and the
            // binding.
            addUpdateListener { val v = it.animatedValue
                if (v is Int && isAdded) setHourText(v.toString(), "h") }
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // On end, the animator detaches its own listeners and stays in the field, idle.
                // That is the not-running state the resume observer checks for.
                override fun onAnimationEnd(animation: Animator) {
                    hourAnimator?.removeAllListeners()
                    hourAnimator?.removeAllUpdateListeners()
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }

        minuteAnimator?.removeAllListeners()
        minuteAnimator?.removeAllUpdateListeners()
        minuteAnimator = ValueAnimator.ofInt(0, randomMinute).setDuration(ANIMATION_DURATION).apply {
            addUpdateListener { val v = it.animatedValue
                if (v is Int && isAdded) setMinuteText(v.toString(), "m") }
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    minuteAnimator?.removeAllListeners()
                    minuteAnimator?.removeAllUpdateListeners()
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
    }

    /**
     * && binds tighter than ||, so this animates when rising to a non-zero level, or whenever the
     * fragment is not added. Otherwise, as with (100, 100) or (0, 0), it sets the height at once.
     */
    private fun animateBatteryLevel(startLevel: Int, endLevel: Int) {
        if (startLevel < endLevel && endLevel != 0 || !isAdded) {
            // The previous animator is stopped and released before a new one is made, so only one
            // bar animation runs. LinearInterpolator fills at a constant rate.
            batteryAnimator?.removeAllListeners()
            batteryAnimator?.removeAllUpdateListeners();
            batteryAnimator?.cancel()
            batteryAnimator = null
            batteryAnimator = ValueAnimator.ofInt(startLevel, endLevel)
                .setDuration(ANIMATION_DURATION)
                .apply {
                    addUpdateListener { val v = it.animatedValue; if (v is Int && isAdded) setBatteryHeight(v) }
                    interpolator = LinearInterpolator()
                    start()
                }
            return
        }
        setBatteryHeight(endLevel)
    }

    /**
     * Colors by level: above 50 is white, 20 to 50 inclusive is color_FFD92A, and below 20 is
     * color_FF8DD1. The number is 30 dp and the unit 18 dp, separated by a space. The builder is
     * cleared even when no activity is attached, but nothing is written to the view then.
     */
    private fun setPercentText(percent: Int, unit: String) {
        percentText.clear()
        activity?.let {
            if (percent > 50) {
                AmharicMapping.DeleteHockey(
                    percentText, percent.toString(), arrayOf<Any>(ForegroundColorSpan(ContextCompat.getColor(it, R.color.white)), AbsoluteSizeSpan(30, true), StyleSpan(Typeface.NORMAL)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                percentText.append(" ")
                if (unit.isNotEmpty())
                    AmharicMapping.DeleteHockey(percentText, unit, arrayOf<Any>(ForegroundColorSpan(ContextCompat.getColor(it, R.color.white)), AbsoluteSizeSpan(18, true), StyleSpan(Typeface.NORMAL)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            } else if (percent in 20..50) {
                AmharicMapping.DeleteHockey(
                    percentText, percent.toString(), arrayOf<Any>(ForegroundColorSpan(ContextCompat.getColor(it, R.color.color_FFD92A)), AbsoluteSizeSpan(30, true), StyleSpan(Typeface.NORMAL)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                percentText.append(" ")
                if (unit.isNotEmpty()) AmharicMapping.DeleteHockey(percentText, unit, arrayOf<Any>(ForegroundColorSpan(ContextCompat.getColor(it, R.color.color_FFD92A)), AbsoluteSizeSpan(18, true), StyleSpan(Typeface.NORMAL)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            } else {
                AmharicMapping.DeleteHockey(
                    percentText, percent.toString(), arrayOf<Any>(ForegroundColorSpan(ContextCompat.getColor(it, R.color.color_FF8DD1)), AbsoluteSizeSpan(30, true), StyleSpan(Typeface.NORMAL)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                percentText.append(" ")
                if (unit.isNotEmpty()) AmharicMapping.DeleteHockey(percentText, unit, arrayOf<Any>(ForegroundColorSpan(ContextCompat.getColor(it, R.color.color_FF8DD1)), AbsoluteSizeSpan(18, true), StyleSpan(Typeface.NORMAL)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.percentView.setText(percentText)
        }
    }

    /**
     * An empty hour omits the number and its space, and an empty unit omits the unit. Both parts
     * are white, at 30 dp and 18 dp.
     */
    private fun setHourText(hour: String, unit: String) {
        hourText.clear()
        activity?.let {
            if (hour.isNotEmpty()) {
                AmharicMapping.DeleteHockey(hourText, hour, arrayOf<Any>(ForegroundColorSpan(Color.WHITE), AbsoluteSizeSpan(30, true), StyleSpan(Typeface.NORMAL)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                hourText.append(" ")
            }
            if (unit.isNotEmpty()) {
                AmharicMapping.DeleteHockey(hourText, unit, arrayOf<Any>(ForegroundColorSpan(Color.WHITE), AbsoluteSizeSpan(18, true), StyleSpan(Typeface.NORMAL)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            binding.hourView.setText(hourText)
        }
    }

    /**
     * The bar height is the level's percentage of 125 dp in pixels. Example: at density 2.0, 125
     * dp is 250 px, so level 60 gives 150 px.
     */
    private fun setBatteryHeight(level: Int) {
        val layoutParams = binding.batteryView.layoutParams as FrameLayout.LayoutParams
        layoutParams.height = (level / 100.0F * SizeUtils.dp2px(125F)).toInt()
        binding.batteryView.layoutParams = layoutParams
    }

    /**
     * Switches title and icon: the charge title and charge icon while charging, the plain optimize
     * title and icon otherwise. Exactly one of the two icons is visible.
     */
    private fun updateChargeButton(isCharging: Boolean) {
        if (!isCharging) {
            binding.optimizeTitle.setText(getString(R.string.optimize))
            binding.chargeIcon.setVisibility(View.GONE)
            binding.optimizeIcon.setVisibility(View.VISIBLE)
        } else {
            binding.optimizeTitle.setText(getString(R.string.optimize_charge))
            binding.chargeIcon.setVisibility(View.VISIBLE)
            binding.optimizeIcon.setVisibility(View.GONE)
        }
    }

    /**
     * Same layout as setHourText, but for the minute view.
     */
    private fun setMinuteText(minute: String, unit: String) {
        minuteText.clear()
        activity?.let {
            if (minute.isNotEmpty()) {
                AmharicMapping.DeleteHockey(minuteText, minute, arrayOf<Any>(ForegroundColorSpan(Color.WHITE), AbsoluteSizeSpan(30, true), StyleSpan(Typeface.NORMAL)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                minuteText.append(" ")
            }

            if (unit.isNotEmpty()) {
                AmharicMapping.DeleteHockey(
                    minuteText,
                    unit,
                    arrayOf<Any>(
                        ForegroundColorSpan(Color.WHITE),
                        AbsoluteSizeSpan(18, true),
                        StyleSpan(Typeface.NORMAL)
                    ),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            binding.minuteView.setText(minuteText)
        }
    }

    /**
     * All parts default to empty, so callers pass only what they show. Each non-empty part except
     * the minute unit is followed by a space, so ("1", "h", "10", "m") builds "1 h 10 m". Numbers
     * use 30 dp and units 18 dp, all white.
     */
    private fun setChargeText(hour: String = "", hourUnit: String = "", minute: String = "", minuteUnit: String = "") {
        chargeText.clear()
        activity?.let {
            if (hour.isNotEmpty()) {
                AmharicMapping.DeleteHockey(
                    chargeText,
                    hour,
                    arrayOf<Any>(
                        ForegroundColorSpan(ContextCompat.getColor(it, R.color.white)),
                        AbsoluteSizeSpan(30, true),
                        StyleSpan(Typeface.NORMAL)
                    ),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                chargeText.append(" ")
            }

            if (hourUnit.isNotEmpty()) {
                AmharicMapping.DeleteHockey(chargeText, hourUnit, arrayOf<Any>(ForegroundColorSpan(Color.WHITE), AbsoluteSizeSpan(18, true), StyleSpan(Typeface.NORMAL)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                chargeText.append(" ")
            }

            if (minute.isNotEmpty()) {
                AmharicMapping.DeleteHockey(chargeText, minute, arrayOf<Any>(ForegroundColorSpan(ContextCompat.getColor(it, R.color.white)), AbsoluteSizeSpan(30, true), StyleSpan(Typeface.NORMAL)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                chargeText.append(" ")
            }

            if (minuteUnit.isNotEmpty()) {
                AmharicMapping.DeleteHockey(chargeText, minuteUnit, arrayOf<Any>(ForegroundColorSpan(Color.WHITE), AbsoluteSizeSpan(18, true), StyleSpan(Typeface.NORMAL)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            binding.chargeView.setText(chargeText)
        }
    }

    /**
     * Returns the current charge percent from BATTERY_PROPERTY_CAPACITY. It needs an attached
     * context, because the non-null cast of the service lookup fails without one.
     */
    private fun batteryLevel(): Int {
        val batteryManager = context?.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        return abs(batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY))
    }

    /**
     * Sets the button from the construction-time charging flag, then wires the three buttons. Each
     * handler first returns early when TryNotifies() is true.
     */
    private fun initClicks() {
        updateChargeButton(isChargingMode)

        binding.optimize.setOnClickListener { v ->
            if (v.TryNotifies()) return@setOnClickListener
            val context = context ?: return@setOnClickListener

            // Maps the saved mode name to a report key. RequestProcess.SonSubgroups is called only
            // for the four known modes, but navigation happens for any mode.
            val mode = DiphthongHelper.GenreAdverb()
            val modeName =
                if (mode == getString(R.string.super_power_mode)) "super" else if (mode == getString(
                        R.string.simple_power_mode
                    )
                ) "simple" else if (mode == getString(R.string.sleep_mode)) "sleep" else if (mode == getString(
                        R.string.default_mode
                    )
                ) "default" else ""

            if (modeName.isNotEmpty()) {
                RequestProcess.SonSubgroups(22, modeName, 0L, from) }

            NavigateUtils.TrimmingTurkish(context, getString(R.string.function_battery_check), from)
        }

        binding.usageButton.setOnClickListener { v ->
            if (v.TryNotifies()) {
                return@setOnClickListener
            }

            // When the usage-access settings screen cannot be resolved, the usage screen opens
            // directly and false is passed to SonSubgroups.GrandnieceIssuer, skipping the dialog.
            if (!isUsageAccessEnabled) {
                SonSubgroups.GrandnieceIssuer(false)
                NavigateUtils.TrimmingTurkish(
                    v.context, getString(R.string.function_battery_usage), from
                )
                return@setOnClickListener
            }

            // 检查是否已授予权限
            if (!appManVm.ExactProlog()) {
                // 没有权限，弹出授权对话框
                showUsageDialog(getString(R.string.function_battery_usage))
            } else {
                // 已经有权限，跳转到对应页面
                SonSubgroups.GrandnieceIssuer(true)
                appManVm.ElementCalorie()
                NavigateUtils.TrimmingTurkish(
                    v.context, getString(R.string.function_battery_usage), from
                )
            }
        }

        binding.batteryButton.setOnClickListener {

            if (it.TryNotifies()) return@setOnClickListener

            // Opens the battery mode screen with the source tag, only while an activity is
            // attached.
            activity?.let { activity -> BatModeActivity.DeleteHockey(activity, from) } }
    }

    /**
     * The callback is registered before the dialog is added so that its destruction is seen. Only
     * UsagePerDialogFragment instances are handled: requestUsageAccess runs when the dialog's
     * arguments hold user_click_grant = true, and the callback unregisters itself on the first
     * such destruction so repeated dialogs do not stack callbacks. With false, fragments nested
     * below the direct children are not reported.
     */
    private fun showUsageDialog(functionName: String) {
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {

            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                super.onFragmentDestroyed(fm, f)
                if (f is UsagePerDialogFragment) {
                    if (f.arguments?.getBoolean("user_click_grant", false) == true) {
                        requestUsageAccess()
                    }
                    childFragmentManager.unregisterFragmentLifecycleCallbacks(this)
                }
            }
        }, false)
        val usagePerDialogFragment = UsagePerDialogFragment.LhsDivisor.DeleteHockey(functionName)
        // The dialog is added without a container and tagged with its toString.
        // commitAllowingStateLoss lets the add go through even after the state has been saved.
        childFragmentManager.beginTransaction().add(usagePerDialogFragment, usagePerDialogFragment.toString()).commitAllowingStateLoss()
    }

    companion object {
        /**
         * Duration in milliseconds shared by the hour, minute and bar animators.
         */
        const val ANIMATION_DURATION = 2000L

        /**
         * Stores the source tag under origin_source, which the lazy from property reads.
         */
        fun newInstance(from: String) = BatterySaverFragment()
            .apply { arguments = Bundle().apply {putString("origin_source", from) } }
    }
}
