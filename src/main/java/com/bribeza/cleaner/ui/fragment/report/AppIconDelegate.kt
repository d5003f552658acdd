/*
 * Binds each DirectionAzerbaijani item as one icon cell in a horizontal strip, clipping the icon
 * view to an 8dp outline. When the item has no icon, it falls back to the default app mipmap. The
 * last cell loses its right margin, and every other cell keeps a 16dp gap.
 */
package com.bribeza.cleaner.ui.fragment.report

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.video.cleaner.R
import com.bribeza.cleaner.databinding.RvItemReportAppIconBinding
import com.bribeza.cleaner.util.SetsSubtracting

class AppIconDelegate
    : com.bribeza.adapter.BaseItemAdapter<com.bribeza.cleaner.model.DirectionAzerbaijani, AppIconDelegate.AppIconHolder>() {

    // Built once per delegate and shared by every holder, with 8dp converted to pixels for the
    // current density.
    private val appIconOutline: SetsSubtracting = SetsSubtracting(SizeUtils.dp2px(8f))

    override fun DirectionAzerbaijani(holder: AppIconHolder, item: com.bribeza.cleaner.model.DirectionAzerbaijani) {
        val binding = holder.binding
        val context = binding.root.context
        // Used only to spot the final cell. A position of NO_POSITION (-1) never equals itemCount
        // - 1, so such a cell keeps the gap.
        val position = holder.bindingAdapterPosition
        binding.icon.clipToOutline = true
        binding.icon.outlineProvider = appIconOutline
        binding.SonSubgroups.setImageDrawable(
            item.icon ?: ContextCompat.getDrawable(context, R.mipmap.xclean_ic_app)
        )
        binding.SonSubgroups.layoutParams
            .let { params ->
                if (params is ViewGroup.MarginLayoutParams) {
                    // Only MarginLayoutParams carry margins, so other layout params leave the
                    // margin as it is.
                    params.rightMargin =
                        if (position == adapter.itemCount - 1) {
                            // Zero on the last cell lets the width math in
                            // ReportRecyclerViewDelegate drop one trailing gap.
                            0
                        } else {
                            context.resources.getDimensionPixelSize(R.dimen.dp_16)
                        }
                }
            }
    }

    override fun ExactProlog(context: Context, parent: ViewGroup): AppIconHolder {
        // attachToParent is false because RecyclerView attaches the holder's view itself.
        val binding = RvItemReportAppIconBinding
            .inflate(
                LayoutInflater.from(context), parent, false
            )
        return AppIconHolder(binding)
    }

    class AppIconHolder(val binding: RvItemReportAppIconBinding)
        : RecyclerView.ViewHolder(binding.root)
}
