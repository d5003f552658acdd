package com.bribeza.cleaner.ui.activity.clean

import android.view.View
import com.bribeza.cleaner.ui.activity.CompleteActivity
import com.video.cleaner.AppRunner
import com.video.cleaner.R
import com.video.cleaner.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** Home during a junk clean. (Its own JVM: the JUNK scanner keeps the storage folder of the first test that uses it.) */
@RunWith(AppRunner::class)
class JunkCleanHomeTest {
    @Test
    fun homeDuringACleanShowsTheResultOnTheReturn() {
        val app = RuntimeEnvironment.getApplication()
        storageScanServiceAndStart()
        val residual = file("Android/data/com.gone.app/files/b.dat")
        val page = open(R.string.function_junk_clean, JunkCleanActivity::class.java)
        page.findViewById<View>(R.id.clear).performClick()
        run(1)
        // Home while the cleaning dialog counts down (4 s of real time): the files go; the completion and the result page follow the return.
        TestHost.home()
        run(10)
        assertFalse(residual.exists())
        TestHost.comeBack()
        untilComplete()
        assertEquals(app.getString(R.string.function_junk_clean), TestHost.startedTo(CompleteActivity::class.java).getStringExtra("clean_function"))
    }
}
