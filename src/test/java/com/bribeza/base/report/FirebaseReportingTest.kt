/*
 * Checks what the reporting code hands Firebase Analytics, as recorded by ShadowFirebaseAnalytics,
 * with timestampUrl pointed at the StubServer and the SIM operator set to 310260. The first test
 * runs the first-launch path and polls until the server first-open time arrives as a user
 * property, then reports an install bean. The second calls the 24-hour retention report before and
 * after moving the stored first-open time back one day.
 */
package com.bribeza.base.report

import android.content.Context
import android.os.Looper
import android.telephony.TelephonyManager
import com.bribeza.base.app.BaseApplication
import com.bribeza.base.installl.InstallVersionTracker
import com.bribeza.base.installl.bean.InstallInfoBean
import com.bribeza.cache.storage.StorageConstants
import com.bribeza.cache.storage.StorageManager
import com.video.cleaner.TestHost
import com.video.cleaner.server.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.bribeza.base.report.DirectionAzerbaijani as ReportHelper

/** What the reporting classes hand Firebase Analytics, recorded by the Robolectric host. */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = BaseApplication::class,
    shadows = [ShadowFirebaseAnalytics::class],
    instrumentedPackages = ["com.google.firebase.analytics"]
)
class FirebaseReportingTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // The shadow keeps its records in static fields, so they are cleared before each test.
        ShadowFirebaseAnalytics.clear()
        server = TestHost.start()
        com.bribeza.repository.constants.DeleteHockey.timestampUrl = server.baseUrl() + "timestamp"
        val telephony = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The operator 310260 is read back as mcc 310 and mnc 260.
        shadowOf(telephony).setSimOperator("310260")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun firstLaunchDevicePropertiesAndInstallReportReachFirebase() {
        val app = RuntimeEnvironment.getApplication()
        // Clearing launchCounted lets countLaunch count this launch even if an earlier test
        // already counted one.
        InstallVersionTracker.launchCounted = false
        InstallVersionTracker.countLaunch()
        val before = System.currentTimeMillis()
        InstallVersionTracker.onFirstLaunch(app)
        // Polls the main looper for up to 15 s until server_first_open_time is set. Reaching the
        // deadline does not fail the test by itself; only the assertions below do.
        val deadline = System.currentTimeMillis() + 15_000
        while (!ShadowFirebaseAnalytics.userProperties.containsKey("server_first_open_time") &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val props = ShadowFirebaseAnalytics.userProperties
        assertEquals("310", props["mcc"])
        assertEquals("260", props["mnc"])
        assertEquals("en", props["lang"])
        assertEquals("1.0", props["cv"])
        assertEquals("1", props["cv_code"])
        assertTrue(props["server_first_open_time"]!!.toLong() >= before)

        val bean = InstallInfoBean().apply {
            utmSource = "facebook"
            // At 120 characters the campaign is longer than both limits checked below, so both
            // cuts show.
            utmCampaign = "c".repeat(120)
            utmMedium = "77"
            cnl = "Facebook Installs"
        }
        AnalyticsLogger.logInstallInfo(app, bean)
        ReportHelper.PredictedUnused(app, bean)

        // User property values are cut to 34 characters, event values to 98.
        assertEquals("c".repeat(34), props["utm_campaign"])
        assertEquals("c".repeat(98), ShadowFirebaseAnalytics.lastEvent("ud_app_play_store_install")!!.getString("ud_utm_campaign"))
        assertEquals("facebook", ShadowFirebaseAnalytics.lastEvent("campaign_details")!!.getString("source"))
        assertEquals("77", ShadowFirebaseAnalytics.lastEvent("app_open")!!.getString("medium"))
        assertTrue(StorageManager.getBoolean(StorageConstants.HOME_HAS_REPORT_INSTALL_INFO, false))
    }

    @Test
    fun retentionIsLoggedOnceAfterTwentyFourHours() {
        val app = RuntimeEnvironment.getApplication()
        // Within the first day neither call logs an event.
        ReportHelper.reportRetention24h(app)
        ReportHelper.reportRetention24h(app)
        assertTrue(ShadowFirebaseAnalytics.eventNames.isEmpty())

        val recorded = StorageManager.getLong(StorageConstants.HOME_FIRST_OPEN_TS, 0L)
        // Moving the stored first-open time back by exactly 86,400,000 ms (24 h) makes the third
        // call log. The fourth call adds nothing, so the event appears once.
        StorageManager.putPlain(StorageConstants.HOME_FIRST_OPEN_TS, recorded - 24 * 60 * 60 * 1000L)
        ReportHelper.reportRetention24h(app)
        ReportHelper.reportRetention24h(app)
        assertEquals(listOf("ud_24h_retention"), ShadowFirebaseAnalytics.eventNames)
    }
}
