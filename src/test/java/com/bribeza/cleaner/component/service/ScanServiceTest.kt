package com.bribeza.cleaner.component.service

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Environment
import android.os.IBinder
import com.bribeza.cleaner.RequestProcess
import com.bribeza.cleaner.TrimmingTurkish
import com.bribeza.cleaner.util.scanner.FileScanner
import com.bribeza.cleaner.util.scanner.ScanMode
import com.video.cleaner.AppRunner
import com.video.cleaner.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/** The scan service's binder as a client binds it: register, rescan, stop, unregister per ScanMode. */
@RunWith(AppRunner::class)
class ScanServiceTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** What the service tells one client. */
    private class Client : TrimmingTurkish.Stub() {
        val states = CopyOnWriteArrayList<Boolean>()
        val counts = CopyOnWriteArrayList<String>()
        val paths = CopyOnWriteArrayList<String>()
        var finished = 0
        override fun ZincLatin(scanState: Boolean) { states.add(scanState) }
        override fun AbbreviationSpouse(json: String) { counts.add(json) }
        override fun EstonianTone(path: String) { paths.add(path) }
        override fun SerializedGames() { finished++ }
    }

    private fun bind(): RequestProcess {
        var bound: RequestProcess? = null
        app.bindService(Intent(app, CpuUseService::class.java), object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, binder: IBinder?) { bound = RequestProcess.Stub.asInterface(binder) }
            override fun onServiceDisconnected(name: ComponentName?) {}
        }, Context.BIND_AUTO_CREATE)
        TestHost.idle(1)
        return bound!!
    }

    @Test
    fun boundClientGetsScanStateCountsPathAndFinish() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        val apk = File(Environment.getExternalStorageDirectory(), "Download/old.apk").apply {
            parentFile!!.mkdirs(); writeBytes(ByteArray(300_000))
        }
        // Enough folders that the scan lasts a moment.
        for (i in 1..40) File(apk.parentFile, "notes/$i/readme.txt").apply { parentFile!!.mkdirs(); writeText("$i") }
        val scan = bind()
        val client = Client()
        scan.TryNotifies("JUNK", client)
        // A new client first hears the current state: not scanning, the stored scan finished.
        assertTrue(TestHost.waitFor { client.finished == 1 })
        client.states.clear()
        scan.DegreesSmaller("JUNK")
        // The scan ends on the main looper: until it turns, the client hears the path being scanned.
        val end = System.currentTimeMillis() + 10_000
        while (client.paths.none { it.isNotEmpty() } && System.currentTimeMillis() < end) Thread.sleep(50)
        val apkCount = "\"cleanCache\":\"APK\",\"allCount\":300000"
        assertTrue(TestHost.waitFor { client.finished == 2 && client.states.lastOrNull() == false && client.counts.any { it.contains(apkCount) } })
        assertEquals(listOf(true, false), client.states.distinct())
        assertEquals(false, client.states.last())
        assertTrue(client.paths.toString(), client.paths.any { it.startsWith(apk.parentFile!!.parent!!) })

        // Stopped at once: the client hears the scan has stopped.
        scan.DegreesSmaller("JUNK")
        scan.AmharicMapping("JUNK")
        assertTrue(TestHost.waitFor { client.states.last() == false })

        // Unregistered: a new scan tells this client nothing; FULL clients hear nothing of JUNK.
        scan.BadStrings("JUNK", client)
        val other = Client()
        scan.TryNotifies("FULL", other)
        val heard = client.states.size + client.counts.size + client.paths.size
        scan.DegreesSmaller("JUNK")
        TestHost.waitFor { FileScanner.getInstance(ScanMode.JUNK).isScanFinished() }
        TestHost.idle(1)
        assertEquals(heard, client.states.size + client.counts.size + client.paths.size)
        assertTrue(other.states.none { it })
    }
}
