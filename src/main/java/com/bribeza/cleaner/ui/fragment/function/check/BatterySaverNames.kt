package com.bribeza.cleaner.ui.fragment.function.check

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Lifecycle
import com.bribeza.cleaner.databinding.FragmentBatterySaverBinding
import com.bribeza.cleaner.ui.activity.BatModeActivity
import com.bribeza.cleaner.ui.fragment.common.permission.UsagePerDialogFragment
import com.bribeza.cleaner.util.BatteryInfo
import com.bribeza.cleaner.util.appendWithSpans
import com.bribeza.cleaner.viewmodel.activity.AppManViewModel
import com.bribeza.cleaner.viewmodel.fragment.BatViewModel
import com.bribeza.cleaner.viewmodel.fragment.TemperatureViewModel
import com.video.cleaner.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// The names the battery saver screen and its collectors use for members declared elsewhere.

/** Appends text carrying the given spans (the screen's span helper). */
internal fun com.bribeza.cleaner.util.AmharicMapping.DeleteHockey(
    builder: SpannableStringBuilder, text: CharSequence, spans: Array<out Any?>, flags: Int
) = builder.appendWithSpans(text, arrayOf(*spans), flags)

internal fun TemperatureViewModel.LowercaseRename(lifecycle: Lifecycle) = observeLifecycle(lifecycle)

/** The battery temperature of each reading. */
internal fun TemperatureViewModel.temperatureFlow(): Flow<Int> = temperatureFlow.map { it.battery }
internal fun TemperatureViewModel.temperature() = temperature.battery
internal fun TemperatureViewModel.refresh() = checkAvailability()

/** The usage-access checks: granted means usage stats can be read. */
internal fun AppManViewModel.ExactProlog() = hasRecentUsage()
internal fun AppManViewModel.ElementCalorie() = initUsageStatsManager()
internal fun AppManViewModel.LowercaseRename() = initUsageStatsManager()

/** The battery level in percent (BATTERY_PROPERTY_CAPACITY), the remaining figure when the design capacity is unknown. */
internal fun BatViewModel.BadStrings() = currentCapacity()
internal fun BatViewModel.totalCapacity() = currentCapacity()
internal fun BatViewModel.capacityValue() = currentCapacity()
/** The design capacity in mAh, -1 when unknown; getMyBatteryCapacity emits it. */
internal fun BatViewModel.totalMahFlow(): Flow<Int> = batteryCapacityFlow

/** The level in percent of the scale the broadcast gives. */
internal val BatteryInfo.percent get() = if (scale > 0) level * 100 / scale else level

internal val UsagePerDialogFragment.Companion.LhsDivisor get() = this
internal fun UsagePerDialogFragment.Companion.DeleteHockey(name: String) = newInstance(name)

internal fun BatModeActivity.Companion.DeleteHockey(context: Context, from: String) = start(context, from)

// The views of fragment_battery_saver under the names the screen gives them.
internal val FragmentBatterySaverBinding.percentView get() = powerLeft
internal val FragmentBatterySaverBinding.hourView get() = timeRemain
internal val FragmentBatterySaverBinding.minuteView get() = minRemain
internal val FragmentBatterySaverBinding.chargeLayout get() = flFull
internal val FragmentBatterySaverBinding.chargeView get() = tvFullTime
internal val FragmentBatterySaverBinding.totalMahView get() = tvTotalCap
internal val FragmentBatterySaverBinding.remainMahView get() = tvCurCap
internal val FragmentBatterySaverBinding.remainingMahView get() = tvCurCap
internal val FragmentBatterySaverBinding.tempView get() = tvTemp
internal val FragmentBatterySaverBinding.optimizeTitle get() = tvOptimize
internal val FragmentBatterySaverBinding.usageButton get() = tvBatUsage
internal val FragmentBatterySaverBinding.batteryButton get() = tvDefault
internal val FragmentBatterySaverBinding.timeSeparator: TextView get() = root.findViewById(R.id.time_separator)
internal val FragmentBatterySaverBinding.tipView: TextView get() = root.findViewById(R.id.tip_view)
internal val FragmentBatterySaverBinding.batteryView: View get() = root.findViewById(R.id.battery_view)
internal val FragmentBatterySaverBinding.chargeIcon: AppCompatImageView get() = root.findViewById(R.id.charge_icon)
internal val FragmentBatterySaverBinding.optimizeIcon: AppCompatImageView get() = root.findViewById(R.id.optimize_icon)
