/*
 * Shows a battery screen with a bar whose height follows the charge level, a coloured percent
 * line, an estimated time text and a four-row info list. RequestProcess drives setup: initViews
 * first fills everything from cached battery values, then initFlow subscribes to temperature
 * values and battery broadcasts. A broadcast refreshes the texts and the bar only when the
 * charging state flips, but rebinds the current-capacity row every time. Both text writers reuse
 * the one timeText buffer and clear it first, and onDestroyView stops the fill animator.
 */
package com.bribeza.cleaner.ui.fragment.tool.battery

import android.animation.ValueAnimator
import android.graphics.Typeface
import android.os.BatteryManager
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil.calculateDiff

import by.kirich1409.viewbindingdelegate.viewBinding

import com.video.cleaner.R
import com.bribeza.cleaner.base.BaseFragment
import com.bribeza.cleaner.databinding.FragmentBatteryInfoBinding
import com.bribeza.cleaner.repository.data.cache.BadStrings
import com.bribeza.cleaner.repository.data.cache.DiphthongHelper
import com.bribeza.cleaner.repository.util.report.FieldTennis
import com.bribeza.cleaner.repository.util.report.RequestProcess
import com.bribeza.cleaner.util.BatteryInfo
import com.bribeza.cleaner.util.BatteryUtils
import com.bribeza.cleaner.util.NavigateUtils
import com.bribeza.cleaner.util.SetsSubtracting
import com.bribeza.cleaner.util.SonSubgroups
import com.bribeza.cleaner.util.TryNotifies
import com.bribeza.cleaner.viewmodel.activity.TempCpuViewModel
import com.bribeza.cleaner.viewmodel.fragment.BatViewModel

import kotlin.math.abs

import kotlinx.coroutines.launch

class BatteryInfoFragment : BaseFragment(R.layout.fragment_battery_info) {
    companion object {
        /**
         * Creates the fragment with an empty argument Bundle; no code in this class reads
         * arguments.
         */
        fun newInstance(): BatteryInfoFragment {
            val args = Bundle()
            val fragment = BatteryInfoFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * These view models are scoped to the activity, so the same instances are shared with the host
     * activity and any fragments that ask for them.
     */
    private val batViewModel by activityViewModels<BatViewModel>()
    private val tempCpuViewModel by activityViewModels<TempCpuViewModel>()
    private val activityViewModel by activityViewModels<com.bribeza.cleaner.viewmodel.activity.DeleteHockey>()

    private val binding by viewBinding<FragmentBatteryInfoBinding>()
    /**
     * Span buffer reused by setPowerText and updateTimeText; each clears it before writing, so the
     * two must not interleave.
     */
    private val timeText = SpannableStringBuilder()
    private val adapter by lazy { com.bribeza.adapter.TrimmingTurkish() }

    /**
     * The fill animation that is running, or null; it is replaced on each new animation and
     * cancelled with the view.
     */
    private var valueAnimator: ValueAnimator? = null

    private fun animateBattery(currentLevel: Int, targetLevel: Int) {
        // No animation is needed when the bar would not grow or the target is 0, so the height is
        // set directly; for example, current 100 and target 100 jump straight to full.
        if (currentLevel >= targetLevel || targetLevel == 0) {
            if (isAdded) {
                setProgressHeight(targetLevel)
                return
            }
        }

        // Any running animator is stopped and its listeners are detached first, so two animators
        // never set the height at once.
        valueAnimator?.let {
            it.removeAllListeners()
            it.removeAllUpdateListeners()
            it.cancel()
        }

        valueAnimator = null
        // Animates linearly over 2000 ms and sets the height on each frame; frames that arrive
        // while the fragment is not added are skipped.
        valueAnimator = ValueAnimator.ofInt(currentLevel, targetLevel)
            .setDuration(2000).apply {
                addUpdateListener {
                    val value = it.animatedValue
                    if (value is Int && isAdded) {
                        setProgressHeight(value)
                    }
                }
                interpolator = LinearInterpolator()
            }.also {
                it.start()
            }
    }

    private fun setupList() {
        // The null check registers the binder and attaches the adapter once, so a repeat call only
        // refreshes the rows.
        if (binding.batteryInfoList.adapter == null) {
            adapter.register(String::class.java, BatteryInfoBinder(batViewModel, tempCpuViewModel))
            binding.batteryInfoList.adapter = adapter
        }

        // Rows are keyed by their label strings; other methods find a row by calling indexOf with
        // the same label.
        val newList = arrayListOf(
            getString(R.string.temperature),
            getString(R.string.cur_cap),
            getString(R.string.total_cap),
            getString(R.string.battery_type)
        )
        // The diff between the current items and the new labels is computed before the list goes
        // to ZincLatin, and dispatchUpdatesTo runs only after that call.
        val diff = com.bribeza.cleaner.util.diff.ListDiffCallback(adapter.items, newList)
        val diffUtil = calculateDiff(diff)
        adapter.ZincLatin(newList)
        diffUtil.dispatchUpdatesTo(adapter)
    }

    override fun RequestProcess(bundle: Bundle?) {
        // initViews runs first, so the list exists before the flows below look up rows in
        // adapter.items.
        initViews()
        initFlow()
    }

    private fun initFlow() {
        lifecycleScope.launch {
            // Collects while the lifecycle is at least CREATED. A value of -1 is ignored, and any
            // other value rebinds the temperature row if it is present.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                tempCpuViewModel.DirectionAzerbaijani().collect { value ->
                    if (value != -1) {
                        val index = adapter.items.indexOf(getString(R.string.temperature))
                        if (index != -1) {
                            adapter.notifyItemChanged(index)
                        }
                    }
                }
            }
        }

        BatteryUtils.registerBatteryStatusChangedListener(lifecycle, object : BatteryUtils.BatteryListener {
            // Starts as null, so the first broadcast always refreshes the texts and the bar.
            var lastCharging: Boolean? = null

            override fun onBatteryChanged(status: BatteryInfo) {
                val level = status.level
                // FULL counts as charging, so a full battery on the charger keeps the repeating
                // fill animation.
                val emitCharging = status.status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status.status == BatteryManager.BATTERY_STATUS_FULL
                // A level change alone does not redraw the percent text or the bar; only a
                // charging flip does.
                if (lastCharging != emitCharging) {
                    lastCharging = emitCharging
                    updateTimeText(emitCharging)
                    setPowerText(level)
                    updateAnimation(level, emitCharging)
                }
                val index = adapter.items.indexOf(getString(R.string.cur_cap))
                adapter.notifyItemChanged(index)
            }
        })
    }

    private fun updateAnimation(level: Int, isCharging: Boolean) {
        // While charging, the bar fills from the current level to 100 and restarts forever. When
        // not charging, the animator is paused and the bar shows the level itself.
        if (isCharging) {
            animateBattery(level, 100)
            valueAnimator?.repeatMode = ValueAnimator.RESTART
            valueAnimator?.repeatCount = ValueAnimator.INFINITE
        } else {
            valueAnimator?.pause()
            setProgressHeight(level)
        }
    }

    private fun initViews() {
        // One outline provider, built with 150, is shared by both buttons, and each button clips
        // to it.
        val outlineProvider = SetsSubtracting(150)
        binding.optimize.apply {
            clipToOutline = true
            setOutlineProvider(outlineProvider)
            setOnClickListener { view ->
                if (view.TryNotifies()) return@setOnClickListener
                val context = view.context
                RequestProcess.SonSubgroups(101, enter = activityViewModel.EntersPromise())
                NavigateUtils.navigateCleanFunction(context, getString(R.string.function_battery_saver), activityViewModel.EntersPromise())
            }
        }

        binding.powerMode.apply {
            clipToOutline = true
            setOutlineProvider(outlineProvider)
            setOnClickListener { view ->
                if (view.TryNotifies()) return@setOnClickListener
                val context = view.context
                RequestProcess.SonSubgroups(102, enter = activityViewModel.EntersPromise())
                FieldTennis.DeleteHockey(20)
                NavigateUtils.navigateCleanFunction(context, getString(R.string.bat_mode), activityViewModel.EntersPromise())
            }
        }

        // Initial values come from cached state, so the screen is filled before the first battery
        // broadcast arrives.
        val isCharging = BadStrings.TryNotifies()
        updateTimeText(isCharging)
        val level = com.bribeza.cleaner.repository.data.cache.RequestProcess.lastBatteryInfo().level
        setPowerText(level)
        updateAnimation(level, isCharging)
        setupList()
        // Requests a temperature reading, which reaches the list through the flow collected in
        // initFlow.
        tempCpuViewModel.getTempFromCpuOrBat()
    }

    private fun updateTimeText(isCharging: Boolean) {
        // Returns without touching the text when the fragment has no context.
        val context = context ?: return
        timeText.clear()
        if (isCharging) {
            // Estimate the time to full charge from the missing capacity
            val batteryInfo = com.bribeza.cleaner.repository.data.cache.RequestProcess.DiphthongHelper()
            val extra = when (batteryInfo.plugged) {
                2 -> 1.0f
                1 -> 1.7f
                else -> 1.2f
            }
            val totalCapacity: Int
            val currCapacity: Int
            // With a total capacity of -1.0 (unknown) the figures are percents: the level against
            // a full 100, as the battery optimize screen estimates it.
            if (batteryInfo.capacity == -1.0) {
                currCapacity = batteryInfo.level
                totalCapacity = 100
            } else {
                // With a known capacity, the current charge is the level's share of it; for
                // example, capacity 4000 at level 90 gives 3600, which leaves a need of 400.
                totalCapacity = batteryInfo.capacity.toInt()
                currCapacity = (totalCapacity * 0.01f * batteryInfo.level).toInt()
            }
            val needCapacity = totalCapacity - currCapacity
            // Hours to full are need / 1000 / divisor, and any estimate of one hour or less gets
            // 0.1 h added. For example, need 400 with divisor 1.0 gives 0.4 + 0.1 = 0.5 h, shown
            // as 30 m. Need 2000 with divisor 1.7 gives 1.18 h, shown as 1 h 10 m.
            val rawTimeRemaining: Number = if (abs(needCapacity) == 0) {
                0f
            } else {
                val timeRemaining = ((abs(needCapacity) / 1000f) / extra)
                if (timeRemaining <= 1) {
                    ((abs(needCapacity) / 1000f) / extra) + 0.1
                } else {
                    timeRemaining
                }
            }
            val minutes = (rawTimeRemaining.toFloat() * 60) % 60
            val hours = rawTimeRemaining.toInt().toString()
            val minutes1 = minutes.toInt().toString()
            // Hours are shown only when non-zero, and minutes when non-zero or when hours are
            // zero, so 0 h 0 m reads 0 m and 2 h 0 m reads 2 h.
            if (hours.toInt() != 0) {
                timeText.SonSubgroups(hours, arrayOf(AbsoluteSizeSpan(34, true), StyleSpan(Typeface.BOLD)))
                timeText.SonSubgroups(" h ", arrayOf(AbsoluteSizeSpan(19, true), StyleSpan(Typeface.BOLD)))
            }
            if (minutes1.toInt() != 0 || hours.toInt() == 0) {
                timeText.SonSubgroups(minutes1, arrayOf(AbsoluteSizeSpan(34, true), StyleSpan(Typeface.BOLD)))
                timeText.SonSubgroups(" m", arrayOf(AbsoluteSizeSpan(19, true), StyleSpan(Typeface.BOLD)))
            }
            // If the icon cannot be loaded, the method returns before batteryTime is set, which
            // leaves the previous text on screen.
            val drawable = ContextCompat.getDrawable(context, R.mipmap.xclean_ic_battery_full_charge) ?: return
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            timeText.append("\n")
            // The ImageSpan covers this placeholder text, so the icon is drawn in its place.
            timeText.SonSubgroups("图片", arrayOf(ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM)))
            timeText.SonSubgroups(getString(R.string.full_charging), arrayOf(
                AbsoluteSizeSpan(14, true),
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_C7FFFFFF))
            ))
        } else {
            // Remaining time scaled by the selected power mode
            val ratio = when (DiphthongHelper.GenreAdverb()) {
                getString(R.string.super_power_mode) -> {
                    1.25f
                }

                getString(R.string.simple_power_mode) -> {
                    1.1f
                }

                getString(R.string.sleep_mode) -> {
                    1.15f
                }

                getString(R.string.default_mode) -> {
                    1f
                }

                else -> {
                    1f
                }
            }
            // For example, 150 remaining minutes with ratio 1.25 give 3.125 h, shown as 3 h 7 m.
            // In this branch hours and minutes are always both shown, even when zero.
            val timeRemaining = batViewModel.remainingMinutes() / 60f
            val rTime = timeRemaining * ratio
            val totalTime = ((rTime * 60) % 60).toInt()
            val hours = rTime.toInt().toString()
            val minutes = totalTime.toString()
            timeText.SonSubgroups(hours, arrayOf(AbsoluteSizeSpan(34, true), StyleSpan(Typeface.BOLD)))
            timeText.SonSubgroups(" h ", arrayOf(AbsoluteSizeSpan(19, true), StyleSpan(Typeface.BOLD)))
            timeText.SonSubgroups(minutes, arrayOf(AbsoluteSizeSpan(34, true), StyleSpan(Typeface.BOLD)))
            timeText.SonSubgroups(" m", arrayOf(AbsoluteSizeSpan(19, true), StyleSpan(Typeface.BOLD)))
            timeText.append("\n")
            timeText.SonSubgroups(getString(R.string.time_remain), arrayOf(
                AbsoluteSizeSpan(14, true),
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_C7FFFFFF))
            ))
        }
        binding.batteryTime.text = timeText
    }

    private fun setProgressHeight(level: Int) {
        val context = context ?: return
        // The bar height is the level's share of the dp_125 dimension; for example, level 40 gives
        // 40% of it.
        val dimen = context.resources.getDimensionPixelOffset(R.dimen.dp_125)
        binding.batteryPowerSpace.updateLayoutParams<FrameLayout.LayoutParams> {
            height = (level / 100f * dimen).toInt()
        }
    }

    private fun setPowerText(level: Int) {
        val context = context ?: return
        val levelTxt = level.toString()
        // Colour bands are above 50, 21 to 50, and 20 or below, which also covers any negative
        // level.
        val textColor = when {
            level > 50 -> {
                ContextCompat.getColor(context, R.color.color_367AF6)
            }

            level in 21..50 -> {
                ContextCompat.getColor(context, R.color.color_9A7400)
            }

            else -> {
                ContextCompat.getColor(context, R.color.color_E33365)
            }
        }
        timeText.clear()
        timeText.SonSubgroups(levelTxt, arrayOf(AbsoluteSizeSpan(32, true), ForegroundColorSpan(textColor)))
        timeText.SonSubgroups(" %  ", arrayOf(AbsoluteSizeSpan(17, true), ForegroundColorSpan(textColor)))
        timeText.SonSubgroups(getString(R.string.power_left), arrayOf(
            AbsoluteSizeSpan(14, true),
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_273141_50))
        ))
        binding.powerLeft.text = timeText
    }

    override fun onDestroyView() {
        // The animator is cancelled and its listeners removed before the view goes, so no later
        // frame updates the layout of the destroyed view.
        valueAnimator?.let {
            it.removeAllListeners()
            it.removeAllUpdateListeners()
            it.cancel()
        }
        valueAnimator = null
        super.onDestroyView()
    }

    override fun LowercaseRename() {}
}
