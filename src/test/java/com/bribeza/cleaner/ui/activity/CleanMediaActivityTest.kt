package com.bribeza.cleaner.ui.activity

import android.Manifest
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.adapter.MultiTypeAdapter
import com.bribeza.cleaner.util.NavigateUtils
import com.bribeza.cleaner.viewmodel.activity.CleanMediaViewModel
import com.video.cleaner.AppRunner
import com.video.cleaner.R
import com.video.cleaner.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Images by type: the large-files row opens them; two selected, confirmed and cleaned leave the disk. */
@RunWith(AppRunner::class)
class CleanMediaActivityTest {
    private fun list(activity: FragmentActivity) = activity.findViewById<RecyclerView>(R.id.recycler_view)

    @Test
    fun deletesTheSelectedImages() {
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
        for (i in 0..1) list(media).findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.check).performClick()
        val selected = ViewModelProvider(media)[CleanMediaViewModel::class.java].selectedMedia.map { it.originPath }
        assertEquals(2, selected.size)
        media.findViewById<View>(R.id.clear).performClick()
        TestHost.idle(1)
        val fragments = media.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        (fragments.first { it is DialogFragment }).requireView().findViewById<View>(R.id.btn_grant).performClick()
        waitFor { shadowOf(app).peekNextStartedActivity()?.component?.className == CompleteActivity::class.java.name }
        assertEquals(CompleteActivity::class.java.name, TestHost.started().last().component?.className)
        assertEquals(files.filter { it.path !in selected }, files.filter { it.exists() })
    }
}
