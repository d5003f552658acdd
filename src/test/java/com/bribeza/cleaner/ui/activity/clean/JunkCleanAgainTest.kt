/*
 * Scans the same two junk files on two entries into junk clean. The second page must list the same
 * categories and sizes, all selected for a 3.0 MB clean. The first page is backed out of and
 * finishing before the second entry, so the second is a fresh page that must restore what the
 * first scan found.
 */
package com.bribeza.cleaner.ui.activity.clean

import android.app.Activity
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.cleaner.util.NavigateUtils
import com.video.cleaner.AppRunner
import com.video.cleaner.R
import com.video.cleaner.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * Junk clean entered a second time: the page opens on the stored end (100) of the first scan and lists
 * the categories again from the mode's store, all selected. (Its own JVM: the JUNK scanner keeps the
 * storage folder of the first test that uses it.)
 */
@RunWith(AppRunner::class)
class JunkCleanAgainTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun entry(): Activity {
        NavigateUtils.navigateCleanFunction(app, app.getString(R.string.function_junk_clean), "tool")
        return TestHost.launch(TestHost.startedTo(JunkCleanActivity::class.java)).also { untilScanned(it) }
    }

    /**
     * Maps each laid-out category row's name to its size text; rows without cache_name are
     * skipped.
     */
    private fun rows(page: Activity): Map<String, String> {
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.cache_name) != null }
            .associate { it.findViewById<TextView>(R.id.cache_name).text.toString() to it.findViewById<TextView>(R.id.cache_length).text.toString() }
    }

    @Test
    fun aSecondEntryListsTheFirstScansCategoriesWithTheirSizes() {
        storageScanServiceAndStart()
        // 1 MiB left in an app data folder, expected as uninstall residue, and a 2 MiB APK in
        // Download.
        for ((path, size) in listOf("Android/data/com.gone.app/files/b.dat" to 1048576, "Download/old.apk" to 2097152)) {
            File(Environment.getExternalStorageDirectory(), path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }
        }
        val first = entry()
        // Category names carry their file count in full-width parentheses.
        val categories = mapOf("${app.getString(R.string.uninstall_residual)}（1）" to "1.0 MB",
            "${app.getString(R.string.apk_files)}（1）" to "2.0 MB")
        assertEquals(categories, rows(first))
        first.onBackPressed()
        assertTrue(first.isFinishing)

        val again = entry()
        assertEquals(categories, rows(again))
        // 1.0 MB + 2.0 MB: everything listed counts as selected.
        assertEquals("3.0 MB", again.findViewById<TextView>(R.id.clean_capacity).text.toString())
        val clean = again.findViewById<TextView>(R.id.clear)
        assertTrue(clean.isEnabled)
        // The label is the failure message, so a mismatch shows the button's text.
        assertTrue(clean.text.toString(), clean.text.contains("3.0"))
    }
}
