package com.bribeza.cleaner.ui.activity.clean

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.adapter.MultiTypeAdapter
import com.bribeza.cleaner.ui.activity.CompleteActivity
import com.bribeza.cleaner.ui.fragment.common.CancelDialogFragment
import com.bribeza.cleaner.util.NavigateUtils
import com.bribeza.cleaner.util.scanner.FileInfo
import com.bribeza.cleaner.util.scanner.ScanMode
import com.bribeza.cleaner.util.scanner.ScanResultStore
import com.video.cleaner.AppRunner
import com.video.cleaner.R
import com.video.cleaner.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Junk clean and deep clean, from the main screen through the scan service to the result page. */
@RunWith(AppRunner::class)
class JunkCleanTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun storageAndService() {
        storageScanServiceAndStart()
    }

    private fun clean(page: Activity): Intent {
        page.findViewById<View>(R.id.clear).performClick()
        untilComplete()
        return TestHost.startedTo(CompleteActivity::class.java)
    }

    private fun rows(page: Activity): Map<String, String> {
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.cache_name) != null }
            .associate { it.findViewById<TextView>(R.id.cache_name).text.toString() to it.findViewById<TextView>(R.id.cache_length).text.toString() }
    }

    private fun row(page: Activity, title: String): View {
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.cache_name)?.text?.startsWith(title) == true }
    }

    /** Whether the first file row of an opened category shows its tick (scrolled into view, then back to the top). */
    private fun fileTicked(page: Activity): Boolean {
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        val at = (list.adapter as MultiTypeAdapter).items.indexOfFirst { it is FileInfo }
        list.scrollToPosition(at)
        run(1)
        return list.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<View>(R.id.check).isSelected
            .also { list.scrollToPosition(0); run(1) }
    }

    /** A tap on the pinned header (which covers the top row) over the row's view [id]. */
    private fun tapHeader(page: Activity, id: Int) {
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        val view = list.getChildAt(0).findViewById<View>(id)
        TestHost.draw(page, "junk-clean") // the header is laid out as the list draws
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, view.left + view.width / 2f, view.top + view.height / 2f, 0))
        run(1)
    }

    @Test
    fun junkCleanListsTheJunkByCategoryAndDeletesWhatIsSelected() {
        // An installed app's cache folder and a log file are app cache.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.some.game"; applicationInfo = ApplicationInfo().also { it.packageName = packageName } })
        file("Android/data/com.some.game/cache/c.dat")
        file("Documents/trace.log")
        val residual = file("Android/data/com.gone.app/files/b.dat")
        val apk = file("Download/old.apk", 2 * 1048576)
        val music = file("Music/song.mp3")
        val page = open(R.string.function_junk_clean, JunkCleanActivity::class.java)
        assertEquals("5.0 MB", page.findViewById<TextView>(R.id.clean_capacity).text.toString())
        assertEquals(mapOf("${app.getString(R.string.app_cache)}（2）" to "2.0 MB", "${app.getString(R.string.uninstall_residual)}（1）" to "1.0 MB",
            "${app.getString(R.string.apk_files)}（1）" to "2.0 MB"), rows(page))
        // The APK files and the app cache unselected: Clean takes the leftovers only.
        for (title in listOf(R.string.apk_files, R.string.app_cache)) row(page, app.getString(title)).findViewById<View>(R.id.check).performClick()
        run(1)
        // The leftovers opened, then unticked too: nothing is selected, Clean is off and the open file row follows; a tick turns them on again.
        val leftovers = app.getString(R.string.uninstall_residual)
        row(page, leftovers).findViewById<View>(R.id.content).performClick()
        run(1)
        val button = page.findViewById<TextView>(R.id.clear)
        for (ticked in listOf(false, true)) {
            row(page, leftovers).findViewById<View>(R.id.check).performClick()
            run(1)
            assertEquals(ticked, button.isEnabled)
            assertEquals(if (ticked) "Clean 1.0MB" else app.getString(R.string.clean), button.text.toString())
            assertEquals(ticked, fileTicked(page))
        }
        // A tap on the top category's title opens it: its app cache folder is named by its app.
        tapHeader(page, R.id.cache_name)
        assertEquals("1.0MB", rows(page)["com.some.game"])
        TestHost.draw(page, "junk-clean")
        val complete = clean(page)
        assertFalse(residual.exists())
        assertTrue(apk.exists())
        assertTrue(music.exists())
        assertEquals(app.getString(R.string.function_junk_clean), complete.getStringExtra("clean_function"))
        assertEquals("1.0 MB", complete.getStringExtra("complete_function_content"))
        // The progress label ended with the scan: over 5 s after its start (the clean alone waits 4 s), nothing shows it again.
        assertEquals(View.GONE, page.findViewById<View>(R.id.progress_content).visibility)
    }

    @Test
    fun deepCleanScansAllStorageAndCleansWhatIsSelected() {
        val apk = file("Music/old.apk")
        val page = open(R.string.tool_deep_clean, DeepCleanActivity::class.java)
        assertFalse(page.findViewById<View>(R.id.clear).isEnabled)
        page.findViewById<View>(R.id.all).performClick()
        run(1)
        assertTrue(page.findViewById<View>(R.id.clear).isEnabled)
        val complete = clean(page)
        assertFalse(apk.exists())
        assertEquals(app.getString(R.string.tool_deep_clean), complete.getStringExtra("clean_function"))
    }

    @Test
    fun backDuringAScanAsksFirstAndStopsTheScanOnlyWhenConfirmed() {
        file("Android/data/com.gone.app/files/b.dat")
        NavigateUtils.navigateCleanFunction(app, app.getString(R.string.function_junk_clean), "tool")
        val controller = Robolectric.buildActivity(JunkCleanActivity::class.java,
            TestHost.startedTo(JunkCleanActivity::class.java)).create().start().postCreate(null).resume()
        val page = controller.get()
        val state = { ScanResultStore.get(ScanMode.defaultMode()).fileScannerState() }
        // The scan's end is posted to the main looper, which runs here a task at a time until the page has started the scan.
        var steps = 0
        while (!state().scanning && steps++ < 500) shadowOf(Looper.getMainLooper()).runOneTask()
        fun backAndAnswer(button: Int) {
            page.onBackPressed()
            page.supportFragmentManager.executePendingTransactions()
            val ask = page.supportFragmentManager.fragments.filterIsInstance<CancelDialogFragment>().single()
            ask.requireView().findViewById<View>(button).performClick()
            page.supportFragmentManager.executePendingTransactions()
        }
        backAndAnswer(R.id.btn_cancel)
        assertFalse(page.isFinishing)
        assertTrue(state().scanning)
        backAndAnswer(R.id.btn_stop)
        assertTrue(page.isFinishing)
        controller.pause().stop()
        // Stopped, not ended: the scanner is cleared (no longer active) and its results are not kept.
        assertFalse(state().scanning)
        assertFalse(state().active)
    }
}
