/*
 * Checks, under Robolectric with the app's BaseApplication, that a banner AdView sized by
 * BannerAdHelper.getBannerSize and placed in a FrameLayout gets its ad through
 * BannerAdHelper.loadBannerAd. Each test starts a StubServer through AdTestHost before it runs and
 * stops it afterwards, so the ad request has a server to answer it.
 */
package com.telsavio.handler.helper

import android.app.Activity
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.telsavio.handler.AdTestHost
import com.video.cleaner.server.StubServer
import com.bribeza.base.app.BaseApplication
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** BannerAdHelper sizes a banner for the screen and loads it in its container. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class BannerAdHelperTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // Started fresh for each test and kept in the field so that tearDown stops this same
        // instance.
        server = AdTestHost.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun loadsABannerIntoItsContainer() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity)
        activity.setContentView(container)
        val adView = AdView(activity)
        // The AdView needs its size before it loads. The size is taken from the activity, so it
        // follows the Robolectric screen.
        adView.setAdSize(BannerAdHelper.getBannerSize(activity))
        adView.adUnitId = "ca-app-pub-3940256099942544/6300978111"
        container.addView(adView)
        var loaded = false

        // The listener sets loaded from the ad's load callback. The last argument is the scene
        // name, passed through to the helper.
        BannerAdHelper.loadBannerAd(adView, object : AdListener() {
            override fun onAdLoaded() { loaded = true }
        }, "ad_scenes_banner")
        // Runs pending work until the load callback has set loaded, with "the banner" as the label
        // of the wait.
        AdTestHost.idleUntil("the banner") { loaded }
        // A loaded AdView holds the ad's view as a child, so a child count above zero shows that
        // the ad was placed in it.
        assertTrue(adView.childCount > 0)
    }
}
