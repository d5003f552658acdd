package com.bribeza.cleaner.ui.fragment.function.check

import android.content.Intent
import com.bribeza.cleaner.ui.activity.CheckActivity
import com.bribeza.cleaner.ui.activity.CompleteActivity
import com.bribeza.cleaner.ui.activity.MainActivity
import com.video.cleaner.AppRunner
import com.video.cleaner.R
import com.video.cleaner.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** Phone boost from the main screen: CpuUseService kills the apps outside the white list. */
@RunWith(AppRunner::class)
class PhoneCheckFragmentTest {
    @Test
    fun boostKillsTheAppsOutsideTheWhiteListAndShowsTheResult() {
        val app = RuntimeEnvironment.getApplication()
        CheckDevice.install("com.example.chat")
        CheckDevice.install("com.google.android.gms")
        CheckDevice.startService()
        TestHost.launch(Intent(app, MainActivity::class.java).putExtra("notify_jump_key", "jump_phone_boost")
            .putExtra("origin_source", "notify_popup"))
        val check = TestHost.startedTo(CheckActivity::class.java)
        TestHost.launch(check)
        val complete = CheckDevice.waitFor(CompleteActivity::class.java)
        assertEquals("com.example.chat", CheckDevice.killed())
        assertEquals(app.getString(R.string.function_phone_boost), complete.getStringExtra("clean_function"))
        assertNotNull(complete.getStringExtra("complete_function_content"))
    }
}
