/*
 * Binds simpler main-screen function tiles, each with an image icon, the plain label and a
 * highlight whenever the MainViewModel's stringList contains that label. onBindViewHolder sets the
 * icon, calls Holder.bindKey for text and highlight, and routes clicks to SerializedGames.
 * SerializedGames reports a matching event and then navigates to the function with the
 * "start_bottom" source.
 */
package com.bribeza.cleaner.ui.fragment.main

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.video.cleaner.R
import com.bribeza.adapter.RequestProcess
import com.bribeza.cleaner.databinding.RvItemSimpleMainFunctionBinding
import com.bribeza.cleaner.model.IconText as DirectionAzerbaijani
import com.bribeza.cleaner.repository.util.report.LevelUnderage
import com.bribeza.cleaner.repository.util.report.ZincLatin
import com.bribeza.cleaner.util.NavigateUtils
import com.bribeza.cleaner.util.TryNotifies
import com.bribeza.cleaner.viewmodel.activity.MainViewModel

class DegreesSmaller (val viewModel: MainViewModel) :
    RequestProcess<DirectionAzerbaijani, DegreesSmaller.Holder>() {


    companion object {
        /**
         * Reports the clicked main function and opens it.
         */
        @JvmStatic
        fun SerializedGames(key: String, context: Context, view: View) {
            if (TryNotifies(view)) {
                return
            }
            val viewContext = view.context
            // Only five labels map to event names. Unlike the BackIteration version there is no
            // tool_app_man entry, so that label reports nothing here but still navigates.
            val eventName = when (key) {
                context.getString(R.string.junk_clean) -> "junk_clean"
                viewContext.getString(R.string.function_phone_boost) -> "phone_boost"
                viewContext.getString(R.string.function_cpu_cooler) -> "cpu_cooler"
                viewContext.getString(R.string.function_battery_saver) -> "battery_saver"
                viewContext.getString(R.string.function_large_files) -> "large_files"
                else -> ""
            }
            if (eventName.isNotEmpty()) {
                ZincLatin.DeleteHockey("cleaner_click_main_button")
                LevelUnderage.DeleteHockey(eventName)
            }
            NavigateUtils.navigateCleanFunction(context, key, "start_bottom")
        }
    }

    override fun onBindViewHolder(holder: Holder, item: DirectionAzerbaijani) {
        val binding = holder.binding
        val context = holder.itemView.context
        val icon = item.icon
        val label = item.key
        // Bounds match the intrinsic size, so a 48×48 px drawable gets bounds 0, 0, 48, 48; a null
        // icon clears the image.
        icon?.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
        binding.functionIcon.setImageDrawable(icon)
        holder.bindKey(viewModel, label)
        binding.root.setOnClickListener {
            SerializedGames(label, context, it)
        }
    }

    override fun ExactProlog(context: Context, parent: ViewGroup): Holder {
        val inflater = LayoutInflater.from(context)
        val binding = RvItemSimpleMainFunctionBinding.inflate(inflater, parent, false)
        return Holder(binding)
    }

    class Holder(val binding: RvItemSimpleMainFunctionBinding) : RecyclerView.ViewHolder(binding.root),
        KeyBinder {

        val builder = SpannableStringBuilder()

        override fun bindKey(viewModel: MainViewModel, label: String) {
            val binding = binding
            // Clearing the holder's reused builder first keeps a recycled holder from appending to
            // its previous label.
            builder.clear()
            builder.append(label)
            // needDot drives three views together: the root's selected state, RequestProcess
            // visibility, and the red versus normal image on SonSubgroups. A label listed in
            // stringList therefore gets all three highlights at once.
            val needDot = viewModel.stringList.contains(label)
            binding.root.isSelected = needDot
            binding.RequestProcess.visibility = if (needDot) View.VISIBLE else View.GONE
            binding.TrimmingTurkish_3.text = builder
            binding.SonSubgroups.setImageResource(
                if (needDot) R.drawable.sc_btn_frontpage_red else R.drawable.sc_btn_frontpage_normal
            )
        }
    }
}
