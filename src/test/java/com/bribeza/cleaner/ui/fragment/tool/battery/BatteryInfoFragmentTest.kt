package com.bribeza.cleaner.ui.fragment.tool.battery

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.os.BatteryManager
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.cleaner.ui.activity.BatterInfoActivity
import com.bribeza.cleaner.ui.fragment.tool.ToolsPage
import com.bribeza.cleaner.repository.data.cache.NotifyCache
import com.bribeza.cleaner.repository.data.cache.RequestProcess
import com.bribeza.cleaner.util.BatteryInfo
import com.bribeza.cleaner.util.NavigateUtils
import com.video.cleaner.AppRunner
import com.video.cleaner.R
import com.video.cleaner.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** Battery info from the tools' label: the figures of the battery broadcast, the level in its band's colour; before any broadcast, none. */
@RunWith(AppRunner::class)
class BatteryInfoFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Opens battery info from the tools page, or straight away (before the main screen starts the receivers). */
    private fun openInfo(fromTools: Boolean = true): Activity {
        if (fromTools) ToolsPage.tap(app.getString(R.string.battery_info))
        else NavigateUtils.navigateCleanFunction(app, app.getString(R.string.battery_info), "tool")
        return TestHost.launch(TestHost.startedTo(BatterInfoActivity::class.java), 2)
    }

    /** Each row's title and figure. */
    private fun rows(page: Activity): Map<String, String> {
        val list = page.findViewById<RecyclerView>(R.id.battery_info_list)
        return (0 until list.adapter!!.itemCount).associate {
            list.scrollToPosition(it)
            TestHost.idle(1)
            val row = list.findViewHolderForAdapterPosition(it)!!.itemView
            row.findViewById<TextView>(R.id.title).text.toString() to row.findViewById<TextView>(R.id.content).text.toString()
        }
    }

    /** The level's colour against the page behind it (3:1 reads for its large text). */
    private fun levelContrast(page: Activity): Double {
        val level = page.findViewById<TextView>(R.id.power_left)
        val colour = (level.text as Spanned).getSpans(0, 1, ForegroundColorSpan::class.java)[0].foregroundColor
        return ColorUtils.calculateContrast(colour, ((level.parent.parent as View).background as ColorDrawable).color)
    }

    @Test
    fun beforeAnyBroadcastThePageShowsNoFigures() {
        // The stores outlive a test method in this JVM: no battery figures stored yet.
        RequestProcess.saveBatteryInfo(BatteryInfo())
        val rows = rows(openInfo(fromTools = false))
        assertEquals(rows.toString(), "-- mAh", rows[app.getString(R.string.total_cap)])
        assertEquals(rows.toString(), "-", rows[app.getString(R.string.battery_type)])
    }

    @Test
    fun chargingWithAnUnknownCapacityTakesLessTimeAsTheBatteryFills() {
        NotifyCache.setChargingStatus(true)
        val minutes = listOf(50, 90).map { level ->
            RequestProcess.saveBatteryInfo(BatteryInfo(level = level, plugged = BatteryManager.BATTERY_PLUGGED_USB))
            openInfo(fromTools = false).findViewById<TextView>(R.id.battery_time).text.toString().substringBefore(" m").toInt()
        }
        assertTrue(minutes.toString(), minutes[1] < minutes[0])
    }

    @Test
    fun infoShowsTheFiguresOfTheBroadcast() {
        // The program's start: its keep-alive job starts the :bg process, whose receivers keep the device's battery broadcast.
        TestHost.launch(TestHost.launcher(), 6)
        val page = openInfo()
        assertTrue(page.findViewById<TextView>(R.id.power_left).text.startsWith("80"))
        val rows = rows(page)
        TestHost.draw(page, "battery_info")
        assertEquals(rows.toString(), "Li-ion", rows[app.getString(R.string.battery_type)])
        // The capacity is the framework's power profile figure; the current one is its 80 %.
        assertEquals(rows.toString(), "1000 mAh", rows[app.getString(R.string.total_cap)])
        assertEquals(rows.toString(), "800 mAh", rows[app.getString(R.string.cur_cap)])
        // Each band's colour reads: 80 % (blue), 45 % (yellow), 15 % (pink).
        assertTrue(levelContrast(page) >= 3)
        val sticky = app.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))!!
        for (level in listOf(45, 15)) {
            app.sendStickyBroadcast(Intent(sticky).putExtra(BatteryManager.EXTRA_LEVEL, level))
            val low = openInfo(fromTools = false)
            assertTrue(low.findViewById<TextView>(R.id.power_left).text.startsWith("$level"))
            assertTrue("$level", levelContrast(low) >= 3)
            TestHost.draw(low, "battery_info_$level")
        }
    }
}
