package com.bribeza.cleaner.ui.activity

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.adapter.MultiTypeAdapter
import com.bribeza.cleaner.util.NavigateUtils
import com.video.cleaner.R
import com.video.cleaner.TestHost
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

// What the media screens' tests share: the pictures they lay out and the wait on the app's real-time delays.

/** A PNG of [side] pixels under DCIM/Camera, its pixels a pattern of their own. */
internal fun image(name: String, side: Int): File {
    val dir = File(Environment.getExternalStorageDirectory(), "DCIM/Camera").apply { mkdirs() }
    val bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
    for (x in 0 until side) for (y in 0 until side) bitmap.setPixel(x, y, Color.rgb(x * 7 % 256, y * 13 % 256, (x * y) % 256))
    return File(dir, name).also { f -> f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
}

/** Runs the main looper a second at a time, for up to 20 s of real time, until [done] holds. */
internal fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!done() && System.currentTimeMillis() < end) { Thread.sleep(200); TestHost.idle(1) }
}

internal fun list(activity: FragmentActivity) = activity.findViewById<RecyclerView>(R.id.recycler_view)

/** Three camera images laid out, and their page opened as the user does: large files, then its images row. */
internal fun openThreeImagesFromLargeFiles(): Pair<List<File>, FragmentActivity> {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    val files = listOf(image("a.png", 20), image("b.png", 40), image("c.png", 60))
    NavigateUtils.navigateCleanFunction(app, app.getString(R.string.function_large_files), "home")
    val large = TestHost.launch(TestHost.startedTo(LargeFilesActivity::class.java)) as FragmentActivity
    waitFor { !large.findViewById<View>(R.id.lottie_loading).isShown }
    val row = (list(large).adapter as MultiTypeAdapter).items.indexOf(0)
    list(large).scrollToPosition(row)
    TestHost.idle(1)
    // Looked up again after the idle: a later list update (an ad row put in) moves the images row.
    list(large).findViewHolderForAdapterPosition((list(large).adapter as MultiTypeAdapter).items.indexOf(0))!!.itemView.performClick()
    val media = TestHost.launch(TestHost.startedTo(CleanMediaActivity::class.java)) as FragmentActivity
    waitFor { (list(media).adapter?.itemCount ?: 0) == 3 }
    return files to media
}
