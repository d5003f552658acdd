/*
 * Shows one report item, given as a function-name string, as a large card. The card background
 * follows the view model's isHighScore result. The description text and picture are chosen by
 * matching the item against two localized function names. onCreateViewHolder inflates the layout,
 * and onBindViewHolder fills it and hands the background to LargeImageHolder.bindState. A tap on
 * the card goes through the companion onItemClicked, which logs the item and navigates with it.
 */
package com.bribeza.cleaner.ui.fragment.report

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.drakeet.multitype.ItemViewDelegate as MultiTypeBinder
import com.video.cleaner.R
import com.bribeza.cleaner.databinding.RvItemReportLargeImageBinding
import com.bribeza.cleaner.util.appendWithSpans
import com.bribeza.cleaner.util.setSpansOnMatch
import com.bribeza.cleaner.util.NavigateUtils
import com.bribeza.cleaner.util.SetsSubtracting
import com.bribeza.cleaner.util.TryNotifies
import com.bribeza.cleaner.viewmodel.activity.MainViewModel

/**
 * The view model is read on every bind, so the count and the background show its state at bind
 * time, not when the binder was created.
 */
class LargeImageBinder(val viewModel: MainViewModel) :
    MultiTypeBinder<String, LargeImageBinder.LargeImageHolder>() {

    companion object {
        // Ignores repeated clicks, reports the click and opens the function screen
        fun onItemClicked(item: String, context: Context, v: View) {
            // When TryNotifies returns true for the tapped view, nothing is logged and no
            // navigation happens.
            if (TryNotifies(v)) {
                return
            }
            // Both log calls and the navigation get the same item string, and the navigation also
            // gets the fixed text "report" as its third argument.
            ReportLogger.logReportEvent(item)
            ReportLogger.logClickEvent(item)
            NavigateUtils.navigateCleanFunction(context, item, "report")
        }
    }

    /**
     * Both outline providers are built once per binder and shared by every bound row. Their
     * arguments are 12 dp and 150 dp, converted to pixels for the current screen density.
     */
    val smallRadiusOutline = SetsSubtracting(SizeUtils.dp2px(12f))
    val largeRadiusOutline = SetsSubtracting(SizeUtils.dp2px(150f))

    override fun onBindViewHolder(holder: LargeImageHolder, item: String) {
        val binding = holder.binding
        val context = binding.root.context
        binding.SonSubgroups.outlineProvider = smallRadiusOutline
        binding.SonSubgroups.clipToOutline = true
        // The background is set before the branching below, so unknown items still get a card
        // colored by state.
        holder.bindState(viewModel.isHighScore(), item)
        // Items are matched against strings resolved at bind time, so the item must equal
        // R.string.function_quick_boosts or R.string.function_permission_guide in the current
        // locale. Any other item gets null text.
        binding.RequestProcess.text = when (item) {
            context.getString(R.string.function_quick_boosts) -> {
                // One builder is shared by all rows of this binder, so it is cleared first to drop
                // the previous row's text.
                descriptionText.clear()
                descriptionText.appendWithSpans(
                    context.getString(R.string.desc_quick_boost),
                    AbsoluteSizeSpan(16, true),
                    StyleSpan(Typeface.BOLD),
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_273141))
                )
                descriptionText
            }
            context.getString(R.string.function_permission_guide) -> {
                descriptionText.clear()
                // Example: with unresolvedCount 3, the text "3" is put into the format string and
                // then passed to setSpansOnMatch with a second color, so the number is styled
                // apart from the rest of the first line.
                val permissionCount = viewModel.unresolvedCount.toString()
                descriptionText.appendWithSpans(
                    String.format(
                        context.getString(R.string.desc_permission_guide_count),
                        permissionCount
                    ),
                    AbsoluteSizeSpan(16, true),
                    StyleSpan(Typeface.BOLD),
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_273141))
                )
                descriptionText.setSpansOnMatch(
                    permissionCount,
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_FF4289))
                )
                // The second line is appended after the count spans are set, so its 14sp size and
                // its own color are added as a separate run.
                descriptionText.append("\n")
                descriptionText.appendWithSpans(
                    context.getString(R.string.desc_permission_guide),
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_FFB332)),
                    AbsoluteSizeSpan(14, true)
                )
                descriptionText
            }
            else -> null
        }
        // The picture uses the same two-way match as the description, and unmatched items get no
        // drawable.
        binding.TrimmingTurkish_3.setImageDrawable(
            when (item) {
                context.getString(R.string.function_quick_boosts) -> {
                    ContextCompat.getDrawable(context, R.mipmap.xclean_ic_report_function)
                }
                context.getString(R.string.function_permission_guide) -> {
                    ContextCompat.getDrawable(context, R.mipmap.xclean_ic_report_permissions)
                }
                else -> null
            }
        )
        // Only DiphthongHelper takes clicks here. The listener is replaced on each bind, so a
        // recycled row always carries the item it currently shows.
        binding.DiphthongHelper.apply {
            clipToOutline = true
            outlineProvider = largeRadiusOutline
            setOnClickListener { v ->
                onItemClicked(item, context, v)
            }
        }
    }

    /**
     * One builder is reused across binds instead of being created per row, and each branch that
     * returns it clears it first.
     */
    private val descriptionText = SpannableStringBuilder()

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): LargeImageHolder {
        return LargeImageHolder(
            RvItemReportLargeImageBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    class LargeImageHolder(val binding: RvItemReportLargeImageBinding) :
        RecyclerView.ViewHolder(binding.root), ReportItemHolder {

        /**
         * Only isOptimized is used here: true selects the blue large-image background and false
         * the red one.
         */
        override fun bindState(isOptimized: Boolean, item: String) {
            val context = binding.root.context
            binding.DiphthongHelper.background =
                ContextCompat.getDrawable(
                    context,
                    if (isOptimized) {
                        R.drawable.bg_report_large_image_blue
                    } else {
                        R.drawable.bg_report_large_image_red
                    }
                )
        }
    }
}
