/*
 * Shows internal storage usage on every placed junk-clean home-screen widget and refreshes it
 * every five minutes. There are two ways in: the system's update and delete callbacks, and the
 * UPDATE_ALL broadcast sent by sendUpdateBroadcast. Both lead to startUpdates, which reads the
 * current widget ids, cancels any running loop and starts one coroutine loop that calls
 * updateWidget. The scope and id set live in the companion, so every provider instance shares
 * them. updateWidget rebuilds the RemoteViews each time, with two tap targets and a used/total
 * text plus a coloured progress bar.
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

import com.blankj.utilcode.util.SDCardUtils
import com.video.cleaner.R
import com.bribeza.cleaner.model.formatCapacity
import com.bribeza.cleaner.util.appendWithSpans
import com.bribeza.cleaner.util.notify.NotifyJump

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class JunkCleanAppWidget : AppWidgetProvider() {

    /**
     * Held per instance, unlike scope and widgetIds. startUpdates only builds it when null, and
     * updateWidget replaces it on every run.
     */
    private var remoteViews: RemoteViews? = null

    companion object {
        /**
         * Shared by all instances so that a later broadcast can cancel the loop an earlier
         * instance started. A cancelled scope cannot launch again, so startUpdates replaces it.
         */
        private var scope: CoroutineScope = CoroutineScope(SupervisorJob())
        /**
         * The ids updateWidget pushes to. Both sendUpdateBroadcast and startUpdates overwrite it
         * with the ids the AppWidgetManager currently reports.
         */
        private var widgetIds: Set<Int> = emptySet()

        private const val MAIN_REQUEST_CODE = 142771345
        private const val JUNK_CLEAN_REQUEST_CODE = 143032722

        /**
         * Callable from elsewhere in the app to force a refresh. It does nothing when no widget of
         * this provider is placed.
         */
        fun sendUpdateBroadcast(context: Context) {
            val manager = AppWidgetManager.getInstance(context)
            val componentName = ComponentName(context.packageName, JunkCleanAppWidget::class.java.name)
            val ids = manager.getAppWidgetIds(componentName)
            widgetIds = ids.toMutableSet()
            if (widgetIds.isEmpty()) return

            // The explicit component limits delivery to this provider, and onReceive turns this
            // action into startUpdates.
            val intent = Intent("com.bribeza.junk_clean_widget.UPDATE_ALL").apply {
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
     * Restarts rather than stops, so the loop keeps serving the remaining widgets. startUpdates
     * returns early once none are left.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        startUpdates(context)
    }

    /**
     * Called when the last widget is removed, so the refresh loop stops.
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        scope.cancel()
    }

    private fun setupViews(context: Context) {
        val views = RemoteViews(context.packageName, R.layout.widget_junk_clean)

        val mainIntent = NotifyJump
            .buildIntent(context, "jump_main", "widget")
        // Android 12 and later require an explicit mutability flag, so FLAG_MUTABLE is used there.
        // Older versions use FLAG_UPDATE_CURRENT. The distinct request code keeps this
        // PendingIntent separate from the clean-button one.
        val clickMainPendingIntent = PendingIntent.getActivity(
            context, MAIN_REQUEST_CODE, mainIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )
        views.setOnClickPendingIntent(R.id.content, clickMainPendingIntent)

        val cleanIntent = NotifyJump.buildIntent(
            context, "jump_junk_clean", "widget"
        )
        val clickCleanPendingIntent = PendingIntent.getActivity(
            context, JUNK_CLEAN_REQUEST_CODE, cleanIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Only the clean label opens the junk-clean target. Taps anywhere else in the content area
        // go to the main target.
        views.setOnClickPendingIntent(R.id.tv_function_clean, clickCleanPendingIntent)
        remoteViews = views
    }

    /**
     * super.onReceive still dispatches the standard widget actions to onUpdate, onDeleted and
     * onDisabled. Only the custom action is handled here.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)
        when (intent?.action) {
            "com.bribeza.junk_clean_widget.UPDATE_ALL" -> startUpdates(context)
        }
    }

    fun startUpdates(context: Context) {
        val manager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context.packageName, JunkCleanAppWidget::class.java.name)
        val ids = manager.getAppWidgetIds(componentName)
        widgetIds = ids.toMutableSet()

        // Cancelling first ensures that repeated update calls never leave two loops running at the
        // same time.
        if (scope.isActive) {
            scope.cancel()
        }
        // With no widgets left the scope stays cancelled, and no new loop starts until ids
        // reappear.
        if (widgetIds.isEmpty()) return

        scope = CoroutineScope(SupervisorJob())
        if (remoteViews == null) {
            setupViews(context)
        }

        // The scope has no dispatcher, so the loop runs on the default background dispatcher.
        // Cancelling the scope ends it, either at the isActive check or by interrupting delay.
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
        val totalSize = SDCardUtils.getInternalTotalSize()
        val aCapacity = formatCapacity(totalSize, 0)
        val bCapacity = formatCapacity(totalSize - SDCardUtils.getInternalAvailableSize(), 1)
        // Percent used is 100 minus the truncated percent free. For example, 32 of 128 GB free
        // gives 25, so percent is 75 and the bar is red. With 64 free, percent is 50 and the bar
        // is yellow. With 96 free, percent is 25 and the bar is green. The band check treats 30
        // and 70 as yellow.
        val percent = 100 - (SDCardUtils.getInternalAvailableSize().toFloat() / totalSize * 100).toInt()
        // Rebuilds the views on every run, so each update pushes a complete RemoteViews with both
        // click handlers attached.
        setupViews(context)
        remoteViews?.let {
            val space = SpannableStringBuilder()

            // Builds the used size and unit, a slash, then the total size and unit. All parts are
            // white, with sizes at 18dp and units at 13dp.
            space.appendWithSpans(
                bCapacity.size,
                arrayOf(ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)),
                AbsoluteSizeSpan(18, true)),
                flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            space.appendWithSpans(
                bCapacity.unit,
                arrayOf(ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)),
                AbsoluteSizeSpan(13, true)),
                flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            space.append("/")
            space.appendWithSpans(
                aCapacity.size,
                arrayOf(ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)),
                AbsoluteSizeSpan(18, true)),
                flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            space.appendWithSpans(
                aCapacity.unit,
                arrayOf(ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)),
                AbsoluteSizeSpan(13, true)),
                flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            //根据不同空间显示对应的color
            if (percent > 70) {
                it.setViewVisibility(R.id.pb_yellow, View.GONE)
                it.setViewVisibility(R.id.pb_green, View.GONE)
                it.setViewVisibility(R.id.pb_red, View.VISIBLE)
            } else if (percent in 30..70) {
                it.setViewVisibility(R.id.pb_yellow, View.VISIBLE)
                it.setViewVisibility(R.id.pb_green, View.GONE)
                it.setViewVisibility(R.id.pb_red, View.GONE)
            } else {
                it.setViewVisibility(R.id.pb_yellow, View.GONE)
                it.setViewVisibility(R.id.pb_green, View.VISIBLE)
                it.setViewVisibility(R.id.pb_red, View.GONE)
            }
            it.setTextViewText(R.id.tv_space, space)
            // All three bars get the same value, and the visibility set above decides which one
            // shows.
            it.setProgressBar(R.id.pb_green, 100, percent, false)
            it.setProgressBar(R.id.pb_yellow, 100, percent, false)
            it.setProgressBar(R.id.pb_red, 100, percent, false)
        }
        // Each id in the shared set gets the same RemoteViews.
        for (id in widgetIds) {
            AppWidgetManager.getInstance(context).updateAppWidget(id, remoteViews)
        }
    }

}
