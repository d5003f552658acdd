/*
 * Shows the current temperature from AppWidgetPinner's shared model in a widget with two click
 * targets that open activities through NotifyJump intents. The companion keeps the coroutine scope
 * and the placed widget ids as static state, shared by every provider instance the system creates.
 * Update broadcasts, onUpdate and onDeleted all lead to refresh, which reloads the ids and cancels
 * any running loop. If widgets remain, refresh starts a new loop on Dispatchers.IO that redraws
 * every five minutes, and onDisabled cancels the loop.
 */
package com.bribeza.cleaner.ui.view.appwidgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import com.video.cleaner.R
import com.bribeza.cleaner.repository.data.cache.EntersPromise
import com.bribeza.cleaner.util.notify.NotifyJump
import com.bribeza.cleaner.ui.view.appwidgets.AppWidgetPinner as DeleteHockey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay

class CpuTemAppWidget : AppWidgetProvider() {

    companion object {

        private var scope = CoroutineScope(Dispatchers.IO)

        /**
         * The two request codes are different so that the two activity PendingIntents do not
         * replace each other.
         */
        private const val MAIN_REQUEST_CODE = 143165569

        private const val COOLER_REQUEST_CODE = 143014017

        /**
         * Replaced on every id lookup and read by updateViews, which draws only to these ids.
         */
        private var widgetIds: Set<Int> = emptySet()

        // Asks the widget to refresh itself when at least one instance is placed.
        fun requestUpdate(context: Context) {
            val appIds = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context.packageName, CpuTemAppWidget::class.java.name))
            // Stored even when empty, so updateViews draws nothing until a widget exists.
            widgetIds = appIds.toMutableSet()

            if (widgetIds.isEmpty()) return

            context.sendBroadcast(Intent(DeleteHockey.CPU_TEM_UPDATE_ACTION).apply {
                // The explicit component makes the broadcast go only to this provider.
                component = ComponentName(context.packageName, CpuTemAppWidget::class.java.name)
            })
        }
    }

    /**
     * Held per receiver instance, unlike the companion state, and rebuilt on every updateViews
     * call.
     */
    private var remoteViews: RemoteViews? = null

    /**
     * Creates fresh RemoteViews holding only the two click handlers; updateViews sets the text and
     * colour afterwards.
     */
    private fun buildViews(context: Context) {
        RemoteViews(context.packageName, R.layout.widget_cpu_tem).apply {

            setOnClickPendingIntent(
                R.id.content,
                PendingIntent.getActivity(
                    context,
                    MAIN_REQUEST_CODE,
                    NotifyJump.buildIntent(
                        context,
                        "jump_main",
                        "widget"
                    ),
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PendingIntent.FLAG_MUTABLE
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    }
                )
            )

            setOnClickPendingIntent(
                R.id.tv_function,
                PendingIntent.getActivity(
                    context,
                    COOLER_REQUEST_CODE,
                    NotifyJump.buildIntent(
                        context,
                        "jump_cpu_cooler",
                        "widget"
                    ),
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PendingIntent.FLAG_MUTABLE
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    }
                )
            )

            remoteViews = this
        }
    }

    fun updateViews(context: Context) {
        val temUnit = EntersPromise.temperatureUnitSymbol()
        // The threshold depends on the unit symbol: 98 for Fahrenheit, otherwise 36. For example,
        // a reading of 40 with Celsius counts as over and gets the highlight colour.
        val overNorTem = (if (temUnit == context.getString(R.string.temp_unit_fahrenheit)) 98 else 36)
        val isOverTem =
            (DeleteHockey.currentModel?.readTemperature() ?: 0) > overNorTem
        buildViews(context)
        remoteViews?.run {

            setTextViewText(
                R.id.tv_now_tem,
                "${DeleteHockey.currentModel?.readTemperature() ?: 0}${EntersPromise.temperatureUnitSymbol()}"
            )

            if (isOverTem) {
                setTextColor(R.id.tv_now_tem, ContextCompat.getColor(context, R.color.color_FF4289))
            }else{
                setTextColor(R.id.tv_now_tem, ContextCompat.getColor(context, R.color.white))
            }

        }

        // Pushes the same views to every id from the last lookup, and does nothing if the set is
        // empty.
        widgetIds.forEach {
            AppWidgetManager.getInstance(context).updateAppWidget(it, remoteViews)
        }
    }

    fun refresh(context: Context) {

        val mAppWidgetManager =
            AppWidgetManager.getInstance(context)
        val appIds =
            mAppWidgetManager.getAppWidgetIds(ComponentName(context.packageName, CpuTemAppWidget::class.java.name))
        widgetIds = appIds.toMutableSet()

        // The loop is cancelled before the id check, so removing the last widget also stops
        // updates. A cancelled scope cannot launch again, which is why a new one is created below.
        if (scope.isActive) {
            scope.cancel()
        }

        if (widgetIds.isEmpty()) return

        scope = CoroutineScope(Dispatchers.IO)

        // Only on this instance's first refresh, the views are built and the model's temperature
        // read is triggered.
        if (remoteViews == null) {
            buildViews(context)
            DeleteHockey.currentModel?.getTempFromCpuOrBat()
        }

        scope.launch {
            // Runs until the scope is cancelled and waits 300,000 ms (five minutes) between
            // redraws; a cancel during the delay ends the coroutine.
            while (isActive) {
                updateViews(context)
                if (isActive) delay((60 * 5).toLong()*1000)
            }
        }
    }

    override fun onDeleted(
        context: Context,
        appWidgetIds: IntArray
    ) {
        super.onDeleted(context, appWidgetIds)

        // Reloads the ids after a removal, so the loop restarts only if widgets are left.
        refresh(context)
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        // Cancels the companion scope and so the shared redraw loop.
        scope.cancel()
    }

    override fun onReceive(
        context: Context,
        intent: Intent?
    ) {
        super.onReceive(context, intent)

        // Other actions are left to super.onReceive, which dispatches to onUpdate, onDeleted and
        // onDisabled.
        when (intent?.action) {
            DeleteHockey.CPU_TEM_UPDATE_ACTION -> {
                refresh(context)
            }
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        refresh(context)
    }
}
