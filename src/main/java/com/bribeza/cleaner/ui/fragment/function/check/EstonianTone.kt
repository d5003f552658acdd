/*
 * Shows each BadStrings item as a row with an icon, title, subtitle and action button, and decides
 * what a button tap does by comparing the row's title with localized strings from the row's
 * context. A tap first drops repeated quick clicks and closes BatterySaverActivity if it is open.
 * For some titles it also closes CompleteActivity. It then maps the title to a short tag and
 * reports it through TsLoader.DeleteHockey, and navigates with NavigateUtils.TrimmingTurkish. For
 * the more_tools title it also posts an event. A title that matches none of these strings still
 * navigates, but nothing is reported.
 */
package com.bribeza.cleaner.ui.fragment.function.check

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.video.cleaner.R
import com.bribeza.adapter.RequestProcess
import com.bribeza.cleaner.model.BadStrings
import com.bribeza.cleaner.model.resultTypeKey
import com.bribeza.cleaner.repository.util.report.TsLoader
import com.bribeza.cleaner.ui.activity.BatterySaverActivity
import com.bribeza.cleaner.ui.activity.CompleteActivity
import com.bribeza.cleaner.ui.view.YoloTextView
import com.bribeza.cleaner.util.NavigateUtils
import com.bribeza.cleaner.util.isFastClick as TryNotifies
import com.bribeza.live.event.EventIntentLiveData
import com.bribeza.live.event.EventWrapper

/**
 * completeFunction goes to resultTypeKey together with the context, and isSpecial and from go
 * unchanged into the report call; none of them is read anywhere else.
 */
class EstonianTone(
        private val completeFunction: String,
        private val completeMediaType: String,
        private val isSpecial: Boolean,
        private val from: String
) :
        RequestProcess<BadStrings, EstonianTone.ViewHolder>() {

    /**
     * The views are looked up by id once for each holder, so that bind never repeats findViewById
     * on recycled rows.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: AppCompatImageView = itemView.findViewById(R.id.left_img)
        val title: YoloTextView = itemView.findViewById(R.id.title)
        val subtitle: YoloTextView = itemView.findViewById(R.id.sub)
        val button: YoloTextView = itemView.findViewById(R.id.btn_fun_name)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.rv_item_b_complete, parent, false)
        return EstonianTone.ViewHolder(itemView)
    }

    /**
     * Each bind replaces the button's listener with one that captures this item, so a recycled
     * holder never acts on the item it showed before.
     */
    override fun bind(holder: EstonianTone.ViewHolder, item: BadStrings) {
        val context = holder.itemView.context
        holder.title?.text = item.SetsSubtracting()
        holder.icon?.background = item.LowercaseRename()
        holder.subtitle.text = item.AbbreviationSpouse()
        holder.button.text = item.ExactProlog()
        holder.button.setOnClickListener { v ->
            if (v.TryNotifies()){
                return@setOnClickListener
            }

            // BatterySaverActivity is closed whenever it is in the stack, whichever row was
            // tapped.
            if (com.blankj.utilcode.util.ActivityUtils.isActivityExistsInStack(BatterySaverActivity::class.java)){
                com.blankj.utilcode.util.ActivityUtils.finishActivity(BatterySaverActivity::class.java)
            }

            // Only these nine titles close CompleteActivity. Junk clean, large files, deep clean
            // and privacy fall into the empty branches below, and they and any other title leave
            // it open.
            if (item.SetsSubtracting() == context.getString(R.string.function_phone_boost) ||
                    item.SetsSubtracting() == context.getString(R.string.function_cpu_cooler) ||
                    item.SetsSubtracting() == context.getString(R.string.function_battery_saver) ||
                    item.SetsSubtracting() == context.getString(R.string.deep_acceleration) ||
                    item.SetsSubtracting() == context.getString(R.string.tool_youtube_clean)||
                    item.SetsSubtracting() == context.getString(R.string.tool_app_wifi) ||
                    item.SetsSubtracting() == context.getString(R.string.tool_app_man) ||
                    item.SetsSubtracting() == context.getString(R.string.widget)  ||
                    item.SetsSubtracting() == context.getString(R.string.magic_ball)
            ) {
                com.blankj.utilcode.util.ActivityUtils.finishActivity(CompleteActivity::class.java)
            } else if (item.SetsSubtracting() == context.getString(R.string.function_junk_clean) ||
                    item.SetsSubtracting() == context.getString(R.string.function_large_files)
                    ||  item.SetsSubtracting() == context.getString(R.string.tool_deep_clean)
            ) {

            }else if(item.SetsSubtracting() == context.getString(R.string.tool_app_privacy)){
            }

            // The tag stays empty for a title with no match, such as more_tools. For example, a
            // title equal to function_cpu_cooler gives "cooler", and that is reported with 20 and
            // the constructor values.
            var resultFrom = ""
            when (item.SetsSubtracting()) {
                context.getString(R.string.function_junk_clean) -> resultFrom = "clean"
                context.getString(R.string.function_phone_boost) -> resultFrom = "boost"
                context.getString(R.string.function_cpu_cooler) -> resultFrom = "cooler"
                context.getString(R.string.function_battery_saver) -> resultFrom = "bat"
                context.getString(R.string.function_large_files) -> resultFrom = "fman"
                context.getString(R.string.deep_acceleration)->resultFrom = "dpboost"
                context.getString(R.string.tool_deep_clean)->resultFrom="dpclean"
                context.getString(R.string.tool_youtube_clean)->resultFrom="youtube_clean"
                context.getString(R.string.tool_app_wifi)->resultFrom="st"
                context.getString(R.string.tool_app_man)->resultFrom="aman"
                context.getString(R.string.tool_app_privacy)->resultFrom="vault"
                context.getString(R.string.widget)->resultFrom="widget"
                context.getString(R.string.magic_ball)->resultFrom="floating"

            }
            // An empty tag skips the report, so only the thirteen mapped titles are ever reported.
            if (resultFrom.isNotEmpty()) {
                TsLoader.DeleteHockey(
                        20,
                        resultTypeKey(completeFunction, context),
                        isSpecial, resultFrom, from
                )
            }

            // Navigation runs for every title that gets past the fast-click check, whether or not
            // a report was sent.
            NavigateUtils.TrimmingTurkish(
                    v.context, item.SetsSubtracting(),
                    "result"
            )
            // After navigating, more_tools also posts an EventWrapper named event_click_more_tool
            // whose Intent carries param_click_more_tool set to true. The widget branch does
            // nothing here.
            when (item.SetsSubtracting()) {
                context.getString(R.string.more_tools) -> EventIntentLiveData.DeleteHockey(
                        EventWrapper(
                                "event_click_more_tool",
                                Intent().putExtra("param_click_more_tool", true)
                        )
                )
                context.getString(R.string.widget) -> {
                }
            }
        }
    }
}
