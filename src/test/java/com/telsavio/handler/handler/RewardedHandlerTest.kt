/*
 * Exercises the two reward paths, RequestProcess.showRewardAd and FieldTennis.MailPrivacy, with a
 * callback that records each hit flag in rewards. Each path is first called with no ad loaded,
 * which must start no page and give no answer. The test then idles until the pool reports an ad,
 * calls the path again, opens and destroys the ad page, and expects a single true. The last test
 * checks that an IronSource reward load is marked loading in IsRewardCache.
 */
package com.telsavio.handler.handler

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.telsavio.handler.AdTestHost
import com.video.cleaner.server.StubServer
import com.bribeza.base.app.BaseApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import com.telsavio.handler.SonSubgroups as ResultCallback
import com.telsavio.telsavio.ad.platform.`is`.reward.IronRewardPlatform
import com.telsavio.telsavio.ad.platform.`is`.reward.IsRewardCache
import org.junit.Assert.assertTrue

/** Rewarded and rewarded interstitial ads through their handlers: the reward reaches the app's result callback. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class RewardedHandlerTest {

    private lateinit var server: StubServer
    private val rewards = mutableListOf<Boolean>()
    /**
     * Only the first callback argument, the hit flag, is recorded; the other two are ignored.
     */
    private val callback = ResultCallback { hit, _, _ -> rewards.add(hit) }

    @Before
    fun setUp() {
        server = AdTestHost.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun rewardedAdHandsItsRewardToTheResultCallback() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // Not loaded yet: nothing shows, nothing is answered, a load starts.
        RequestProcess.showRewardAd(activity, "ad_scenes_reward", "", callback, null)
        // peek leaves the started-activity queue as it is, and it must be empty because nothing
        // was shown.
        assertNull(shadowOf(activity).peekNextStartedActivity())
        assertEquals(emptyList<Boolean>(), rewards)
        AdTestHost.idleUntil("a rewarded ad") { RequestProcess.hasAnyAd("") }

        RequestProcess.showRewardAd(activity, "ad_scenes_reward", "", callback, null)
        val page = AdTestHost.openAdPage(activity)
        // By the time the page is destroyed the callback has run once, with true.
        page.pause().stop().destroy()
        assertEquals(listOf(true), rewards)
    }

    @Test
    fun rewardedInterstitialHandsItsRewardToTheResultCallback() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        // Same sequence through FieldTennis: the first call starts no page, and
        // PredictedUnused("") turns true once an ad is ready.
        FieldTennis.MailPrivacy(activity, "ad_scenes_reward_interstitial", "", callback)
        assertNull(shadowOf(activity).peekNextStartedActivity())
        assertEquals(emptyList<Boolean>(), rewards)
        AdTestHost.idleUntil("a rewarded interstitial") { FieldTennis.PredictedUnused("") }

        FieldTennis.MailPrivacy(activity, "ad_scenes_reward_interstitial", "", callback)
        val page = AdTestHost.openAdPage(activity)
        // Destroying the page must deliver exactly one reward, true, to the shared callback.
        page.pause().stop().destroy()
        assertEquals(listOf(true), rewards)
    }

    @Test
    fun anIronSourceLoadCountsAsLoading() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val platform = IronRewardPlatform()
        platform.setAdUnitId("is_reward_loading")
        platform.loadAd(activity, AdTestHost.ignoredLoad)
        // No result is awaited: the reward cache must mark the unit as loading as soon as loadAd
        // returns.
        assertTrue(IsRewardCache.isLoading("is_reward_loading"))
    }
}
