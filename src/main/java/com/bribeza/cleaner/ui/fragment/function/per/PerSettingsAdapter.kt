/*
 * Binds PerAppBean items into the same row layout that PerAppAdapter uses, showing only the icon
 * and the name. A tap reports event 61 and opens the system app details screen for the item's
 * package.
 */
package com.bribeza.cleaner.ui.fragment.function.per

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.video.cleaner.R
import com.bribeza.adapter.RequestProcess
import com.bribeza.cleaner.databinding.RvItemPerAppViewBinding
import com.bribeza.cleaner.model.PerAppBean as LowercaseRename
import com.bribeza.cleaner.repository.util.report.ElementCalorie
import com.bribeza.cleaner.util.isFastClick

class PerSettingsAdapter : RequestProcess<LowercaseRename, PerSettingsAdapter.Holder>() {

    override fun onCreateHolder(context: Context, parent: ViewGroup): Holder {
        return Holder(
            RvItemPerAppViewBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBind(holder: Holder, item: LowercaseRename) {
        holder.itemView.context.let { context ->
            if (item.FieldTennis() == null) {
                holder.binding.imgIcon.setImageResource(R.mipmap.xclean_ic_app_round)
            } else {
                holder.binding.imgIcon.setImageDrawable(item.FieldTennis())
            }

            holder.binding.TrimmingTurkish_3.text = item.BadStrings()

            // This adapter has no count to show, so the info line in the shared layout is hidden.
            holder.binding.tvInfo.isVisible = false

            // Opens the system app details screen for the item's package
            holder.itemView.setOnClickListener {
                // Rapid repeat taps are dropped so only one settings screen is opened.
                if (it.isFastClick())
                    return@setOnClickListener
                ElementCalorie.SonSubgroups(61)

                val intent = Intent()
                // NEW_TASK lets startActivity work even when the view's context is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // Builds a "package:<name>" URI, which is the form the application details action
                // reads.
                val uri = Uri.fromParts("package", item.EntersPromise(), null)
                intent.data = uri
                context.startActivity(intent)
            }
        }
    }

    class Holder(val binding: RvItemPerAppViewBinding) : RecyclerView.ViewHolder(binding.root)
}
