/*
 * Binds tool tiles that have a title, an icon background and an optional "hot" badge, and routes
 * clicks on them. Each item arrives as Any and is cast to ToolText. The badge shows only on the
 * game-boost tile, and only while BoostCache.isPredictedUnused() is false. A click first reports
 * the tile through reportToolClick. It then opens the coming-soon UI for the app-clean and
 * notification-clean tiles, or navigates by title with the "tool" source. Tiles are matched by
 * comparing their text with localized string resources, so matching depends on the displayed
 * title.
 */
package com.bribeza.cleaner.ui.fragment.tool

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.video.cleaner.R
import com.bribeza.adapter.RequestProcess
import com.bribeza.cleaner.model.ToolText as ToolItem
import com.bribeza.cleaner.repository.data.cache.BoostCache
import com.bribeza.cleaner.repository.util.report.ClickReport
import com.bribeza.cleaner.repository.util.report.FeatureReport
import com.bribeza.cleaner.ui.view.YoloTextView
import com.bribeza.cleaner.util.NavigateUtils
import com.bribeza.cleaner.util.isFastClick
import com.bribeza.cleaner.viewmodel.fragment.ToolViewModel

class ButtonToolAdapter(val viewModel: ToolViewModel) :
    RequestProcess<Any, ButtonToolAdapter.ButtonViewHolder>() {

    /**
     * The three views are looked up once when the holder is created, and the accessor functions
     * return those same references.
     */
    class ButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: YoloTextView = itemView.findViewById(R.id.text)
        val iconView: YoloTextView = itemView.findViewById(R.id.icon)
        val hotView: YoloTextView = itemView.findViewById(R.id.hot)

        fun text() = titleView
        fun icon() = iconView
        fun hot() = hotView

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ButtonViewHolder {
        return ButtonToolAdapter.ButtonViewHolder(
            LayoutInflater.from(context).inflate(R.layout.rv_item_b_tool, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ButtonViewHolder, item: Any) {
        val context = holder.itemView.context
        // Any item that is not a ToolText throws ClassCastException here.
        val data = item as ToolItem

        holder.text().text = data.text
        holder.icon().background = data.icon
        // Visibility is set in both branches because a recycled holder would otherwise keep the
        // badge state of its previous tile.
        if (holder.text().text.toString() == context.getString(R.string.tool_game_boost)
            && !BoostCache.isPredictedUnused()
        ) {
            holder.hot().visibility = View.VISIBLE
        } else {
            holder.hot().visibility = View.GONE
        }
        holder.itemView.setOnClickListener {
            if (it.isFastClick()) return@setOnClickListener
            val title = data.text

            // Reporting runs before the branch, so the two coming-soon tiles are still logged as
            // app_clean and notification_clean.
            reportToolClick(title, context)
            if (title == context.getString(R.string.tool_app_clean)
                || title == context.getString(R.string.tool_notification_clean)
            ) {
                viewModel.showComingUi()
            } else {
                // The destination is chosen from the title text alone.
                NavigateUtils.navigateCleanFunction(context, title, "tool")
            }
        }
    }

    /**
     * Maps a title to a feature key in an ordered when, where the first matching resource wins.
     * For example, the game-boost title gives "game_boost", which logs one click event and one
     * feature event. Any title not listed, including sensitive permissions, gives "".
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
            // Sensitive permissions clicks are not reported
            title == context.getString(R.string.tool_sensitive_permissions) -> ""
            else -> ""
        }
        // An empty key skips both logs, so unmapped tiles record neither the generic click nor a
        // feature.
        if (feature.isNotEmpty()) {
            ClickReport.logClick("cleaner_click_tool_button")
            FeatureReport.logFeature(feature)
        }
    }
}
