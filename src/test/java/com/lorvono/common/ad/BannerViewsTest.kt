/*
 * Shows the shared action banner through AdBannerManager in a plain activity's container and waits
 * until a loaded, visible AdView appears anywhere beneath it. tearDown clears
 * AdBannerManager.adView, so the next test does not start with this test's banner.
 */
package com.lorvono.common.ad

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.ads.AdView
import com.telsavio.handler.AdTestHost
import com.video.cleaner.server.StubServer
import com.bribeza.base.app.BaseApplication
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The banner views the app places (the shared action banner) load an ad into their container. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class BannerViewsTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AdTestHost.start()
    }

    @After
    fun tearDown() {
        AdBannerManager.adView = null
        server.stop()
    }

    /**
     * Depth-first search of the view tree. An AdView counts only once it has children and is
     * shown, so an empty banner does not end the wait.
     */
    private fun ViewGroup.loadedBanner(): AdView? {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is AdView && child.childCount > 0 && child.isShown) return child
            if (child is ViewGroup) child.loadedBanner()?.let { return it }
        }
        return null
    }

    @Test
    fun actionBannerShowsALoadedBannerInItsContainer() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity)
        activity.setContentView(container)

        AdBannerManager.showInContainer(activity, container, "ad_scenes_exit")
        AdTestHost.idleUntil("a banner in the container") { container.loadedBanner() != null }
    }
}
