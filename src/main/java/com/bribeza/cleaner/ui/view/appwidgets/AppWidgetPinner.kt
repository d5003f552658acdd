/*
 * Provides shared constants and helpers for the home-screen widgets: broadcast action names, extra
 * keys, a date label, a size formula, a startup routine and a pin request. start creates the
 * TempCpuViewModel kept in currentModel, which CpuTemAppWidget reads when it draws, and then asks
 * each widget to refresh. requestPin asks AppWidgetManager to pin a provider and passes a
 * PendingIntent broadcast that carries the type and size extras. Below Android O it shows a toast
 * instead, and each outcome is reported through PriorRhythm.report.
 */
package com.bribeza.cleaner.ui.view.appwidgets

import android.app.Application
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.video.cleaner.R
import com.bribeza.cleaner.repository.util.report.PriorRhythm
import com.bribeza.cleaner.ui.view.DiphthongHelper
import com.bribeza.cleaner.viewmodel.activity.TempCpuViewModel
import java.util.Calendar
import java.util.Date

object AppWidgetPinner {

    const val APP_WIDGET_TAG = "yolo_app_widget"

    const val WIDGET_TYPE_EXTRA = "widget_type"

    const val WIDGET_SIZE_EXTRA = "widget_size"

    const val PIN_WIDGET_ACTION = "com.bribeza.action.CREATE_APPWIDGET"

    const val PHONE_BOOST_UPDATE_ACTION = "com.bribeza.phone_boost_widget.UPDATE_ALL"

    const val JUNK_CLEAN_UPDATE_ACTION = "com.bribeza.junk_clean_widget.UPDATE_ALL"

    const val CPU_TEM_UPDATE_ACTION = "com.bribeza.cpu_tem_widget.UPDATE_ALL"

    const val FUNCTION_UPDATE_ACTION = "com.bribeza.function_widget.UPDATE_ALL"

    /**
     * Set by start and read by CpuTemAppWidget; while it is null the widget shows a temperature of
     * 0.
     */
    var currentModel: TempCpuViewModel? = null

    // Keyed by Calendar.DAY_OF_WEEK (1 = Sunday)
    val weekdayNames = mapOf(
        1 to "Sun", 2 to "Mon", 3 to "Tue", 4 to "Wed", 5 to "Thur", 6 to "Fri", 7 to "Sat"
    )

    /**
     * Keyed by Calendar.MONTH, which is zero-based, so 0 is January.
     */
    val monthNames = mapOf(
        0 to "Jan", 1 to "Feb", 2 to "Mar", 3 to "Apr", 4 to "May", 5 to "June",
        6 to "Jul", 7 to "Aug", 8 to "Sept", 9 to "Oct", 10 to "Nov", 11 to "Dec"
    )

    fun currentDateText(): String {
        val calendar = Calendar.getInstance()
        val date = Date()
        calendar.time = date
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        val month = calendar.get(Calendar.MONTH)
        val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
        val year = calendar.get(Calendar.YEAR)


        // There is no space after the commas: DAY_OF_WEEK 3, MONTH 2 and DAY_OF_MONTH 5 give
        // "Tue,Mar 5," followed by the year.
        return "${weekdayNames[dayOfWeek]},${monthNames[month]} ${dayOfMonth},${year}"
    }

    /**
     * Each cell counts as 70 and 30 is subtracted once, so 1 gives 40, 2 gives 110 and 4 gives
     * 250; 0 gives -30.
     */
    fun cellSize(count: Int): Float = (count * 70 - 30).toFloat()

    fun start(application: Application) {
        // The model must exist before the update requests below, because
        // CpuTemAppWidget.updateViews reads currentModel.
        currentModel = TempCpuViewModel(application)
        currentModel?.getTempFromCpuOrBat()
        JunkCleanAppWidget.sendUpdateBroadcast(application)
        PhoneBoostAppWidget.sendUpdateBroadcast(application)
        FunctionAppWidget.sendUpdateBroadcast(application)
        // This widget uses requestUpdate, which sends nothing when no instance is placed.
        CpuTemAppWidget.requestUpdate(application)
    }

    fun requestPin(context: Context, clazz: Class<out AppWidgetProvider>, type: String, size: String) {
        // Pin requests need API 26, so older systems only get the report and a toast.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            PriorRhythm.report(32, type, size)
            DiphthongHelper.showToast(content = context.getString(R.string.add_widget_toast))
            return
        }
        val mAppWidgetManager = ContextCompat.getSystemService(context, AppWidgetManager::class.java)
        val componentName = ComponentName(context, clazz)
        // The callback is built only when the launcher supports pin requests; otherwise intent is
        // null, and the request below is skipped after the failure is reported.
        val intent = if (mAppWidgetManager?.isRequestPinAppWidgetSupported == true) {
            Intent().apply {
                action = PIN_WIDGET_ACTION
                // The callback broadcast always targets FunctionAppWidget with PIN_WIDGET_ACTION,
                // whichever clazz is being pinned.
                component = ComponentName(
                    context.packageName,
                    FunctionAppWidget::class.java.name
                )
                putExtra(WIDGET_SIZE_EXTRA, size)
                putExtra(WIDGET_TYPE_EXTRA, type)
            }.let {
                PendingIntent.getBroadcast(
                    context,
                    0,
                    it,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // From Android S a PendingIntent must declare its mutability.
                        // FLAG_UPDATE_CURRENT replaces the extras of an existing request-code-0
                        // intent, so the latest type and size are the ones delivered.
                        PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    }
                )
            }
        }else{
            PriorRhythm.report(31, type, size, 0, "系统不支持小组件")
            null
        }
        // Any exception from requestPinAppWidget is recorded in Crashlytics and reported with -1
        // and its message, so it does not reach the caller.
        kotlin.runCatching {
            intent?.also {
                mAppWidgetManager?.requestPinAppWidget(componentName, null, it)
            }
        }.onFailure {
            FirebaseCrashlytics.getInstance().recordException(it)
            it.printStackTrace()
            PriorRhythm.report(31, type, size, -1, it.message)
        }
    }
}
