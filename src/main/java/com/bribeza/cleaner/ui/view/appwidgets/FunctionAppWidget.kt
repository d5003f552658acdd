/*
 * Runs a home-screen widget that shows the time, date, memory use, internal storage use and a
 * temperature, and refreshes them on a coroutine about once a minute. Standard widget broadcasts
 * and a custom update action lead to startUpdates. It looks up the placed widget ids, cancels any
 * running loop and launches a new one on a shared IO scope. Each pass of the loop calls
 * updateWidgetViews, which takes fresh RemoteViews with click targets from buildRemoteViews, fills
 * in the values and pushes them to every stored id. The ids, the wait length and the scope live in
 * the companion, so every provider instance shares them.
 */
package com.bribeza.cleaner.ui.view.appwidgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.RemoteViews

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.SDCardUtils
import com.video.cleaner.R
import com.bribeza.cleaner.model.formatCapacity
import com.bribeza.cleaner.repository.data.cache.EntersPromise
import com.bribeza.cleaner.repository.util.report.LowercaseRename
import com.bribeza.cleaner.repository.util.report.PriorRhythm
import com.bribeza.cleaner.util.appendWithSpans
import com.bribeza.cleaner.util.BadStrings as MemoryUtils

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay

class FunctionAppWidget() : AppWidgetProvider() {
    /**
     * Belongs to this instance only and is replaced on every pass by buildRemoteViews;
     * updateWidgetViews sends whatever it holds to each widget id.
     */
    private var remoteViews: RemoteViews? = null

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // The base class does nothing here that the loop relies on; the real work is restarting
        // the update loop.
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        startUpdates(context)
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        // Fires when the last widget is removed, so the shared scope is cancelled and no further
        // passes run.
        scope.cancel()
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        // Restarts the loop so that the id set is read again after widgets are removed.
        startUpdates(context)
    }

    override fun onReceive(
        context: Context,
        intent: Intent?
    ) {
        intent?.action
        // The base receiver routes the standard widget broadcasts to onUpdate, onDeleted and
        // onDisabled; the custom actions below are handled here.
        super.onReceive(context, intent)
        when (intent?.action) {
            // Sent by sendUpdateBroadcast to force an immediate refresh and restart the timing.
            ACTION_UPDATE_ALL -> {
                startUpdates(context)
            }

            "com.bribeza.action.CREATE_APPWIDGET" -> {
                LowercaseRename.report(
                    "widget_add",
                    "tool",
                )
                var widgetType = intent?.getStringExtra("widget_type")
                var widgetSize = intent?.getStringExtra("widget_size")
                if (widgetType != null && widgetSize != null) {
                    // This second report is sent only when both extras are present; the first
                    // report is always sent.
                    PriorRhythm.report(
                        30,
                        widgetType,
                        widgetSize
                    )
                }
            }
        }
    }

    fun startUpdates(context: Context) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val thisWidget = android.content.ComponentName(context, FunctionAppWidget::class.java)
        // Written into the shared companion set, which each loop pass then iterates.
        widgetIds = appWidgetManager.getAppWidgetIds(thisWidget).toSet()
        widgetIds.size.toString()
        // Keeps a single loop alive: any earlier loop is stopped before a new one may start.
        if (scope.isActive) {
            scope.cancel()
        }
        // With no widgets placed, the cancelled scope stays in place, so no loop runs until the
        // next start.
        if (widgetIds.isEmpty()) return
        // A cancelled scope cannot run new coroutines, so a fresh one is created for each start.
        scope = CoroutineScope(Dispatchers.IO)
        updateDelay = 0L
        // Every pass builds a fresh RemoteViews with its click targets, then sets text, colours and
        // progress.
        if (remoteViews == null) {
            buildRemoteViews(context)
            AppWidgetPinner.currentModel?.getTempFromCpuOrBat()
        }
        scope.launch {
            while (isActive) {
                updateWidgetViews(context)
                // Once the delay reaches a minute it stays there until startUpdates resets it, so
                // each started loop first aligns to the minute boundary.
                if (updateDelay == 60000L) {
                    if (isActive) {
                        delay(updateDelay)
                    }
                    continue
                }
                // The first wait runs up to the next full minute, every later one lasts a minute
                updateDelay = if (updateDelay == 0L) {
                    // For example, at 45.250 s into a minute this is 250 + 60000 − 45250 = 15000
                    // ms, so the next pass lands at 0.250 s past the minute.
                    System.currentTimeMillis() % 1000 + 60000 - System.currentTimeMillis() % 60000
                } else {
                    60000L
                }
                if (isActive) {
                    delay(updateDelay)
                }
            }
        }
    }

    fun updateWidgetViews(context: Context) {
        // Each set call adds an action to a RemoteViews, so starting from a new object keeps that
        // list from growing pass after pass.
        buildRemoteViews(context)
        val nowTime = TimeUtils.date2String(Date(), "HH:mm")

        val tvToday = AppWidgetPinner.currentDateText()
        val memoryUsagePercent = MemoryUtils.getMemoryUsage()
        // The usage is a fraction, and anything above 70 % counts as full: 0.71 shows the red bar,
        // while exactly 0.70 still shows the green bar.
        val isRamFull = memoryUsagePercent > 0.7
        // Both figures come from internal storage sizes; used is total minus available, and each
        // result supplies a size and a unit part.
        val totalRam = formatCapacity(SDCardUtils.getInternalTotalSize(), 0)
        val usedRam =
            formatCapacity(SDCardUtils.getInternalTotalSize() - SDCardUtils.getInternalAvailableSize(), 1)

        // The text is built as used size, unit, "/", total size, unit. The sizes use 12 dp and the
        // units 10 dp.
        val spStorage = SpannableStringBuilder()
        val tempUnit = EntersPromise.temperatureUnitSymbol()
        // The limit is 98 when the unit symbol matches the Fahrenheit string and 36 otherwise, so
        // 37 °C counts as overheating.
        val threshold = if (tempUnit == context.getString(R.string.temp_unit_fahrenheit)) 98 else 36
        // With no current model the reading is 0, which never exceeds either limit.
        val currentTemperature = AppWidgetPinner.currentModel?.readTemperature() ?: 0
        val isOverheating = currentTemperature > threshold

        remoteViews?.let {
            it.setTextViewText(R.id.tv_now_time, nowTime)
            it.setTextViewText(R.id.tv_today, tvToday)
            // toInt truncates, so 0.634 is shown as "RAM 63%".
            it.setTextViewText(R.id.tv_cpu_value, "RAM ${(memoryUsagePercent * 100).toInt()}%")

            // Both bars get the same value, and the visibility calls below decide which colour is
            // shown.
            it.setProgressBar(R.id.progress_cpu_red, 100, (memoryUsagePercent * 100).toInt(), false)
            it.setProgressBar(R.id.progress_cpu_green, 100, (memoryUsagePercent * 100).toInt(), false)
            if (isRamFull) {
                it.setViewVisibility(R.id.progress_cpu_green, View.GONE)
                it.setViewVisibility(R.id.progress_cpu_red, View.VISIBLE)
            } else {
                it.setViewVisibility(R.id.progress_cpu_green, View.VISIBLE)
                it.setViewVisibility(R.id.progress_cpu_red, View.GONE)
            }

            spStorage.appendWithSpans(
                usedRam.size,
                arrayOf(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)),
                    AbsoluteSizeSpan(12, true)
                ),
                33
            )
            spStorage.appendWithSpans(
                usedRam.unit,
                arrayOf(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)),
                    AbsoluteSizeSpan(10, true)
                ),
                33
            )
            spStorage.append("/")
            spStorage.appendWithSpans(
                totalRam.size,
                arrayOf(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)),
                    AbsoluteSizeSpan(12, true)
                ),
                33
            )
            spStorage.appendWithSpans(
                totalRam.unit,
                arrayOf(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)),
                    AbsoluteSizeSpan(10, true)
                ),
                33
            )
            it.setTextViewText(R.id.tv_used_space, spStorage)
            it.setTextViewText(
                R.id.tv_cpu_tem,
                "${AppWidgetPinner.currentModel?.readTemperature() ?: 0}$tempUnit"
            )
            if (isOverheating) {
                it.setTextColor(
                    R.id.tv_cpu_tem,
                    ContextCompat.getColor(context, R.color.color_FF4289)
                )
            } else {
                it.setTextColor(R.id.tv_cpu_tem, ContextCompat.getColor(context, R.color.white))
            }
        }


        widgetIds.forEach {
            "$this,更新: $it"
            // The same RemoteViews is pushed to every placed instance, so all of them show
            // identical content.
            AppWidgetManager.getInstance(context).updateAppWidget(it, remoteViews)
        }
    }

    private fun buildRemoteViews(context: Context) {
        val notifyIntents = com.bribeza.cleaner.util.notify.NotifyJump
        // API 31 and later require each PendingIntent to declare mutability; older versions get
        // FLAG_UPDATE_CURRENT, so an existing PendingIntent takes the new extras.
        val flags = if (Build.VERSION.SDK_INT >= 31) {
            PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        remoteViews =
            RemoteViews(context.packageName, R.layout.widget_function).also {
                // Each target uses its own request code, so the system keeps four separate
                // PendingIntents even when the built intents would otherwise match.
                val mainContent = PendingIntent.getActivity(
                    context,
                    REQUEST_CODE_MAIN,
                    notifyIntents.buildIntent(
                        context,
                        "jump_main",
                        "widget"
                    ),
                    flags
                )
                // Tapping the widget's general content area opens the main screen; the three areas
                // below open their own screens.
                it.setOnClickPendingIntent(
                    R.id.content,
                    mainContent,
                )
                val ramPendingIntent = PendingIntent.getActivity(
                    context,
                    REQUEST_CODE_RAM,
                    notifyIntents.buildIntent(
                        context,
                        "jump_phone_boost",
                        "widget"
                    ),
                    flags
                )
                val clearPendingIntent = PendingIntent.getActivity(
                    context,
                    REQUEST_CODE_CLEAN,
                    notifyIntents.buildIntent(
                        context,
                        "jump_junk_clean",
                        "widget"
                    ),
                    flags
                )
                val cpuPendingIntent = PendingIntent.getActivity(
                    context,
                    REQUEST_CODE_CPU,
                    notifyIntents.buildIntent(
                        context,
                        "jump_cpu_cooler",
                        "widget"
                    ),
                    flags
                )
                it.setOnClickPendingIntent(R.id.fl_ram, ramPendingIntent)
                it.setOnClickPendingIntent(R.id.fl_clean, clearPendingIntent)
                it.setOnClickPendingIntent(R.id.fl_cpu, cpuPendingIntent)
            }
    }

    companion object {
        private const val ACTION_UPDATE_ALL = "com.bribeza.function_widget.UPDATE_ALL"

        const val REQUEST_CODE_MAIN = 161061264
        const val REQUEST_CODE_RAM = 161061265
        const val REQUEST_CODE_CLEAN = 161061266
        const val REQUEST_CODE_CPU = 161061267

        /**
         * Sends nothing when no widget is placed; otherwise it refreshes the shared id set and
         * sends an explicit broadcast to this provider, which onReceive turns into startUpdates.
         */
        fun sendUpdateBroadcast(context: Context) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val thisWidget =
                ComponentName(context, FunctionAppWidget::class.java)
            widgetIds = appWidgetManager.getAppWidgetIds(thisWidget).toSet()
            if (widgetIds.isEmpty()) {
                return
            }
            val intent = Intent(ACTION_UPDATE_ALL).apply {
                component = ComponentName(context, FunctionAppWidget::class.java)
            }
            context.sendBroadcast(intent)
        }

        private var widgetIds = emptySet<Int>()

        /**
         * A value of 0 makes the next wait run up to the next full minute, and 60000 is the steady
         * one-minute wait; startUpdates resets it to 0.
         */
        private var updateDelay = 0L

        /**
         * Shared by all provider instances, because the system may create a new receiver object
         * for each broadcast while the loop has to outlive it.
         */
        private var scope: CoroutineScope =
            CoroutineScope(Dispatchers.IO)
    }
}
