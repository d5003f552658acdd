/*
 * Drives the interstitial path through DiphthongHelper. LevelUnderage loads into the pools,
 * BackIteration tells when one is ready, and CheckInterleaving shows it over an activity,
 * reporting show and dismiss into events. Each test starts the ad stack fresh through
 * AdTestHost.start and clears recorded analytics, so refusal sees only this test's reports. The
 * gate test sets the stored times and counters for each gate in turn, expects that gate's refusal
 * code, and resets the value before the next gate. The last test checks that an IronSource load is
 * marked loading in InterstitialCache before any result arrives.
 */
package com.telsavio.handler.handler

import android.app.Activity
import android.os.Bundle
import com.bribeza.base.report.ShadowFirebaseAnalytics
import com.bribeza.cache.storage.StorageManager
import com.telsavio.handler.AdTestHost
import com.telsavio.telsavio.listener.IAdShowListener
import com.video.cleaner.server.StubServer
import com.bribeza.base.app.BaseApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.telsavio.telsavio.ad.platform.`is`.intersitial.InterstitialCache
import com.telsavio.telsavio.ad.platform.`is`.intersitial.IronInterstitialPlatform
import org.junit.Assert.assertFalse

/** The interstitial handler as the app calls it: load, show over the current activity, and its gates. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, shadows = [ShadowFirebaseAnalytics::class])
class InterstitialHandlerTest {

    private lateinit var server: StubServer
    private val events = mutableListOf<String>()
    private val listener = object : IAdShowListener() {
        override fun onShow(adType: String?, adId: String?, scene: String?) { events.add("show") }
        override fun onDismiss(adType: String?, adId: String?, scene: String?) { events.add("dismiss") }
    }

    @Before
    fun setUp() {
        server = AdTestHost.start()
        ShadowFirebaseAnalytics.clear()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Loads for the test scene, then idles the main looper until BackIteration("") holds, failing
     * after 10 s.
     */
    private fun loadAndWait(activity: Activity) {
        DiphthongHelper.LevelUnderage(activity, "ad_req_scenes_test", "")
        AdTestHost.idleUntil("an interstitial in the pools") { DiphthongHelper.BackIteration("") }
    }

    /**
     * Returns the latest event with ad_action 32 and the given error_code, or null; the three
     * gates are told apart by this code.
     */
    private fun refusal(code: Int): Bundle? = synchronized(ShadowFirebaseAnalytics.eventNames) {
        ShadowFirebaseAnalytics.eventParams.lastOrNull { it.getInt("ad_action") == 32 && it.getInt("error_code") == code }
    }

    @Test
    fun showsALoadedAdOverTheActivityAndReportsShowAndDismiss() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        loadAndWait(activity)

        DiphthongHelper.CheckInterleaving(activity, "ad_scenes_test", "", listener)
        // openAdPage sets up the page the show started. events holds show once the page is up, and
        // dismiss only after the page is destroyed.
        val page = AdTestHost.openAdPage(activity)
        assertEquals(listOf("show"), events)
        page.pause().stop().destroy()
        assertEquals(listOf("show", "dismiss"), events)
    }

    @Test
    fun gatesRefuseWithTheirReport() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        loadAndWait(activity)

        // 5 s between shows
        DiphthongHelper.lastShowTime = System.currentTimeMillis()
        // With lastShowTime set to now, the show falls inside the 5 s gap and is refused with
        // 10001. Resetting lastShowTime to 0 afterwards keeps this gate from refusing the next
        // checks.
        DiphthongHelper.CheckInterleaving(activity, "ad_scenes_test", "", listener)
        assertTrue(refusal(10001) != null)
        DiphthongHelper.lastShowTime = 0

        // 30 shows a day
        StorageManager.putPlain(SonSubgroups.LAST_SHOW_TIME_KEY, System.currentTimeMillis())
        StorageManager.putPlain(SonSubgroups.SHOW_COUNT_KEY, 30)
        // A last show at the current time with a count of 30 reaches the daily cap and gives
        // 10003. The count is then reset to 0 so only the click gate applies next.
        DiphthongHelper.CheckInterleaving(activity, "ad_scenes_test", "", listener)
        assertTrue(refusal(10003) != null)
        StorageManager.putPlain(SonSubgroups.SHOW_COUNT_KEY, 0)

        // the click limit: 5 clicks within a day
        StorageManager.putPlain(SonSubgroups.LAST_CLICK_TS_KEY, System.currentTimeMillis())
        StorageManager.putPlain(SonSubgroups.CLICK_COUNT_KEY, 5)
        // Five clicks stamped now give 10002. The click count is left set, since this is the last
        // gate.
        DiphthongHelper.CheckInterleaving(activity, "ad_scenes_test", "", listener)
        assertTrue(refusal(10002) != null)

        // none of them showed the pooled ad
        assertTrue(events.isEmpty())
        // The loaded interstitial is still cached after all three refusals.
        assertTrue(DiphthongHelper.isCachedInterstitial(""))
    }

    @Test
    fun anIronSourceLoadCountsAsLoading() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val platform = IronInterstitialPlatform()
        platform.setAdUnitId("is_interstitial_loading")
        // No result is awaited. Right after loadAd returns, the cache must already report the unit
        // as loading and not as ready.
        platform.loadAd(activity, AdTestHost.ignoredLoad)
        assertTrue(InterstitialCache.isLoading("is_interstitial_loading"))
        assertFalse(InterstitialCache.isReady("is_interstitial_loading"))
    }
}
