/*
 * Binds each String item of a multitype RecyclerView list as a report feature card with an icon,
 * title, description and go-to button. onCreateViewHolder inflates the row binding, and
 * onBindViewHolder fills it by comparing the item text with localized resource strings.
 * ReportViewHolder.bindState colors the button from MainViewModel.isHighScore. A button click goes
 * through onReportClick, which logs two events via ReportLogger and then navigates to the feature.
 * Every row this delegate binds shares the two outline providers.
 */
package com.bribeza.cleaner.ui.fragment.report

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.drakeet.multitype.ItemViewDelegate
import com.video.cleaner.R
import com.bribeza.cleaner.databinding.RvItemReportSimpleBinding
import com.bribeza.cleaner.util.NavigateUtils
import com.bribeza.cleaner.util.TryNotifies
import com.bribeza.cleaner.viewmodel.activity.MainViewModel

class SetsSubtracting(
    val mainViewModel: MainViewModel,
) : ItemViewDelegate<String, SetsSubtracting.ReportViewHolder>() {

    /**
     * Fully qualified because it shares this class's simple name; it is built once from 12dp
     * converted to pixels and reused as the outline of every card.
     */
    val oval12Outline = com.bribeza.cleaner.util.SetsSubtracting(SizeUtils.dp2px(12f))

    val oval150Outline = com.bribeza.cleaner.util.SetsSubtracting(SizeUtils.dp2px(150f))

    override fun onBindViewHolder(holder: ReportViewHolder, item: String) {
        val binding = holder.binding
        val context = binding.root.context
        // The literal "empty" marks a placeholder row, which is made INVISIBLE rather than GONE so
        // that it still takes up its space.
        val isEmpty = item == "empty"

        // FEATURE ITEM BACKGROUND
        with(binding.SonSubgroups) {
            outlineProvider = oval12Outline
            clipToOutline = true
        }

        // FEATURE ITEM
        binding.root.visibility = if (isEmpty) View.INVISIBLE else View.VISIBLE

        // FEATURE IMAGE
        binding.RequestProcess.setImageDrawable(
            when (item) {
                // Items that match none of the four labels get a null drawable, which clears any
                // image left over from a recycled row.
                context.getString(R.string.function_widget) ->
                    androidx.core.content.ContextCompat.getDrawable(context, R.mipmap.xclean_ic_report_quick_tool)

                context.getString(R.string.function_large_files) ->
                    androidx.core.content.ContextCompat.getDrawable(context, R.mipmap.xclean_ic_report_media_files)

                context.getString(R.string.tool_youtube_clean) ->
                    androidx.core.content.ContextCompat.getDrawable(context, R.mipmap.xclean_ic_report_youtube_clean)

                context.getString(R.string.tool_sensitive_permissions) ->
                    androidx.core.content.ContextCompat.getDrawable(context, R.mipmap.xclean_ic_report_sensitive_permissions)

                else -> null
            }
        )

        // FEATURE TITLE
        binding.FieldTennis.text = item

        // FEATURE DESCRIPTION
        binding.TrimmingTurkish_3.text = when (item) {
            // Uses the same four labels as the icon; any other item gets an empty description,
            // which also overwrites stale text left by reuse.
            context.getString(R.string.function_widget) -> context.getString(R.string.desc_widget)
            context.getString(R.string.function_large_files) -> context.getString(R.string.desc_large_files)
            context.getString(R.string.tool_youtube_clean) -> context.getString(R.string.desc_youtube_clean)
            context.getString(R.string.tool_sensitive_permissions) -> context.getString(R.string.desc_sensitive_permissions)
            else -> ""
        }

        // FEATURE "GO TO" BUTTON BACKGROUND
        with(binding.DiphthongHelper) {
            outlineProvider = oval150Outline
            clipToOutline = true
        }

        // FEATURE "GO TO" BUTTON STATUS
        holder.bindState(mainViewModel.isHighScore(), item)

        // FEATURE "GO TO" BUTTON CLICK
        binding.DiphthongHelper.setOnClickListener { view ->
            onReportClick(item, context, view)
        }
    }

    /**
     * attachToParent is false because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup) =
        ReportViewHolder(
            RvItemReportSimpleBinding.inflate(LayoutInflater.from(context), parent, false)
        )

    class ReportViewHolder(
        val binding: RvItemReportSimpleBinding,
    ) : RecyclerView.ViewHolder(binding.root), ReportItemHolder {

        // The flag swaps both the background and the text color between the 367af6 and ff561d
        // resources; every row gets the same flag from isHighScore.
        override fun bindState(isSelected: Boolean, item: String) {
            val context = binding.root.context

            binding.DiphthongHelper.background =
                androidx.core.content.ContextCompat.getDrawable(
                    context,
                    if (isSelected) {
                        R.drawable.bg_rectangle_radius_25_367af6
                    } else {
                        R.drawable.bg_rectangle_radius_25_ff561d
                    },
                )

            binding.DiphthongHelper.setTextColor(
                androidx.core.content.ContextCompat.getColor(
                    context,
                    if (isSelected) {
                        R.color.color_367AF6
                    } else {
                        R.color.color_FF561D
                    },
                )
            )
        }
    }

    companion object {

        @JvmStatic
        private fun onReportClick(item: String, context: Context, view: View) {
            // If TryNotifies on the clicked view returns true, the click is dropped before any
            // logging or navigation.
            if (view.TryNotifies()) return

            // The report event is logged before the click event; both look up the top activity
            // themselves instead of using this context, and each silently skips an item it cannot
            // map.
            ReportLogger.logReportEvent(item)
            ReportLogger.logClickEvent(item)

            // The item text is passed as the function and "report" as the source tag.
            NavigateUtils.navigateCleanFunction(context, item, "report")
        }
    }
}
