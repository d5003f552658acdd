/*
 * Walks the battery-usage rank from its label on the tools page, in three tests. The first fakes
 * two installed apps with daily and best usage stats. It launches the rank page from the intent
 * the tap starts, reads each row's name and time, and presses stop. The second leaves usage access
 * missing, so the tap shows a permission dialog on the main page instead of the rank. The third
 * seeds no apps and no stats and expects an empty page that stops nothing. The first two register
 * the usage-access settings page so the app's request for that action has somewhere to go.
 */
package com.bribeza.cleaner.ui.activity

import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.adapter.ItemAdapter
import com.bribeza.cleaner.ui.fragment.common.permission.CleanTipPermissionDialogFragment
import com.bribeza.cleaner.ui.fragment.function.check.CheckDevice
import com.bribeza.cleaner.ui.fragment.tool.ToolsPage
import com.video.cleaner.AppRunner
import com.video.cleaner.R
import com.video.cleaner.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder

/** Battery usage rank from the tools' label: apps ranked by foreground time, stopped; without usage access the app asks. */
@RunWith(AppRunner::class)
class BatRankActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The system's usage-access settings page, which the app opens to ask for the grant. */
    private fun usageSettings() {
        // Adds a settings activity whose filter matches the usage-access action with the default
        // category and a package data scheme, so an intent of that action carrying package data
        // resolves in the shadow package manager.
        val page = ComponentName("com.android.settings", "com.android.settings.UsageAccessSettings")
        shadowOf(app.packageManager).addActivityIfNotPresent(page)
        shadowOf(app.packageManager).addIntentFilterForActivity(page, IntentFilter(Settings.ACTION_USAGE_ACCESS_SETTINGS).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("package")
        })
    }

    /**
     * Lists the adapter items' class names. It is used only as the failure message when the list
     * never reaches three items.
     */
    private fun items(list: RecyclerView) = (list.adapter as ItemAdapter).items.map { it.javaClass.simpleName }

    @Test
    fun rankListsTheAppsByUsageAndStopsThem() {
        CheckDevice.install("com.example.game")
        CheckDevice.install("com.example.chat")
        usageSettings()
        val now = System.currentTimeMillis()
        val usage = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        // Both apps get the same stats in the daily and best intervals. Foreground time is hours
        // times 3,600,000 ms, so chat gets 10,800,000 ms and game 3,600,000 ms, which the rows
        // must show as 3 h 0 min and 1 h 0 min.
        for ((pkg, hours) in listOf("com.example.game" to 1, "com.example.chat" to 3)) {
            val stats = UsageStatsBuilder.newBuilder().setPackageName(pkg).setFirstTimeStamp(now - 60_000)
                .setLastTimeStamp(now).setLastTimeUsed(now - 1_000).setTotalTimeInForeground(hours * 3_600_000L).build()
            usage.addUsageStats(UsageStatsManager.INTERVAL_DAILY, stats)
            usage.addUsageStats(UsageStatsManager.INTERVAL_BEST, stats)
        }
        ToolsPage.tap(app.getString(R.string.function_battery_usage))
        val rank = TestHost.launch(TestHost.startedTo(BatRankActivity::class.java))
        val list = rank.findViewById<RecyclerView>(R.id.recycler_view)
        // Three items means two app rows plus one item ahead of them, which is why the row loop
        // below starts at position 1.
        assertTrue(items(list).toString(), TestHost.waitFor { list.adapter!!.itemCount == 3 })
        TestHost.idle(2)
        // Each position is scrolled to and idled before its holder is read, since
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out.
        val rows = (1 until list.adapter!!.itemCount).map {
            list.scrollToPosition(it)
            TestHost.idle(1)
            val row = list.findViewHolderForAdapterPosition(it)!!.itemView
            row.findViewById<TextView>(R.id.tv_name).text.toString() to row.findViewById<TextView>(R.id.tv_time).text.toString()
        }
        // Chat, with three times the foreground time, is ranked above game: the order is by usage,
        // not by name or install order.
        assertEquals(listOf("com.example.chat" to "3 h 0 min", "com.example.game" to "1 h 0 min"), rows)
        TestHost.draw(rank, "battery_usage_rank")
        rank.findViewById<View>(R.id.tv_optimize).performClick()
        // Stop finishes on the complete page, whose clean_function extra must name battery usage.
        val complete = CheckDevice.waitFor(CompleteActivity::class.java)
        // Stopped in the rank's order: the last one stopped is the least used.
        assertEquals("com.example.game", CheckDevice.killed())
        assertEquals(app.getString(R.string.function_battery_usage), complete.getStringExtra("clean_function"))
    }

    @Test
    fun withoutUsageAccessTheAppAsksForIt() {
        usageSettings()
        val main = ToolsPage.tap(app.getString(R.string.function_battery_usage))
        val started = TestHost.started()
        val ask = main.supportFragmentManager.fragments.filterIsInstance<CleanTipPermissionDialogFragment>()
            .singleOrNull() ?: throw AssertionError("$started ${main.supportFragmentManager.fragments}")
        // No rank page is started while the grant is missing. Confirming the dialog then starts
        // the usage-access action as the latest intent.
        assertTrue(started.none { it.component?.className == BatRankActivity::class.java.name })
        ask.binding.confirm.performClick()
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, TestHost.started().last().action)
    }

    @Test
    fun withNoAppsToStopThePageSaysSo() {
        // Nothing installed and no usage stats: the list and the stop button are gone, the no-data
        // view shows, and no app is stopped.
        ToolsPage.tap(app.getString(R.string.function_battery_usage))
        val rank = TestHost.launch(TestHost.startedTo(BatRankActivity::class.java), 2)
        assertTrue(TestHost.waitFor { rank.findViewById<View>(R.id.recycler_view).visibility == View.GONE })
        assertEquals(View.VISIBLE, rank.findViewById<View>(R.id.no_data).visibility)
        assertEquals(View.GONE, rank.findViewById<View>(R.id.tv_optimize).visibility)
        assertEquals(null, CheckDevice.killed())
    }
}
