package com.bribeza.cleaner.ui.activity

import android.view.View
import com.bribeza.cleaner.ui.fragment.function.check.CheckDevice
import com.bribeza.cleaner.util.NavigateUtils
import com.video.cleaner.AppRunner
import com.video.cleaner.R
import com.video.cleaner.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** Deep boost from the tools' label: the listed apps, all selected, are stopped. */
@RunWith(AppRunner::class)
class DeepCheckActivityTest {
    @Test
    fun deepBoostStopsTheSelectedApps() {
        val app = RuntimeEnvironment.getApplication()
        CheckDevice.install("com.example.chat")
        NavigateUtils.navigateCleanFunction(app, app.getString(R.string.deep_acceleration), "tool")
        val deep = TestHost.launch(TestHost.startedTo(DeepCheckActivity::class.java)) as DeepCheckActivity
        repeat(20) { Thread.sleep(20); TestHost.idle(1) }
        deep.findViewById<View>(R.id.tv_accelerate).performClick()
        CheckDevice.waitFor(CompleteActivity::class.java)
        assertEquals("com.example.chat", CheckDevice.killed())
    }
}
