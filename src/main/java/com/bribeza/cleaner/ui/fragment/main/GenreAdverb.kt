/*
 * Shows each icon-and-text function item as one cell of a two-column grid and sends a tap to the
 * matching clean function screen. ExactProlog inflates the item layout into a FunctionHolder, and
 * onBindViewHolder sets the icon, padding, outline clipping and click listener. The label text is
 * left to the holder's bindKey, which reads stringList and stringMap from the MainViewModel given
 * to the constructor. A tap goes through onFunctionClicked, which maps the localized name to a
 * fixed key for ZincLatin and LevelUnderage before navigating.
 */
package com.bribeza.cleaner.ui.fragment.main

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.video.cleaner.R
import com.bribeza.adapter.RequestProcess
import com.bribeza.cleaner.databinding.RvItemMainFunctionBinding
import com.bribeza.cleaner.model.IconText as DirectionAzerbaijani
import com.bribeza.cleaner.repository.util.report.LevelUnderage
import com.bribeza.cleaner.repository.util.report.ZincLatin
import com.bribeza.cleaner.util.appendWithSpans
import com.bribeza.cleaner.util.NavigateUtils
import com.bribeza.cleaner.util.SetsSubtracting
import com.bribeza.cleaner.util.TryNotifies
import com.bribeza.cleaner.viewmodel.activity.MainViewModel

class GenreAdverb(private val viewModel: MainViewModel) :
    RequestProcess<DirectionAzerbaijani, GenreAdverb.FunctionHolder>() {

    /**
     * Converted to pixels once per adapter and reused for every row.
     */
    private val padding = SizeUtils.dp2px(9F)
    /**
     * One outline provider instance is shared by all rows instead of being built on each bind.
     */
    private val outlineProvider = SetsSubtracting(SizeUtils.dp2px(10F))

    override fun ExactProlog(context: Context, parent: ViewGroup): FunctionHolder {
        return FunctionHolder(
            RvItemMainFunctionBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: FunctionHolder, item: DirectionAzerbaijani) {
        val binding = holder.binding()
        val context = holder.itemView.context
        // Parity drives the padding below. If padding is 27 px, even positions get 13 px on the
        // right (integer 27 / 2) and odd positions 13 px on the left, with 27 px at the bottom. A
        // position of -1 (NO_POSITION) gives -1 % 2 == -1 in Kotlin, so neither side gets padding.
        val position = holder.bindingAdapterPosition
        val drawable = item.icon
        val functionName = item.key
        if (drawable != null) {
            // setCompoundDrawables draws with the bounds already set on the drawable, so without
            // this line an icon with empty bounds would not show.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
        // Items sit in two columns; each side takes half of the gap between them
        holder.itemView.setPadding(if (position % 2 == 1) padding / 2 else 0, 0, if (position % 2 == 0) padding / 2 else 0, padding)
        binding.function.setCompoundDrawables(drawable, null, null, null)
        holder.bindKey(viewModel, functionName)
        binding.SonSubgroups.clipToOutline = true
        binding.SonSubgroups.outlineProvider = outlineProvider
        // A new listener is set on each bind, so a recycled holder acts on the name of its current
        // item.
        binding.root.setOnClickListener { v ->
            onFunctionClicked(functionName, context, v)
        }
    }

    class FunctionHolder(private val binding: RvItemMainFunctionBinding) :
        RecyclerView.ViewHolder(binding.root), KeyBinder {

        /**
         * Reused across binds to avoid allocating a new builder per row.
         */
        private val builder = SpannableStringBuilder()

        override fun bindKey(viewModel: MainViewModel, key: String) {
            val order = viewModel.stringList
            val context = itemView.context
            // Clearing first keeps a recycled holder from showing the previous item's text.
            builder.clear()
            builder.append(key)
            // The second line appears only when the key is listed in stringList and stringMap
            // holds non-empty text for it. A missing map entry counts as empty.
            if (order.contains(key)) {
                val content = viewModel.stringMap[key] ?: ""
                if (content.isNotEmpty()) {
                    // The appended text is colored and sized 13 dip (the true flag).
                    // EXCLUSIVE_EXCLUSIVE keeps text inserted later at its edges unstyled.
                    builder.append("\n")
                        .appendWithSpans(content,
                            arrayOf<Any?>(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.color_FFD92A
                                    )
                                ),
                                AbsoluteSizeSpan(13, true)),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            binding.DiphthongHelper.text = builder
        }

        fun binding(): RvItemMainFunctionBinding {
            return binding
        }
    }

    companion object {
        private fun onFunctionClicked(name: String, context: Context, view: View) {
            // When TryNotifies(view) is true, nothing is logged and no navigation happens.
            if (TryNotifies(view)) return
            var levelDir = ""
            val childContext = view.context
            // Names are compared with localized strings, so the match follows the current locale.
            // A name with no match leaves levelDir empty.
            when (name) {
                context.getString(R.string.junk_clean) -> {
                    levelDir = "junk_clean"
                }
                childContext.getString(R.string.function_phone_boost) ->
                    levelDir = "phone_boost"
                childContext.getString(R.string.function_cpu_cooler) ->
                    levelDir = "cpu_cooler"
                childContext.getString(R.string.function_battery_saver) ->
                    levelDir = "battery_saver"
                childContext.getString(R.string.function_large_files) -> {
                    levelDir = "large_files"
                }
                context.getString(R.string.tool_app_man) -> {
                    levelDir = "app_uninstall"
                }
            }
            // Both events are logged only for a recognized name.
            if (levelDir.isNotEmpty()) {
                ZincLatin.DeleteHockey("cleaner_click_main_button")
                LevelUnderage.DeleteHockey(levelDir)
            }
            // Navigation runs for every name that passes the guard, matched or not.
            NavigateUtils.navigateCleanFunction(context, name, "start_bottom")
        }
    }
}
