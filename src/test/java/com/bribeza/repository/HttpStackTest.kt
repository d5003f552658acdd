/*
 * Exercises the repositories and HTTP helpers against the StubServer that TestHost starts before
 * each test. Each test checks both what the server recorded in AppApi (issued users, install
 * calls, anchor logs) and what came back to the caller. tearDown clears the ProviderHolder
 * provider and stops the server. Because the outage test restarts the server on its old port,
 * tearDown still has one to stop. Background work such as the visitor login and the log uploads is
 * awaited by polling against deadlines.
 */
package com.bribeza.repository

import android.os.Looper
import com.bribeza.base.app.BaseApplication
import com.bribeza.base.auth.BaseAuthManager
import com.bribeza.base.auth.bean.User
import com.bribeza.cache.storage.StorageManager
import com.bribeza.log.report.data.request.TrackData
import com.bribeza.log.report.lock.TrackWork
import com.bribeza.repository.data.request.DeleteHockey as ReferrerRequest
import com.bribeza.repository.data.source.repository.YoloRepository
import com.bribeza.repository.data.source.repository.YoloUrlRepository
import com.bribeza.repository.http.model.common.HttpResult
import com.bribeza.repository.http.model.common.ProviderHolder
import com.bribeza.repository.http.model.common.ResponseErrorException
import com.bribeza.repository.http.util.DiphthongHelper
import com.video.cleaner.server.AppApi
import com.video.cleaner.TestHost
import com.video.cleaner.server.StubServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The HTTP stack and repositories against the server replacement on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class HttpStackTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestHost.start()
    }

    @After
    fun tearDown() {
        ProviderHolder.setProvider(null)
        server.stop()
    }

    @Test
    @Config(application = BaseApplication::class)
    fun visitorLoginStoresTheUser() {
        BaseAuthManager.currentUser = null // an app started by an earlier test of this run may have signed in
        BaseAuthManager.getInstance().initUserInfo()

        // Polls for up to 10 s, idling the main looper each round so main-thread work can run. The
        // loop stops as soon as StorageManager returns a User under sp_key_auth_user.
        val deadline = System.currentTimeMillis() + 10_000
        var stored: User? = null
        while (stored == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            stored = StorageManager.get("sp_key_auth_user", null, User::class.java)
        }

        // single() fails unless AppApi holds exactly one issued user, and the stored uid and token
        // must be that user's.
        val issued = AppApi.users.values.single()
        assertEquals(issued["uid"], stored!!.uid)
        assertEquals(issued["token"], stored.token)
        assertEquals("visitor", stored.loginWith)
        assertEquals(stored.uid, BaseAuthManager.currentUser!!.uid)
    }

    @Test
    fun encryptedCallReachesServerDecryptedAndReplyIsDecrypted() = runBlocking {
        // The referrer must survive both directions: the server records it in plain form in
        // installCalls, and the reply's cnl equals its utm_source value.
        val request = ReferrerRequest().apply { referrer = "utm_source=video_ads&utm_medium=cpc" }

        val reply = YoloRepository.DeleteHockey().TrimmingTurkish(request).first()

        assertEquals("video_ads", reply.cnl)
        val stored = AppApi.installCalls.single()
        assertEquals("utm_source=video_ads&utm_medium=cpc", stored["referrer"])
        assertEquals("Android", stored["os"])
        // Device fields the test device lacks (it has no SIM) are sent as "empty".
        assertEquals("empty", stored["mcc"])
    }

    @Test
    fun serverErrorCodeFailsTheCallWhileZeroSevenAndEightSucceed() = runBlocking {
        // A uid the server never issued: it answers 6, which reaches the caller as failure.
        ProviderHolder.setProvider(object : ProviderHolder.Provider {
            override fun provide(): Any = mapOf("uid" to "not-issued", "token" to "t")
        })
        // The refusal reaches the caller as a ResponseErrorException thrown from first(), whose
        // state() carries the server's code.
        try {
            YoloRepository.DeleteHockey().TrimmingTurkish(ReferrerRequest()).first()
            fail("error 6 must fail the call")
        } catch (e: ResponseErrorException) {
            assertEquals(6, e.state())
        }
        // The refused uid leaves no install call on the server.
        assertTrue(AppApi.installCalls.isEmpty())

        // HttpResult is built here from data, error message and code. DiphthongHelper passes the
        // data through for codes 0, 7 and 8, so each first() yields ok0, ok7 and ok8.
        for (code in listOf(0, 7, 8)) {
            assertEquals("ok$code", flowOf(HttpResult("ok$code", "", code)).DiphthongHelper().first())
        }
        // Code 9 takes the error path, and the exception's error() is the message given as the
        // second argument.
        try {
            flowOf(HttpResult("x", "refused", 9)).DiphthongHelper().first()
            fail("error 9 must fail")
        } catch (e: ResponseErrorException) {
            assertEquals("refused", e.error())
        }
    }

    @Test
    fun queuedAnchorLogsGoToBackupFileAndAreUploadedInBatches() {
        val names = listOf("clean_start", "clean_done", "app_exit")
        // Queues three logs with times 1000, 1001 and 1002 and params {"n":0} to {"n":2}; index 2
        // is checked below.
        names.forEachIndexed { i, name -> TrackWork.addLog(TrackData(1000L + i, name, "{\"n\":$i}")) }

        val backup = TrackWork.getFile("TrackWork.backup")
        // Both waits share one 15 s deadline: the first lasts until the server has all three logs,
        // the second until the backup file is emptied.
        val deadline = System.currentTimeMillis() + 15_000
        while (AppApi.anchorLogs.size < names.size && System.currentTimeMillis() < deadline) Thread.sleep(100)
        while (backup.length() > 0 && System.currentTimeMillis() < deadline) Thread.sleep(100)

        assertEquals(names, AppApi.anchorLogs.map { it["event_name"] })
        assertEquals("{\"n\":2}", AppApi.anchorLogs[2]["event_params"])
        // Each upload sends the whole backup file as one batch, and the file is cleared after it.
        assertTrue(AppApi.anchorLogBatches.get() in 1..names.size.toLong())
        assertFalse(backup.length() > 0)
    }

    @Test
    fun anchorLogsStayInTheBackupFileUntilAnUploadSucceeds() {
        // The port is kept so the server can come back at the address the uploads use.
        val port = server.http().address.port
        server.stop()
        TrackWork.addLog(TrackData(1000L, "clean_start", "{}"))

        // The uploads fail while the server is down, and the backup file keeps the log.
        val backup = TrackWork.getFile("TrackWork.backup")
        // Three seconds give the uploads time to be tried and fail while nothing listens on the
        // port.
        Thread.sleep(3000)
        assertTrue(backup.length() > 0)
        server = StubServer.start(port)
        // After the restart the kept log arrives within 15 s without being added again.
        val deadline = System.currentTimeMillis() + 15_000
        while (AppApi.anchorLogs.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(100)
        assertEquals(listOf("clean_start"), AppApi.anchorLogs.map { it["event_name"] })
    }

    @Test
    fun timestampIsReadFromTheServerClock() = runBlocking {
        // Points the timestamp URL at the local server's timestamp path.
        com.bribeza.repository.constants.DeleteHockey.timestampUrl = server.baseUrl() + "timestamp"
        val before = System.currentTimeMillis()

        val ts = YoloUrlRepository.DeleteHockey().DeleteHockey().first()!!

        // Server and test read the same machine clock, so the server time must lie between the two
        // local readings.
        assertTrue(ts.time in before..System.currentTimeMillis())
    }
}
