/*
 * Robolectric tests drive the analytics SDK against a StubServer on a free local port and check
 * what reaches it through AnalyticsApi. setUp runs once, because the server and api live in the
 * companion object: it fixes ANDROID_ID, starts the server, points the SDK at it, and waits until
 * a dtId exists and the clock has synced. Tests then track events and either poll the server's
 * received events through received, or read the rows still stored through stored. All tests share
 * one SDK and one server, so each test uses its own event names. Tests that make uploads fail or
 * change sendMode restore them in finally blocks.
 */
package com.zalmevio.analytics

import android.provider.Settings
import android.app.Application
import org.robolectric.annotation.Config
import com.google.gson.JsonObject
import com.video.cleaner.server.AnalyticsApi
import com.video.cleaner.server.StubServer
import com.zalmevio.ad.AdPlatform
import com.zalmevio.ad.AdReport
import com.zalmevio.ad.AdType
import com.zalmevio.analytics.config.ConfigStore
import com.zalmevio.analytics.core.AnalyticsManager
import com.zalmevio.analytics.core.EventUploader
import com.zalmevio.analytics.data.db.entity.Event
import com.zalmevio.analytics.data.room.ZalmeVioAnalyticsDB
import com.zalmevio.analytics.j.ServerClock
import com.zalmevio.analytics.j.SyncPolicy
import com.zalmevio.analytics.settings.ConfigOptions
import com.zalmevio.iap.DTIAPReport
import com.zalmevio.ias.IasConfig
import com.zalmevio.ias.RequestProcess
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import java.security.MessageDigest
import java.time.Duration
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsSdkTest {

    /**
     * JUnit builds a new test instance for each test, so the state shared between tests is kept
     * here in the companion object.
     */
    companion object {
        const val APP_ID = "app-test"
        const val ANDROID_ID = "a1b2c3d4"
        private var server: StubServer? = null
        /**
         * This is the wall time just before the server starts.
         * serverTimeSyncSetsTheClockFromTheServer uses it as the lower bound for the clock offset.
         */
        private var startedAt = 0L
        lateinit var api: AnalyticsApi
    }

    @Before
    fun setUp() {
        // Once a server exists, the SDK set up by an earlier test is reused rather than set up a
        // second time.
        if (server != null) return
        val app = RuntimeEnvironment.getApplication()
        // ANDROID_ID is set before setup, so the dtId is derived from a known value.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, ANDROID_ID)
        startedAt = System.currentTimeMillis()
        server = StubServer.start(0).also { api = AnalyticsApi.of(it.http()) }
        AnalyticsSetup.setupWithChannelFlag(app, APP_ID, server!!.baseUrl(), "", false)
        // Events are uploaded once the device id is known and the clock is synced.
        await("ready") { AnalyticsManager.getInstance().dtId().isNotEmpty() && ServerClock.instance.offset != 0L }
    }

    /**
     * Polls every 50 ms and gives up after 20 s. The deadline is only checked after a failed
     * check, and the AssertionError names the step that timed out.
     */
    private fun await(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out: $what")
            Thread.sleep(50)
        }
    }

    /**
     * lastOrNull picks the newest matching upload, since earlier tests may have sent the same
     * name. The lambda keeps the last match in found, and that match is what the method returns.
     */
    private fun received(name: String, key: String? = null): JsonObject {
        var found: JsonObject? = null
        await(name) {
            found = api.events().lastOrNull {
                it["#event_name"]?.asString == name && (key == null || it["properties"].asJsonObject.has(key))
            }
            found != null
        }
        return found!!
    }

    /**
     * Tests search the text of the stored rows for an event name or a JSON fragment.
     */
    private fun stored(): String = ConfigStore.getInstance()!!.generateDataString(500)!!

    @Test
    fun initialiseDerivesDtIdFromDeviceAndAppId() {
        // The expected dtId is the SHA-1 of "a1b2c3d4+app-test", written as 40 lowercase hex
        // digits. %02x formats each signed byte unsigned, so -1 becomes "ff".
        val sha1 = MessageDigest.getInstance("SHA-1").digest("$ANDROID_ID+$APP_ID".toByteArray())
        assertEquals(sha1.joinToString("") { "%02x".format(it) }, AnalyticsManager.getInstance().dtId())
    }

    @Test
    fun trackedEventIsUploadedAndItsRowRemoved() {
        EventTracker.trackEvent("job_upload", JSONObject().put("k", 7))
        val event = received("job_upload")
        assertEquals(7, event["properties"].asJsonObject["k"].asInt)
        assertEquals(APP_ID, event["#app_id"].asString)
        assertEquals(AnalyticsManager.getInstance().dtId(), event["#dt_id"].asString)
        // A successful upload must also delete the event's stored row.
        await("row removed") { !stored().contains("job_upload") }
    }

    @Test
    fun failedUploadKeepsTheRows() {
        // Uploads must be failing before the event is tracked. Otherwise the event could be
        // uploaded before the check runs.
        api.failUploads(true)
        try {
            EventTracker.trackEvent("job_kept")
            await("stored") { stored().contains("job_kept") }
            // This flush is rejected by the server, so the row must stay and the server must have
            // logged no event.
            EventUploader.getInstance()!!.flush()
            assertTrue(stored().contains("job_kept"))
            assertTrue(api.events().none { it["#event_name"]?.asString == "job_kept" })
        } finally {
            api.failUploads(false)
        }
        // Once uploads succeed again, a second flush must deliver the row that was kept.
        EventUploader.getInstance()!!.flush()
        received("job_kept")
    }

    @Test
    fun userPropertiesAreSentAsUserEvents() {
        val analytics = AnalyticsManager.analytics
        analytics.userSet(JSONObject().put("p_set", 1))
        analytics.userSetOnce(JSONObject().put("p_once", 2))
        analytics.userAdd(JSONObject().put("p_add", 3))
        analytics.userAppend(JSONObject().put("p_append", 4))
        analytics.unsetUserProperties("p_gone")
        // Each pair is an event name and the property key its call set. Requiring that key keeps
        // same-named events from other tests out of the match.
        for ((name, key) in listOf("#user_set" to "p_set", "#user_set_once" to "p_once", "#user_add" to "p_add",
                "#user_append" to "p_append", "#user_unset" to "p_gone")) {
            assertEquals("user", received(name, key)["#event_type"].asString)
        }
    }

    @Test
    fun timedEventCarriesItsDuration() {
        EventTracker.trackTimedEvent("job_timed")
        // The duration must equal the clock advance exactly, 2500 ms. This holds only if the timer
        // reads the clock that Robolectric shadows.
        ShadowSystemClock.advanceBy(Duration.ofMillis(2500))
        EventTracker.trackEvent("job_timed")
        assertEquals(2500L, received("job_timed")["properties"].asJsonObject["#duration"].asLong)
    }

    @Test
    fun flushKeepsRunningTimers() {
        EventTracker.trackTimedEvent("job_flush_timed")
        // A flush between the timer's start and end must not drop the timer, so the duration is
        // still 1500 ms.
        AnalyticsManager.analytics.flush()
        ShadowSystemClock.advanceBy(Duration.ofMillis(1500))
        EventTracker.trackEvent("job_flush_timed")
        assertEquals(1500L, received("job_flush_timed")["properties"].asJsonObject["#duration"].asLong)
    }

    @Test
    fun adIapAndSubscriptionHelpersSendTheirEvents() {
        AdReport.reportShow("ad-1", AdType.INTERSTITIAL, AdPlatform.ADMOB, "home", "seq-1")
        DTIAPReport.reportSuccess("order-1", "sku-1", 1.99, "USD", "seq-2")
        RequestProcess.trackSubscribeSuccess(IasConfig("seq-3", "paywall", sku = "sub-1", order = "order-2"))
        assertEquals("ad-1", received("#ad_show")["properties"].asJsonObject["#ad_id"].asString)
        assertEquals("order-1", received("#iap_purchase_success")["properties"].asJsonObject["#iap_order"].asString)
        assertEquals("order-2", received("#ias_subscribe_success")["properties"].asJsonObject["#ias_order"].asString)
    }

    @Test
    fun serverTimeSyncSetsTheClockFromTheServer() {
        // The server's Date header counts whole seconds.
        assertTrue(ServerClock.instance.offset in startedAt - 1000..System.currentTimeMillis())
        // The sync has finished and left no sync flagged as running.
        assertFalse(ServerClock.instance.syncing.get())
    }

    @Test
    fun skippedSyncLoadsThePairOfTheLastSync() {
        val config = ConfigStore.getInstance()!!
        val synced = ServerClock.instance
        // This waits until getMocha and getJuice return the shared clock's offset and
        // sampleElapsed.
        await("pair stored") { config.getMocha() == synced.offset && config.getJuice() == synced.sampleElapsed }
        val options = ConfigOptions.getInstance()
        val mode = options.sendMode
        // With SKIP, the new clock has to load the stored pair instead of syncing. The finally
        // block restores the old mode for the other tests.
        options.sendMode = SyncPolicy.SKIP
        try {
            // the clock a new process creates; the store writes in the background
            val restarted = ServerClock()
            // After a second has passed, a freshly sampled sampleElapsed would differ, so equal
            // values show the pair was loaded.
            Thread.sleep(1000)
            restarted.sync()
            assertEquals(synced.offset, restarted.offset)
            assertEquals(synced.sampleElapsed, restarted.sampleElapsed)
        } finally {
            options.sendMode = mode
        }
    }

    @Test
    fun databaseDropsTheOldestHalfAtFiveHundredRows() {
        val dao = ZalmeVioAnalyticsDB.getInstance(RuntimeEnvironment.getApplication())!!.eventDao()
        api.failUploads(true)
        try {
            runBlocking {
                // Clearing the table first makes the count start from zero, whatever earlier tests
                // left behind.
                dao.deleteAll()
                // This stores 501 rows, i = 0 to 500, and failing uploads keep all of them.
                for (i in 0..500) ConfigStore.getInstance()!!.addJson(JSONObject().put("i", i), "trim$i")
            }
            // 501 rows minus the oldest 250 (i = 0 to 249) leaves 251, which is why the row with i
            // = 250 is kept and the one with i = 249 is gone.
            await("trimmed") { runBlocking { dao.getEventCount() } == 251 }
            assertFalse(stored().contains("{\"i\":249}"))
            assertTrue(stored().contains("{\"i\":250}"))
        } finally {
            runBlocking { dao.deleteAll() }
            api.failUploads(false)
        }
    }

    @Test
    fun rowWithWrongChecksumIsNotRead() {
        val dao = ZalmeVioAnalyticsDB.getInstance(RuntimeEnvironment.getApplication())!!.eventDao()
        // The text after the tab does not match the row's content, so reading the rows must skip
        // this row.
        runBlocking { dao.insertAndReturnId(Event("bad", "{\"bad\":1}\t12345", 0)) }
        try {
            assertFalse(stored().contains("bad"))
        } finally {
            // The inserted row is removed by its syn, so it cannot reach the other tests.
            runBlocking { dao.deleteByEventSyn("bad") }
        }
    }
}
