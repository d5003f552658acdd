package com.bribeza.cleaner.ui.activity

import android.content.Intent
import android.app.usage.UsageStatsManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.cleaner.ui.activity.common.TranslucentRequestActivity
import com.video.cleaner.AppRunner
import com.video.cleaner.R
import com.video.cleaner.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowUsageStatsManager

/** The permission guide: each permission with its state; the one-click button opens the first missing one's settings with the hint, and the timer walks on. */
@RunWith(AppRunner::class)
class PerManActivityTest {
    private fun rows(list: RecyclerView) = (0 until list.adapter!!.itemCount).map {
        list.scrollToPosition(it)
        TestHost.idle(1)
        val row = list.findViewHolderForAdapterPosition(it)!!.itemView
        row.findViewById<TextView>(R.id.text_title).text.toString() to (row.findViewById<View>(R.id.img_allow).visibility == View.VISIBLE)
    }

    @Test
    fun listsTheStatesAndWalksToTheNextMissingOne() {
        val app = RuntimeEnvironment.getApplication()
        // Notifications, overlay, all-files access and write-settings granted; no usage access; auto-start is never known.
        ShadowSettings.setCanDrawOverlays(true)
        val page = TestHost.launch(Intent(app, PerManActivity::class.java))
        assertEquals(listOf("Notification permission" to true, "Floating button" to true, "File permission" to true,
            "Data permission" to false, "Settings permission" to true, "Auto start permission" to false),
            rows(page.findViewById(R.id.rv_per_man)))
        assertTrue(page.findViewById<TextView>(R.id.tv_num).text.startsWith("2 Permissions needed"))
        TestHost.draw(page, "permission_guide")

        // One click: the first missing one's settings screen, then the hint over it.
        TestHost.started()
        page.findViewById<View>(R.id.tv_one_click).performClick()
        TestHost.idle(1)
        val opened = TestHost.started()
        assertEquals("package:" + app.packageName, opened.single { it.action == Settings.ACTION_USAGE_ACCESS_SETTINGS }.data.toString())
        val hintIntent = opened.single { it.component?.className == TranslucentRequestActivity::class.java.name }
        assertEquals(app.getString(R.string.text_data), hintIntent.getStringExtra("permission"))
        val hint = TestHost.launch(hintIntent)
        hint.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0).performClick()
        assertTrue(hint.isFinishing)

        // Granted meanwhile: the timer (every 3 s) walks on to the next step, auto-start (the app's details page here).
        val now = System.currentTimeMillis()
        shadowOf(app.getSystemService(UsageStatsManager::class.java)).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
            ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName("org.example.notes")
                .setFirstTimeStamp(now - 60_000).setLastTimeStamp(now).build())
        var next: Intent? = null
        assertTrue(TestHost.waitFor {
            next = next ?: TestHost.started().firstOrNull { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }
            next != null
        })
        assertEquals("package:" + app.packageName, next!!.data.toString())
    }
}
