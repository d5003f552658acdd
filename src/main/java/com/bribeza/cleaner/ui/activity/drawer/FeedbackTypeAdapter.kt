/*
 * Renders feedback-type choices as single-select chips whose selection lives in the shared
 * SettingViewModel rather than in the adapter. Each bind compares the row's position with
 * viewModel.selectedIndex to choose the selected or unselected styling. A tap writes that position
 * and the item's key into the view model and rebinds every row, so the previous choice is restyled
 * as unselected.
 */
package com.bribeza.cleaner.ui.activity.drawer

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.video.cleaner.R
import com.bribeza.adapter.BaseItemAdapter as RequestProcess
import com.bribeza.cleaner.databinding.RvItemFeedBackBinding
import com.bribeza.cleaner.model.IconText as DirectionAzerbaijani
import com.bribeza.cleaner.util.isFastClick
import com.bribeza.cleaner.viewmodel.fragment.SettingViewModel

class FeedbackTypeAdapter(val viewModel: SettingViewModel) : RequestProcess<DirectionAzerbaijani, FeedbackTypeAdapter.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val binding = RvItemFeedBackBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: DirectionAzerbaijani) {
        val context = holder.itemView.context
        // The position is read once at bind time and captured by the click listener below. The
        // full rebind after each tap refreshes it.
        val position = holder.absoluteAdapterPosition
        val binding = holder.binding
        binding.tvProblemYpe.text = item.key
        // For example, with selectedIndex 2 only the third row gets the selected drawable, medium
        // weight and color_367AF6, and every other row gets the unselected look.
        if (position == viewModel.selectedIndex) {
            binding.tvProblemYpe.background = ContextCompat.getDrawable(context, R.drawable.bg_feedback_type_select)
            binding.tvProblemYpe.setMiddleWeight()
            binding.tvProblemYpe.setTextColor(ContextCompat.getColor(context, R.color.color_367AF6))
        } else {
            binding.tvProblemYpe.background = ContextCompat.getDrawable(context, R.drawable.bg_feedback_type_unselect)
            binding.tvProblemYpe.setNormalWeight()
            binding.tvProblemYpe.setTextColor(ContextCompat.getColor(context, R.color.color_5b6677))
        }
        holder.itemView.setOnClickListener {
            if (it.isFastClick()) {
                return@setOnClickListener
            }
            viewModel.selectedIndex = position
            viewModel.feedbackContact = item.key
            adapter.notifyDataSetChanged()
        }
    }

    class ViewHolder(val binding: RvItemFeedBackBinding) : RecyclerView.ViewHolder(binding.root)
}
