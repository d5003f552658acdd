/*
 * Binds each app entry to a row with its icon, name and checkbox image, and toggles the entry's
 * selection when the row is tapped. A tap flips isSelected on the bound entry itself, redraws only
 * the checkbox, and then passes the entry to the view model's changeSelect. Selection state
 * therefore lives in the data objects, and the view model is told only after the flag has changed.
 */
package com.bribeza.cleaner.ui.fragment.function.check

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.video.cleaner.R
import com.bribeza.adapter.BaseAdapter
import com.bribeza.cleaner.databinding.RvItemDeepCheckBinding
import com.bribeza.cleaner.model.AppManBean as AppInfo
import com.bribeza.cleaner.util.isFastClick
import com.bribeza.cleaner.viewmodel.activity.AppManViewModel

class DeepCheckAdapter(val viewModel: AppManViewModel) :
    BaseAdapter<AppInfo, DeepCheckAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, data: AppInfo) {
        val context = holder.itemView.context

        holder.binding.run {
            // A missing icon falls back to the default round app image, so a recycled row never
            // keeps the previous entry's icon.
            if (data.icon == null) {
                icon.setImageResource(R.mipmap.xclean_ic_app_round)
            } else {
                icon.setImageDrawable(data.icon)
            }
            nameText.text = data.appName
            checkBox.apply {
                // Both branches set an image, so a recycled row always shows the current entry's
                // flag.
                if (data.isSelected) {
                    setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.mipmap.xclean_check_box_selected
                        )
                    )
                } else {
                    setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.mipmap.xclean_check_box_default
                        )
                    )
                }
            }
        }

        // The listener is set again on every bind, so it always acts on the entry currently bound
        // to this holder.
        holder.itemView.setOnClickListener {
            if (it.isFastClick()) return@setOnClickListener
            // Taps that isFastClick reports as too fast are dropped before this line. The flag
            // flips before the redraw and the view-model call, so both see the new value.
            data.isSelected = !data.isSelected
            holder.binding.checkBox.apply {
                if (data.isSelected) {
                    setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.mipmap.xclean_check_box_selected
                        )
                    )
                } else {
                    setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.mipmap.xclean_check_box_default
                        )
                    )
                }
            }
            viewModel.changeSelect(data)
        }
    }

    override fun onCreateViewHolder(mContext: Context, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            RvItemDeepCheckBinding.inflate(
                LayoutInflater.from(mContext),
                parent,
                false
            )
        )
    }

    class ViewHolder(val binding: RvItemDeepCheckBinding) : RecyclerView.ViewHolder(binding.root)
}
