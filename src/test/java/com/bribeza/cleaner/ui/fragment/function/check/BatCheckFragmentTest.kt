package com.bribeza.cleaner.ui.fragment.function.check

import com.bribeza.cleaner.ui.activity.CheckActivity
import com.bribeza.cleaner.ui.activity.CompleteActivity
import com.bribeza.cleaner.util.NavigateUtils
import com.video.cleaner.AppRunner
import com.video.cleaner.R
import com.video.cleaner.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** Battery check by its label: the check stops the draining apps and ends on the battery saver's result. */
@RunWith(AppRunner::class)
class BatCheckFragmentTest {
    @Test
    fun batteryCheckStopsTheAppsAndEndsOnTheSaverResult() {
        val app = RuntimeEnvironment.getApplication()
        CheckDevice.install("com.example.chat")
        // The program has started: its keep-alive job has started CpuUseService, which the check asks to stop the apps.
        TestHost.launch(TestHost.launcher(), 6)
        NavigateUtils.navigateCleanFunction(app, app.getString(R.string.function_battery_check), "notify_popup")
        TestHost.launch(TestHost.startedTo(CheckActivity::class.java))
        val complete = CheckDevice.waitFor(CompleteActivity::class.java)
        assertEquals("com.example.chat", CheckDevice.killed())
        assertEquals(app.getString(R.string.function_battery_saver), complete.getStringExtra("clean_function"))
    }
}
