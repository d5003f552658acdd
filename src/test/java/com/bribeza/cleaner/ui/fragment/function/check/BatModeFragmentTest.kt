/*
 * Runs the battery mode page, opened from the tools page, under Robolectric and checks what
 * picking super power saving does to the system settings. chooseSuperMode first sets the
 * write-settings app-op for this process, so each test decides whether the app holds that access.
 * It then opens the started BatModeActivity and clicks the row with the matching name. The allowed
 * case presses apply in the dialog and reads both settings back. The errored case reads the
 * activity the page started instead.
 */
package com.bribeza.cleaner.ui.fragment.function.check

import android.app.AppOpsManager
import android.os.Process
import android.provider.Settings
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.cleaner.ui.activity.BatModeActivity
import com.bribeza.cleaner.ui.fragment.common.BatModeDialogFragment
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

/** Battery mode from the tools' label: super power saving writes its brightness and timeout; without write-settings access the app asks. */
@RunWith(AppRunner::class)
class BatModeFragmentTest {
    /**
     * A getter, so each use returns the application of the test method that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Opens the page with write-settings access [mode] and taps the super power saving row. */
    private fun chooseSuperMode(mode: Int): FragmentActivity {
        // This must be set before the tap. The op is set for this process's uid and the app's own
        // package name.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, mode)
        ToolsPage.tap(app.getString(R.string.bat_mode))
        // The result is cast to FragmentActivity because the tests reach BatModeFragment through
        // its supportFragmentManager.
        val page = TestHost.launch(TestHost.startedTo(BatModeActivity::class.java)) as FragmentActivity
        val list = page.findViewById<RecyclerView>(R.id.rv_bat_mode)
        TestHost.draw(page, "battery_mode")
        (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_name).text == app.getString(R.string.super_power_mode) }.performClick()
        // This lets the click's work on the main looper run before the caller inspects the page.
        TestHost.idle(1)
        return page
    }

    @Test
    fun superModeWritesBrightnessAndTimeout() {
        val page = chooseSuperMode(AppOpsManager.MODE_ALLOWED)
        // The dialog is a child of BatModeFragment, so it is found through that fragment's
        // childFragmentManager. single fails if there is no such dialog or more than one.
        val modeFragment = page.supportFragmentManager.fragments.filterIsInstance<BatModeFragment>().single()
        modeFragment.childFragmentManager.fragments.filterIsInstance<BatModeDialogFragment>().single().binding.btnApply.performClick()
        TestHost.idle(1)
        // These are the values the apply button must leave in Settings.System.
        assertEquals(15_000, Settings.System.getInt(app.contentResolver, Settings.System.SCREEN_OFF_TIMEOUT))
        assertEquals(76, Settings.System.getInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS))
        assertTrue(page.isFinishing)
    }

    @Test
    fun withoutWriteSettingsAccessTheAppAsksForIt() {
        val page = chooseSuperMode(AppOpsManager.MODE_ERRORED)
        // With the op errored, the click starts the write-settings screen for a result.
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(page).nextStartedActivityForResult.intent.action)
        // The default of -1 covers a timeout that was never written. Either way, the saver's 15 s
        // value must be absent.
        assertTrue(Settings.System.getInt(app.contentResolver, Settings.System.SCREEN_OFF_TIMEOUT, -1) != 15_000)
    }
}
