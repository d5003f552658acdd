package com.bribeza.cleaner.ui.activity.clean

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.bribeza.cleaner.component.service.CpuUseService
import com.bribeza.cleaner.ui.activity.CompleteActivity
import com.bribeza.cleaner.util.NavigateUtils
import com.video.cleaner.AppRunner
import com.video.cleaner.R
import com.video.cleaner.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Junk clean and deep clean, from the main screen through the scan service to the result page. */
@RunWith(AppRunner::class)
class JunkCleanTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun hosts() {
            TestHost.hosts()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private fun file(path: String, size: Int = 1048576) = File(Environment.getExternalStorageDirectory(), path).apply {
        parentFile!!.mkdirs(); writeBytes(ByteArray(size))
    }

    /** Runs the main looper in real time, so the scan threads and the page's timers keep step. */
    private fun run(seconds: Int) = repeat(seconds * 10) {
        Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Before
    fun storageAndService() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        val service = Robolectric.buildService(CpuUseService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, CpuUseService::class.java),
            service.onBind(Intent(app, CpuUseService::class.java)))
        TestHost.launch(TestHost.launcher(), 6)
        TestHost.started()
    }

    private fun open(label: Int, cls: Class<*>): Activity {
        NavigateUtils.navigateCleanFunction(app, app.getString(label), "tool")
        return TestHost.launch(TestHost.startedTo(cls)).also { run(8) }
    }

    private fun clean(page: Activity): Intent {
        page.findViewById<View>(R.id.clear).performClick()
        run(8)
        return TestHost.startedTo(CompleteActivity::class.java)
    }

    @Test
    fun deepCleanScansAllStorageAndCleansWhatIsSelected() {
        val apk = file("Music/old.apk")
        val page = open(R.string.tool_deep_clean, DeepCleanActivity::class.java)
        assertFalse(page.findViewById<View>(R.id.clear).isEnabled)
        page.findViewById<View>(R.id.all).performClick()
        run(1)
        assertTrue(page.findViewById<View>(R.id.clear).isEnabled)
        val complete = clean(page)
        assertFalse(apk.exists())
        assertEquals(app.getString(R.string.tool_deep_clean), complete.getStringExtra("clean_function"))
    }
}
