/*
 * Binds each AppItem row of the battery optimization list to its icon, name and a check image,
 * with the view model as the only record of which items are selected. Each bind reads that
 * selection back into the check view. Each tap flips the check, then adds the item to the view
 * model or removes it.
 */
package com.bribeza.cleaner.ui.fragment.main

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.video.cleaner.R
import com.bribeza.cleaner.databinding.RvItemBatteryOptimizeAppBinding
import com.bribeza.cleaner.model.AppItem
import com.bribeza.cleaner.viewmodel.activity.BatteryOptimizeViewModel
import com.drakeet.multitype.ItemViewDelegate

/**
 * 电池优化页应用列表绑定器
 * 数据模型：AppItem
 */
class BatteryOptimizeAppBinder(
    val viewModel: BatteryOptimizeViewModel
) : ItemViewDelegate<AppItem, BatteryOptimizeAppBinder.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val binding = RvItemBatteryOptimizeAppBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: AppItem) {
        val b = holder.binding

        // 设置应用图标
        b.appIcon.setImageDrawable(item.icon)

        // 设置应用名称
        b.appName.text = item.appName

        // Selection is read from the view model because the holder is reused for other items while
        // scrolling, so the check view may still show the previous item's state.
        val isSelected = viewModel.isSelected(item)
        b.check.isSelected = isSelected
        b.check.setImageResource(
            if (isSelected) R.mipmap.xc_ic_btn_selected else R.mipmap.xc_ic_btn_unselected
        )

        // The toggle reads the check's own flag, not the value captured at bind time, so taps
        // alternate: unselected, then selected, then unselected again.
        b.root.setOnClickListener {
            // 切换选中状态
            val newSelectedState = !b.check.isSelected

            if (newSelectedState) {
                viewModel.addSelectItem(item)
            } else {
                viewModel.removeSelectItem(item)
            }
            b.check.isSelected = newSelectedState
            b.check.setImageResource(
                if (newSelectedState) R.mipmap.xc_ic_btn_selected else R.mipmap.xc_ic_btn_unselected
            )
        }
    }

    class ViewHolder(val binding: RvItemBatteryOptimizeAppBinding) : RecyclerView.ViewHolder(binding.root)
}
