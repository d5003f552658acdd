package com.bribeza.cleaner.ui.fragment.main

import android.content.Intent
import android.widget.TextView
import com.bribeza.cleaner.ui.activity.BatteryOptimizeActivity
import com.bribeza.cleaner.ui.activity.CompleteActivity
import com.bribeza.cleaner.ui.activity.MainActivity
import com.bribeza.cleaner.ui.fragment.function.check.CheckDevice
import com.video.cleaner.AppRunner
import com.video.cleaner.R
import com.video.cleaner.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** Battery saver from the main screen: the battery level shown, the draining apps outside the white list stopped. */
@RunWith(AppRunner::class)
class BatteryOptimizeFragmentTest {
    @Test
    fun saverShowsTheLevelAndStopsTheDrainingApps() {
        val app = RuntimeEnvironment.getApplication()
        CheckDevice.install("com.example.chat")
        CheckDevice.install("com.google.android.gms")
        TestHost.launch(Intent(app, MainActivity::class.java).putExtra("notify_jump_key", "jump_battery")
            .putExtra("origin_source", "notify_popup"))
        val saver = TestHost.launch(TestHost.startedTo(BatteryOptimizeActivity::class.java))
        assertTrue(saver.findViewById<TextView>(R.id.power_left).text.startsWith("80"))
        // The app list loads for at least 4 s, then the page optimizes by itself and the stop dialog holds 4 s more
        // (real time, on the IO threads) before the result page: waitFor gives them real time, not only looper time.
        CheckDevice.waitFor(CompleteActivity::class.java)
        assertEquals("com.example.chat", CheckDevice.killed())
    }
}
