/*
 * Covers the reminders that the :bg process's receivers post: app install and removal, low
 * battery, charging and the network-speed popup. Before each test, notifications are allowed, the
 * relevant last-shown times are cleared or set to now, the switches are on, and the app is
 * launched and sent to Home so it is not in front. posted reads a notification by id, texts
 * renders its big view into the tip and button strings, and jump reads the destination extra
 * behind a tap. Helper broadcasts feed package and battery changes and idle TestHost so the
 * receivers run before the assertions.
 */
package com.bribeza.cleaner.component.receiver

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.app.PendingIntent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.BatteryManager
import androidx.core.text.HtmlCompat
import com.bribeza.cleaner.component.service.CpuUseService
import com.bribeza.cleaner.repository.data.cache.NotifyCache
import com.bribeza.cleaner.repository.data.cache.EntersPromise as SettingCache
import android.widget.FrameLayout
import android.widget.TextView
import com.bribeza.cleaner.ui.activity.HotActivity
import com.bribeza.cleaner.ui.activity.MainActivity
import com.bribeza.cleaner.ui.activity.clean.JunkCleanActivity
import com.video.cleaner.AppRunner
import com.video.cleaner.R
import com.video.cleaner.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.Shadows.shadowOf

/** The reminders the :bg process's receivers post, their gates, and a tap on one. */
@RunWith(AppRunner::class)
class ReminderTest {
    /**
     * A getter rather than a stored value, so each access returns the application of the test now
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = app.getSystemService(NotificationManager::class.java)

    @Before
    fun bgProcessStart() {
        // Grants the runtime permission Android requires before an app may post notifications.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The stores outlive a test method in this JVM: no reminder shown yet, every switch on.
        listOf("last_notify_remind", "last_app_install_remind", "last_low_battery_remind", "last_charging_battery_remind")
            .forEach { NotifyCache.notifyCache().remove("file_key_notify_$it") }
        // The high-CPU, CPU-heat and daily-clean reminders were shown lately, so the service's monitor
        // loop (the keep-alive job starts the service) posts none and sets no shared gap.
        listOf("last_cpu_used_remind", "last_cpu_tem_remind", "last_day_clean_remind")
            .forEach { NotifyCache.notifyCache().putLong("file_key_notify_$it", System.currentTimeMillis()) }
        // The stores persist between test methods, so these switches are set explicitly rather
        // than assumed on.
        SettingCache.setJunkFileRemind(true)
        SettingCache.setChargingBatteryRemind(true)
        // The program's start (its keep-alive job starts the :bg process, which registers the receivers), then Home
        // before the splash's next page opens.
        TestHost.launch(TestHost.launcher(), 6)
        // Home puts the app in the background; aSwitchOffOrTheAppInFrontHoldsTheReminderBack shows
        // that a reminder is held back while the app is in front.
        TestHost.home()
        TestHost.started()
    }

    /**
     * Returns null when nothing with that id is posted or it has been cancelled, which the
     * interval and switch tests rely on.
     */
    private fun posted(id: Int): Notification? = shadowOf(notifications).getNotification(id)

    /** The reminder's big view as the status bar shows it: its text and its button. */
    private fun texts(n: Notification): List<String> {
        // Inflates the RemoteViews into a throwaway FrameLayout parent, so the text can be read as
        // the status bar would show it.
        val view = n.bigContentView.apply(app, FrameLayout(app))
        // Always returns the tip text first and the button label second.
        return listOf(R.id.tv_tips_content, R.id.btn_fun).map { view.findViewById<TextView>(it).text.toString() }
    }

    private fun packageBroadcast(action: String) {
        // The package: data URI matches what package receivers filter on; the package name itself
        // is arbitrary.
        app.sendBroadcast(Intent(action, Uri.parse("package:com.example.game")))
        TestHost.idle(1)
    }

    private fun battery(level: Int, status: Int) {
        // With a scale of 100 the level reads directly as a percentage, so level 20 means 20%.
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
            .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, status))
        TestHost.idle(1)
    }

    /**
     * Reads the destination key carried by the intent that a tap on the notification sends.
     */
    private fun jump(n: Notification) = shadowOf(n.contentIntent).savedIntent.getStringExtra("notify_jump_key")

    @Test
    fun installReminderOpensJunkCleanThroughHotActivity() {
        packageBroadcast(Intent.ACTION_PACKAGE_ADDED)
        val n = posted(8197)!!
        assertEquals(listOf(app.getString(R.string.notify_app_install), app.getString(R.string.clean)), texts(n))
        val tap = shadowOf(n.contentIntent).savedIntent
        // The tap goes through HotActivity instead of opening the cleaner directly.
        assertEquals(HotActivity::class.java.name, tap.component!!.className)

        TestHost.launch(tap)
        var main: Intent? = null
        assertTrue(TestHost.waitFor {
            // main ?: keeps the MainActivity intent once found, so a later pass that no longer
            // sees it does not lose it. The loop also waits for notification 8197 to be removed.
            main = main ?: TestHost.started().firstOrNull { it.component?.className == MainActivity::class.java.name }
            main != null && posted(8197) == null
        })
        TestHost.launch(main!!)
        // JunkCleanActivity must be reached with notify_popup as its origin_source.
        assertEquals("notify_popup", TestHost.startedTo(JunkCleanActivity::class.java).getStringExtra("origin_source"))
    }

    @Test
    fun lowBatteryAndChargingReminders() {
        battery(19, BatteryManager.BATTERY_STATUS_DISCHARGING)
        assertNull(posted(8194))
        // The level-19 broadcast posted nothing; the same reminder appears once the level reaches
        // 20.
        battery(20, BatteryManager.BATTERY_STATUS_DISCHARGING)
        val low = posted(8194)!!
        // The expected text is notify_low_bat formatted with "20" and converted from HTML to plain
        // text, as the view displays it.
        val lowText = HtmlCompat.fromHtml(app.getString(R.string.notify_low_bat, "20"), HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        assertEquals(listOf(lowText, app.getString(R.string.optimize)), texts(low))
        assertEquals("jump_battery", jump(low))

        // A charging status posts its own reminder, with id 8200 and a different destination key.
        battery(21, BatteryManager.BATTERY_STATUS_CHARGING)
        val charging = posted(8200)!!
        assertEquals(listOf(app.getString(R.string.notify_charging_bat), app.getString(R.string.optimize)), texts(charging))
        assertEquals("jump_bat_charging", jump(charging))
    }

    @Test
    fun aSecondReminderInsideItsIntervalIsNotPosted() {
        packageBroadcast(Intent.ACTION_PACKAGE_ADDED)
        assertNotNull(posted(8197))
        // Install and removal share the 5-minute interval.
        packageBroadcast(Intent.ACTION_PACKAGE_REMOVED)
        // Removal is held back because the install reminder just used the shared interval.
        assertNull(posted(8198))
        // Five minutes later (the stored times move back).
        listOf("last_notify_remind", "last_app_install_remind").forEach {
            val key = "file_key_notify_$it"
            // Each stored time moves back by FIVE_MINUTES: both the shared key and the per-type
            // key. A time t becomes t − FIVE_MINUTES, so the interval looks elapsed.
            NotifyCache.notifyCache().putLong(key, NotifyCache.notifyCache().getLong(key, 0) - NotifyCache.FIVE_MINUTES)
        }
        packageBroadcast(Intent.ACTION_PACKAGE_REMOVED)
        assertEquals(listOf(app.getString(R.string.notify_app_uninstall), app.getString(R.string.clean)), texts(posted(8198)!!))

        // Low battery: 15 minutes between two.
        battery(20, BatteryManager.BATTERY_STATUS_DISCHARGING)
        // Cancels the first low-battery reminder, so any repost under the same id would be
        // visible.
        notifications.cancel(8194)
        battery(10, BatteryManager.BATTERY_STATUS_DISCHARGING)
        // 10% arrives well within 15 minutes of the first reminder, so nothing is posted.
        assertNull(posted(8194))
    }

    @Test
    fun aSwitchOffOrTheAppInFrontHoldsTheReminderBack() {
        SettingCache.setChargingBatteryRemind(false)
        battery(50, BatteryManager.BATTERY_STATUS_CHARGING)
        assertNull(posted(8200))
        SettingCache.setChargingBatteryRemind(true)
        TestHost.launch(Intent(app, MainActivity::class.java))
        battery(50, BatteryManager.BATTERY_STATUS_CHARGING)
        // The switch is back on, but with MainActivity in front the reminder is still held back.
        assertNull(posted(8200))
        TestHost.home()
        battery(50, BatteryManager.BATTERY_STATUS_CHARGING)
        // After Home the same 50% charging broadcast finally posts.
        assertNotNull(posted(8200))
    }

    @Test
    fun netSpeedPopupAfterTheNetworkComesBackAndItsCloseButtonCancelsIt() {
        // The system calls every registered network callback, among them CpuUseService's (the keep-alive job started it).
        val callbacks = shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks
        val network = ShadowNetwork.newInstance(1)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        callbacks.forEach { it.onAvailable(network); it.onCapabilitiesChanged(network, wifi) }
        // The first time the network becomes available, no popup is posted.
        assertNull(posted(8211))
        // Losing the network and getting it back is what triggers the popup.
        callbacks.forEach { it.onLost(network); it.onAvailable(network); it.onCapabilitiesChanged(network, wifi) }
        val popup = posted(8211)!!
        // The tip text is notify_net_speed filled with the wifi string, and the button reads
        // test_now.
        assertEquals(listOf(app.getString(R.string.notify_net_speed, app.getString(R.string.wifi)), app.getString(R.string.test_now)), texts(popup))
        assertEquals("jump_net_speed", jump(popup))

        // The close button's intent starts the service with the popup's notifyId.
        PendingIntent.getService(app, 8211, Intent(app, CpuUseService::class.java),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE).send()
        // The service cancels the popup, so the test waits until id 8211 disappears.
        assertTrue(TestHost.waitFor { posted(8211) == null })
    }
}
