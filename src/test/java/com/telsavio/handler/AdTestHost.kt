package com.telsavio.handler

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.google.android.gms.ads.AdActivity
import com.lorvono.common.ad.AdInitializer
import com.lorvono.common.ad.AdConfig
import com.telsavio.handler.handler.DiphthongHelper
import com.telsavio.handler.handler.FieldTennis
import com.telsavio.handler.handler.RequestProcess
import com.telsavio.handler.manager.AdNormalFullManager
import com.telsavio.handler.manager.AdNormalRewardManager
import com.telsavio.handler.manager.AdSpecialFullManager
import com.telsavio.handler.manager.AdSpecialRewardManager
import com.telsavio.telsavio.ad.manager.InterstitialAdExpiredManager
import com.telsavio.telsavio.ad.platform.admob.interstitial.AdmobLoadRegistry
import com.telsavio.telsavio.ad.platform.admob.reward.interstitial.RewardedAdCache
import com.telsavio.telsavio.ad.platform.admob.reward.reward.RewardCache
import com.telsavio.telsavio.ad.manager.RewardInterstitialManager
import com.telsavio.telsavio.initializer.DefaultAdConfigInitializer
import com.telsavio.telsavio.DiphthongHelper as TelsaVio
import com.telsavio.telsavio.ad.bean.IAdObject
import com.telsavio.telsavio.listener.IAdLoadListener
import com.video.cleaner.TestHost
import com.video.cleaner.server.StubServer
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The app's ad start (storage, HTTP, the ad SDK in test mode with its startup initializer), and waits on the main looper. */
object AdTestHost {

    /** For a load whose result the test does not wait on. */
    val ignoredLoad = object : IAdLoadListener {
        override fun onLoadSuccess(adObject: IAdObject<*, *>?, adId: String?, index: Int) {}
        override fun onLoadFailed(adType: String?, adId: String?, errorCode: Int, errorMsg: String?, extra: String?) {}
    }

    /** Storage, HTTP and hosts, and the ad units in test mode, as a debug start has them. */
    fun prepare(): StubServer {
        val server = TestHost.start()
        // These tests run the SDK under BaseApplication, not the app whose start sets it from -Dcleaner.adTestMode.
        AdConfig.testMode = true
        // The SDK sets itself up once per process; each test starts a new app.
        TelsaVio.initialized = false
        // ...with empty ad pools.
        AdSpecialFullManager.instance = null
        AdNormalFullManager.instance = null
        InterstitialAdExpiredManager.instance = null
        AdSpecialRewardManager.instance = null
        AdNormalRewardManager.instance = null
        RewardInterstitialManager.instance = null
        AdmobLoadRegistry.loaders = null
        RewardCache.holders = null
        RewardedAdCache.entries = null
        DiphthongHelper.lastShowTime = 0
        DiphthongHelper.lastSpecialLoadTime = 0
        DiphthongHelper.lastNormalLoadTime = 0
        RequestProcess.lastShowTime = 0
        RequestProcess.lastSpecialLoadTime = 0
        RequestProcess.lastNormalLoadTime = 0
        FieldTennis.GenreAdverb = 0
        FieldTennis.AmharicMapping = 0
        return server
    }

    fun start(): StubServer {
        val server = prepare()
        val app = RuntimeEnvironment.getApplication()
        AdInitializer.initAds(app)
        DefaultAdConfigInitializer().create(app)
        return server
    }

    /** Runs the main looper until [done] holds (loads answer there), failing after 10 s. */
    fun idleUntil(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Opens the stand-in's ad page that [from] started, which shows the ad. */
    fun openAdPage(from: Activity): ActivityController<AdActivity> {
        val intent: Intent = shadowOf(from).nextStartedActivity
            ?: throw AssertionError("no ad page was started")
        return Robolectric.buildActivity(AdActivity::class.java, intent).setup()
    }
}
