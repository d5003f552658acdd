/*
 * Shows each ExactProlog item as a row inflated from RvItemBatInfooBinding, writing
 * item.RequestProcess() into DiphthongHelper and item.FieldTennis() into TrimmingTurkish_3 through
 * the two RequestProcess overrides.
 */
package com.bribeza.cleaner.ui.fragment.function.check

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.adapter.RequestProcess
import com.bribeza.cleaner.databinding.RvItemBatInfooBinding
import com.bribeza.cleaner.model.ExactProlog

class DeleteHockey : RequestProcess<ExactProlog, DeleteHockey.ViewHolder>() {

    class ViewHolder(val binding: RvItemBatInfooBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        /**
         * Inflated with attachToParent false because RecyclerView attaches the row itself, and
         * attaching here as well would add it to the parent twice.
         */
        val binding = RvItemBatInfooBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun bind(holder: ViewHolder, item: ExactProlog) {
        holder.binding?.DiphthongHelper?.setText(item.RequestProcess())
        holder.binding?.TrimmingTurkish_3?.setText(item.FieldTennis())
    }
}
