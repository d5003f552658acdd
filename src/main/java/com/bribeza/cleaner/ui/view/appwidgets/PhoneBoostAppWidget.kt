/*
 * Shows memory usage as a percentage on every placed phone-boost home-screen widget, refreshed
 * every five minutes. startUpdates is reached from the system's update and delete callbacks and
 * from the UPDATE_ALL broadcast that sendUpdateBroadcast sends. It cancels the shared coroutine
 * loop and starts a new one. The loop calls updateWidget, which rebuilds the RemoteViews with two
 * tap targets, a percent label and a yellow or red bar. The scope and id set sit in the companion
 * and are shared by every provider instance.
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
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.RemoteViews

import androidx.core.content.ContextCompat

import com.video.cleaner.R
import com.bribeza.cleaner.util.BadStrings as MemoryUtils
import com.bribeza.cleaner.util.appendWithSpans
import com.bribeza.cleaner.util.notify.NotifyJump

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class PhoneBoostAppWidget : AppWidgetProvider() {

    private var remoteViews: RemoteViews? = null

    companion object {
        /**
         * Shared across instances so a new startUpdates can cancel the loop an older instance
         * launched. A cancelled scope is replaced before it launches again.
         */
        private var scope: CoroutineScope = CoroutineScope(SupervisorJob())
        private var widgetIds: Set<Int> = emptySet()

        private const val MAIN_REQUEST_CODE = 140649617
        private const val BOOST_REQUEST_CODE = 25592594

        /**
         * Returns without broadcasting when no widget of this provider is placed. Otherwise it
         * targets this provider explicitly, and onReceive maps the action to startUpdates.
         */
        fun sendUpdateBroadcast(context: Context) {
            val manager = AppWidgetManager.getInstance(context)
            val componentName = ComponentName(context.packageName, PhoneBoostAppWidget::class.java.name)
            val ids = manager.getAppWidgetIds(componentName)
            widgetIds = ids.toMutableSet()
            if (widgetIds.isEmpty()) return

            val intent = Intent("com.bribeza.phone_boost_widget.UPDATE_ALL").apply {
                component = componentName
            }
            context.sendBroadcast(intent)
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        startUpdates(context)
    }

    /**
     * Restarts the loop for the widgets that remain, and stops it if none are left.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        startUpdates(context)
    }

    /**
     * The last widget is gone, so the shared loop is cancelled.
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        scope.cancel()
    }

    private fun setupViews(context: Context) {
        val views = RemoteViews(context.packageName, R.layout.widget_phone_boost)
        val mainIntent = NotifyJump
            .buildIntent(context, "jump_main", "widget")
        // FLAG_MUTABLE is used on Android 12 and later, where a mutability flag is mandatory, and
        // FLAG_UPDATE_CURRENT below that. Separate request codes keep the main and boost
        // PendingIntents distinct.
        val clickPendingIntent = PendingIntent.getActivity(
            context, MAIN_REQUEST_CODE, mainIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )
        views.setOnClickPendingIntent(R.id.content, clickPendingIntent)

        val boostIntent = NotifyJump
            .buildIntent(context, "jump_phone_boost", "widget")
        val boostPendingIntent = PendingIntent.getActivity(
            context, BOOST_REQUEST_CODE, boostIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )
        views.setOnClickPendingIntent(R.id.tv_function_boost, boostPendingIntent)
        remoteViews = views
    }

    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)
        // Standard widget actions reach onUpdate and the other callbacks through super.onReceive.
        // Only the custom refresh action is matched here.
        when (intent?.action) {
            "com.bribeza.phone_boost_widget.UPDATE_ALL" -> startUpdates(context)
        }
    }

    fun startUpdates(context: Context) {
        val manager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context.packageName, PhoneBoostAppWidget::class.java.name)
        val ids = manager.getAppWidgetIds(componentName)
        widgetIds = ids.toMutableSet()

        // Cancelling any running loop first guarantees a single refresh loop.
        if (scope.isActive) {
            scope.cancel()
        }
        // No placed widgets means the scope stays cancelled and no loop runs.
        if (widgetIds.isEmpty()) return

        scope = CoroutineScope(SupervisorJob())
        if (remoteViews == null) {
            setupViews(context)
        }

        // Runs on the scope's default dispatcher. It updates immediately, then waits five minutes,
        // and stops at the next isActive check or during delay once the scope is cancelled.
        scope.launch {
            while (isActive) {
                updateWidget(context)
                if (isActive) {
                    delay(5 * 60 * 1000L) //5 分钟间隔
                }
            }
        }
    }

    fun updateWidget(context: Context) {
        val memPercent = MemoryUtils.getMemoryUsage()
        // getMemoryUsage is read as a fraction here. For example, 0.734 is above 0.7, so the red
        // bar shows and the label reads 73. A value of exactly 0.7 keeps the yellow bar.
        val max = memPercent > 0.7
        val space = SpannableStringBuilder()
        // Rebuilt on every run, so each push carries fresh click handlers along with the new
        // values.
        setupViews(context)
        remoteViews?.let {
            if (max) {
                it.setViewVisibility(R.id.pb_yellow, View.GONE)
                it.setViewVisibility(R.id.pb_red, View.VISIBLE)
            } else {
                it.setViewVisibility(R.id.pb_yellow, View.VISIBLE)
                it.setViewVisibility(R.id.pb_red, View.GONE)
            }
            // Truncates toward zero, so 0.739 gives 73, not 74.
            val percent = (memPercent * 100).toInt()
            it.setProgressBar(R.id.pb_yellow, 100, percent, false)
            it.setProgressBar(R.id.pb_red, 100, percent, false)

            // The number is white at 18dp, followed by a white percent sign at 13dp.
            space.appendWithSpans(
                percent.toString(),
                arrayOf(ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)),
                AbsoluteSizeSpan(18, true)),
                flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            space.appendWithSpans(
                "%",
                arrayOf(ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)),
                AbsoluteSizeSpan(13, true)),
                flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            it.setTextViewText(R.id.tv_space, space)
        }
        // The same RemoteViews goes to every id in the shared set.
        for (id in widgetIds) {
            AppWidgetManager.getInstance(context).updateAppWidget(id, remoteViews)
        }
    }

}
