/*
 * Starts CpuUseService as the keep-alive does and checks the ongoing notification it posts in the
 * foreground under id 8193. The test polls until the big view shows a CPU percentage and the
 * cached temperature in Celsius. It then checks the notification's channel, the ongoing flag and
 * the small layout. Finally it clicks each of the four shortcut views and expects a MainActivity
 * intent with the matching destination key and notify_permanent as origin.
 */
package com.bribeza.cleaner.component.service

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bribeza.cleaner.repository.data.cache.EntersPromise
import com.bribeza.cleaner.repository.data.cache.TemperatureCache
import com.bribeza.cleaner.ui.activity.MainActivity
import com.video.cleaner.AppRunner
import com.video.cleaner.R
import com.video.cleaner.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** CpuUseService in the foreground: the resident notification, its refresh and its shortcuts. */
@RunWith(AppRunner::class)
class ResidentNotificationTest {
    /**
     * A getter, so each access returns the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Before
    fun device() {
        // Grants the runtime permission Android requires before an app may post notifications.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        EntersPromise.temperatureUnitSymbol()
        // With unit 1 set, the temperature tip is expected to end in ºC.
        EntersPromise.setTemperatureUnit(1)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun residentNotificationShowsTemperatureAndCpuAndOpensTheFunctions() {
        // The keep-alive's start of the service, which posts the resident notification as it goes to the foreground;
        // the monitor loop's first pass and the temperature reading refresh it.
        CpuUseService.startCpuService(app)
        // Keeps the view inflated by the last successful poll, so the clicks below act on the same
        // rendered notification.
        var resident: View? = null
        assertTrue(TestHost.waitFor {
            // Returns false while nothing is posted yet, so polling continues.
            val posted = notifications.getNotification(8193) ?: return@waitFor false
            resident = posted.bigContentView.apply(app, FrameLayout(app))
            // The CPU field must be digits followed by %, for example 37%, and the temperature
            // field must equal the cached reading followed by ºC.
            resident!!.text(R.id.tv_cpu_value).matches(Regex("\\d+%")) &&
                resident!!.text(R.id.tv_cpu_tem_tip_yellow) == "${TemperatureCache.getTemperature()}ºC"
        })
        val posted = notifications.getNotification(8193)
        assertEquals("channel_id_resident", posted.channelId)
        // The bitwise and isolates the ongoing bit: the notification must be marked ongoing.
        assertTrue(posted.flags and Notification.FLAG_ONGOING_EVENT != 0)
        // The collapsed view must use the small resident layout.
        assertEquals(R.layout.layout_small_resident_notifycation, posted.contentView.layoutId)

        TestHost.started()
        // Each pair maps a shortcut view to the destination key its intent must carry.
        for ((view, function) in listOf(R.id.ll_boost to "jump_phone_boost", R.id.ll_cpu_cooler to "jump_cpu_cooler",
                R.id.ll_battery to "jump_battery", R.id.ll_junk_clean to "jump_junk_clean")) {
            // Clicking a view in the inflated RemoteViews fires the PendingIntent bound to it.
            resident!!.findViewById<View>(view).performClick()
            val opened = TestHost.startedTo(MainActivity::class.java)
            assertEquals(function, opened.getStringExtra("notify_jump_key"))
            // Every shortcut reports notify_permanent as its origin_source.
            assertEquals("notify_permanent", opened.getStringExtra("origin_source"))
        }
    }
}
