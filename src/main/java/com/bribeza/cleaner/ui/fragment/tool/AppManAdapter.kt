/*
 * Shows one row per AppItem with its name, icon, size and a checkbox, and lets the user toggle the
 * row's selection. onCreateViewHolder inflates the row binding, and onBindViewHolder fills it from
 * the item and sets a click listener. A click flips isSelect on the AppItem object itself, redraws
 * only the checkbox and passes the item to AppManViewModel.updateSelectItem. Because the flag
 * lives on the item, a recycled row that binds the item again shows the same checked state.
 */
package com.bribeza.cleaner.ui.fragment.tool

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.video.cleaner.R
import com.bribeza.adapter.RequestProcess
import com.bribeza.cleaner.databinding.RvItemAppManBinding
import com.bribeza.cleaner.model.AppItem
import com.bribeza.cleaner.util.isFastClick
import com.bribeza.cleaner.util.setDpSize
import com.bribeza.cleaner.viewmodel.activity.AppManViewModel

class AppManAdapter(val viewModel: AppManViewModel) :
    RequestProcess<AppItem, AppManAdapter.AppManViewHolder>() {

    class AppManViewHolder(val binding: RvItemAppManBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): AppManViewHolder {
        val binding = RvItemAppManBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return AppManViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AppManViewHolder, item: AppItem) {
        val context = holder.itemView.context
        holder.binding.apply {
            tvName.text = item.appName
            imgIcon.setImageDrawable(item.icon)
            // The argument is already in pixels: SizeUtils.dp2px turns 8 dp into 24 px on a
            // 3.0-density screen.
            imgIcon.setDpSize(SizeUtils.dp2px(8f))
            if (item.isSelect) {
                imgSelect.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.xclean_check_box_selected))
            } else {
                imgSelect.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.xclean_check_box_default))
            }
            // The size goes into the app_size format as its toString() text, so no rounding or
            // unit conversion happens here.
            tvSize.text = String.format(context.getString(R.string.app_size), item.appSize.toString())
        }

        // The listener is set again on every bind because holders are recycled, and each listener
        // must capture the item bound to that holder.
        holder.itemView.setOnClickListener {
            // Clicks that isFastClick rejects return before any state changes, so the flag and the
            // checkbox stay in step.
            if (it.isFastClick()) return@setOnClickListener
            // The flag is flipped before the checkbox redraw and before updateSelectItem, so both
            // see the new value.
            item.isSelect = !item.isSelect
            if (item.isSelect) {
                holder.binding.imgSelect.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.xclean_check_box_selected))
            } else {
                holder.binding.imgSelect.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.xclean_check_box_default))
            }
            viewModel.updateSelectItem(item)
        }
    }
}
