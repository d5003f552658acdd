/*
 * Renders each mode row with its title, a check icon chosen from the item's checked flag and a
 * description looked up from the title, and turns a tap into a mode change. A tap is dropped when
 * isFastClick reports a repeat. Otherwise the title goes to the view model's selectMode, a click
 * report with code 40 is sent, and applyMode receives the same title.
 */
package com.bribeza.cleaner.ui.fragment.function.check

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.video.cleaner.R
import com.bribeza.adapter.BaseAdapter
import com.bribeza.cleaner.databinding.RvItemBatModeBinding
import com.bribeza.cleaner.model.SonSubgroups as BatModeItem
import com.bribeza.cleaner.repository.util.report.ClickReporter
import com.bribeza.cleaner.util.isFastClick
import com.bribeza.cleaner.viewmodel.fragment.BatViewModel

class BatModeAdapter(val viewModel: BatViewModel, val from: String) :
    BaseAdapter<BatModeItem, BatModeAdapter.ViewHolder>() {

    class ViewHolder(val binding: RvItemBatModeBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * attachToRoot is false because RecyclerView attaches the row view to the parent itself.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val binding =
            RvItemBatModeBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: BatModeItem) {
        val binding = holder.binding
        val context = holder.itemView.context
        binding.tvTitle.text = item.title
        // A checked item shows the xclean_check_box_not_all image and an unchecked one shows the
        // default box.
        binding.ivCheck.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                if (item.isChecked) R.mipmap.xclean_check_box_not_all
                else R.mipmap.xclean_check_box_default
            )
        )

        // Titles are compared with strings resolved from the current context, so a title gets a
        // description only when it equals one of these four resource strings in the same locale.
        // For example, a title equal to getString(R.string.sleep_mode) shows sleep_mode_content,
        // while any other title leaves the text empty.
        binding.tvContent.text = when (item.title) {
            context.getString(R.string.super_power_mode) -> {
                context.getString(R.string.super_power_mode_content)
            }

            context.getString(R.string.simple_power_mode) -> {
                context.getString(R.string.simple_power_mode_content)
            }

            context.getString(R.string.sleep_mode) -> {
                context.getString(R.string.sleep_mode_content)
            }
            context.getString(R.string.default_mode) -> {
                context.getString(R.string.default_mode_content)
            }
            else -> "" }

        binding.root.setOnClickListener { v ->
            if (v.isFastClick()) return@setOnClickListener
            // The view model gets the tapped title twice: first through selectMode, then, after
            // the click report, through applyMode.
            viewModel.selectMode(item.title)
            when (item.title) {
                context.getString(R.string.super_power_mode),
                context.getString(R.string.simple_power_mode),
                context.getString(R.string.sleep_mode) -> {

                }
                context.getString(R.string.default_mode) -> {

                }
            }
            ClickReporter.report(40)
            viewModel.applyMode(item.title)
        }
    }
}
