/*
 * Shows internal storage usage in a report row: a percentage with a progress bar, the available
 * and total sizes, and one action button. onBindViewHolder sets the outlines and hands the view
 * model's isHighScore result to ProcessHolder.bindState. It then labels the button by comparing
 * the item with the junk-clean function name. bindState reads the storage sizes again on every
 * bind and reuses one SpannableStringBuilder per holder for two separate texts. A tap on the
 * button runs the companion onItemClicked, which logs the item and navigates with it.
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
import com.blankj.utilcode.util.SDCardUtils
import com.drakeet.multitype.ItemViewDelegate as MultiTypeBinder
import com.video.cleaner.R
import com.bribeza.cleaner.databinding.RvItemReportProcessBinding
import com.bribeza.cleaner.model.RequestProcess
import com.bribeza.cleaner.repository.data.model.ReportFunction
import com.bribeza.cleaner.util.AmharicMapping
import com.bribeza.cleaner.util.EntersPromise
import com.bribeza.cleaner.util.NavigateUtils
import com.bribeza.cleaner.util.SetsSubtracting
import com.bribeza.cleaner.util.TryNotifies
import com.bribeza.cleaner.viewmodel.activity.MainViewModel
import com.bribeza.cleaner.model.formatCapacity
import com.bribeza.cleaner.util.appendWithSpans

class ProcessBinder(val viewModel: MainViewModel) : MultiTypeBinder<String, ProcessBinder.ProcessHolder>() {

    companion object {
        // Ignores repeated clicks, reports the click and opens the function screen
        fun onItemClicked(item: String, context: Context, v: View) {
            // When TryNotifies returns true for the tapped view, the method stops before logging
            // and navigation.
            if (TryNotifies(v)) {
                return
            }
            ReportLogger.logReportEvent(item)
            ReportLogger.logClickEvent(item)
            NavigateUtils.navigateCleanFunction(context, item, "report")
        }
    }

    /**
     * Both outline providers are built once per binder and shared by all rows, from 12 dp and 150
     * dp converted to pixels.
     */
    val smallRadiusOutline = SetsSubtracting(SizeUtils.dp2px(12f))
    val largeRadiusOutline = SetsSubtracting(SizeUtils.dp2px(150f))

    override fun onBindViewHolder(holder: ProcessHolder, item: String) {
        val binding = holder.binding
        val context = binding.root.context
        binding.SonSubgroups.outlineProvider = smallRadiusOutline
        binding.SonSubgroups.clipToOutline = true
        // bindState fills the storage texts, the bar and the backgrounds. The lines after it only
        // set up TrimmingTurkish_3.
        holder.bindState(viewModel.isHighScore(), item)
        binding.TrimmingTurkish_3.clipToOutline = true
        binding.TrimmingTurkish_3.outlineProvider = largeRadiusOutline
        // The label is clean_now only when the item equals the string EntersPromise.DeleteHockey
        // returns for ReportFunction.JUNK_CLEAN in this context, and every other item gets
        // optimize_now.
        binding.TrimmingTurkish_3.text = when (item) {
            EntersPromise.DeleteHockey(ReportFunction.JUNK_CLEAN, context) -> context.getString(R.string.clean_now)
            else -> context.getString(R.string.optimize_now)
        }
        // The listener is replaced on each bind, so a recycled row navigates with its current
        // item.
        binding.TrimmingTurkish_3.setOnClickListener { v ->
            onItemClicked(item, context, v)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ProcessHolder {
        return ProcessHolder(
            RvItemReportProcessBinding.inflate(
                LayoutInflater.from(context),
                parent, false
            )
        )
    }

    class ProcessHolder(val binding: RvItemReportProcessBinding) :
        RecyclerView.ViewHolder(binding.root), ReportItemHolder {
        /**
         * Each holder has one builder, which is cleared before each of the two texts that
         * bindState builds.
         */
        val progressText = SpannableStringBuilder()

        override fun bindState(isOptimized: Boolean, item: String) {
            val context = binding.root.context
            // Sizes are read on every bind, so the row reflects current storage even when the view
            // model state has not changed.
            val availableBytes = SDCardUtils.getInternalAvailableSize()
            // Example: a total of 128 GB with 32 GB available gives (128 - 32) * 100 / 128 = 75.
            // Multiplying before dividing keeps a whole percent in Long arithmetic, and any
            // remainder is dropped.
            val totalBytes = SDCardUtils.getInternalTotalSize()
            // Percentage of the storage in use
            val progress: Int = if (totalBytes != 0L) {
                ((totalBytes - availableBytes) * 100 / totalBytes).toInt()
            } else {
                // A total of zero would make the division fail, so the bar and the text show 0 in
                // that case.
                0
            }
            // The same percentage drives the FieldTennis bar and the number text built below.
            binding.FieldTennis.progress = progress
            // The button background, the bar drawable and both number colors all switch on
            // isOptimized, so they always match each other.
            binding.functionBtn.background = ContextCompat.getDrawable(
                context,
                if (isOptimized) {
                    R.drawable.bg_report_large_image_blue
                } else {
                    R.drawable.bg_report_large_image_red
                }
            )
            binding.progress.progressDrawable = ContextCompat.getDrawable(
                context,
                if (isOptimized) {
                    R.drawable.bg_junk_clean_progress_blue
                } else {
                    R.drawable.bg_junk_clean_progress_red
                }
            )
            // The first text, for DiphthongHelper, has the number in 27sp bold, then "%" passed to
            // AmharicMapping.SonSubgroups with 16sp bold spans in the same color, then
            // R.string.used on a second line in 12sp.
            progressText.clear()
            progressText.appendWithSpans(
                progress.toString(),
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        if (isOptimized) {
                            R.color.color_367AF6
                        } else {
                            R.color.color_FF4289
                        }
                    )
                ),
                AbsoluteSizeSpan(27, true),
                StyleSpan(Typeface.BOLD)
            )
            AmharicMapping.SonSubgroups(
                progressText, "%",
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        if (isOptimized) {
                            R.color.color_367AF6
                        } else {
                            R.color.color_FF4289
                        }
                    )
                ),
                AbsoluteSizeSpan(16, true),
                StyleSpan(Typeface.BOLD)
            )
            progressText.append("\n")
            progressText.appendWithSpans(
                context.getString(R.string.used),
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_98A2B3)),
                AbsoluteSizeSpan(12, true)
            )
            binding.DiphthongHelper.text = progressText
            // The builder is cleared so the second text starts empty and does not extend the
            // percentage text.
            progressText.clear()
            progressText.appendWithSpans(
                context.getString(R.string.phone_storage),
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_273141)),
                AbsoluteSizeSpan(16, true),
                StyleSpan(Typeface.BOLD)
            )
            progressText.append("\n")
            // formatCapacity is called with 2 for both sizes. The line shows the available pair
            // first, then " / " and the total, so it gives free space while the percentage above
            // gives used space.
            val totalSize = formatCapacity(totalBytes, 2)
            val availableSize = formatCapacity(availableBytes, 2)
            progressText.appendWithSpans(
                availableSize.size + availableSize.unit + " / " + totalSize.size + totalSize.unit,
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_98A2B3)),
                AbsoluteSizeSpan(15, true)
            )
            binding.RequestProcess.text = progressText
        }
    }
}
