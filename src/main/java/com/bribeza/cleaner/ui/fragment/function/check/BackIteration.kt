/*
 * Fills each row of a result-screen list with an entry's title and icon and turns a tap into a
 * jump to the matching feature. A tap drops double clicks, closes any BatterySaverActivity still
 * in the stack, and for some titles also closes CompleteActivity. It then maps the title to a
 * short tag and reports it through TsLoader, navigates with NavigateUtils, and for the more-tools
 * entry posts an event. Titles are compared with string resources read at tap time, so an item
 * only matches if its title equals the current locale's text.
 */
package com.bribeza.cleaner.ui.fragment.function.check

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.video.cleaner.R
import com.bribeza.adapter.RequestProcess
import com.bribeza.cleaner.model.BadStrings as FunctionItem
import com.bribeza.cleaner.model.resultTypeKey
import com.bribeza.cleaner.repository.util.report.TsLoader
import com.bribeza.cleaner.ui.activity.BatterySaverActivity
import com.bribeza.cleaner.ui.activity.CompleteActivity
import com.bribeza.cleaner.ui.view.YoloTextView
import com.bribeza.cleaner.util.NavigateUtils
import com.bribeza.cleaner.util.isFastClick as isDoubleClick
import com.bribeza.live.event.EventIntentLiveData
import com.bribeza.live.event.EventWrapper

/**
 * completeFunction is turned into a result key through resultTypeKey, while isSpecial and from go
 * to the report unchanged. The same values apply to every row.
 */
class BackIteration(private val completeFunction: String, private val completeMediaType: String, private val isSpecial: Boolean, private val from: String) :
    RequestProcess<FunctionItem, BackIteration.ViewHolder>() {

    /**
     * Finds the row's views once, when the holder is created, so binding a row does not search the
     * layout again.
     */
    class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val imgBg: AppCompatImageView = item.findViewById(R.id.img_bg)
        val imgLeft: AppCompatImageView = item.findViewById(R.id.img_left)
        val textTitle: YoloTextView = item.findViewById(R.id.text_title)
        val subText: YoloTextView = item.findViewById(R.id.sub_text)
        val imgGo: AppCompatImageView = item.findViewById(R.id.img_go)
    }

    /**
     * Sets the title and the left image background, then attaches a click listener that captures
     * this item. When a recycled row is bound again, the listener is replaced, so the row always
     * acts on its current item.
     */
    override fun DirectionAzerbaijani(holder: ViewHolder, item: FunctionItem) {
        item.let {
            with(holder) {
                val context = itemView.context
                textTitle.text = it.title
                imgLeft.background = it.background
                itemView.setOnClickListener { v ->

                    if (v.isDoubleClick()) return@setOnClickListener
                    // BatterySaverActivity is closed for every title, so it does not stay under
                    // the screen being opened.
                    if (ActivityUtils.isActivityExistsInStack(BatterySaverActivity::class.java)) {
                        ActivityUtils.finishActivity(BatterySaverActivity::class.java)
                    }
                    // Only the titles in the first group close CompleteActivity. The clean,
                    // large-file, deep-clean and privacy titles leave it open, and any other title
                    // does nothing here.
                    when (it.title) {
                        context.getString(R.string.function_phone_boost) , context.getString(R.string.function_cpu_cooler) , context.getString(R.string.function_battery_saver) , context.getString(R.string.deep_acceleration) , context.getString(R.string.tool_youtube_clean) , context.getString(R.string.tool_app_wifi) , context.getString(R.string.tool_app_man) , context.getString(R.string.widget) , context.getString(R.string.magic_ball) -> {
                            ActivityUtils.finishActivity(CompleteActivity::class.java)
                        }
                        context.getString(R.string.function_junk_clean) , context.getString(R.string.function_large_files) , context.getString(R.string.tool_deep_clean) -> {

                        }
                        context.getString(R.string.tool_app_privacy) -> {

                        }
                    }

                    // Gives each known feature title a fixed tag. For example, the junk-clean
                    // title gives "clean", while a title not listed here, such as more_tools,
                    // gives an empty string.
                    val destFun = when (it.title) {

                        context.getString(R.string.function_junk_clean) -> "clean"
                        context.getString(R.string.function_phone_boost) -> "boost"
                        context.getString(R.string.function_cpu_cooler) -> "cooler"
                        context.getString(R.string.function_battery_saver) -> "bat"
                        context.getString(R.string.function_large_files) -> "fman"
                        context.getString(R.string.deep_acceleration) -> "dpboost"
                        context.getString(R.string.tool_deep_clean) -> "dpclean"
                        context.getString(R.string.tool_youtube_clean) -> "youtube_clean"
                        context.getString(R.string.tool_app_wifi) -> "st"
                        context.getString(R.string.tool_app_man) -> "aman"
                        context.getString(R.string.tool_app_privacy) -> "vault"
                        context.getString(R.string.widget) -> "widget"
                        context.getString(R.string.magic_ball) -> "floating"
                        else -> ""
                    }

                    // An empty tag skips the report, so unknown titles are never reported, but
                    // they still navigate below.
                    if (destFun.isNotEmpty()) {
                        TsLoader.report(
                            20,
                            resultTypeKey(completeFunction, context), isSpecial,
                            destFun, from
                        )
                    }

                    // Navigation runs for every tap that passes the double-click check, whether or
                    // not it was reported. It receives the raw title and the "result" source.
                    NavigateUtils.navigate(v.context, it.title, "result")
                    when (it.title) {
                        // The more-tools title also posts an event whose intent carries
                        // param_click_more_tool set to true, after navigation has been started.
                        context.getString(R.string.more_tools) -> {
                            EventIntentLiveData.post(
                                EventWrapper(
                                    "event_click_more_tool",
                                    Intent().putExtra("param_click_more_tool", true)
                                )
                            )
                        }
                        context.getString(R.string.widget) -> {
                        }
                        else -> {

                        }
                    }
                }
            }
        }
    }

    /**
     * Inflates rv_item_complete without attaching it to the parent, as RecyclerView requires, and
     * wraps it in a ViewHolder.
     */
    override fun ExactProlog(context: Context, parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.rv_item_complete, parent, false)
        return ViewHolder(view)
    }
}
