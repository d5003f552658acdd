package com.bribeza.cleaner.ui.activity.clean

import android.Manifest
import android.app.Activity
import android.os.Environment
import android.os.Looper
import android.view.View
import com.bribeza.cleaner.repository.data.cache.CheckCache
import com.bribeza.cleaner.ui.activity.CompleteActivity
import com.bribeza.cleaner.util.NavigateUtils
import com.video.cleaner.R
import com.video.cleaner.TestHost
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

// What the junk-clean tests share: the real-time looper and the device the scan runs on.

/** Runs the main looper in real time, so the scan threads and the page's timers keep step. */
internal fun run(seconds: Int) = repeat(seconds * 10) {
    Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}

/** A file of [size] bytes at [path] on the shared storage. */
internal fun file(path: String, size: Int = 1048576) = File(Environment.getExternalStorageDirectory(), path).apply {
    parentFile!!.mkdirs(); writeBytes(ByteArray(size))
}

/** Opens the function [label] from the tools as its page [cls], once the page shows the scan's end. */
internal fun open(label: Int, cls: Class<*>): Activity {
    val app = RuntimeEnvironment.getApplication()
    NavigateUtils.navigateCleanFunction(app, app.getString(label), "tool")
    // The scan runs on its own threads: the main looper runs until the page shows its end (progress hidden).
    return TestHost.launch(TestHost.startedTo(cls)).also { untilScanned(it) }
}

/** Runs the main looper in steps of [run] until the result page is asked for (the cleaning dialog waits 4 s of real time). */
internal fun untilComplete() {
    var steps = 0
    while (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.component?.className != CompleteActivity::class.java.name && steps++ < 30) run(1)
}

/** Runs the main looper until [page] shows the scan's end (its progress hidden, which only the end does), then a second more. */
internal fun untilScanned(page: Activity) {
    assertTrue(TestHost.waitFor { page.findViewById<View>(R.id.progress_content).visibility == View.GONE })
    run(1)
}

/** Storage granted and the program started from the launcher (the page binds the scan service itself). */
internal fun storageScanServiceAndStart() {
    val app = RuntimeEnvironment.getApplication()
    // The stores outlive a test method in this JVM: no junk cleaned yet (a clean makes a later scan end as "already cleaned").
    CheckCache.setJunkCleanTime(0)
    shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
    TestHost.launch(TestHost.launcher(), 6)
    TestHost.started()
}
