/*
 * Runs install tracking end to end under Robolectric against the StubServer from TestHost, then
 * reads what StorageManager holds and what AppApi recorded. setUp clears the in-memory state of
 * InstallReferrerHelper, the report helper and Adjust, so each test begins like a fresh process.
 * waitFor drives the main looper until a condition holds. In one test the attribution comes from
 * Adjust after the Play referrer fails; in the other, a Play Store whose referrer service answers
 * at once is installed.
 */
package com.bribeza.base.installl

import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.bribeza.base.app.BaseApplication
import com.bribeza.base.app.BaseConfig
import com.bribeza.base.installl.bean.InstallInfoBean
import com.bribeza.base.installl.bean.InstallParamsRequest
import com.bribeza.base.report.DirectionAzerbaijani as ReportHelper
import com.bribeza.cache.storage.StorageConstants
import com.bribeza.cache.storage.StorageManager
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import com.video.cleaner.R
import com.video.cleaner.server.AppApi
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

/** Install tracking on the first start, against the server replacement on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class InstallTrackingTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        server = TestHost.start()
        // A new process: the helpers' in-memory state starts empty.
        InstallReferrerHelper.referrerPending = false
        InstallReferrerHelper.installInfo = null
        InstallReferrerHelper.setAdjustInfo(null)
        InstallReferrerHelper.setCurrentInfo(null)
        InstallReferrerHelper.setReferrerState(InstallReferrerHelper.STATE_NONE)
        InstallReferrerHelper.setAttributionState(InstallReferrerHelper.STATE_NONE)
        InstallReferrerHelper.referrerParams.clear()
        ReportHelper.installRequested = false
        ReportHelper.installInProgress = false
        // Clearing Adjust.config lets the first test wait until tracking sets it again.
        Adjust.config = null
    }

    /** A Play Store whose install referrer service answers [referrer]. */
    private fun installPlayStore(referrer: String) {
        val app = RuntimeEnvironment.getApplication()
        val packages = shadowOf(app.packageManager)
        packages.installPackage(PackageInfo().apply {
            packageName = "com.android.vending"
            longVersionCode = 80837300
            applicationInfo = ApplicationInfo().apply { packageName = "com.android.vending" }
        })
        // The installed package, the service with its bind intent filter and the binder handed to
        // bindService together let the referrer client reach the service and read install_referrer
        // from its reply.
        val service = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        packages.addServiceIfNotPresent(service)
        packages.addIntentFilterForService(service, IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"))
        shadowOf(app).setComponentNameAndServiceForBindService(service, object : IGetInstallReferrerService.Stub() {
            // Every request gets the same Bundle, with only install_referrer set to the given
            // string.
            override fun c(request: Bundle): Bundle = Bundle().apply { putString("install_referrer", referrer) }
        })
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Polls the condition for up to millis (15 s by default), running queued main-looper tasks and
     * sleeping 50 ms between checks. At the deadline it returns without failing and leaves the
     * failure to the assertions. It runs the looper once more at the end, so tasks posted by the
     * last step also run. waitFor(1_000) { false } is therefore a plain one-second wait.
     */
    private fun waitFor(millis: Long = 15_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + millis
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun attributionIsStoredAndReportedOnceOnTheFirstStart() {
        // As the app starts it: the token ciphertext does not decrypt with this build's key, and
        // tracking starts all the same.
        BaseConfig.init("gp", "q83vEjRWeJCrze8SNFZ4kA==", R.raw.zzxy, false)
        waitFor { Adjust.config != null }
        // No Play Store under Robolectric: the referrer client answers SERVICE_UNAVAILABLE, so the
        // helper waits for Adjust's attribution, which the stand-in is now given.
        assertEquals(InstallReferrerHelper.STATE_FAILED, InstallReferrerHelper.getReferrerState())
        // The listener that Adjust was configured with is called directly, with an attribution
        // whose campaign, adgroup and creative carry ids in brackets.
        Adjust.config.onAttributionChangedListener.onAttributionChanged(AdjustAttribution().apply {
            network = "Facebook Installs"
            campaign = "Summer sale (2384)"
            adgroup = "Lookalike 1% (77)"
            creative = "Video 3 (901)"
            adid = "adid-1"
        })
        // Waits until storage marks both the install call and the install-info report as
        // successful.
        waitFor {
            StorageManager.getBoolean(StorageConstants.HOME_REPORT_INSTALL_CALL_SUCCESSFUL, false) &&
                StorageManager.getBoolean(StorageConstants.HOME_REPORT_INSTALL_INFO_SUCCESSFUL, false)
        }

        val stored = StorageManager.get<InstallInfoBean>("file_key_install_info", null, InstallInfoBean::class.java)
        // The network "Facebook Installs" is stored as source facebook, and "Summer sale (2384)"
        // is split into the id 2384 and the name "Summer sale".
        assertEquals("facebook", stored.utmSource)
        assertEquals("2384", stored.utmCampaign)
        assertEquals("Summer sale", stored.utmCampaignName)
        assertEquals("Lookalike 1%", stored.utmMediumName)
        assertEquals("adjust", stored.infoSource)
        val forAds = StorageManager.getString("file_key_install_info_for_telsavio", "")
        // The second stored copy is a JSON string; its creative id 901 comes from "Video 3 (901)".
        assertTrue(forAds, forAds.contains("\"utm_source\":\"facebook\"") && forAds.contains("\"utm_creative_id\":\"901\""))
        val call = AppApi.installCalls.single()
        assertEquals("adjust", call["info_source"])
        // Unlike the stored bean, ad_referrer keeps the raw network name in cnl and utm_source,
        // with the campaign id in utm_campaign.
        assertTrue(call["ad_referrer"].toString().startsWith("cnl=Facebook Installs&utm_source=Facebook Installs&utm_campaign=2384"))
        assertEquals("adjust", AppApi.firstOpens.single()["info_source"])

        // A later process: the done flags keep both calls from being sent again.
        ReportHelper.installRequested = false
        ReportHelper.installInProgress = false
        InstallReferrerHelper.initInstallTracking(RuntimeEnvironment.getApplication(), false)
        ReportHelper.GenreAdverb(InstallParamsRequest(), null)
        // Gives any work started above one second to run before the counts are checked.
        waitFor(1_000) { false }
        assertEquals(1, AppApi.installCalls.size)
        assertEquals(1, AppApi.firstOpens.size)
    }

    @Test
    fun playReferrerFromTheAppsOwnCampaignIsStoredWithoutWaitingForAdjust() {
        // No Adjust attribution is given in this test, so the stored bean can only come from the
        // Play referrer.
        installPlayStore("utm_source=vidmate_promo&utm_campaign=summer&utm_medium=banner")

        InstallReferrerHelper.initInstallTracking(RuntimeEnvironment.getApplication(), false)
        waitFor { StorageManager.getBoolean(StorageConstants.HOME_REPORT_INSTALL_CALL_SUCCESSFUL, false) }

        val stored = StorageManager.get<InstallInfoBean>("file_key_install_info", null, InstallInfoBean::class.java)
        assertEquals("vidmate_promo", stored.utmSource)
        assertEquals("summer", stored.utmCampaign)
        assertEquals("gp", stored.infoSource)
        // The raw referrer is kept as gpReferrerUrl, and the server call receives it with
        // info_source=gp appended.
        assertEquals("utm_source=vidmate_promo&utm_campaign=summer&utm_medium=banner", stored.gpReferrerUrl)
        val call = AppApi.installCalls.single()
        assertEquals("utm_source=vidmate_promo&utm_campaign=summer&utm_medium=banner&info_source=gp", call["referrer"])
    }
}
