/*
 * Drives the four home-screen widget providers end to end under the app's own runner. It fixes
 * free RAM and storage through Robolectric shadows and launches MainActivity, waiting until the
 * pinner's model reads a temperature. It then creates each widget through the shadow
 * AppWidgetManager and polls until every value view has text. The exact expected strings follow
 * from the fixed inputs. Finally it clicks the boost button and follows the started intents from
 * MainActivity to CheckActivity, checking which function is passed on.
 */
package com.bribeza.cleaner.ui.view.appwidgets

import android.app.ActivityManager
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import com.bribeza.cleaner.repository.data.cache.EntersPromise
import com.bribeza.cleaner.ui.activity.CheckActivity
import com.bribeza.cleaner.ui.activity.MainActivity
import com.video.cleaner.AppRunner
import com.video.cleaner.R
import com.video.cleaner.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.util.Calendar

/** The four home widgets placed on the launcher: RAM, storage, temperature and date; a tap opens the function. */
@RunWith(AppRunner::class)
class AppWidgetsTest {
    @Test
    fun widgetsShowTheDeviceAndATapOpensTheFunction() {
        val app = RuntimeEnvironment.getApplication()
        // 39.5 % of the RAM free (60 % used); 64 GB storage with 16 GB free.
        val totalKb = File("/proc/meminfo").readLines().first().split(Regex("\\s+"))[1].toLong()
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .setMemoryInfo(ActivityManager.MemoryInfo().apply { availMem = (totalKb * 1024 * 0.395).toLong() })
        // ShadowStatFs counts 4096-byte blocks. 16 Mi blocks give 64 GiB total, 4 Mi free blocks
        // give 16 GiB free, and the used part of 48 GiB yields the expected 48.0GB/64GB.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16 * 1024 * 1024, 4 * 1024 * 1024, 4 * 1024 * 1024)
        TestHost.launch(Intent(app, MainActivity::class.java))
        // A temperature of 0 counts as not yet read, and the degree patterns below accept only
        // whole numbers from 1 up.
        assertTrue(TestHost.waitFor { AppWidgetPinner.currentModel?.readTemperature() != 0 })

        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val function = widgets.createWidget(FunctionAppWidget::class.java, R.layout.widget_function)
        val boost = widgets.createWidget(PhoneBoostAppWidget::class.java, R.layout.widget_phone_boost)
        val junk = widgets.createWidget(JunkCleanAppWidget::class.java, R.layout.widget_junk_clean)
        val cpu = widgets.createWidget(CpuTemAppWidget::class.java, R.layout.widget_cpu_tem)
        // Reads one TextView's text from the view the shadow holds for that widget id; it is read
        // afresh on each call, so the polling loop below sees later updates.
        fun text(widget: Int, id: Int) = widgets.getViewFor(widget).findViewById<TextView>(id).text.toString()
        // Exact strings are compared only once all four value views are non-empty, since a
        // provider may fill its views after the widget is created.
        assertTrue(TestHost.waitFor {
            listOf(text(function, R.id.tv_cpu_value), text(boost, R.id.tv_space), text(junk, R.id.tv_space), text(cpu, R.id.tv_now_tem)).all { it.isNotEmpty() }
        })

        assertEquals("RAM 60%", text(function, R.id.tv_cpu_value))
        assertEquals("48.0GB/64GB", text(function, R.id.tv_used_space))
        val today = Calendar.getInstance()
        // Only the tail is compared: a space, the day of month without padding, a comma and the
        // year, as in " 5,2025" for the fifth.
        assertTrue(text(function, R.id.tv_today).endsWith(" ${today.get(Calendar.DAY_OF_MONTH)},${today.get(Calendar.YEAR)}"))
        assertEquals("60%", text(boost, R.id.tv_space))
        assertEquals("48.0GB/64GB", text(junk, R.id.tv_space))
        // Accepts a whole number without a leading zero followed by the unit symbol; escaping
        // keeps a symbol such as °F literal in the pattern.
        val degrees = Regex("[1-9]\\d*" + Regex.escape(EntersPromise.temperatureUnitSymbol()))
        assertTrue(text(cpu, R.id.tv_now_tem).matches(degrees))
        assertTrue(text(function, R.id.tv_cpu_tem).matches(degrees))

        TestHost.started()
        // The boost button starts MainActivity. Launching that intent makes MainActivity start
        // CheckActivity, whose clean_function extra must equal the boost function's label.
        widgets.getViewFor(boost).findViewById<View>(R.id.tv_function_boost).performClick()
        TestHost.launch(TestHost.startedTo(MainActivity::class.java))
        val opened = TestHost.startedTo(CheckActivity::class.java)
        assertEquals(app.getString(R.string.function_phone_boost), opened.getStringExtra("clean_function"))
    }
}
