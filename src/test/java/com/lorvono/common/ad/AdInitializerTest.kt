/*
 * Starts the app's ads through AdInitializer with the ad config endpoint primed in AppApi. It
 * checks that the SDK reports itself enabled and initialized, then waits until an analytics event
 * shows the config the server served. setUp uses AdTestHost.prepare, which clears the SDK's
 * initialized flag without starting ads, so initAds here does the first start. Events are read
 * through ShadowFirebaseAnalytics, which is cleared before each test.
 */
package com.lorvono.common.ad

import com.bribeza.base.report.ShadowFirebaseAnalytics
import com.google.gson.JsonParser
import com.telsavio.handler.AdTestHost
import com.video.cleaner.server.AppApi
import com.video.cleaner.server.StubServer
import com.bribeza.base.app.BaseApplication
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.telsavio.telsavio.DiphthongHelper as TelsaVio

/** The app's ad start: AdInitializer sets the SDK up, which fetches its ad config from the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, shadows = [ShadowFirebaseAnalytics::class])
class AdInitializerTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AdTestHost.prepare()
        ShadowFirebaseAnalytics.clear()
        // Registered under ad_unit_cfg, this config holds one interstitial group. Its unit name,
        // server_adb_i_h, is what the test looks for in the reported event.
        AppApi.adConfigs["ad_unit_cfg"] = JsonParser.parseString(
            """{"ad_config":{"interstitial":[{"ad_bundle_id":"server_i","ad_bundle_name":"server_i",
            "is_format_default":true,"ad_format":"interstitial","ad_tag":"","groups":[{"ad_unit_name":"server_adb_i_h",
            "ad_unit_id":"ca-app-pub-3940256099942544/1033173712","mediation_platform":"admob","weight":60}]}]}}""")
    }

    @After
    fun tearDown() {
        AppApi.adConfigs.clear()
        server.stop()
    }

    @Test
    fun initAdsEnablesTheSdkWhichFetchesItsConfigFromTheServer() {
        AdInitializer.initAds(RuntimeEnvironment.getApplication())

        assertTrue(TelsaVio.BadStrings())
        assertTrue(TelsaVio.initialized)
        // The fetch reports the config that came: its first interstitial unit is the server's.
        AdTestHost.idleUntil("the config from the server") {
            // The scan runs under the eventNames monitor. An event with ad_action 11 and ad_format
            // cloud_config is the one the test treats as the config report.
            synchronized(ShadowFirebaseAnalytics.eventNames) {
                ShadowFirebaseAnalytics.eventParams.any {
                    it.getInt("ad_action") == 11 && it.getString("ad_format") == "cloud_config" &&
                        it.getString("ad_unit_name") == "server_adb_i_h"
                }
            }
        }
    }
}
