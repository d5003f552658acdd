/*
 * Shows a battery screen: charge level, an estimated time to full or time remaining, and a
 * selectable list of apps to optimize, with an optimize button. Battery broadcasts drive the
 * header and body text. Two flows from the shared BatteryOptimizeViewModel drive the list and the
 * selection checkbox. One shared SpannableStringBuilder is cleared and rebuilt by each text update
 * before it is assigned to its TextView. A click on the optimize button opens a
 * CheckProcessDialogFragment with the selected package names, and the choice of how it is opened
 * depends on a click counter kept in BatteryClickCache.
 */
package com.bribeza.cleaner.ui.fragment.main

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.BatteryManager
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.SizeUtils
import com.video.cleaner.R
import com.bribeza.adapter.ItemAdapter as BatteryAdapter
import com.bribeza.cleaner.base.BaseFragment
import com.bribeza.cleaner.databinding.FragmentBatteryOptimizeBinding
import com.bribeza.cleaner.model.AppItem
import com.bribeza.cleaner.repository.data.cache.BatteryClickCache
import com.bribeza.cleaner.repository.data.cache.BatteryInfoCache
import com.bribeza.cleaner.repository.data.cache.BatteryModeCache
import com.bribeza.cleaner.repository.data.cache.BatteryStateCache
import com.bribeza.cleaner.repository.util.report.EventReporter
import com.bribeza.cleaner.repository.util.report.ProcessReporter
import com.bribeza.cleaner.ui.activity.CompleteActivity
import com.bribeza.cleaner.ui.fragment.common.CheckProcessDialogFragment
import com.bribeza.cleaner.util.BatteryInfo
import com.bribeza.cleaner.util.BatteryUtils
import com.bribeza.cleaner.util.RoundedOutlineProvider
import com.bribeza.cleaner.util.appendWithSpans as append
import com.bribeza.cleaner.util.diff.ListDiffCallback as ListDiffUtilCallback
import com.bribeza.cleaner.util.isFastClick
import com.bribeza.cleaner.viewmodel.activity.BatteryOptimizeViewModel
import com.bribeza.cleaner.viewmodel.fragment.BatViewModel
import com.bribeza.live.event.EventIntentLiveData
import com.bribeza.live.event.EventWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.absoluteValue

/**
 * Uses the layout passed to BaseFragment; the binding is bound to that inflated view rather than
 * inflating its own.
 */
class BatteryOptimizeFragment : BaseFragment(R.layout.fragment_battery_optimize) {

    private val binding: FragmentBatteryOptimizeBinding by viewBinding(CreateMethod.BIND)
    private val batViewModel by activityViewModels<BatViewModel>()
    private val batteryOptimizeViewModel by activityViewModels<BatteryOptimizeViewModel>()
    /**
     * Shared by updateList, updateBody, updateHeader and appendSpan; each update method clears it
     * first, so text from one update never leaks into another.
     */
    private val contentBuilder = SpannableStringBuilder()
    private val adapter by lazy { BatteryAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        // setupClicks also renders the first header and body from cached state, so the text is
        // filled before any battery broadcast arrives.
        setupClicks()
        initFlow()
    }

    override fun initData() {}

    private fun initFlow() {
        EventIntentLiveData.INSTANCE.liveEvent.observe(viewLifecycleOwner) {
            onAutoNavigate(it)
        }

        // Observe battery changes
        BatteryUtils.registerBatteryStatusChangedListener(lifecycle, object : BatteryUtils.BatteryListener {
            // Starts as null so the first broadcast always renders the header; after that the
            // header is rebuilt only when charging flips, while the level body is redrawn on every
            // broadcast.
            var lastCharging: Boolean? = null

            override fun onBatteryChanged(status: BatteryInfo) {
                val level = status.level
                // A full battery counts as charging, so a plugged-in phone at 100% keeps the
                // time-to-full header.
                val charging = status.status == BatteryManager.BATTERY_STATUS_CHARGING || status.status == BatteryManager.BATTERY_STATUS_FULL
                if (lastCharging != charging) {
                    lastCharging = charging
                    updateHeader(charging)
                }
                updateBody(level)
            }
        })

        // Observe selection state
        lifecycleScope.launch {
            // Collection is bound to the view lifecycle and restarts if the view is recreated,
            // while the coroutine itself lives in the fragment's scope.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                batteryOptimizeViewModel.getSelectedFlow().collect {
                    withContext(Dispatchers.Main) {
                        // A full rebind is used because a selection change can touch any row's
                        // check state.
                        adapter.notifyDataSetChanged()
                        updatePowerIcon()
                    }
                }
            }
        }

        // Observe app list
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                batteryOptimizeViewModel.getAppsFlow().collect {
                    withContext(Dispatchers.Main) {
                        updateList(it)
                    }
                }
            }
        }
    }

    /**
     * Applies the new app list through DiffUtil, rewrites the count summary, then selects every
     * app, so each emission of the list resets the selection to all.
     */
    private fun updateList(items: List<AppItem>) {
        val context = context ?: return
        val oldList = adapter.items
        val res = DiffUtil.calculateDiff(ListDiffUtilCallback(oldList, items))
        // Items are swapped before dispatching, so the adapter already reports the new list when
        // the diff callbacks reach it.
        adapter.items = items
        res.dispatchUpdatesTo(adapter)

        val drain = items.size
        contentBuilder.clear()
        contentBuilder.append(
            String.format(
                getString(R.string.battery_consuming_app, drain.toString())
            ), AbsoluteSizeSpan(16, true),
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_273141)),
            StyleSpan(Typeface.BOLD)
        )
        contentBuilder.append("\n")
        contentBuilder.append(
            getString(R.string.suggest_to_optimize),
            AbsoluteSizeSpan(12, true),
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_FFB332))
        )
        binding.batteryOptimizeApp.text = contentBuilder

        // selectAll updates the selection flow, which in turn refreshes the checkbox icon and the
        // enabled state of the button.
        batteryOptimizeViewModel.selectAll()
    }

    /**
     * Builds a two-line level label such as "75 %" in large white text, followed by an icon and
     * the power_left caption.
     */
    private fun updateBody(value: Int) {
        val context = context ?: return
        val first = value.toString()
        contentBuilder.clear()
        contentBuilder.append(
            first, AbsoluteSizeSpan(28, true),
            ForegroundColorSpan(Color.WHITE), StyleSpan(Typeface.BOLD)
        )
        contentBuilder.append(
            " %  ", AbsoluteSizeSpan(18, true),
            ForegroundColorSpan(Color.WHITE)
        )
        contentBuilder.append("\n")
        val d1 = ContextCompat.getDrawable(context, R.mipmap.xclean_ic_battery_full_charge) ?: return
        d1.setBounds(0, 0, 0, d1.intrinsicHeight)
        val span1 = ImageSpan(d1, ImageSpan.ALIGN_BOTTOM)
        // ImageSpan draws the drawable in place of this placeholder text, so the text itself does
        // not show.
        contentBuilder.append("图片", span1)
        val second = getString(R.string.power_left)
        contentBuilder.append(
            second, AbsoluteSizeSpan(12, true),
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_B3FFFFFF))
        )
        binding.powerLeft.text = contentBuilder
    }

    /**
     * Builds a time estimate followed by a caption: time to full while charging, or time remaining
     * otherwise.
     */
    private fun updateHeader(charging: Boolean) {
        val context = context ?: return
        contentBuilder.clear()

        if (charging) {
            val batteryInfo = BatteryInfoCache.batteryInfo()
            // Charging speed factor by power source
            val timeToFul =
                when (batteryInfo.plugged) {
                    // AC charging uses the largest factor, so the same missing charge yields the
                    // shortest estimate.
                    BatteryManager.BATTERY_PLUGGED_AC -> 1.7f
                    BatteryManager.BATTERY_PLUGGED_USB -> 1f
                    else -> 1.2f
                }
            val current: Int
            val remaining: Int
            // A capacity of -1.0 marks it as unknown. Then remaining is estimated from current and
            // the level, or 0 when the level is 0; absoluteValue keeps change non-negative.
            if (batteryInfo.capacity == -1.0) {
                // Example: current 2000 at level 50 gives remaining 2000 * 100 / 50 = 4000.
                current = batViewModel.currentCapacity()
                remaining = if (batteryInfo.level > 0) current * 100 / batteryInfo.level else 0
            } else {
                remaining = batteryInfo.capacity.toInt()
                // Example: capacity 4000 at level 50 gives current 4000 * 0.01 * 50 = 2000, so
                // change is 2000.
                current = (remaining * 0.01f * batteryInfo.level).toInt()
            }
            val change = remaining - current
            // Hours until full; short estimates get 0.1 added
            val minute: Number =
                if (change.absoluteValue == 0) {
                    0f
                } else {
                    val f = change.absoluteValue / 1000f / timeToFul
                    // The added 0.1 is a Double, so the result is a Number and is read back
                    // through toFloat and toInt. Example: change 500 on USB gives 0.5, raised to
                    // 0.6.
                    if (f > 1f) f else f + 0.1
                }
            // Whole hours come from minute.toInt() and the minutes from the fraction. Example: AC
            // with change 2000 gives 1.176, h is 70.6, m is 10.6, shown as "1 h 10 m"; the 0.6
            // case gives h 36 and "36 m".
            val h = minute.toFloat() * 60f
            val m = h.rem(60)
            val min = minute.toInt().toString()
            val sec = m.toInt().toString()
            if (minute.toInt() != 0) {
                appendSpan(min, 28, 19, " h ")
            }
            // The minutes part is also written when the hours are zero, so an estimate of 0 still
            // shows "0 m" and the line is never empty.
            if (m.toInt() != 0 || minute.toInt() == 0) {
                appendSpan(sec, 28, 19, " m")
            }
        } else {
            val optimize = BatteryModeCache.mode()
            var magnification = 1f
            // The mode is compared with localized strings, so it must have been stored in the same
            // language; an unmatched mode keeps the factor 1.
            when {
                optimize == getString(R.string.super_power_mode) -> { // Super power saving: 25%
                    magnification = 1.25f
                }
                optimize == getString(R.string.simple_power_mode) -> { // Simple power saving: 10%
                    magnification = 1.1f
                }
                optimize == getString(R.string.sleep_mode) -> { // Sleep power saving: 15%
                    magnification = 1.15f
                }
                optimize == getString(R.string.default_mode) -> { // Default mode: no extra time
                }
            }
            // Example: 300 remaining minutes in super power mode gives 5 * 1.25 = 6.25, shown as
            // "6 h".
            val remaining = (batViewModel.remainingMinutes() / 60f) * magnification
            // The minutes part is a random value from 1 to 10 and is not derived from the battery
            // data.
            val near = (Math.random() * 10).toInt() + 1
            val min = remaining.toInt().toString()
            val sec = near.toString()
            appendSpan(min, 28, 19, " h ")
            appendSpan(sec, 28, 19, " m")
        }
        contentBuilder.append("\n")
        val me = ContextCompat.getDrawable(context, R.mipmap.xclean_ic_battery_full_charge) ?: return
        // The icon keeps its own width only while charging; otherwise it is drawn with zero width.
        me.setBounds(
            0, 0,
            if (charging) {
                me.intrinsicWidth
            } else {
                0
            }, me.intrinsicHeight
        )
        val span2 = ImageSpan(me, ImageSpan.ALIGN_BOTTOM)
        contentBuilder.append("图片", span2)
        val third = if (charging) {
            getString(R.string.full_charging)
        } else {
            getString(R.string.time_remain)
        }
        contentBuilder.append(
            third, AbsoluteSizeSpan(12, true),
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_B3FFFFFF))
        )
        binding.timeRemain.text = contentBuilder
    }

    /**
     * Appends a bold number at size p1 dp and a bold unit suffix at size p2 dp to the shared
     * builder.
     */
    private fun appendSpan(min: String, p1: Int, p2: Int, s: String) {
        contentBuilder.append(
            min, AbsoluteSizeSpan(p1, true),
            StyleSpan(Typeface.BOLD)
        )
        contentBuilder.append(
            s, AbsoluteSizeSpan(p2, true),
            StyleSpan(Typeface.BOLD)
        )
    }

    private fun setupClicks() {
        binding.clear.apply {
            clipToOutline = true
            // Clips the button to a 25dp rounded outline so its corners are drawn round.
            outlineProvider = RoundedOutlineProvider(SizeUtils.dp2px(25f))
            setOnClickListener {
                onOptimizeClick(it)
            }
        }

        binding.all.setOnClickListener {
            batteryOptimizeViewModel.selectAll()
        }

        updateHeader(BatteryStateCache.isCharging())
        updateBody(batteryOptimizeViewModel.batteryLevel())

        // The binder is registered and the adapter attached only while the RecyclerView has no
        // adapter yet.
        if (binding.recyclerView.adapter == null) {
            adapter.register(AppItem::class.java,
                BatteryOptimizeAppBinder(batteryOptimizeViewModel)
            )
            binding.recyclerView.adapter = adapter
        }
    }

    /**
     * Throttled by isFastClick. It reports the power mode, then opens the process dialog.
     * isSaveNeeded is checked before the click counter is incremented, so the first click in a
     * window takes the plain dialog path.
     */
    private fun onOptimizeClick(it: View) {
        if (!it.isFastClick()) {
            val selected = batteryOptimizeViewModel.selectedList
            val packages = arrayListOf<String>().apply {
                selected.forEach {
                    add(it.packageName)
                }
            }
            val function = getString(R.string.function_battery_saver)
            val origin = batteryOptimizeViewModel.from
            // A mode that matches none of the four strings maps to an empty label, and then no
            // process report is sent.
            val mode = when (BatteryModeCache.mode()) {
                getString(R.string.super_power_mode) -> "super"
                getString(R.string.simple_power_mode) -> "simple"
                getString(R.string.sleep_mode) -> "sleep"
                getString(R.string.default_mode) -> "default"
                else -> ""
            }
            if (mode.isNotEmpty()) {
                ProcessReporter.report(22, mode, origin = origin)
            }

            if (isSaveNeeded()) {
                EventReporter.report(35, from = origin)

                // In this path the dialog's completion opens CompleteActivity with the battery
                // saver function and the origin, then finishes the host activity.
                CheckProcessDialogFragment.show(
                    childFragmentManager,
                    function,
                    origin,
                    packages,
                    onComplete = {
                        val intent = Intent(context, CompleteActivity::class.java)
                            .putExtra("clean_function", function)
                            .putExtra("complete_function_content", "")
                            .putExtra("complete_single", false)
                            .putExtra("origin_source", origin)
                        startActivity(intent)
                        activity?.finish()
                    }
                )
                EventReporter.report(40, from = origin)
            } else {
                val dialogFragment = CheckProcessDialogFragment.newInstance(function, batteryOptimizeViewModel.from, packages)
                // The tag is the dialog's own toString, so tags are not shared between instances.
                childFragmentManager.beginTransaction().add(dialogFragment, "$dialogFragment").commit()
            }
            // Counting happens after the check, so a second click within the five-minute window
            // makes isSaveNeeded return true.
            BatteryClickCache.clickCount = BatteryClickCache.clickCount + 1
        }
    }

    /**
     * The checkbox has three states: all selected, some selected, or none. The optimize button is
     * enabled only when at least one app is selected.
     */
    private fun updatePowerIcon() {
        binding.all.setCompoundDrawablesWithIntrinsicBounds(
            0,
            when {
                batteryOptimizeViewModel.isAllSelected -> R.mipmap.xclean_check_box_selected
                batteryOptimizeViewModel.selectedList.size > 0 -> R.mipmap.xclean_check_box_not_all
                else -> R.mipmap.xclean_check_box_default
            }, 0, 0
        )
        binding.clear.isEnabled = batteryOptimizeViewModel.selectedList.size > 0
    }

    /**
     * Uses a five-minute window (300000 ms) that starts at firstClickTime. Past the window, the
     * count and the start time are reset and the result is false. Inside it, the result is true
     * once a click has been counted. lastClickTime is written on every call.
     */
    private fun isSaveNeeded(): Boolean {
        val now = System.currentTimeMillis()
        val eTime = now - BatteryClickCache.firstClickTime
        val needed = if (eTime > 5 * 60 * 1000L) {
            // Start a new counting window
            BatteryClickCache.clickCount = 0
            BatteryClickCache.firstClickTime = System.currentTimeMillis()
            false
        } else {
            BatteryClickCache.clickCount >= 1
        }
        BatteryClickCache.lastClickTime = System.currentTimeMillis()
        return needed
    }

    private fun onAutoNavigate(wrapper: EventWrapper<Intent>) {
        // Reuses the button's click path, so an automatic open still goes through the fast-click
        // check and the counting.
        if (wrapper.event == "battery_saver_auto_navigate") {
            binding.clear.performClick()
        }
    }

    companion object {
        /**
         * Arguments are an empty Bundle; the fragment reads its state from activity-scoped view
         * models and caches instead.
         */
        fun newInstance(): BatteryOptimizeFragment {
            val args = Bundle()
            val fragment = BatteryOptimizeFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
