/*
 * Checks the in-app browser. BrowserManager.openUrl starts CommonBrowserActivity, whose WebView
 * loads the given URL, and progress reported to the WebView's chrome client shows on the page's
 * progress bar. Each test drops the BrowserManager singleton first, so getInstance builds it on
 * the current application.
 */
package com.telsavio.telsavio.ad.ui.browser

import android.os.Looper
import android.webkit.WebView
import android.app.Application
import org.robolectric.annotation.Config
import com.video.cleaner.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** In-app browser: openUrl opens the browser page, which loads the URL in its WebView. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrowserManagerTest {

    /**
     * Built for each test instance and stopped in tearDown.
     */
    private val server = TestHost.start()

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun openUrlOpensTheBrowserOnTheUrl() {
        val app = RuntimeEnvironment.getApplication()
        BrowserManager.instance = null
        BrowserManager.getInstance(app).openUrl("https://example.com/offer")

        // openUrl is called on the application, so the started intent is read from shadowOf(app).
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CommonBrowserActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(CommonBrowserActivity::class.java, intent).setup().get()
        val webView: WebView = page.webView
        // lastLoadedUrl is what loadUrl was last given on Robolectric's WebView shadow; no page is
        // fetched.
        assertEquals("https://example.com/offer", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun pageLoadProgressMovesTheProgressBar() {
        val app = RuntimeEnvironment.getApplication()
        BrowserManager.instance = null
        BrowserManager.getInstance(app).openUrl("https://example.com/offer")
        val page = Robolectric.buildActivity(CommonBrowserActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()

        // Calls the page's own chrome client as the WebView would during a load, with 30 as the
        // percentage.
        shadowOf(page.webView).webChromeClient!!.onProgressChanged(page.webView, 30)
        // One second of looper time for any update the client posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // A progress of 30 passed in gives 30 on the bar.
        assertEquals(30, page.progressController.progressBar.progress)
    }
}
