/*
 * Builds grey-ramp JPEGs in DCIM/Camera with set capture times, opens large files, waits for the
 * similarity loader and follows its Similar images row. Only first and copy, shaded 0 and 2 and
 * taken 5 s apart, are expected as a group. Other is the same ramp turned downwards, and later is
 * shaded 1 but dated ten minutes ahead. The second test refreshes the loader twice in a row and
 * checks that each photo is loaded once.
 */
package com.bribeza.cleaner.ui.activity

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.adapter.MultiTypeAdapter
import com.bribeza.cleaner.repository.util.media.LocalMedia
import com.bribeza.cleaner.util.NavigateUtils
import com.bribeza.cleaner.util.SimilarityLoader
import com.video.cleaner.AppRunner
import com.video.cleaner.R
import com.video.cleaner.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Similar images from the large-files page: copies taken together are grouped, the selected one is deleted. */
@RunWith(AppRunner::class)
class SimilarImageActivityTest {
    /**
     * Truncated to whole seconds, e.g. 12345 becomes 12000, so the times set below are exact
     * seconds that file modification times can hold.
     */
    private val now = System.currentTimeMillis() / 1000 * 1000

    /** A 128-pixel JPEG photo, a grey ramp across ([across]) or down, lightened by [shade], taken [secondsAgo] before now. */
    private fun photo(name: String, shade: Int, secondsAgo: Long, across: Boolean = true): File {
        val side = 128
        val dir = File(Environment.getExternalStorageDirectory(), "DCIM/Camera").apply { mkdirs() }
        val bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
        // Each pixel's grey is twice its column (or row) plus shade, capped at 255: column 127
        // with shade 2 gives 256, stored as 255.
        for (x in 0 until side) for (y in 0 until side) bitmap.setPixel(x, y, minOf(255, (if (across) x else y) * 2 + shade).let { Color.rgb(it, it, it) })
        return File(dir, name).also { f ->
            f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            // A negative secondsAgo dates the file in the future: -600 gives now + 600000 ms.
            f.setLastModified(now - secondsAgo * 1000)
        }
    }

    private fun list(activity: FragmentActivity) = activity.findViewById<RecyclerView>(R.id.recycler_view)

    @Test
    fun groupsTheCopiesAndDeletesTheSelectedOne() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val first = photo("first.jpg", 0, 20)
        val copy = photo("copy.jpg", 2, 15)
        val other = photo("other.jpg", 0, 10, across = false)
        val later = photo("later.jpg", 1, -600)
        NavigateUtils.navigateCleanFunction(app, app.getString(R.string.function_large_files), "home")
        val large = TestHost.launch(TestHost.startedTo(LargeFilesActivity::class.java)) as FragmentActivity
        // The loader is a process-wide singleton; the row is only clicked once it holds media and
        // the page's loading animation is gone.
        waitFor { SimilarityLoader.getInstance().isReady() && SimilarityLoader.getInstance().mediaMap.isNotEmpty() }
        waitFor { !large.findViewById<View>(R.id.lottie_loading).isShown }
        // The list's items mix plain strings with other entries; this row is found by its title
        // string.
        val row = (list(large).adapter as MultiTypeAdapter).items.indexOf(app.getString(R.string.similar_images))
        list(large).scrollToPosition(row)
        // findViewByPosition is null until the scrolled-to row has been laid out.
        waitFor { list(large).layoutManager!!.findViewByPosition(row) != null }
        list(large).layoutManager!!.findViewByPosition(row)!!.performClick()
        val similar = TestHost.launch(TestHost.startedTo(SimilarImageActivity::class.java)) as FragmentActivity
        waitFor { (list(similar).adapter as MultiTypeAdapter?)?.items?.any { it is LocalMedia } == true }
        val adapter = list(similar).adapter as MultiTypeAdapter
        // Set comparisons leave the group's order open; the sizes must be the files' real byte
        // lengths.
        assertEquals(setOf(first.path, copy.path), adapter.items.filterIsInstance<LocalMedia>().map { it.originPath }.toSet())
        assertEquals(setOf(first.length(), copy.length()), adapter.items.filterIsInstance<LocalMedia>().map { it.size }.toSet())
        val position = adapter.items.indexOfFirst { it is LocalMedia && it.originPath == copy.path }
        list(similar).scrollToPosition(position)
        waitFor { list(similar).findViewHolderForAdapterPosition(position) != null }
        assertEquals(false, similar.findViewById<View>(R.id.clear).isEnabled)
        list(similar).findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.check).performClick()
        TestHost.idle(1)
        assertEquals(true, similar.findViewById<View>(R.id.clear).isEnabled)
        similar.findViewById<View>(R.id.clear).performClick()
        TestHost.idle(1)
        // The confirm dialog is a child of one of the activity's fragments, so every child manager
        // is searched.
        val fragments = similar.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        (fragments.first { it is DialogFragment }).requireView().findViewById<View>(R.id.btn_grant).performClick()
        // peekNextStartedActivity does not consume the start, so waiting on it leaves the intent
        // in place.
        waitFor { shadowOf(app).peekNextStartedActivity()?.component?.className == CompleteActivity::class.java.name }
        // Only copy, the checked one, is gone.
        assertEquals(listOf(first, other, later), listOf(first, copy, other, later).filter { it.exists() })
    }

    @Test
    fun aSecondLoadDoesNotRepeatTheMedia() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val first = photo("first.jpg", 0, 20)
        val copy = photo("copy.jpg", 2, 15)
        val loader = SimilarityLoader.getInstance()
        // as a recreated large-files page does while the first load runs
        loader.refresh()
        loader.refresh()
        waitFor { loader.isReady() && loader.loadedMedia.isNotEmpty() }
        val end = System.currentTimeMillis() + 3_000
        // Keeps running the main looper for 3 s after the first load, so a second, overlapping
        // load has time to add its media.
        while (System.currentTimeMillis() < end) { Thread.sleep(200); TestHost.idle(1) }
        // Sorted lists rather than sets, so a path loaded twice would show up as a duplicate.
        assertEquals(listOf(copy.path, first.path).sorted(), loader.loadedMedia.map { it.originPath }.sorted())
    }
}
