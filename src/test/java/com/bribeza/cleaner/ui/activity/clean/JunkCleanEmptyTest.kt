package com.bribeza.cleaner.ui.activity.clean

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.cleaner.util.NavigateUtils
import com.video.cleaner.AppRunner
import com.video.cleaner.R
import com.video.cleaner.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * Junk clean on a phone without junk: the scanner's own "other" app-cache entry is the result, and
 * with nothing selected Clean is off. (Its own JVM: the scanner's stored progress of an earlier junk
 * scan would end this page's scan view at once.)
 */
@RunWith(AppRunner::class)
class JunkCleanEmptyTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aScanThatFindsNothingShowsTheOtherEntryAndNothingSelectedLeavesCleanOff() {
        storageScanServiceAndStart()
        NavigateUtils.navigateCleanFunction(app, app.getString(R.string.function_junk_clean), "tool")
        val page = TestHost.launch(TestHost.startedTo(JunkCleanActivity::class.java))
        untilScanned(page)
        val other = page.findViewById<TextView>(R.id.clean_capacity).text.toString()
        assertTrue(other, Regex("([1-9]|10)\\.\\d MB").matches(other))
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(1, list.childCount)
        assertEquals("${app.getString(R.string.app_cache)}（1）", list.getChildAt(0).findViewById<TextView>(R.id.cache_name).text.toString())
        assertEquals(other, list.getChildAt(0).findViewById<TextView>(R.id.cache_length).text.toString())
        assertTrue(page.findViewById<View>(R.id.clear).isEnabled)
        // "All" toggles the selection off: Clean is off and says so.
        page.findViewById<View>(R.id.all).performClick()
        run(1)
        assertFalse(page.findViewById<View>(R.id.clear).isEnabled)
        assertEquals(app.getString(R.string.clean), page.findViewById<TextView>(R.id.clear).text.toString())
    }
}
