/*
 * Checks that the network-speed tool, opened from the main screen through the shared navigation
 * helper, starts the browser page and that the page's web view has loaded the speed-test address.
 */
package com.bribeza.cleaner.ui.activity.drawer

import android.content.Intent
import android.webkit.WebView
import com.bribeza.cleaner.ui.activity.MainActivity
import com.bribeza.cleaner.util.NavigateUtils
import com.video.cleaner.AppRunner
import com.video.cleaner.R
import com.video.cleaner.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Network speed: the tool's entry opens the browser page on the speed-test URL. */
@RunWith(AppRunner::class)
class BrowserToolbarActivityTest {
    @Test
    fun networkSpeedLoadsTheSpeedTest() {
        val app = RuntimeEnvironment.getApplication()
        val main = TestHost.launch(Intent(app, MainActivity::class.java))
        // Drains the starts that launching the main screen caused, so the next lookup finds the
        // browser page the tool asks for.
        TestHost.started()
        NavigateUtils.navigateCleanFunction(main, app.getString(R.string.tool_app_wifi), "tool")
        val page = TestHost.launch(TestHost.startedTo(BrowserToolbarActivity::class.java))
        assertEquals("https://fast.com/", shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
