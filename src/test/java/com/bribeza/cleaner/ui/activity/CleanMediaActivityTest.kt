/*
 * Reaches the images page with three camera images through the shared helper, ticks the first two
 * rows and confirms the delete dialog. It then checks the complete page is started and only the
 * unticked file is left on disk.
 */
package com.bribeza.cleaner.ui.activity

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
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

    @Test
    fun deletesTheSelectedImages() {
        val app = RuntimeEnvironment.getApplication()
        val (files, media) = openThreeImagesFromLargeFiles()
        // Clear is disabled while nothing is selected and becomes enabled once the two rows are
        // ticked.
        assertEquals(false, media.findViewById<View>(R.id.clear).isEnabled)
        for (i in 0..1) list(media).findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.check).performClick()
        // The selected paths are read from the page's view model, so the final check compares the
        // disk against what the page itself selected.
        val selected = ViewModelProvider(media)[CleanMediaViewModel::class.java].selectedMedia.map { it.originPath }
        assertEquals(2, selected.size)
        assertEquals(true, media.findViewById<View>(R.id.clear).isEnabled)
        media.findViewById<View>(R.id.clear).performClick()
        TestHost.idle(1)
        // The confirm dialog is a child fragment of one of the activity's fragments, so the search
        // looks one level down.
        val fragments = media.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        (fragments.first { it is DialogFragment }).requireView().findViewById<View>(R.id.btn_grant).performClick()
        waitFor { shadowOf(app).peekNextStartedActivity()?.component?.className == CompleteActivity::class.java.name }
        assertEquals(CompleteActivity::class.java.name, TestHost.started().last().component?.className)
        // The files still on disk must equal the unselected ones, in the same order, so one file
        // of the three is expected to survive.
        assertEquals(files.filter { it.path !in selected }, files.filter { it.exists() })
    }
}
