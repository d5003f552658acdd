/*
 * Checks the CPU cooler path entered from a notification jump. MainActivity gets the jump key and
 * origin, the check page it starts runs until CompleteActivity, and the test then reads the killed
 * package, the result's function name and the stored open time.
 */
package com.bribeza.cleaner.ui.fragment.function.check

import android.content.Intent
import com.bribeza.cleaner.repository.data.cache.CheckCache
import com.bribeza.cleaner.ui.activity.CheckActivity
import com.bribeza.cleaner.ui.activity.CompleteActivity
import com.bribeza.cleaner.ui.activity.MainActivity
import com.video.cleaner.AppRunner
import com.video.cleaner.R
import com.video.cleaner.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** CPU cooler from the main screen: the same kill through CpuUseService, and the check time kept. */
@RunWith(AppRunner::class)
class CoolerCheckFragmentTest {
    @Test
    fun coolerKillsTheAppsAndKeepsTheCheckTime() {
        val app = RuntimeEnvironment.getApplication()
        CheckDevice.install("com.example.chat")
        // This is taken before the launch, so any CheckCache time written during the run is at
        // least this value.
        val before = System.currentTimeMillis()
        TestHost.launch(Intent(app, MainActivity::class.java).putExtra("notify_jump_key", "jump_cpu_cooler")
            .putExtra("origin_source", "notify_popup"))
        TestHost.launch(TestHost.startedTo(CheckActivity::class.java))
        val complete = CheckDevice.waitFor(CompleteActivity::class.java)
        assertEquals("com.example.chat", CheckDevice.killed())
        assertEquals(app.getString(R.string.function_cpu_cooler), complete.getStringExtra("clean_function"))
        assertTrue(CheckCache.lastOpenTime >= before)
    }
}
