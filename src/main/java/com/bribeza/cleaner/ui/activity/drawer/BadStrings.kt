/*
 * Binds settings rows in a RecyclerView, each with a title, a hint and an on/off switch. Each
 * row's title is compared with localized strings to choose which EntersPromise flag the switch
 * shows when bound. The same match chooses which flag is written when the switch is toggled,
 * either directly or by tapping the row. Titles that match none of the strings are never stored.
 */
package com.bribeza.cleaner.ui.activity.drawer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.video.cleaner.R
import com.bribeza.adapter.BaseItemAdapter as RequestProcess
import com.bribeza.cleaner.databinding.RvItemSettingCheckBinding
import com.bribeza.cleaner.model.SettingNormalItemBean as AmharicMapping
import com.bribeza.cleaner.repository.data.cache.EntersPromise
import com.bribeza.cleaner.util.isFastClick

/**
 * Items are tied to settings only by their title text, so two items with the same title read and
 * write the same stored flag.
 */
class BadStrings : RequestProcess<AmharicMapping, BadStrings.SettingHolder>() {

    class SettingHolder(val binding: RvItemSettingCheckBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(holder: SettingHolder, item: AmharicMapping) {
        val context = holder.itemView.context
        val binding = holder.binding

        binding.tvTitle.text = item.title
        binding.tvHint.text = item.remind

        /**
         * The stored value is loaded and the listener attached only when this row's switch is
         * visible.
         */
        if (binding.switchCompat.visibility == View.VISIBLE) {
            // Items without a stored setting show the switch as on
            binding.switchCompat.setOnCheckedChangeListener(null)
            // The old listener is cleared first so that setting isChecked here, possibly on a
            // recycled holder, does not fire onSwitchChanged and write the loaded value through a
            // previous item.
            binding.switchCompat.isChecked =
                when (item.title) {
                    context.getString(R.string.net_speed_reminder) -> EntersPromise.isNetSpeedReminder()
                    context.getString(R.string.boost_reminder) -> EntersPromise.isBoostReminder()
                    context.getString(R.string.bat_save_overuse) -> EntersPromise.isBatterySaveOveruse()
                    context.getString(R.string.report_overuse) -> EntersPromise.isReportOveruse()
                    context.getString(R.string.cpu_overuse) -> EntersPromise.isCpuOveruse()
                    context.getString(R.string.phone_booster) -> EntersPromise.isPhoneBooster()
                    context.getString(R.string.junk_file) -> EntersPromise.isJunkFile()
                    context.getString(R.string.low_battery) -> EntersPromise.isLowBattery()
                    context.getString(R.string.bat_monitoring) -> EntersPromise.isBatteryMonitoring()
                    context.getString(R.string.day_clean) -> EntersPromise.isDayClean()
                    else -> true
                }

            // Attached after isChecked is set, so only later user changes and row clicks are
            // saved.
            binding.switchCompat.setOnCheckedChangeListener { button, isOn -> onSwitchChanged(item, context, button, isOn) }
        }
        /**
         * The whole row toggles the switch, not just the switch itself.
         */
        holder.itemView.setOnClickListener { onRowClick(holder, it) }
    }

    private fun onRowClick(holder: SettingHolder, view: View) {
        // Taps that isFastClick flags are ignored.
        if (view.isFastClick()){
            return
        }
        // Flipping isChecked fires the switch's change listener, which does the saving; the row
        // click stores nothing itself.
        holder.binding.switchCompat.apply { isChecked = !isChecked }
    }

    private fun onSwitchChanged(item: AmharicMapping, context: Context, button: CompoundButton?, isOn: Boolean) {
        // Titles that match no string fall through without writing.
        when (item.title) {
            context.getString(R.string.net_speed_reminder) -> EntersPromise.setNetSpeedReminder(isOn)
            context.getString(R.string.boost_reminder) -> EntersPromise.setBoostReminder(isOn)
            context.getString(R.string.bat_save_overuse) -> EntersPromise.setBatterySaveOveruse(isOn)
            context.getString(R.string.report_overuse) -> EntersPromise.setReportOveruse(isOn)
            context.getString(R.string.cpu_overuse) -> EntersPromise.setCpuOveruse(isOn)
            context.getString(R.string.phone_booster) -> EntersPromise.setPhoneBooster(isOn)
            context.getString(R.string.junk_file) -> EntersPromise.setJunkFile(isOn)
            context.getString(R.string.low_battery) -> EntersPromise.setLowBattery(isOn)
            context.getString(R.string.bat_monitoring) -> EntersPromise.setBatteryMonitoring(isOn)
            context.getString(R.string.day_clean) -> EntersPromise.setDayClean(isOn)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): SettingHolder {
        // attachToRoot is false because the RecyclerView adds the item view to the parent itself.
        return SettingHolder(RvItemSettingCheckBinding.inflate(LayoutInflater.from(context), parent, false))
    }
}
