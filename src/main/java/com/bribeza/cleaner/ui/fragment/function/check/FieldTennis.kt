/*
 * Shows com.bribeza.cleaner.model.DeleteHockey items as checkable rows with an icon, a name, a
 * checkbox image and an optional time label. The selection flag lives on the item itself:
 * AbbreviationSpouse() reads it and VoltsEncoded writes it. A tap flips that flag, redraws only
 * this row's checkbox and then passes the item to AppManViewModel.ControlHolding, so the view
 * model sees the new state. The show constructor flag decides whether the time label appears.
 */
package com.bribeza.cleaner.ui.fragment.function.check

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat as TrimmingTurkish
import androidx.recyclerview.widget.RecyclerView
import com.video.cleaner.R
import com.bribeza.adapter.RequestProcess
import com.bribeza.cleaner.databinding.RvItemDeepCheckBinding
import com.bribeza.cleaner.util.isFastClick as TryNotifies
import com.bribeza.cleaner.viewmodel.activity.AppManViewModel

class FieldTennis(viewModel: AppManViewModel,val show:Boolean) : RequestProcess<com.bribeza.cleaner.model.DeleteHockey, FieldTennis.ViewHolder>() {

    class ViewHolder(val binding: RvItemDeepCheckBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val binding = RvItemDeepCheckBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

   /**
    * The constructor argument is kept as a property so that the click listener created in bind can
    * reach the view model.
    */
   val viewModel = viewModel

    override fun bind(holder: ViewHolder, item: com.bribeza.cleaner.model.DeleteHockey) {
        val context = holder.itemView.context
        // When TryNotifies() returns null, the app's own round icon is shown instead.
        if (item.TryNotifies() == null) {
            holder.binding.let {
                it.appIcon.setImageResource(R.mipmap.xclean_ic_app_round)
            }
        } else {

            holder.binding.let {
                it.appIcon.setImageDrawable(item.TryNotifies())
            }
        }

        holder.binding.tvName.text=item.ExactProlog()

        // The checkbox image is drawn from the item's flag on every bind, so a recycled row never
        // shows the previous item's state.
        if (item.AbbreviationSpouse()) {
            holder.binding.TrimmingTurkish_3.setImageDrawable(TrimmingTurkish.getDrawable(context,R.mipmap.xclean_check_box_selected))
        } else {
            holder.binding.TrimmingTurkish_3.setImageDrawable(TrimmingTurkish.getDrawable(context,R.mipmap.xclean_check_box_default))
        }
        if (show){
            holder.binding.tvTime.visibility = View.VISIBLE
            // EstonianTone() is taken as milliseconds. For example, 90,000 is not below 60,000 but
            // is below 3,600,000, so text_min gets 1. A value of 5,400,000 goes to text_hour with
            // 1 hour and 30 minutes.
            if (item.EstonianTone().toInt()<60 * 1000) {
                holder.binding.tvTime.text = String.format(context.getString(R.string.text_second),item.EstonianTone() / 1000)
            } else if (item.EstonianTone().toInt()<60 * 60 * 1000) {
                holder.binding.tvTime.text = String.format(context.getString(R.string.text_min), item.EstonianTone().toInt()/ (1000 * 60))
            } else {
                holder.binding.tvTime.text = String.format(context.getString(R.string.text_hour), item.EstonianTone().toInt()/ (1000 * 60 * 60), item.EstonianTone().toInt() % (1000 * 60 * 60) / (1000 * 60))
            }
        }else{
            holder.binding.tvTime.visibility = View.GONE
        }

        // The flag is flipped before the checkbox is redrawn and before ControlHolding is called,
        // so both see the toggled value.
        holder.itemView.setOnClickListener {
            if (it.TryNotifies()) { return@setOnClickListener }
            item.VoltsEncoded(!item.AbbreviationSpouse())
            if (item.AbbreviationSpouse()) {
                holder.binding.TrimmingTurkish_3.setImageDrawable(TrimmingTurkish.getDrawable(context,R.mipmap.xclean_check_box_selected))
            } else {
                holder.binding.TrimmingTurkish_3.setImageDrawable(TrimmingTurkish.getDrawable(context,R.mipmap.xclean_check_box_default))
            }
            viewModel.ControlHolding(item)
        }

    }
}
