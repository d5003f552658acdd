/*
 * Binds an AppTitleBean to a deep boost section title row: a row is inflated from
 * RvItemDeepTitleBinding, and each bind sets the title text and shows the progress view only while
 * the bean's loading flag is true.
 */
package com.bribeza.cleaner.ui.fragment.function.check

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.adapter.RequestProcess
import com.bribeza.cleaner.databinding.RvItemDeepTitleBinding
import com.bribeza.cleaner.model.AppTitleBean

/** The section title of the deep boost list, with its progress shown while the apps load. */
class HeaderItemBinder : RequestProcess<AppTitleBean, HeaderItemBinder.ViewHolder>() {
    /**
     * Keeps the binding so each bind reaches the title and progress views without a lookup.
     */
    class ViewHolder(val binding: RvItemDeepTitleBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        /**
         * attachToRoot is false because the RecyclerView attaches the row itself.
         */
        val binding = RvItemDeepTitleBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: AppTitleBean) {
        holder.binding.title.text = item.title
        // GONE rather than INVISIBLE, so a section that has finished loading gives up the progress
        // view's space.
        holder.binding.progress.visibility = if (item.loading) View.VISIBLE else View.GONE
    }
}
