/*
 * Tests the house ads that TelsaVioPushManager keeps from a CloudSettings push config.
 * TelsaVioPushSelector.requestAd picks beans and hands them to a TelsaVioLoadListener; beans whose
 * package is installed, or whose stored show count is at its cap, are expected to be skipped. A
 * picked bean put into a TelsaVioNativeAd shows either full screen in TelsaVioAdActivity or inside
 * a container. Its click opens the landing URL: a store link as an ACTION_VIEW intent, or a web
 * link in CommonBrowserActivity. Show and open counts are kept in StorageManager under keys built
 * from the platform id and the cid, so the order of the steps inside a test matters.
 */
package com.telsavio.telsavio.ad.platform.telsavio

import android.content.Intent
import android.app.Application
import org.robolectric.annotation.Config
import android.content.pm.PackageInfo
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import com.bribeza.cache.storage.StorageManager
import com.google.gson.Gson
import com.telsavio.telsavio.R
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioNativeAd
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioSplashPushBean
import com.telsavio.telsavio.ad.ui.activity.TelsaVioAdActivity
import com.telsavio.telsavio.ad.ui.browser.BrowserManager
import com.telsavio.telsavio.ad.ui.browser.CommonBrowserActivity
import com.telsavio.telsavio.cloud.bean.CloudSettings
import com.telsavio.telsavio.listener.IAdShowListener
import com.telsavio.telsavio.listener.TelsaVioLoadListener
import com.video.cleaner.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** House ads: picked from the cloud settings' push config, shown full screen, their links opened. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HouseAdTest {

    /**
     * A new server for each test instance; tearDown stops it.
     */
    private val server = TestHost.start()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Builds one push-config entry as JSON. Only cid, pkg, push_type, url_landing and weight vary,
     * and every image URL is empty.
     */
    private fun bean(cid: String, pkg: String, pushType: Int, landing: String, weight: Int = 10) =
        """{"cid":"$cid","pkg":"$pkg","push_type":$pushType,"push_title":"Title $cid","push_desc":"About $cid",
            "btn_desc":"Get","app_rate":"4.5","url_logo":"","url_img":"","url_img_small":"","url_img_mid":"",
            "url_landing":"$landing","weight":$weight}"""

    @Test
    fun pushConfigIsPickedShownAndItsLinksOpen() {
        val settings = Gson().fromJson("""{"app_push_config":[
            ${bean("installed", "com.example.installed", 1, "https://play.google.com/store/apps/details?id=com.example.installed&referrer=")},
            ${bean("capped", "com.example.capped", 1, "https://play.google.com/store/apps/details?id=com.example.capped&referrer=")},
            ${bean("store", "com.example.store", 1, "https://play.google.com/store/apps/details?id=com.example.store&referrer=")}
            ]}""", CloudSettings::class.java)
        // Gives the manager the three beans that the selector picks from.
        TelsaVioPushManager.getInstance().updateConfig(settings)
        // Marks com.example.installed as installed on the shadow package manager, so the pick is
        // expected to skip that bean.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.installed" })
        val platformId = 3
        // Stores a show count of 1 for capped under the key the manager builds. As the later check
        // on store shows, one show already reaches the cap.
        StorageManager.putPlain("sp_ad_" + TelsaVioPushManager.getInstance().buildKey(platformId, "capped") + "_show_count", 1)

        // The pick skips the installed app and the one at its show cap.
        val picked = mutableListOf<TelsaVioPushBean>()
        val selector = TelsaVioPushSelector()
        selector.setLoadListener(object : TelsaVioLoadListener {
            override fun onLoad(pushBean: TelsaVioPushBean) {
                picked.add(pushBean)
            }

            override fun onLoadFailed() {}
        })
        // Five requests, so a skipped bean would have five chances to turn up; only store may
        // appear.
        repeat(5) { selector.requestAd(app, platformId) }
        assertEquals(setOf("store"), picked.map { it.cid }.toSet())

        // The house ad shows full screen; its button opens the store.
        val ad = TelsaVioNativeAd()
        ad.setAdObject(picked[0], "telsavio_unit", "telsavio_push", 10)
        // platformId 3 is the id the selector was asked with, so the show is counted under the key
        // the selector checks.
        ad.platformId = platformId
        // Shown from the application, so the started page is read from shadowOf(app) below.
        ad.show(app, "ad_scenes_test", object : IAdShowListener() {})
        val page = Robolectric.buildActivity(TelsaVioAdActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals("Title store", page.titleView.text.toString())
        // Shown once, it is at its show cap: no house ad is left to pick.
        picked.clear()
        // The full-screen show has counted store once. With store at its cap and the other two
        // skipped, onLoad is expected not to be called.
        selector.requestAd(app, platformId)
        assertEquals(emptyList<TelsaVioPushBean>(), picked)
        // The action button opens the landing URL. The check below expects utm_source to be
        // appended after the empty referrer=.
        page.actionButton.performClick()
        val store = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.startsWith("https://play.google.com/store/apps/details?id=com.example.store&referrer=utm_source="))

        // A web link of a house ad in a list opens the in-app browser.
        BrowserManager.instance = null
        // push_type 3 with a plain web URL; such a link is expected to open in the in-app browser
        // rather than in the store.
        val web = Gson().fromJson(bean("web", "com.example.web", 3, "https://example.com/offer"), TelsaVioPushBean::class.java)
        val item = TelsaVioNativeAd()
        item.setAdObject(web, "telsavio_unit", "telsavio_push", 10)
        val container = FrameLayout(page)
        // showNative binds the ad into container, a FrameLayout on the page; its first child is
        // the view that takes the click.
        item.showNative(page, "ad_scenes_test", "", container, object : IAdShowListener() {})
        assertEquals("Title web", container.findViewById<TextView>(R.id.txt_content_ad_title).text.toString())
        container.getChildAt(0).performClick()
        // Running the main looper lets any work posted by the click finish before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CommonBrowserActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Opened once, it is at an open cap of 1 though below a show cap of 2.
        assertFalse(TelsaVioPushManager.getInstance().canShow(item.platformId, "web", 0.0, 2, 1))
    }

    @Test
    fun manyHeavyHouseAdsStillGiveAPick() {
        // Six beans of weight 100 each, 600 in all; none is installed or has been shown.
        val beans = (1..6).joinToString(",") { bean("c$it", "com.example.app$it", 1, "https://example.com/$it", 100) }
        TelsaVioPushManager.getInstance().updateConfig(Gson().fromJson("""{"app_push_config":[$beans]}""", CloudSettings::class.java))
        val picked = mutableListOf<String>()
        val selector = TelsaVioPushSelector()
        selector.setLoadListener(object : TelsaVioLoadListener {
            override fun onLoad(pushBean: TelsaVioPushBean) {
                picked.add(pushBean.cid)
            }

            override fun onLoadFailed() {}
        })
        selector.requestAd(app, 3)
        // Exactly one onLoad for one request, however large the summed weights are.
        assertEquals(1, picked.size)
    }

    @Test
    fun aBeanWithoutItsPushBeanClosesThePage() {
        // No push bean is attached, only a platform type, a platform id and a cache id.
        val bean = TelsaVioSplashPushBean().apply {
            platformType = "telsavio_push"
            platformId = 3
            adCacheId = "no-push-bean"
        }
        val intent = Intent(app, TelsaVioAdActivity::class.java).putExtra(TelsaVioConstants.PUSH_BEAN_KEY, bean)
        val page = Robolectric.buildActivity(TelsaVioAdActivity::class.java, intent).setup()
        // With no push bean to show, the page is expected to finish during setup.
        assertTrue(page.get().isFinishing)
        // Runs the rest of the lifecycle so that the finished page is torn down.
        page.pause().stop().destroy()
    }
}
