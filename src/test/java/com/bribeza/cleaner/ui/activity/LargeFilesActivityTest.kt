/*
 * Reaches the large-files page through the navigation helper after granting storage read and write
 * permission. It then polls in real time while the loading animation is shown. The first test lays
 * out two camera PNGs and expects the images category to hold the larger first, with its row laid
 * out inside the list. The second writes only a text file and expects the no-data view and an
 * empty adapter.
 */
package com.bribeza.cleaner.ui.activity

import android.Manifest
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.adapter.MultiTypeAdapter
import com.bribeza.cleaner.util.NavigateUtils
import com.bribeza.cleaner.viewmodel.activity.LargeFilesViewModel
import androidx.lifecycle.ViewModelProvider
import com.video.cleaner.AppRunner
import com.video.cleaner.R
import com.video.cleaner.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Large files from the function list: the scan overlay, then the images category, largest first. */
@RunWith(AppRunner::class)
class LargeFilesActivityTest {
    @Test
    fun listsTheImagesBySize() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The 80-pixel image holds sixteen times the pixels of the 20-pixel one, and the images
        // category must list it first.
        val small = image("small.png", 20)
        val big = image("big.png", 80)
        NavigateUtils.navigateCleanFunction(app, app.getString(R.string.function_large_files), "home")
        val activity = TestHost.launch(TestHost.startedTo(LargeFilesActivity::class.java)) as LargeFilesActivity
        val loading = activity.findViewById<View>(R.id.lottie_loading)
        assertEquals(View.VISIBLE, loading.visibility)
        val end = System.currentTimeMillis() + 20_000
        // Sleeps 200 ms of real time between idles, since the scan runs off the main looper. After
        // 20 s the loop gives up and the assertions below fail instead.
        while (loading.isShown && System.currentTimeMillis() < end) { Thread.sleep(200); TestHost.idle(1) }
        // Category 0 is the images folder; the same 0 is the adapter item for its row, found by
        // indexOf below.
        val folder = ViewModelProvider(activity)[LargeFilesViewModel::class.java].folderOf(0)
        assertEquals(listOf(big.path, small.path), folder.medias.map { it.originPath })
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(true, list.adapter!!.itemCount >= 2)
        // The images row laid out one row high, inside the list.
        val images = list.findViewHolderForAdapterPosition((list.adapter as MultiTypeAdapter).items.indexOf(0))!!.itemView
        // A height of at least 1 and below the list's height means the row was measured and fits
        // within the list.
        assertEquals(true, images.isShown && images.height in 1 until list.height)
    }

    @Test
    fun withoutImagesShowsTheNoDataPage() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A file that is not an image, so the scan finds no images.
        File(Environment.getExternalStorageDirectory(), "Download").apply { mkdirs() }.resolve("notes.txt").writeText("no image")
        NavigateUtils.navigateCleanFunction(app, app.getString(R.string.function_large_files), "home")
        val activity = TestHost.launch(TestHost.startedTo(LargeFilesActivity::class.java)) as LargeFilesActivity
        val end = System.currentTimeMillis() + 20_000
        while (activity.findViewById<View>(R.id.lottie_loading).isShown && System.currentTimeMillis() < end) { Thread.sleep(200); TestHost.idle(1) }
        assertEquals(true, activity.findViewById<View>(R.id.no_data).isShown)
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }
}
