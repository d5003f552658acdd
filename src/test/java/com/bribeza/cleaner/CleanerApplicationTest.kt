/*
 * Starts CleanerApplication under AppRunner and checks what its startup sets up, with every host
 * pointed at a StubServer that TestHost.hosts() creates once for the class.
 * ShadowFirebaseAnalytics records the Firebase events, and the stub's analytics API collects the
 * events the app sends there. waitFor polls a condition while idling TestHost, so asynchronous
 * work has time to reach the stub. The tests cover the configured hosts and startup state, the
 * device id sent with analytics events, and the session reset after more than thirty minutes in
 * the background.
 */
package com.bribeza.cleaner

import com.bribeza.base.report.ShadowFirebaseAnalytics
import com.bribeza.cleaner.repository.data.cache.CheckCache
import com.bribeza.cleaner.repository.data.model.UseFunction
import com.bribeza.cleaner.repository.data.model.abTest.AbTestRegistry
import com.bribeza.cleaner.ui.activity.MainActivity
import com.bribeza.live.event.EventIntentLiveData
import com.bribeza.repository.http.core.AuthConfig
import com.video.cleaner.Device
import com.video.cleaner.TestHost
import com.video.cleaner.server.AnalyticsApi
import com.video.cleaner.server.AppApi
import com.video.cleaner.server.StubServer
import com.zalmevio.analytics.settings.ConfigOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.video.cleaner.AppRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.security.MessageDigest

/** The application as the manifest starts it, in the main process, with the hosts on the server replacement. */
@RunWith(AppRunner::class)
@Config(shadows = [ShadowFirebaseAnalytics::class])
class CleanerApplicationTest {

    companion object {
        /**
         * Set in hosts before any test runs; the tests read its base URL and its HTTP server.
         */
        lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun hosts() {
            // As a BeforeClass method this runs once, so all three tests share one stub server.
            server = TestHost.hosts()
        }
    }

    /**
     * Re-checks the condition after each TestHost.idle(1) until it holds or 15 000 ms of
     * wall-clock time pass, then asserts it one last time, so a timeout fails the test instead of
     * returning quietly.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) TestHost.idle(1)
        assertTrue(condition())
    }

    @Test
    fun startSetsUpTheAppAgainstTheReplacement() {
        assertTrue(RuntimeEnvironment.getApplication() is CleanerApplication)
        // The analytics base URL and both AuthConfig hosts must equal the stub's URL, showing that
        // startup pointed all three at it.
        assertEquals(server.baseUrl(), ConfigOptions.instance().baseUrl)
        assertEquals(server.baseUrl(), AuthConfig.businessHost)
        assertEquals(server.baseUrl(), AuthConfig.commonHost)
        // The visitor login reaches the replacement. The install call waits for the Play Store's
        // install referrer (or Adjust's attribution, in :bg), which this host lacks; InstallTrackingTest covers it.
        waitFor { AppApi.users.isNotEmpty() }
        // Startup must leave ads on, attach an observer to the shared live event and register at
        // least one A/B test.
        assertFalse(CleanerApplication.mAppOpenManager.isAdFree)
        assertTrue(EventIntentLiveData.INSTANCE.liveEvent.hasObservers())
        assertTrue(AbTestRegistry.abTests.isNotEmpty())
    }

    @Test
    fun theAnalyticsServerReceivesTheAppsEventsUnderTheDevicesId() {
        TestHost.launch(TestHost.launcher(), 6)
        val api = AnalyticsApi.of(server.http())
        // The session_start event proves that events reach the stub's analytics endpoint.
        waitFor { api.events().any { it["#event_name"]?.asString == "#session_start" } }
        // The analytics id is the SHA-1 of the device's ANDROID_ID and the app id that CleanerApplication passes.
        val id = MessageDigest.getInstance("SHA-1").digest("${Device.ANDROID_ID}+YOUR_ZALMEVIO_APP_ID".toByteArray())
        // Each byte of the digest becomes two lowercase hex digits (0x0a gives 0a), and the result
        // must match the #dt_id of the latest event.
        assertEquals(id.joinToString("") { "%02x".format(it) }, api.events().last()["#dt_id"].asString)
    }

    @Test
    fun returnAfterThirtyMinutesResetsTheSessionAndReportsAHotStart() {
        // setup drives MainActivity through create, start and resume, so pause and stop below act
        // on a running screen.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Marks one function as used, so a session reset shows up as an empty list.
        CheckCache.setFunctionUsed(UseFunction.PHONE_BOOST, true)
        main.pause().stop()
        // The leave time is written after the stop and set 31 minutes back, one minute past the
        // thirty-minute mark, so it is the value in place when the screen resumes.
        CheckCache.setLeaveToBack(System.currentTimeMillis() - 31 * 60 * 1000L)
        // Clears the recorded events, so lastEvent can only return an event logged by the resume.
        ShadowFirebaseAnalytics.clear()
        main.start().resume()
        TestHost.idle(1)
        // An empty used-function list shows the session was reset, and the app-open event's action
        // must be hot_start.
        assertTrue(CheckCache.usedFunctionNames().isEmpty())
        assertEquals("hot_start", ShadowFirebaseAnalytics.lastEvent("debug_cleaner_ignore_app_open")!!.getString("action"))
    }
}
