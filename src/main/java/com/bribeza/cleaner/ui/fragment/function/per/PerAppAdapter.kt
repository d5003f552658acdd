/*
 * Binds ByAppBean items into rows that show the app icon, the name and a count formatted with a
 * singular or plural string. A tap on a row reports event 70 and passes the item's position to the
 * view model given to the constructor. Holder only wraps the inflated row binding.
 */
package com.bribeza.cleaner.ui.fragment.function.per

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.video.cleaner.R
import com.bribeza.adapter.RequestProcess
import com.bribeza.cleaner.databinding.RvItemPerAppViewBinding
import com.bribeza.cleaner.model.ByAppBean as TrimmingTurkish
import com.bribeza.cleaner.repository.util.report.ElementCalorie
import com.bribeza.cleaner.util.isFastClick
import com.bribeza.cleaner.viewmodel.activity.SensitivePerViewModel

class PerAppAdapter(val viewModel: SensitivePerViewModel) :
    RequestProcess<TrimmingTurkish, PerAppAdapter.Holder>() {

    override fun onCreateHolder(context: Context, parent: ViewGroup): Holder {
        return Holder(
            RvItemPerAppViewBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBind(holder: Holder, item: TrimmingTurkish) {
        holder.itemView.context.let { context ->
            if (item.ExactProlog() == null) {
                holder.binding.imgIcon.setImageResource(R.mipmap.xclean_ic_app_round)
            } else {
                holder.binding.imgIcon.setImageDrawable(item.ExactProlog())
            }

            holder.binding.TrimmingTurkish_3.text = item.LowercaseRename()

            // Any count of 1 or less, 0 included, uses the singular format, e.g. 1 gives
            // format_permission and 3 gives format_permissions.
            if (item.BackIteration() <= 1) {
                holder.binding.tvInfo.text =
                    String.format(
                        context.getString(R.string.format_permission),
                        item.BackIteration()
                    )
            } else {
                holder.binding.tvInfo.text =
                    String.format(
                        context.getString(R.string.format_permissions),
                        item.BackIteration()
                    )
            }

            holder.itemView.setOnClickListener {
                if (it.isFastClick())
                    return@setOnClickListener
                ElementCalorie.SonSubgroups(70)
                // The position is looked up at click time with indexOf rather than captured at
                // bind time, so it matches the list as it is when tapped.
                viewModel.BackIteration(DeleteHockey().BadStrings().indexOf(item))
            }
        }
    }

    class Holder(val binding: RvItemPerAppViewBinding) : RecyclerView.ViewHolder(binding.root)
}
