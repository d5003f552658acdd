package com.bribeza.cleaner.component.service

import android.Manifest
import android.app.NotificationManager
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bribeza.cleaner.repository.data.cache.EntersPromise
import com.bribeza.cleaner.repository.data.cache.NotifyCache
import com.video.cleaner.AppRunner
import com.video.cleaner.R
import com.video.cleaner.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** CpuUseService's five-minute monitor loop posts its reminders (its own JVM: the reminders share one gap per store). */
@RunWith(AppRunner::class)
class MonitorLoopTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** The keep-alive's start of the service: the device creates it and its start begins the monitor loop. */
    private fun startService() = CpuUseService.startCpuService(app)

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun monitorLoopPostsTheDailyCleanReminderOnce() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The other reminders are switched off: they share one 5-minute gap with it.
        EntersPromise.setCpuRemind(false)
        EntersPromise.setBatSaveRemind(false)
        EntersPromise.setBoostRemind(false)
        val day = 24 * 3600 * 1000L
        NotifyCache.setLastDayCleanRemind(System.currentTimeMillis() - 2 * day - 60_000)
        NotifyCache.setUseJunkClean(System.currentTimeMillis() - 3 * day)
        startService()
        assertTrue(TestHost.waitFor { notifications.getNotification(8201) != null })
        val reminder = notifications.getNotification(8201)
        assertEquals("channel_id_remind", reminder.channelId)
        val big = reminder.bigContentView.apply(app, FrameLayout(app))
        assertEquals(app.getString(R.string.notify_daily_clean, "2").replace(Regex("<[^>]*>"), ""), big.text(R.id.tv_tips_content))
        val tap = shadowOf(reminder.contentIntent).savedIntent
        assertEquals("jump_daily_clean", tap.getStringExtra("notify_jump_key"))
        // The next day's reminder waits a day: the service stopped and started again posts none.
        app.getSystemService(NotificationManager::class.java).cancelAll()
        CpuUseService.stopCpuService(app)
        TestHost.idle(1)
        startService()
        TestHost.idle(2)
        assertNull(notifications.getNotification(8201))
    }
}
