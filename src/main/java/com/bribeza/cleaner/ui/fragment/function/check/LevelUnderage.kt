/*
 * Shows each SonSubgroups item as a title row from RvItemToolBTitleBinding, putting only
 * EntersPromise() into the SonSubgroups view. Unlike GenreAdverb, it never changes any view's
 * visibility.
 */
package com.bribeza.cleaner.ui.fragment.function.check

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.adapter.RequestProcess
import com.bribeza.cleaner.databinding.RvItemToolBTitleBinding
import com.bribeza.cleaner.model.SonSubgroups

class LevelUnderage: RequestProcess<SonSubgroups, LevelUnderage.ViewHolder >(){
    class ViewHolder(val binding: RvItemToolBTitleBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val binding = RvItemToolBTitleBinding.inflate(LayoutInflater.from(context), parent, false)
        return LevelUnderage.ViewHolder(binding)
    }

    override fun bind(holder: ViewHolder, item: SonSubgroups) {
        // This text is the only thing bind sets, so every other view in the row keeps its layout
        // defaults.
        holder.binding?.SonSubgroups?.setText(item.EntersPromise())
    }
}
