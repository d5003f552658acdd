/*
 * Binds a list of PerItem entries into RecyclerView rows using the RvItemPerManBinding layout, on
 * top of BaseAdapter, which hands each holder its item. onCreateViewHolder inflates one row per
 * holder. onBindViewHolder fills in the icon, title, info and allow marker, then routes a tap on
 * the whole row to the fast-click guard in the companion object.
 */
package com.bribeza.cleaner.ui.fragment.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.adapter.BaseAdapter
import com.bribeza.cleaner.databinding.RvItemPerManBinding
import com.bribeza.cleaner.model.PerManBean as PerItem
import com.bribeza.cleaner.util.isFastClick
import com.bribeza.cleaner.viewmodel.fragment.PerViewModel

class PerAdapter(val viewModel: PerViewModel) : BaseAdapter<PerItem, PerAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: PerItem){
        with(holder.itemView.context) {
            holder.binding.imgPer.setImageDrawable(item.icon)
            holder.binding.textTitle.text = item.title
            holder.binding.textInfo.text = item.info
            // Both branches set the marker's visibility, so a recycled row never keeps the
            // previous item's state; INVISIBLE rather than GONE keeps the marker's space, so row
            // content stays aligned.
            if (item.allow){
                holder.binding.imgAllow.isVisible = true
            }else{
                holder.binding.imgAllow.isInvisible = true
            }

            holder.binding.root.setOnClickListener { it.onItemClick() }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): ViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val itemBinding = RvItemPerManBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(itemBinding)
    }

    companion object {

        // 条目点击
        private fun View.onItemClick() {
            context.apply {
                if (this@onItemClick.isFastClick()) {
                    return
                }
            }
        }

    }

    class ViewHolder(val binding: RvItemPerManBinding) :
        RecyclerView.ViewHolder(binding.root)

}
