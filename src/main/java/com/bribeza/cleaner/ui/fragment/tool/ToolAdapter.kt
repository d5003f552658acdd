/*
 * Binds tool tiles made of one text view that carries the title, an optional tint and an optional
 * icon drawn below the text. Each item arrives as Any and is cast to ToolText. Click handling is
 * the same as in ButtonToolAdapter: report first, then show the coming-soon UI for the app-clean
 * and notification-clean titles, or navigate by title with the "tool" source. Titles are matched
 * against localized string resources.
 */
package com.bribeza.cleaner.ui.fragment.tool

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.video.cleaner.R
import com.bribeza.adapter.RequestProcess
import com.bribeza.cleaner.model.ToolText as ToolItem
import com.bribeza.cleaner.repository.util.report.ClickReport
import com.bribeza.cleaner.repository.util.report.FeatureReport
import com.bribeza.cleaner.ui.view.YoloTextView
import com.bribeza.cleaner.util.NavigateUtils
import com.bribeza.cleaner.util.isFastClick
import com.bribeza.cleaner.viewmodel.fragment.ToolViewModel

class ToolAdapter(val viewModel: ToolViewModel) :
    RequestProcess<Any, ToolAdapter.ToolViewHolder>() {

    /**
     * The text view is looked up once per holder; text() returns that same view.
     */
    class ToolViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: YoloTextView = itemView.findViewById(R.id.text)
        fun text() = titleView
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ToolViewHolder {
        return ToolViewHolder(
            LayoutInflater.from(context).inflate(R.layout.rv_item_tool, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ToolViewHolder, item: Any) {
        val context = holder.itemView.context
        // Any item that is not a ToolText throws ClassCastException here.
        val data = item as ToolItem
        holder.text().text = data.text
        holder.text().backgroundTintList = data.color?.let {
            // ColorStateList.valueOf takes an ARGB int. When tintColor() is null, the tint is
            // cleared during this bind.
            ColorStateList.valueOf(it.toInt())
        }
        // Bounds run from -10 dp to intrinsicHeight, so the icon is stretched and moved up. At 3.0
        // density a 96 px icon gets bounds from -30 to 96, which is 126 px tall. The bounds are
        // set on the Drawable held by the item, so each bind writes them again.
        val drawable = data.icon?.apply {
            setBounds(
                0,
                SizeUtils.dp2px(-10f),
                intrinsicWidth,
                intrinsicHeight
            )
        }
        // setCompoundDrawables uses the bounds set above rather than the intrinsic ones. A null
        // icon clears any bottom drawable left by a previously bound tile.
        holder.text().setCompoundDrawables(null, null, null, drawable)
        holder.itemView.setOnClickListener {
            if (it.isFastClick()) return@setOnClickListener
            val title = data.text

            // Reporting runs before navigation, so the coming-soon tiles are still logged.
            reportToolClick(title, context)

            if (title == context.getString(R.string.tool_app_clean)
                || title == context.getString(R.string.tool_notification_clean)
            ) {
                viewModel.showComingUi()
            } else {
                NavigateUtils.navigateCleanFunction(context, title, "tool")
            }
        }
    }

    /**
     * Uses the same ordered first-match title-to-key mapping as ButtonToolAdapter. Unlisted titles
     * give "" and nothing is logged.
     */
    fun reportToolClick(title: String, context: Context) {
        val feature = when {
            title == context.getString(R.string.deep_acceleration) -> "deep_boost"
            title == context.getString(R.string.tool_app_man) -> "app_manager"
            title == context.getString(R.string.tool_app_wifi) -> "network_speed"
            title == context.getString(R.string.tool_app_privacy) -> "privacy_vault"
            title == context.getString(R.string.tool_quick_tool) -> "quick_tools"
            title == context.getString(R.string.tool_app_clean) -> "app_clean"
            title == context.getString(R.string.tool_deep_clean) -> "deep_clean"
            title == context.getString(R.string.tool_notification_clean) -> "notification_clean"
            title == context.getString(R.string.tool_youtube_clean) -> "youtube_clean"
            title == context.getString(R.string.tool_game_boost) -> "game_boost"
            title == context.getString(R.string.function_battery_usage) -> "bat_usage"
            title == context.getString(R.string.battery_info) -> "bat_info"
            title == context.getString(R.string.bat_mode) -> "bat_mode"
            else -> ""
        }
        // Both ClickReport and FeatureReport are called only for mapped titles. For example, the
        // battery-info title logs the click and then "bat_info".
        if (feature.isNotEmpty()) {
            ClickReport.logClick("cleaner_click_tool_button")
            FeatureReport.logFeature(feature)
        }
    }
}
