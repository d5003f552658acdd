/*
 * Drives the hot-splash flow from start to end. An interstitial is first loaded into the handler's
 * pools. Then HotSplashManager.showIfNeeded is called twice: once after a short absence, and once
 * with the stored leave time set 61 s back. Only the second call is expected to start
 * HotSplashPageActivity. That page, built from the started intent, is expected to show the
 * interstitial as an AdActivity and finish within 4 s of looper time. The StubServer started for
 * each test answers the ad requests.
 */
package com.telsavio.handler.hotsplash

import androidx.appcompat.app.AppCompatActivity
import com.bribeza.cache.storage.StorageManager
import com.google.android.gms.ads.AdActivity
import com.telsavio.handler.AdTestHost
import com.video.cleaner.server.StubServer
import com.bribeza.base.app.BaseApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.telsavio.handler.handler.DiphthongHelper as InterstitialHandler

/** The hot splash on the app's return: after more than 60 s away it shows an interstitial and closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class HotSplashTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AdTestHost.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun returnAfterAMinuteOpensTheSplashWhichShowsAnInterstitial() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Loads an interstitial for the given scene on this activity. The wait below needs
        // BackIteration("") to turn true before the splash has anything to show.
        InterstitialHandler.LevelUnderage(activity, "ad_req_scenes_test", "")
        AdTestHost.idleUntil("an interstitial in the pools") { InterstitialHandler.BackIteration("") }

        // A short absence opens nothing.
        SonSubgroups.EntersPromise()
        HotSplashManager.showIfNeeded(activity, false)
        // nextStartedActivity removes the intent it returns, so the later read sees only what the
        // second call starts.
        assertNull(shadowOf(app).nextStartedActivity)

        // Away for 61 s (the leave time the app stored, moved back).
        StorageManager.putPlain(HotSplashManager.LEAVE_APP_TIMESTAMP_KEY, System.currentTimeMillis() - 61_000)
        // With the leave time 61_000 ms before now, the absence passes the 60 s mark, so this call
        // is expected to start the splash.
        HotSplashManager.showIfNeeded(activity, false)
        val intent = shadowOf(app).nextStartedActivity
        // Compares class names, because the intent names its component and is not resolved here.
        assertEquals(HotSplashPageActivity::class.java.name, intent.component?.className)

        // The splash is built from the very intent that was started, so it sees the same extras.
        val splash = Robolectric.buildActivity(HotSplashPageActivity::class.java, intent).setup().get()
        // Four seconds of main-looper time let the splash's delayed steps run. By then it is
        // expected to have started the interstitial and called finish.
        shadowOf(splash.mainLooper).idleFor(Duration.ofMillis(4_000))
        assertTrue(splash.isFinishing)
        // The interstitial's own page is the ads SDK's AdActivity, started from the splash.
        assertEquals(AdActivity::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
    }
}
