/*
 * Drives the main screen twice. A first open, with the first-open flag cleared and the extra set,
 * must show the new features dialog listing shortcut and widget with no reminder beside it, and
 * the dialog's button starts the quick tool page. A later open, after the stored use times make
 * junk clean the longest unused function, must show the reminder, whose button starts junk clean
 * marked as coming from the reminder. The stored values written between the launches are what
 * choose the dialog, so they must be set before the second launch.
 */
package com.bribeza.cleaner.ui.fragment.common.newfeatures

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.cleaner.repository.data.cache.CheckCache
import com.bribeza.cleaner.repository.data.cache.DiphthongHelper
import com.bribeza.cleaner.ui.activity.MainActivity
import com.bribeza.cleaner.ui.activity.QuickToolActivity
import com.bribeza.cleaner.ui.activity.clean.JunkCleanActivity
import com.bribeza.cleaner.ui.activity.common.FunctionRemindDialogFragment
import com.video.cleaner.AppRunner
import com.video.cleaner.R
import com.video.cleaner.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The new features page on a first open and the function reminder on later ones, each opening its function. */
@RunWith(AppRunner::class)
class NewFeaturesFragmentTest {
    /**
     * Finds the one dialog fragment of type T on this screen and returns its view; single() fails
     * the test when there is none or more than one.
     */
    private inline fun <reified T : DialogFragment> MainActivity.dialog() =
        supportFragmentManager.fragments.filterIsInstance<T>().single().requireView()

    @Test
    fun newFeaturesOnFirstOpenThenTheReminderOfTheLongestUnusedFunction() {
        val app = RuntimeEnvironment.getApplication()
        DiphthongHelper.clearAppFirstOpen()
        val first = TestHost.launch(Intent(app, MainActivity::class.java).putExtra("first_open", true)) as MainActivity
        val features = first.dialog<NewFeaturesFragment>()
        val list = features.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(listOf(app.getString(R.string.shortcut), app.getString(R.string.widget)), (0 until list.adapter!!.itemCount).map {
            // Scrolls each row into view and idles once so it is laid out, since a row off screen
            // has no view holder to read.
            list.scrollToPosition(it)
            TestHost.idle(1)
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.features_name).text.toString()
        })
        assertFalse(first.supportFragmentManager.fragments.any { it is FunctionRemindDialogFragment })
        TestHost.started()
        features.findViewById<View>(R.id.take).performClick()
        TestHost.startedTo(QuickToolActivity::class.java)

        // Boost was just used, junk clean long ago: the reminder offers junk clean, and its button opens it.
        CheckCache.setUsePhoneTime(System.currentTimeMillis())
        CheckCache.setJunkCleanTime(0)
        // The user leaves the main screen (a singleTask activity that runs would only get the new intent), then opens it again.
        first.finish()
        val later = TestHost.launch(Intent(app, MainActivity::class.java)) as MainActivity
        val remind = later.dialog<FunctionRemindDialogFragment>()
        val button = remind.findViewById<TextView>(R.id.btn_content)
        assertEquals(app.getString(R.string.clean_now), button.text.toString())
        assertEquals(app.getString(R.string.format_function_remind_junk_clean), remind.findViewById<TextView>(R.id.tips_content).text.toString())
        // Drains earlier starts so the next lookup sees the page the reminder's button opens.
        TestHost.started()
        button.performClick()
        val junk = TestHost.startedTo(JunkCleanActivity::class.java)
        assertEquals("remind_dialog", junk.getStringExtra("origin_source"))
    }
}
