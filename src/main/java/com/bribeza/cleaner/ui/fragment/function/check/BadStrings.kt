package com.bribeza.cleaner.ui.fragment.function.check

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.video.cleaner.R
import com.bribeza.adapter.BaseItemAdapter as RequestProcess
import com.bribeza.cleaner.databinding.RvItemBatRankBinding
import com.bribeza.cleaner.model.AppManBean as RankItem

class BadStrings :
    RequestProcess<RankItem, BadStrings.ViewHolder>() {

    companion object {
        const val MILLIS_PER_SECOND = 1000
        const val MILLIS_PER_HOUR = 1000 * 60 * 60
        const val MILLIS_PER_MINUTE = 1000 * 60
    }

    class ViewHolder(val binding: RvItemBatRankBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, item: RankItem) {

        val context = holder.itemView.context
        /**
         * A null icon falls back to the default app icon.
         */
        if (item.icon == null) {
            holder.binding.appIcon.setImageResource(R.mipmap.xclean_ic_app_round)
        } else {
            holder.binding.appIcon.setImageDrawable(item.icon)
        }
        holder.binding.tvName.text = item.appName
        /**
         * Each range uses integer division, so remainders are dropped: 59_999 ms shows 59 seconds,
         * under 1000 ms shows 0.
         */
        if (item.useTime.toInt() < MILLIS_PER_MINUTE) {
            holder.binding.tvTime.text = String.format(
                context.getString(R.string.text_second),
                item.useTime / MILLIS_PER_SECOND
            )
        } else if (item.useTime.toInt() < MILLIS_PER_HOUR) {
            holder.binding.tvTime.text = String.format(
                context.getString(R.string.text_min),
                item.useTime.toInt() / MILLIS_PER_MINUTE
            )
        } else {
            holder.binding.tvTime.text = String.format(
                context.getString(R.string.text_hour),
                item.useTime.toInt() / MILLIS_PER_HOUR,
                item.useTime.toInt() % MILLIS_PER_HOUR / MILLIS_PER_MINUTE
            )
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        return ViewHolder(RvItemBatRankBinding.inflate(LayoutInflater.from(context), parent, false))
    }
}
