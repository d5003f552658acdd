/*
 * Follows one interstitial from load to click and checks that its events reach three sinks:
 * Firebase Analytics through ShadowFirebaseAnalytics, Adjust's tracked events, and the analytics
 * SDK's server. First the analytics SDK is set up against the StubServer. Then the app's ad start
 * runs (config manager, reports on, TelsaVio.init), and the captured Firebase and Adjust events
 * are cleared. The interstitial is then loaded, shown as an AdActivity, clicked and destroyed
 * before the three sinks are read.
 */
package com.telsavio.telsavio.ad.report

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.provider.Settings
import android.view.ViewGroup
import com.adjust.sdk.Adjust
import com.bribeza.base.report.ShadowFirebaseAnalytics
import com.google.android.gms.ads.AdActivity
import com.telsavio.telsavio.ad.manager.InterstitialAdCommonManager
import com.telsavio.telsavio.cloud.AdConfigNewServerManager
import com.telsavio.telsavio.listener.IAdShowListener
import com.video.cleaner.TestHost
import com.video.cleaner.server.AnalyticsApi
import com.zalmevio.analytics.AnalyticsSetup
import com.zalmevio.analytics.core.AnalyticsManager
import com.zalmevio.analytics.j.ServerClock
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.telsavio.telsavio.DiphthongHelper as TelsaVio
import com.telsavio.telsavio.util.ExactProlog as AppConfigLoader

/** Ad event reports: an interstitial's request, impression, click and paid value reach the analytics SDK, Firebase and Adjust. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowFirebaseAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics"])
class AdEventReportTest {

    /**
     * One server for each test instance, stopped in tearDown.
     */
    private val server = TestHost.start()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Runs the main looper and sleeps 20 ms between checks until done holds; after 20 s it fails
     * with what in the message.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun requestImpressionClickAndPaidValueAreReported() {
        // A fixed ANDROID_ID for the analytics SDK to read during its setup.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
        // A client onto the server's analytics data, read at the end for the reported events.
        val analytics = AnalyticsApi.of(server.http())
        AnalyticsSetup.setupWithChannelFlag(app, "app-test", server.baseUrl(), "", false)
        // Waits for a non-empty device id and a non-zero server clock offset, both set once the
        // SDK's setup has gone through.
        waitFor("the analytics SDK") { AnalyticsManager.getInstance().dtId().isNotEmpty() && ServerClock.instance.offset != 0L }

        // The app's ad start: the config manager attached (its startup initializer), reports on,
        // the SDK set up with its app settings (the Adjust tokens).
        AdConfigNewServerManager.DeleteHockey().attachApplication(app)
        TelsaVio.setReportEnabled(true)
        // Clearing initialized lets init run its full setup again in this process.
        TelsaVio.initialized = false
        TelsaVio.init(app)
        // FieldTennis is the token the Adjust check reads; the app settings count as loaded once
        // it is set.
        waitFor("the app settings") { AppConfigLoader.DeleteHockey().FieldTennis != null }
        // Start-up events are cleared here, so the asserts below see only the interstitial's
        // events.
        ShadowFirebaseAnalytics.clear()
        Adjust.trackedEvents.clear()

        // A fresh manager, so no ad left by another test is the one shown.
        InterstitialAdCommonManager.instance = null
        val manager = InterstitialAdCommonManager.getInstance()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        manager.loadAd(activity, "ad_scenes_test")
        waitFor("an interstitial") { manager.isAdAvailable("") }
        manager.show(activity, "ad_scenes_test", object : IAdShowListener() {})
        // The AdActivity is built from the intent that the show started on activity. The first
        // child of the first child of its content view is then clicked.
        val page = Robolectric.buildActivity(AdActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        ((page.get().window.decorView.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0) as ViewGroup)
            .getChildAt(0).performClick()
        // Runs the page through the rest of its lifecycle before the events are read.
        page.pause().stop().destroy()

        // Firebase: the ad actions (10 request, 11 loaded, 31 shown, 51 clicked) and the paid impression.
        val actions = synchronized(ShadowFirebaseAnalytics.eventNames) {
            // Index i of eventNames matches index i of eventParams, so filtering the indices pairs
            // each ad_action event with its ad_action number.
            ShadowFirebaseAnalytics.eventNames.indices.filter { ShadowFirebaseAnalytics.eventNames[it] == "ad_action" }
                .map { ShadowFirebaseAnalytics.eventParams[it].getInt("ad_action") }
        }
        // containsAll is used because repeated or other actions may appear as well.
        assertTrue("Firebase ad actions $actions", actions.containsAll(listOf(10, 11, 31, 51)))
        assertTrue(ShadowFirebaseAnalytics.eventNames.contains("ud_ad_impression"))

        // Adjust: the ad actions under the action token, the paid value under the revenue token.
        val tokens = Adjust.trackedEvents.map { it.eventToken }
        // Compared against the token loaded into the app settings, not against a fixed value.
        assertTrue("Adjust events $tokens", tokens.contains(AppConfigLoader.DeleteHockey().FieldTennis))
        // The paid value is an event under the RequestProcess token that carries a revenue.
        assertTrue(Adjust.trackedEvents.any { it.eventToken == AppConfigLoader.DeleteHockey().RequestProcess && it.revenue != null })

        // The analytics SDK's ad report: load, impression, click and paid value reach its server.
        for (event in listOf("#ad_load_begin", "#ad_impression", "#ad_click", "#ad_paid")) {
            // These events reach the server asynchronously, so each one is awaited within the 20 s
            // limit rather than read once.
            waitFor(event) { analytics.events().any { it["#event_name"]?.asString == event } }
        }
    }
}
