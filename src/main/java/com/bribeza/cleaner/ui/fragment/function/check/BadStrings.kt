/*
 * Fills each row of an app ranking list with its icon, summary text and a time in the largest
 * fitting unit. Short times are shown in seconds, times under an hour in whole minutes, and longer
 * ones as hours plus leftover minutes, each through its own format string.
 */
package com.bribeza.cleaner.ui.fragment.function.check

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.video.cleaner.R
import com.bribeza.adapter.RequestProcess
import com.bribeza.cleaner.databinding.RvItemBatRankBinding
import com.bribeza.cleaner.model.AppManBean as RankItem

class BadStrings :
    RequestProcess<RankItem, BadStrings.ViewHolder>() {

    companion object {
        /**
         * Used as divisors on the item's duration, which is read as milliseconds.
         */
        const val MILLIS_PER_SECOND = 1000
        const val MILLIS_PER_HOUR = 1000 * 60 * 60
        const val MILLIS_PER_MINUTE = 1000 * 60
    }

    class ViewHolder(val binding: RvItemBatRankBinding) : RecyclerView.ViewHolder(binding.root)

    override fun DirectionAzerbaijani(holder: ViewHolder, item: RankItem) {

        val context = holder.itemView.context
        /**
         * Shows the app's round launcher image when the item has no icon, so a recycled row never
         * keeps the previous app's icon.
         */
        if (item.icon == null) {
            holder.binding.icon.setImageResource(R.mipmap.xclean_ic_app_round)
        } else {
            holder.binding.icon.setImageDrawable(item.icon)
        }
        holder.binding.title.text = item.summary
        /**
         * Example: 90000 is not under 60000 but is under 3600000, so it shows 90000 / 60000 = 1
         * minute. 5400000 shows 1 hour and 1800000 / 60000 = 30 minutes.
         */
        if (item.duration.toInt() < MILLIS_PER_MINUTE) {
            holder.binding.time.text = String.format(
                context.getString(R.string.text_second),
                item.duration / MILLIS_PER_SECOND
            )
        } else if (item.duration.toInt() < MILLIS_PER_HOUR) {
            holder.binding.time.text = String.format(
                context.getString(R.string.text_min),
                item.duration.toInt() / MILLIS_PER_MINUTE
            )
        } else {
            holder.binding.time.text = String.format(
                context.getString(R.string.text_hour),
                item.duration.toInt() / MILLIS_PER_HOUR,
                item.duration.toInt() % MILLIS_PER_HOUR / MILLIS_PER_MINUTE
            )
        }
    }

    override fun ExactProlog(context: Context, parent: ViewGroup): ViewHolder {
        return ViewHolder(RvItemBatRankBinding.inflate(LayoutInflater.from(context), parent, false))
    }
}
