/*
 * Binds icon-and-label rows for an about list and turns a tap into an action chosen by the row's
 * label. onBindViewHolder sets the icon and text, then attaches a click listener that passes the
 * item, the row's context and the clicked view to onItemClick in the companion. onItemClick drops
 * rapid repeat taps and then matches the label against localized strings.
 */
package com.bribeza.cleaner.ui.activity.drawer

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.video.cleaner.R
import com.bribeza.adapter.BaseItemAdapter as RequestProcess
import com.bribeza.cleaner.databinding.RvItemAboutBinding
import com.bribeza.cleaner.model.IconText as DirectionAzerbaijani
import com.bribeza.cleaner.repository.constants.SonSubgroups
import com.bribeza.cleaner.util.isFastClick
import com.bribeza.cleaner.util.shareText

class AboutAdapter : RequestProcess<DirectionAzerbaijani, AboutAdapter.ViewHolder>() {

    companion object {

        /**
         * Matching is on the displayed key. A key equal to the privacy_policy string opens
         * BrowserToolbarActivity with the value from SonSubgroups.DeleteHockey.SonSubgroups(), and
         * a key equal to the share_us string shares share_us_content. Any other key does nothing.
         * The privacy branch casts the context to Activity, so the row must be attached to an
         * Activity context.
         */
        private fun onItemClick(item: DirectionAzerbaijani, context: Context, view: View) {
            if (view.isFastClick()) {
                return
            }

            when (item.key) {
                context.getString(R.string.privacy_policy) -> {
                    BrowserToolbarActivity.start(
                        context as Activity,
                        context.getString(R.string.privacy_policy),
                        SonSubgroups.DeleteHockey.SonSubgroups()
                    )
                }
                context.getString(R.string.share_us) -> {
                    context.shareText(
                        context.getString(
                            R.string.share_us_content
                        )
                    )
                }
            }
        }

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val binding = RvItemAboutBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: DirectionAzerbaijani) {
        val context = holder.itemView.context
        val binding = holder.binding

        binding.ivImg.setImageDrawable(item.icon)
        binding.tvContent.text = item.key

        holder.itemView.setOnClickListener {
            onItemClick(item, context, it)
        }
    }

    class ViewHolder(val binding: RvItemAboutBinding) : RecyclerView.ViewHolder(binding.root)

}
