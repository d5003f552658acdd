package com.bribeza.cleaner.component.receiver

import android.Manifest
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.FrameLayout
import android.widget.TextView
import com.bribeza.cleaner.ui.activity.HotActivity
import com.bribeza.cleaner.ui.activity.MainActivity
import com.bribeza.cleaner.ui.activity.clean.JunkCleanActivity
import com.video.cleaner.AppRunner
import com.video.cleaner.R
import com.video.cleaner.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The reminders the :bg process's receivers post, their gates, and a tap on one. */
@RunWith(AppRunner::class)
class ReminderTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun hosts() {
            TestHost.hosts()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = app.getSystemService(NotificationManager::class.java)

    @Before
    fun bgProcessStart() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        background(true)
        // What CleanerApplication starts in the :bg process (here there is one process).
        com.bribeza.cleaner.util.notify.DiphthongHelper.createChannels(app)
        ReceiverRegistry.registerAll(app)
    }

    private fun background(yes: Boolean) {
        val info = ActivityManager.RunningAppProcessInfo(app.packageName, android.os.Process.myPid(), null)
        info.importance = if (yes) ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
        else ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(info))
    }

    private fun posted(id: Int): Notification? = shadowOf(notifications).getNotification(id)

    /** The reminder's big view as the status bar shows it: its text and its button. */
    private fun texts(n: Notification): List<String> {
        val view = n.bigContentView.apply(app, FrameLayout(app))
        return listOf(R.id.tv_tips_content, R.id.btn_fun).map { view.findViewById<TextView>(it).text.toString() }
    }

    private fun packageBroadcast(action: String) =
        app.sendBroadcast(Intent(action, Uri.parse("package:com.example.game")))

    @Test
    fun installReminderOpensJunkCleanThroughHotActivity() {
        packageBroadcast(Intent.ACTION_PACKAGE_ADDED)
        TestHost.idle(1)
        val n = posted(8197)!!
        assertEquals(listOf(app.getString(R.string.notify_app_install), app.getString(R.string.clean)), texts(n))
        val tap = shadowOf(n.contentIntent).savedIntent
        assertEquals(HotActivity::class.java.name, tap.component!!.className)

        TestHost.launch(tap)
        var main: Intent? = null
        assertTrue(TestHost.waitFor {
            main = main ?: TestHost.started().firstOrNull { it.component?.className == MainActivity::class.java.name }
            main != null && posted(8197) == null
        })
        TestHost.launch(main!!)
        assertEquals("notify_popup", TestHost.startedTo(JunkCleanActivity::class.java).getStringExtra("origin_source"))
    }
}
