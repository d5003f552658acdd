/*
 * Binds main-screen function tiles, each with a 36 dp top icon, a label broken into lines at
 * spaces and an optional scan-result line. onBindViewHolder sizes the icon, pads the tile, hands
 * text state to Holder.bindKey with the shared MainViewModel and wires clicks to SerializedGames.
 * SerializedGames reports a matching event name, then navigates to that function with the
 * "start_bottom" source.
 */
package com.bribeza.cleaner.ui.fragment.main

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.video.cleaner.R
import com.bribeza.adapter.RequestProcess
import com.bribeza.cleaner.databinding.RvItemMainFunctionABinding
import com.bribeza.cleaner.model.IconText as DirectionAzerbaijani
import com.bribeza.cleaner.repository.util.report.LevelUnderage
import com.bribeza.cleaner.repository.util.report.ZincLatin
import com.bribeza.cleaner.util.NavigateUtils
import com.bribeza.cleaner.util.TryNotifies
import com.bribeza.cleaner.viewmodel.activity.MainViewModel

class BackIteration(val viewModel: MainViewModel) :
    RequestProcess<DirectionAzerbaijani, BackIteration.Holder>() {

    /**
     * Zero means not yet resolved; both values are read from dimension resources on the first bind
     * and reused after that.
     */
    var smallPadding = 0
    var largePadding = 0

    companion object {
        /**
         * Reports the clicked main function and opens it.
         */
        @JvmStatic
        fun SerializedGames(key: String, context: Context, view: View) {
            // When TryNotifies(view) is true the click is dropped, with no report and no
            // navigation.
            if (TryNotifies(view)) {
                return
            }
            val viewContext = view.context
            // Labels are matched against localized strings, so the key must be the shown text. The
            // function_cpu_cooler string yields "cpu_cooler", and any other label yields an empty
            // name, which skips the reports but still navigates.
            val eventName = when (key) {
                context.getString(R.string.junk_clean) -> "junk_clean"
                viewContext.getString(R.string.function_phone_boost) -> "phone_boost"
                viewContext.getString(R.string.function_cpu_cooler) -> "cpu_cooler"
                viewContext.getString(R.string.function_battery_saver) -> "battery_saver"
                viewContext.getString(R.string.function_large_files) -> "large_files"
                context.getString(R.string.tool_app_man) -> "app_uninstall"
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
        val position = holder.bindingAdapterPosition
        val icon = item.icon
        val label = item.key
        // setCompoundDrawables draws with the drawable's current bounds, so a 36 dp square is set
        // first; a null icon leaves the top slot empty.
        icon?.setBounds(0, 0, SizeUtils.dp2px(36f), SizeUtils.dp2px(36f))
        if (smallPadding == 0) {
            smallPadding = context.resources.getDimensionPixelSize(R.dimen.dp_8)
            largePadding = context.resources.getDimensionPixelSize(R.dimen.dp_12)
        }
        // The sides get half the small padding: if dp_8 resolves to 16 px, each side gets 8 px.
        // The top gets the large padding and the bottom none.
        holder.itemView.setPadding(smallPadding / 2, largePadding, smallPadding / 2, 0)
        binding.function.setCompoundDrawables(null, icon, null, null)
        holder.bindKey(viewModel, label)
        binding.root.setOnClickListener {
            SerializedGames(label, context, it)
        }
    }


    override fun ExactProlog(context: Context, parent: ViewGroup): Holder {
        val inflater = LayoutInflater.from(context)
        val binding = RvItemMainFunctionABinding.inflate(inflater, parent, false)
        return Holder(binding)
    }

    class Holder(val binding: RvItemMainFunctionABinding) : RecyclerView.ViewHolder(binding.root),
       KeyBinder {

        val builder = SpannableStringBuilder()

        override fun bindKey(viewModel: MainViewModel, label: String) {
            val binding = binding
            // The reused builder is cleared so a recycled holder keeps none of its previous label;
            // a label "A B" shows as "A" above "B".
            builder.clear()
            builder.append(label.replace(" ", "\n"))
            var scanResult = ""
            // The scan result shows only for a label that is in stringList and has a stringMap
            // entry. Otherwise the text is empty, and both it and RequestProcess are hidden.
            if (viewModel.stringList.contains(label)) {
                scanResult = viewModel.stringMap[label] ?: ""
            }
            binding.DiphthongHelper.text = scanResult
            binding.DiphthongHelper.visibility =
                if (binding.DiphthongHelper.text.isNotEmpty()) View.VISIBLE else View.GONE
            binding.RequestProcess.visibility =
                if (binding.DiphthongHelper.text.isNotEmpty()) View.VISIBLE else View.GONE
            binding.TrimmingTurkish_3.text = builder
        }
    }
}
