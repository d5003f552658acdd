/*
 * Walks AdConfigNewServerManager's start-up config through its sources in turn. With nothing
 * fetched or stored, it serves the assets' group. A fetch from the StubServer's ad_unit_cfg
 * replaces that group and is stored under CONFIG_KEY, with its time under UPDATE_TIME_KEY. A
 * second fetch within five minutes is not taken. After the server stops, a new process serves the
 * stored copy. With TelsaVio.RequestProcess set, the code's own test default is served. newProcess
 * clears only the companion's fields, so StorageManager's stored copy survives each simulated
 * restart.
 */
package com.telsavio.telsavio.cloud

import android.os.Looper
import android.app.Application
import org.robolectric.annotation.Config
import com.bribeza.cache.storage.StorageManager
import com.google.gson.JsonParser
import com.telsavio.telsavio.cloud.bean.AdConfig
import com.telsavio.telsavio.cloud.bean.AdType
import com.telsavio.telsavio.cloud.bean.SonSubgroups
import com.video.cleaner.TestHost
import com.video.cleaner.server.AppApi
import com.video.cleaner.server.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.bribeza.cache.storage.storage.DeleteHockey as RawStore
import com.telsavio.telsavio.DiphthongHelper as TelsaVio

/** Start-up cloud config: fetched from /api/ad_unit/cfg and kept, else the stored copy, the assets' group or the default. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdConfigNewServerManagerTest {

    /**
     * lateinit because setUp starts the server. tearDown wraps stop in runCatching because the
     * test already stops the server midway.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestHost.start()
        // Clears the companion fields before attaching, so no config left by an earlier test
        // carries into this one.
        newProcess()
        // Off, so the manager does not serve its forced default; tearDown sets it back to false
        // for later tests.
        TelsaVio.RequestProcess = false
        AdConfigNewServerManager.DeleteHockey().attachApplication(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        TelsaVio.RequestProcess = false
        runCatching { server.stop() }
    }

    /** The manager's memory of this process (its companion's fields) starts empty, as in a new process. */
    private fun newProcess() {
        // Each companion field is set by reflection; a static field takes null as its receiver.
        for ((name, value) in listOf("cachedConfig" to null, "defaultAdConfig" to null,
                "cloudConfigFetched" to false, "isUpdateInProgress" to false)) {
            AdConfigNewServerManager::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
        }
    }

    /**
     * One interstitial bundle with one admob group. Only the unit name varies, so a test can tell
     * which fetch was taken.
     */
    private fun serverConfig(unitName: String) = JsonParser.parseString(
        """{"ad_config":{"interstitial":[{"ad_bundle_id":"srv_01","ad_bundle_name":"server_interstitial",
           "ad_max_cache_count":2,"is_format_default":true,"ad_format":"interstitial","ad_tag":"",
           "groups":[{"ad_unit_name":"$unitName","ad_unit_id":"ca-app-pub-3940256099942544/1033173712",
           "mediation_platform":"admob","weight":10}]}]}}""")

    /**
     * Flattens every interstitial bundle's groups into their unit names, in order; !! fails the
     * test if the config has no interstitial entry.
     */
    private fun interstitialUnits(config: AdConfig) =
        config[AdType.INTERSTITIAL.value()]!!.flatMap { bundle -> bundle.groups.map { it.adUnitName } }

    /**
     * Runs the main looper and sleeps 20 ms between checks until done holds; it fails after 10 s.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun cloudConfigIsFetchedStoredAndFallsBack() {
        // TryNotifies is read after each step as the config in force, to see which source it came
        // from.
        val manager = AdConfigNewServerManager.DeleteHockey()

        // Nothing fetched or stored: the assets' default (A/B) group.
        assertEquals(listOf("common_adb_i_h", "common_adb_i_m"), interstitialUnits(manager.TryNotifies()))

        // The fetch from the server replacement: kept in memory and stored encrypted with its time.
        newProcess()
        // The server answers the ad_unit_cfg request with this JSON.
        AppApi.adConfigs["ad_unit_cfg"] = serverConfig("server_adb_i")
        manager.updateCloudConfig()
        // The fetch finishes off the calling thread; a positive stored update time marks it done.
        waitFor("the fetched config") { StorageManager.getLong(AdConfigNewServerManager.UPDATE_TIME_KEY, 0L) > 0L }
        assertEquals(listOf("server_adb_i"), interstitialUnits(manager.TryNotifies()))
        // Read back through StorageManager, which returns the stored copy in readable form. The
        // raw store's value under the same key must not contain the unit name.
        val stored = StorageManager.get<SonSubgroups>(AdConfigNewServerManager.CONFIG_KEY, null, SonSubgroups::class.java)
        assertEquals(listOf("server_adb_i"), interstitialUnits(stored.adConfig))
        assertFalse(RawStore.ExactProlog(AdConfigNewServerManager.CONFIG_KEY).contains("server_adb_i"))

        // Within five minutes a second fetch does not go out: the server's new config is not taken.
        val fetchedAt = StorageManager.getLong(AdConfigNewServerManager.UPDATE_TIME_KEY, 0L)
        AppApi.adConfigs["ad_unit_cfg"] = serverConfig("server_adb_i_2")
        manager.updateCloudConfig()
        // Nothing marks a skipped fetch, so the test sleeps 300 ms and runs the looper to let any
        // fetch that did start finish.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        // An unchanged update time shows that no second fetch was stored.
        assertEquals(fetchedAt, StorageManager.getLong(AdConfigNewServerManager.UPDATE_TIME_KEY, 0L))
        assertEquals(listOf("server_adb_i"), interstitialUnits(manager.TryNotifies()))

        // Next start without a reply: the stored copy.
        server.stop()
        // newProcess clears only the in-memory state; the stored copy and its update time stay in
        // StorageManager.
        newProcess()
        manager.updateCloudConfig()
        // With the server stopped, no update time changes, so the wait is on isUpdateInProgress
        // turning false.
        waitFor("the failed fetch") {
            !(AdConfigNewServerManager::class.java.getDeclaredField("isUpdateInProgress")
                .apply { isAccessible = true }.get(null) as Boolean)
        }
        // After the failed fetch, the stored copy from the first fetch is served.
        assertEquals(listOf("server_adb_i"), interstitialUnits(manager.TryNotifies()))

        // Forced default config (test mode): the code's own default, with its test units.
        newProcess()
        // Setting RequestProcess to true forces the code's own default config.
        TelsaVio.RequestProcess = true
        val default = manager.TryNotifies()[AdType.INTERSTITIAL.value()]!!
        // default[0] is the first interstitial bundle; its name and the first group's unit id are
        // those of the test default.
        assertEquals("test_interstitial", default[0].adBundleName)
        assertEquals("ca-app-pub-3940256099942544/1033173712", default[0].groups[0].adUnitId)
    }
}
