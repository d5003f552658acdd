/*
 * Renders section-heading rows for the settings list. Each view holder wraps an
 * RvItemSettingTitleBinding, and binding only copies the item's title into the title view, with no
 * click handling and no other state.
 */
package com.bribeza.cleaner.ui.activity.drawer

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bribeza.adapter.BaseItemAdapter as RequestProcess
import com.bribeza.cleaner.databinding.RvItemSettingTitleBinding
import com.bribeza.cleaner.model.SettingTitleItemBean as SerializedGames

class TitleAdapter : RequestProcess<SerializedGames, TitleAdapter.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val binding = RvItemSettingTitleBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: SerializedGames) {
        holder.binding.title.text = item.title
    }

    class ViewHolder(val binding: RvItemSettingTitleBinding) : RecyclerView.ViewHolder(binding.root)

}
