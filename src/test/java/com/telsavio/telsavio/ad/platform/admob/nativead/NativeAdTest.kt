/*
 * Checks both ways a native ad from NativeAdCommonManager is shown: bound into a container the
 * caller supplies, and full screen through NativeAdActivity. Before loading, the test resets the
 * config manager's companion fields by reflection and sets every SlotConfig slot to -1, so the
 * config and layouts are those of a new start. loadOne requests an ad and runs the main looper
 * until the manager reports one available; the test calls it before each show. Shows are counted
 * through the listener's onShow.
 */
package com.telsavio.telsavio.ad.platform.admob.nativead

import android.app.Activity
import android.app.Application
import org.robolectric.annotation.Config
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import com.telsavio.telsavio.R
import com.telsavio.telsavio.ad.manager.NativeAdCommonManager
import com.telsavio.telsavio.ad.ui.activity.NativeAdActivity
import com.telsavio.telsavio.cloud.AdConfigNewServerManager
import com.telsavio.telsavio.init.SlotConfig
import com.telsavio.telsavio.listener.IAdShowListener
import com.video.cleaner.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Native: a native ad loads through the native manager, is bound into admob_native_unified, and shows full screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NativeAdTest {

    /**
     * Started at construction, because JUnit makes a new instance for each test; tearDown stops
     * it.
     */
    private val server = TestHost.start()
    /**
     * Ad ids from onShow, one entry per show; a null id is kept as an empty string.
     */
    private val shown = mutableListOf<String>()
    private val listener = object : IAdShowListener() {
        override fun onShow(adType: String?, adId: String?, scene: String?) {
            shown.add(adId ?: "")
        }
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun loadOne(manager: NativeAdCommonManager, activity: Activity) {
        // Sleeping 600 ms first keeps each request more than 500 ms after the last one.
        Thread.sleep(600) // the manager takes one request per 500 ms
        manager.loadAd(activity, "ad_scenes_test")
        val deadline = System.currentTimeMillis() + 10_000
        // Polls isAdAvailable with an empty scene and runs queued main-looper work between checks.
        // After 10 s the assertion fails the test.
        while (!manager.isAdAvailable("")) {
            assertTrue("timed out waiting for a native ad", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun nativeAdIsBoundAndShownFullScreen() {
        // The ad config of this start: the assets' one.
        for (name in listOf("cachedConfig", "cloudConfigFetched")) {
            // Sets the cached config to null and the fetched flag to false, so attachApplication
            // below takes the assets' config, as a fresh process would.
            AdConfigNewServerManager::class.java.getDeclaredField(name).apply { isAccessible = true }
                .set(null, if (name == "cachedConfig") null else false)
        }
        AdConfigNewServerManager.DeleteHockey().attachApplication(RuntimeEnvironment.getApplication())
        // The SDK's own native layouts (no layout injected by an earlier app start).
        SlotConfig.setSlots(-1, -1, -1, -1, -1, -1, -1, -1)
        SlotConfig.setSlot9(-1)
        SlotConfig.setSlot10(-1)
        // Dropping the singleton makes getInstance build a manager that sees the reset config.
        NativeAdCommonManager.instance = null
        val manager = NativeAdCommonManager.getInstance()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        loadOne(manager, activity)
        val container = FrameLayout(activity)
        // This overload binds the ad into container. The headline, body and call-to-action text
        // checked below come from the ad the server returned.
        manager.show(activity, "ad_scenes_test", "", container, listener)
        assertEquals("Test ad", container.findViewById<TextView>(R.id.ad_headline).text.toString())
        assertTrue(container.findViewById<TextView>(R.id.ad_body).text.startsWith("A stand-in native ad"))
        assertEquals("Open", container.findViewById<TextView>(R.id.ad_call_to_action).text.toString())
        // One show so far, so exactly one onShow.
        assertEquals(1, shown.size)

        loadOne(manager, activity)
        // Without a container, the manager starts NativeAdActivity instead of binding in place.
        manager.show(activity, "ad_scenes_test", listener)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(NativeAdActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(NativeAdActivity::class.java, intent).setup().get()
        // The full-screen page binds the same layout inside frame_full_view_container, so the
        // headline is found under it.
        val full = page.findViewById<FrameLayout>(R.id.frame_full_view_container)
        assertEquals("Test ad", full.findViewById<TextView>(R.id.ad_headline).text.toString())
        // Clicking the close view is expected to finish the page. With this second show, the
        // onShow count reaches 2.
        page.findViewById<android.view.View>(R.id.iv_admob_native_close).performClick()
        assertTrue(page.isFinishing)
        assertEquals(2, shown.size)
    }
}
