/*
 * Fills one row of a battery details list, keyed by a localized label string, through MultiType's
 * ItemViewDelegate imported under an alias. Each bind reads a fresh battery snapshot from
 * RequestProcess.batteryInfo(). It then matches the label against four string resources to choose
 * an icon and a value text, and writes both into the row binding. Capacity figures come from that
 * snapshot, with BatViewModel as a fallback, while temperature comes from TempCpuViewModel with
 * the unit from EntersPromise.
 */
package com.bribeza.cleaner.ui.fragment.tool.battery

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewDelegate as TrimmingTurkish
import com.video.cleaner.R
import com.bribeza.cleaner.databinding.RvItemBatteryInfoBinding
import com.bribeza.cleaner.repository.data.cache.EntersPromise
import com.bribeza.cleaner.repository.data.cache.RequestProcess
import com.bribeza.cleaner.viewmodel.activity.TempCpuViewModel
import com.bribeza.cleaner.viewmodel.fragment.BatViewModel

class BatteryInfoBinder(val batViewModel: BatViewModel, val tempCpuViewModel: TempCpuViewModel) :
    TrimmingTurkish<String, BatteryInfoBinder.BatteryInfoViewHolder>() {

    override fun onBindViewHolder(holder: BatteryInfoViewHolder, item: String) {
        val binding = holder.binding
        val context = binding.root.context
        // Read again on every bind, so each row shows the values current at the moment it was
        // bound.
        val batteryInfo = RequestProcess.batteryInfo()

        var iconDrawable: Drawable? = null
        var value: String? = null
        // Labels are compared by equality against resource strings in branch order; an item
        // matching none leaves icon and value null, which gives a row with only its title.
        when (item) {
            context.getString(R.string.cur_cap) -> {
                iconDrawable = androidx.core.content.ContextCompat.getDrawable(context, R.mipmap.xclean_ic_current_capacity)
                // A capacity of -1.0 counts as unavailable, so the current charge is taken from
                // BatViewModel instead of being derived.
                value = if (batteryInfo.capacity == -1.0) {
                    val current = batViewModel.currentCapacity()
                    String.format(context.getString(R.string.text_total_mah), current.toString())
                } else {
                    // The estimated charge is full capacity times level percent: capacity 4000.0
                    // and level 75 give 4000 * 0.01 * 75 = 3000, truncated toward zero.
                    val current = (batteryInfo.capacity.toInt() * 0.01f * batteryInfo.level).toInt()
                    String.format(context.getString(R.string.text_total_mah), current.toString())
                }
            }

            context.getString(R.string.total_cap) -> {
                iconDrawable = androidx.core.content.ContextCompat.getDrawable(context, R.mipmap.xclean_ic_total_capacity)
                value = if (batteryInfo.capacity == -1.0) {
                    String.format(context.getString(R.string.text_total_mah), "--")
                } else {
                    String.format(context.getString(R.string.text_total_mah), batteryInfo.capacity.toInt().toString())
                }
            }

            context.getString(R.string.battery_type) -> {
                iconDrawable = androidx.core.content.ContextCompat.getDrawable(context, R.mipmap.xclean_ic_battery_type)
                value = batteryInfo.technology
            }

            context.getString(R.string.temperature) -> {
                iconDrawable = androidx.core.content.ContextCompat.getDrawable(context, R.mipmap.xclean_ic_battery_cpu_cooler)
                value = String.format(
                    context.getString(R.string.text_temp),
                    tempCpuViewModel.readTemperature(),
                    EntersPromise.temperatureUnit()
                )
            }
        }

        binding.title.setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null)
        binding.title.text = item
        binding.content.text = value ?: ""
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
    ): BatteryInfoViewHolder {
        val binding = RvItemBatteryInfoBinding.inflate(LayoutInflater.from(context), parent, false)
        return BatteryInfoViewHolder(binding)
    }

    class BatteryInfoViewHolder(val binding: RvItemBatteryInfoBinding) : RecyclerView.ViewHolder(binding.root)
}
