/*
 * Switches a notification between an alert area and its normal tool row. It edits both the
 * collapsed and expanded layouts that NotifyHelper returns, and skips a layout when it is null.
 * Type 1 shows a temperature reading and type 2 a CPU usage percentage; both hide the regular
 * tiles and labels, fill the area's heading, value and action text, and bind tap targets that open
 * activities through NotifyIntentFactory. Any other type brings back the regular row. An instance
 * keeps its inputs from construction and applies them when invoked as a () -> Unit; it edits the
 * layouts but does not post the notification itself.
 */
package com.bribeza.cleaner.component.service

import android.app.PendingIntent
import android.os.Build
import android.view.View
import androidx.core.text.HtmlCompat
import com.video.cleaner.R
import com.bribeza.cleaner.repository.data.cache.CacheStore
import com.bribeza.cleaner.util.notify.NotifyHelper
import com.bribeza.cleaner.util.notify.NotifyIntentFactory

/**
 * type selects the layout: 1 reads only temp, 2 reads only cpuNum as a fraction, and any other
 * value ignores both numbers; service serves as the Context for strings and PendingIntents.
 */
internal class TestAreaUpdate(
    private val type: Int,
    private val service: CpuUseService,
    private val cpuNum: Float,
    private val temp: Int,
) : () -> Unit {
    override fun invoke() {
        when (type) {
            // Temperature case: the regular tiles go INVISIBLE, which keeps their space in the
            // layout, unlike GONE, while the alert area is made visible in both layouts.
            1 -> {//temperature
                NotifyHelper.collapsedView()?.setViewVisibility(R.id.ll_boost, View.INVISIBLE)
                NotifyHelper.collapsedView()?.setViewVisibility(R.id.ll_cpu_cooler, View.INVISIBLE)
                NotifyHelper.collapsedView()?.setViewVisibility(R.id.ll_junk_clean, View.INVISIBLE)
                NotifyHelper.collapsedView()?.setViewVisibility(R.id.ll_battery, View.INVISIBLE)
                NotifyHelper.collapsedView()?.setViewVisibility(R.id.ll_test_area, View.VISIBLE)

                NotifyHelper.expandedView()?.setViewVisibility(R.id.fl_cpu, View.INVISIBLE)
                NotifyHelper.expandedView()?.setViewVisibility(R.id.iv_cpu_cooler, View.INVISIBLE)
                NotifyHelper.expandedView()?.setViewVisibility(R.id.iv_junk_clean, View.INVISIBLE)
                NotifyHelper.expandedView()?.setViewVisibility(R.id.img_battery, View.INVISIBLE)
                NotifyHelper.expandedView()?.setViewVisibility(R.id.ll_test_area, View.VISIBLE)
                // The reading is passed as text together with the unit from CacheStore, so a temp
                // of 72 becomes the first format argument "72". FROM_HTML_MODE_LEGACY turns markup
                // in the string resource into styled text, which is built once and shared by both
                // layouts.
                val tempText = HtmlCompat.fromHtml(
                    service.getString(
                        R.string.text_temp_rich,
                        "$temp",
                        CacheStore.tempUnit()
                    ), HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                NotifyHelper.collapsedView()?.setTextViewText(
                    R.id.tv_top_num,
                    service.getString(R.string.text_temp_up)
                )
                NotifyHelper.expandedView()?.setTextViewText(
                    R.id.tv_top_num,
                    service.getString(R.string.text_temp_up)
                )

                NotifyHelper.collapsedView()?.setTextViewText(
                    R.id.tv_top_value,
                    tempText
                )
                NotifyHelper.expandedView()?.setTextViewText(
                    R.id.tv_top_value,
                    tempText
                )
                // The action label is parsed separately for each layout, but both parses use the
                // same resource, so the two layouts show the same text.
                NotifyHelper.collapsedView()?.setTextViewText(
                    R.id.tv_optimize_now,
                    HtmlCompat.fromHtml(
                        service.getString(R.string.text_optimize_now),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                )
                NotifyHelper.expandedView()?.setTextViewText(
                    R.id.tv_optimize_now,
                    HtmlCompat.fromHtml(
                        service.getString(R.string.text_optimize_now),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                )
                // The normal row's temperature and junk labels are hidden while the alert area is
                // shown; only the else branch makes them visible again.
                NotifyHelper.collapsedView()?.setViewVisibility(R.id.ll_temp_label, View.GONE)
                NotifyHelper.collapsedView()?.setViewVisibility(R.id.ll_junk_label, View.GONE)
                NotifyHelper.expandedView()?.setViewVisibility(R.id.ll_small_temp_label, View.GONE)
                NotifyHelper.expandedView()?.setViewVisibility(R.id.ll_small_junk_label, View.GONE)
                // Each target gets its own request code because PendingIntents are matched by
                // request code and intent, not by extras, so a shared code could make two buttons
                // resolve to one PendingIntent. From Android 12 on, a mutability flag must be
                // passed, so FLAG_MUTABLE is used there. Earlier versions get FLAG_UPDATE_CURRENT,
                // which keeps an existing matching PendingIntent but swaps in the new intent's
                // extras.
                val openCpuCoolerIntent = PendingIntent.getActivity(
                    service,
                    12291,
                    NotifyIntentFactory.buildIntent(service, "jump_cpu_cooler", "notify_permanent"),
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                )

                // The CPU case reuses request code 12290 with the same jump_battery intent, so
                // both cases resolve to the same battery PendingIntent.
                val openBatteryIntent = PendingIntent.getActivity(
                    service,
                    12290,
                    NotifyIntentFactory.buildIntent(service, "jump_battery", "notify_permanent"),
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                )
                val openJunkCleanIntent = PendingIntent.getActivity(
                    service,
                    12293,
                    NotifyIntentFactory.buildIntent(service, "jump_junk_clean", "notify_permanent"),
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                )
                // In this case a tap on the area itself opens the CPU cooler, while the two
                // smaller targets open junk clean and battery.
                NotifyHelper.collapsedView()?.setOnClickPendingIntent(R.id.ll_test_area, openCpuCoolerIntent)
                NotifyHelper.collapsedView()?.setOnClickPendingIntent(R.id.ll_test_junk_clean, openJunkCleanIntent)
                NotifyHelper.collapsedView()?.setOnClickPendingIntent(R.id.ll_test_battery, openBatteryIntent)
                NotifyHelper.expandedView()?.setOnClickPendingIntent(R.id.ll_test_area, openCpuCoolerIntent)
                NotifyHelper.expandedView()?.setOnClickPendingIntent(R.id.ll_test_junk_clean, openJunkCleanIntent)
                NotifyHelper.expandedView()?.setOnClickPendingIntent(R.id.ll_test_battery, openBatteryIntent)
            }
            // CPU case: the tiles and labels are handled as in the temperature case, but CPU usage
            // is shown instead of temperature.
            2 -> {//cpu
                NotifyHelper.collapsedView()?.setViewVisibility(R.id.ll_boost, View.INVISIBLE)
                NotifyHelper.collapsedView()?.setViewVisibility(R.id.ll_cpu_cooler, View.INVISIBLE)
                NotifyHelper.collapsedView()?.setViewVisibility(R.id.ll_junk_clean, View.INVISIBLE)
                NotifyHelper.collapsedView()?.setViewVisibility(R.id.ll_battery, View.INVISIBLE)
                NotifyHelper.collapsedView()?.setViewVisibility(R.id.ll_test_area, View.VISIBLE)

                NotifyHelper.expandedView()?.setViewVisibility(R.id.fl_cpu, View.INVISIBLE)
                NotifyHelper.expandedView()?.setViewVisibility(R.id.iv_cpu_cooler, View.INVISIBLE)
                NotifyHelper.expandedView()?.setViewVisibility(R.id.iv_junk_clean, View.INVISIBLE)
                NotifyHelper.expandedView()?.setViewVisibility(R.id.img_battery, View.INVISIBLE)
                NotifyHelper.expandedView()?.setViewVisibility(R.id.ll_test_area, View.VISIBLE)
                // cpuNum is treated as a fraction, and toInt truncates, so 0.457 gives 45.7 and
                // then 45, while 1.0 gives 100.
                val cpuUse = (cpuNum * 100).toInt()
                NotifyHelper.collapsedView()?.setTextViewText(
                    R.id.tv_top_num,
                    service.getString(R.string.text_cpu_up)
                )
                NotifyHelper.expandedView()?.setTextViewText(
                    R.id.tv_top_num,
                    service.getString(R.string.text_cpu_up)
                )

                // The percentage fills the text_cpu_rich resource and is parsed as HTML once for
                // each layout.
                NotifyHelper.collapsedView()?.setTextViewText(
                    R.id.tv_top_value,
                    HtmlCompat.fromHtml(
                        service.getString(
                            R.string.text_cpu_rich,
                            "$cpuUse"
                        ), HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                )
                NotifyHelper.expandedView()?.setTextViewText(
                    R.id.tv_top_value,
                    HtmlCompat.fromHtml(
                        service.getString(
                            R.string.text_cpu_rich,
                            "$cpuUse"
                        ), HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                )

                NotifyHelper.collapsedView()?.setTextViewText(
                    R.id.tv_optimize_now,
                    HtmlCompat.fromHtml(
                        service.getString(R.string.text_optimize_now),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                )
                NotifyHelper.expandedView()?.setTextViewText(
                    R.id.tv_optimize_now,
                    HtmlCompat.fromHtml(
                        service.getString(R.string.text_optimize_now),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                )
                NotifyHelper.collapsedView()?.setViewVisibility(R.id.ll_temp_label, View.GONE)
                NotifyHelper.collapsedView()?.setViewVisibility(R.id.ll_junk_label, View.GONE)
                NotifyHelper.expandedView()?.setViewVisibility(R.id.ll_small_temp_label, View.GONE)
                NotifyHelper.expandedView()?.setViewVisibility(R.id.ll_small_junk_label, View.GONE)
                // Here the area opens phone boost instead of the CPU cooler, under its own request
                // code 12292.
                val openAppIntent = PendingIntent.getActivity(
                    service,
                    12292,
                    NotifyIntentFactory.buildIntent(service, "jump_phone_boost", "notify_permanent"),
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                )

                // This opens the jump_battery target with the same request code and intent as the
                // battery button in the temperature case.
                val closeNotifyIntent = PendingIntent.getActivity(
                    service,
                    12290,
                    NotifyIntentFactory.buildIntent(service, "jump_battery", "notify_permanent"),
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                )
                val openJunkCleanIntent = PendingIntent.getActivity(
                    service,
                    12293,
                    NotifyIntentFactory.buildIntent(service, "jump_junk_clean", "notify_permanent"),
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                )
                // The area, junk and battery targets are bound in both layouts, so a tap works
                // whether the notification is collapsed or expanded.
                NotifyHelper.collapsedView()?.setOnClickPendingIntent(R.id.ll_test_area, openAppIntent)
                NotifyHelper.collapsedView()?.setOnClickPendingIntent(R.id.ll_test_junk_clean, openJunkCleanIntent)
                NotifyHelper.collapsedView()?.setOnClickPendingIntent(R.id.ll_test_battery, closeNotifyIntent)
                NotifyHelper.expandedView()?.setOnClickPendingIntent(R.id.ll_test_area, openAppIntent)
                NotifyHelper.expandedView()?.setOnClickPendingIntent(R.id.ll_test_junk_clean, openJunkCleanIntent)
                NotifyHelper.expandedView()?.setOnClickPendingIntent(R.id.ll_test_battery, closeNotifyIntent)
            }
            else -> {
                // Any other type restores the normal row: the tiles and the temperature and junk
                // labels become visible, and the alert area goes GONE, which frees its space.
                NotifyHelper.collapsedView()?.setViewVisibility(R.id.ll_boost, View.VISIBLE)
                NotifyHelper.collapsedView()?.setViewVisibility(R.id.ll_cpu_cooler, View.VISIBLE)
                NotifyHelper.collapsedView()?.setViewVisibility(R.id.ll_junk_clean, View.VISIBLE)
                NotifyHelper.collapsedView()?.setViewVisibility(R.id.ll_battery, View.VISIBLE)
                NotifyHelper.collapsedView()?.setViewVisibility(R.id.ll_test_area, View.GONE)

                NotifyHelper.expandedView()?.setViewVisibility(R.id.fl_cpu, View.VISIBLE)
                NotifyHelper.expandedView()?.setViewVisibility(R.id.iv_cpu_cooler, View.VISIBLE)
                NotifyHelper.expandedView()?.setViewVisibility(R.id.iv_junk_clean, View.VISIBLE)
                NotifyHelper.expandedView()?.setViewVisibility(R.id.img_battery, View.VISIBLE)
                NotifyHelper.expandedView()?.setViewVisibility(R.id.ll_test_area, View.GONE)
                // Text and click targets set on the alert area are left as they were; they stay
                // hidden, and the next type 1 or 2 call rewrites them.
                NotifyHelper.collapsedView()?.setViewVisibility(R.id.ll_temp_label, View.VISIBLE)
                NotifyHelper.collapsedView()?.setViewVisibility(R.id.ll_junk_label, View.VISIBLE)
                NotifyHelper.expandedView()?.setViewVisibility(R.id.ll_small_temp_label, View.VISIBLE)
                NotifyHelper.expandedView()?.setViewVisibility(R.id.ll_small_junk_label, View.VISIBLE)
            }
        }
    }
}
