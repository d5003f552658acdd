/*
 * Creates three files under YouTube's external data folder, opens YouTube clean from the tools
 * list and expects a 4 MB total over two category rows. The second row's page lists the two audio
 * files. Checking one enables Clean, and the confirm dialog deletes just that file. The complete
 * screen then receives the function name and the freed size, and the page finishes.
 */
package com.bribeza.cleaner.ui.activity.clean

import android.Manifest
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.cleaner.ui.activity.CompleteActivity
import com.bribeza.cleaner.ui.fragment.common.EditFilesConfirmFragment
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
import org.robolectric.Shadows.shadowOf
import java.io.File

/** YouTube clean: the app's folder scanned by category, one category's page, the selected file deleted. */
@RunWith(AppRunner::class)
class AppSpecialCleanActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Writes size zero bytes, 1 MiB by default, creating parent folders first.
     */
    private fun file(path: String, size: Int = 1048576) =
        File(Environment.getExternalStorageDirectory(), "Android/data/com.google.android.youtube/$path").apply {
            parentFile!!.mkdirs(); writeBytes(ByteArray(size))
        }

    private fun list(page: FragmentActivity) = page.findViewById<RecyclerView>(R.id.recycler_view)

    @Test
    fun youtubeCleanDeletesTheFilesSelectedOnACategoryPage() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        TestHost.launch(TestHost.launcher(), 6)
        // Drains the starts recorded during the launcher start, so startedTo below finds the clean
        // page's intent.
        TestHost.started()
        val cache = file("cache/exo/1.tmp")
        val song = file("files/a.mp3")
        val kept = file("files/b.mp3", 2 * 1048576)
        NavigateUtils.navigateCleanFunction(app, app.getString(R.string.tool_youtube_clean), "tool")
        val page = TestHost.launch(TestHost.startedTo(AppSpecialCleanActivity::class.java)) as FragmentActivity
        // The list is filled asynchronously; two category rows are expected.
        TestHost.waitFor { list(page).childCount == 2 }
        // 1 MiB cache + 1 MiB song + 2 MiB kept = 4 MB.
        assertEquals(app.getString(R.string.format_large_files, "4 MB"), page.findViewById<TextView>(R.id.app_special_clean_text).text.toString())
        list(page).getChildAt(1).performClick()
        val item = TestHost.launch(TestHost.startedTo(AppSpecialCleanItemActivity::class.java)) as FragmentActivity
        // The page reached from the second row counts two audio files, a.mp3 and b.mp3.
        assertEquals(app.getString(R.string.format_audio_size, "2"), item.findViewById<TextView>(R.id.media_count).text.toString())
        // Nothing selected yet: Clean is off.
        assertFalse(item.findViewById<View>(R.id.clear).isEnabled)
        val rows = list(item)
        // Only attached children are searched; the row is matched by the full path shown as its
        // name.
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.media_name).text == song.absolutePath }
        row.findViewById<View>(R.id.check).performClick()
        TestHost.idle(1)
        // The button's size has no space ("1.0MB"), unlike the complete screen's "1.0 MB".
        assertEquals(app.getString(R.string.format_clean_cache, "1.0MB"), item.findViewById<TextView>(R.id.clear).text.toString())
        item.findViewById<View>(R.id.clear).performClick()
        TestHost.idle(1)
        // single() fails unless exactly one confirm fragment is attached among the activity
        // fragments' children.
        val confirm = item.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<EditFilesConfirmFragment>().single()
        confirm.requireView().findViewById<View>(R.id.btn_grant).performClick()
        // Peeking leaves the start recorded, so startedTo can still take it afterwards.
        TestHost.waitFor { shadowOf(app).peekNextStartedActivity()?.component?.className == CompleteActivity::class.java.name }
        val complete = TestHost.startedTo(CompleteActivity::class.java)
        assertFalse(song.exists())
        assertTrue(kept.exists())
        // The cache file, in another category, survives too.
        assertTrue(cache.exists())
        assertEquals(app.getString(R.string.tool_youtube_clean), complete.getStringExtra("clean_function"))
        assertEquals("1.0 MB", complete.getStringExtra("complete_function_content"))
        assertTrue(item.isFinishing)
    }
}
