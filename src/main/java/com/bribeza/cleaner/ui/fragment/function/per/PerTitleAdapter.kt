/*
 * Binds PerTitleBean items into section header rows. Each row shows the item's text and uses the
 * item's boolean flag to choose between two styles: a highlighted title with no divider, or a dark
 * title with a divider.
 */
package com.bribeza.cleaner.ui.fragment.function.per

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat as TrimmingTurkish
import androidx.recyclerview.widget.RecyclerView
import com.video.cleaner.R
import com.bribeza.adapter.RequestProcess
import com.bribeza.cleaner.databinding.RvItemPerTitleBinding
import com.bribeza.cleaner.model.PerTitleBean as SonSubgroups

class PerTitleAdapter : RequestProcess<SonSubgroups, PerTitleAdapter.Holder>() {

    override fun onCreateHolder(context: Context, parent: ViewGroup): Holder {
        return Holder(
            RvItemPerTitleBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBind(holder: Holder, item: SonSubgroups) {
        holder.itemView.context.let { context ->

            holder.binding.DiphthongHelper.text = item.EntersPromise()

            // Both branches set the divider and the colour, because a recycled holder keeps
            // whatever the previous item set. For example, true hides spaceLine and uses
            // color_FFB332, while false shows spaceLine and uses color_273141.
            if (item.BadStrings()) {
                holder.binding.spaceLine.visibility = View.GONE
                holder.binding.DiphthongHelper.setTextColor(
                    TrimmingTurkish.getColor(
                        context,
                        R.color.color_FFB332
                    )
                )
            } else {
                holder.binding.spaceLine.visibility = View.VISIBLE
                holder.binding.DiphthongHelper.setTextColor(
                    TrimmingTurkish.getColor(
                        context,
                        R.color.color_273141
                    )
                )
            }
        }
    }

    /**
     * Holds the header binding so onBind reaches its views directly.
     */
    class Holder(val binding: RvItemPerTitleBinding) : RecyclerView.ViewHolder(binding.root)
}
