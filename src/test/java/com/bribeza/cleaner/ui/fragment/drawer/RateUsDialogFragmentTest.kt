/*
 * Shows the rate dialog twice over the about page. A five-star tap must start one view intent on
 * the store address and close the dialog. A two-star tap must reveal the feedback box and hide the
 * not-now button; on send it must record one feedback carrying the text and a star count of 2,
 * without starting any page.
 */
package com.bribeza.cleaner.ui.fragment.drawer

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.bribeza.cleaner.ui.activity.drawer.AboutActivity
import com.video.cleaner.AppRunner
import com.video.cleaner.R
import com.video.cleaner.TestHost
import com.video.cleaner.server.AppApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** Rate us: five stars open the store page of com.video.cleaner; two stars open the feedback box, whose text reaches /feedback. */
@RunWith(AppRunner::class)
class RateUsDialogFragmentTest {
    /**
     * Adds a new rate dialog and commits it at once, so its view exists when returned; each call
     * makes a fresh dialog, which the second half needs since the five-star tap closes the first.
     */
    private fun show(host: FragmentActivity): View {
        val dialog = RateUsDialogFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(dialog, dialog.toString()).commitNow()
        return dialog.requireView()
    }

    @Test
    fun highStarsOpenTheStoreLowStarsTheFeedback() {
        // The dialog opens over the page on top when Rate us is tapped in the drawer.
        val host = TestHost.launch(Intent(RuntimeEnvironment.getApplication(), AboutActivity::class.java)) as FragmentActivity
        TestHost.started()
        show(host).findViewById<View>(R.id.start_five).performClick()
        val store = TestHost.started().single()
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.video.cleaner", store.data.toString())
        // Idles once so posted work, such as the dialog's dismissal, runs before the fragment
        // check.
        TestHost.idle(1)
        assertFalse(host.supportFragmentManager.fragments.any { it is RateUsDialogFragment })

        val dialog = show(host)
        AppApi.feedback.clear()
        dialog.findViewById<View>(R.id.start_two).performClick()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.cl_feed_back).visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.tv_not_now).visibility)
        dialog.findViewById<EditText>(R.id.et_score_feedback).setText("too many steps")
        dialog.findViewById<View>(R.id.btn_score_feedback).performClick()
        // Polls up to about 5 s, sleeping 100 ms and idling each round, until the feedback is
        // recorded.
        for (i in 0 until 50) { if (AppApi.feedback.isNotEmpty()) break; Thread.sleep(100); TestHost.idle(1) }
        val sent = AppApi.feedback.single().toString()
        assertTrue(sent, sent.contains("too many steps") && sent.contains("\"star\":2"))
        assertTrue(TestHost.started().isEmpty())
    }
}
