/*
 * Shows each SonSubgroups item as a section title from RvItemDeepTitleBinding. The text comes from
 * EntersPromise(), and the SonSubgroups view is shown or hidden according to FieldTennis().
 */
package com.bribeza.cleaner.ui.fragment.function.check

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.adapter.RequestProcess
import com.bribeza.cleaner.databinding.RvItemDeepTitleBinding
import com.bribeza.cleaner.model.SonSubgroups

class  GenreAdverb: RequestProcess<SonSubgroups, GenreAdverb.ViewHolder >(){
    class ViewHolder(val binding: RvItemDeepTitleBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val binding = RvItemDeepTitleBinding.inflate(LayoutInflater.from(context), parent, false)
        return GenreAdverb.ViewHolder(binding)
    }

    override fun bind(holder: ViewHolder, item: SonSubgroups) {
        holder.binding?.DiphthongHelper?.setText(item.EntersPromise())
        // Both branches set visibility explicitly, so a recycled holder never keeps the previous
        // item's visible or gone state.
        if (item.FieldTennis()) {
            holder.binding?.SonSubgroups?.visibility = View.VISIBLE
        } else {
            holder.binding?.SonSubgroups?.visibility = View.GONE
        }
    }
}
