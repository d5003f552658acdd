/*
 * Opens the result page with a junk-clean intent carrying a 2.0 MB result. It checks the summary,
 * the banner and the suggestion card, then that back goes to the main screen and finishes the
 * page. Last, it checks that a phone boost's bare number is shown with units.
 */
package com.bribeza.cleaner.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.video.cleaner.AppRunner
import com.video.cleaner.R
import com.video.cleaner.TestHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The result page a clean ends on: its summary, its suggestion card, and the way back to the main screen. */
@RunWith(AppRunner::class)
class CompleteActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun showsTheCleanedSizeOpensASuggestionAndLeavesToMain() {
        TestHost.launch(TestHost.launcher(), 6)
        TestHost.started()
        val intent = Intent(app, CompleteActivity::class.java)
            .putExtra("clean_function", app.getString(R.string.function_junk_clean))
            .putExtra("complete_function_content", "2.0 MB").putExtra("origin_source", "home")
        val page = TestHost.launch(intent, 3) as CompleteActivity
        val summary = page.findViewById<TextView>(R.id.tv_optimized).text.toString()
        assertTrue(summary, summary.contains("2.0 MB"))
        // Its banner, on the ad units the start's setting (cleaner.adTestMode) selects.
        assertTrue(page.findViewById<android.view.ViewGroup>(R.id.ad_view_container).getChildAt(0) is com.google.android.gms.ads.AdView)
        // The page shows one of two card styles; which one is read from the style-A header's
        // visibility, and that style's title and button are used.
        val a = page.findViewById<View>(R.id.cl_test_a_top).visibility == View.VISIBLE
        val title = page.findViewById<TextView>(if (a) R.id.style_a_title else R.id.style_b_title).text.toString()
        page.findViewById<View>(if (a) R.id.cl_test_a_top else R.id.style_b_btn_fun).performClick()
        TestHost.idle(2)
        // The card's title is a function name: the tap must start an intent whose clean_function
        // extra equals it.
        assertTrue(title, TestHost.started().any { it.getStringExtra("clean_function") == title })
        val again = TestHost.launch(intent, 3) as CompleteActivity
        again.onBackPressedDispatcher.onBackPressed()
        TestHost.idle(2)
        TestHost.startedTo(MainActivity::class.java)
        assertTrue(again.isFinishing)
        // A boost that frees a round amount still shows it.
        val boost = Intent(intent).putExtra("clean_function", app.getString(R.string.function_phone_boost))
            .putExtra("complete_function_content", "100")
        val freed = (TestHost.launch(boost, 3) as CompleteActivity).findViewById<TextView>(R.id.tv_optimized).text.toString()
        assertTrue(freed, freed.contains("100.00 MB"))
    }
}
