package com.bribeza.cleaner.ui.activity.clean

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.bribeza.cleaner.component.service.CpuUseService
import com.bribeza.cleaner.repository.data.cache.CheckCache
import com.video.cleaner.TestHost
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// What the junk-clean tests share: the real-time looper and the device the scan runs on.

/** Runs the main looper in real time, so the scan threads and the page's timers keep step. */
internal fun run(seconds: Int) = repeat(seconds * 10) {
    Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}

/** Storage granted, the scan service bound as the page binds it, and the program started from the launcher. */
internal fun storageScanServiceAndStart() {
    val app = RuntimeEnvironment.getApplication()
    // The stores outlive a test method in this JVM: no junk cleaned yet (a clean makes a later scan end as "already cleaned").
    CheckCache.setJunkCleanTime(0)
    shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
    val service = Robolectric.buildService(CpuUseService::class.java).create().get()
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, CpuUseService::class.java),
        service.onBind(Intent(app, CpuUseService::class.java)))
    TestHost.launch(TestHost.launcher(), 6)
    TestHost.started()
}
