/*
 * Checks that RegionsLimitViewModel sets enableState from the StubServer's region reply. A US SIM
 * is allowed by default and refused once US is in AppApi.blockedCountries.
 */
package com.bribeza.base.viewmodel

import android.content.Context
import android.app.Application
import org.robolectric.annotation.Config
import android.os.Looper
import android.telephony.TelephonyManager
import com.video.cleaner.server.AppApi
import com.video.cleaner.TestHost
import com.video.cleaner.server.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The region check against the server replacement on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegionsLimitViewModelTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        server = TestHost.start()
        // A US SIM: the server reads the country from the request's mcc.
        val telephony = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        shadowOf(telephony).setSimOperator("310260")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Each call makes a new view model and polls the main looper until enableState leaves -1 or 15
     * s pass. -1 marks a check still pending, and the value is returned as found.
     */
    private fun enableStateOfNewCheck(): Int? {
        val viewModel = RegionsLimitViewModel()
        viewModel.isAppEnable()
        val deadline = System.currentTimeMillis() + 15_000
        while (viewModel.enableState.value == -1 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel.enableState.value
    }

    @Test
    fun answersEnabledOrLockedFromTheServerReply() {
        assertEquals(AppApi.OK, enableStateOfNewCheck())

        // The second check runs with US blocked and gets REGION_REFUSED for the same SIM.
        AppApi.blockedCountries.add("US")
        assertEquals(AppApi.REGION_REFUSED, enableStateOfNewCheck())
    }
}
