/*
 * Picks the second feedback type and tries to send with no text, checking that nothing reaches the
 * recording server API. It then types a text and polls until exactly one feedback arrives, holding
 * both the text and the chosen type's label.
 */
package com.bribeza.cleaner.ui.fragment.drawer

import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.cleaner.ui.activity.drawer.FeedbackActivity
import com.video.cleaner.AppRunner
import com.video.cleaner.R
import com.video.cleaner.TestHost
import com.video.cleaner.server.AppApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The feedback page: a type and a text reach the server's /feedback; an empty text is refused. */
@RunWith(AppRunner::class)
class FeedbackFragmentTest {
    @Test
    fun sendsTypeAndText() {
        val page = TestHost.launch(Intent(RuntimeEnvironment.getApplication(), FeedbackActivity::class.java))
        // Empties the recorded feedback so the counts below see only this page's sends.
        AppApi.feedback.clear()
        // The second type, tapped as a user does (the list shows every type).
        page.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        page.findViewById<android.view.View>(R.id.tv_feedback).performClick()
        TestHost.idle(2)
        assertEquals(0, AppApi.feedback.size)
        Thread.sleep(600)
        page.findViewById<EditText>(R.id.et_problem_detail).setText("the app is slow")
        page.findViewById<android.view.View>(R.id.tv_feedback).performClick()
        // Polls up to 50 times, sleeping 100 ms and idling the looper each round (about 5 s in
        // all), until the send is recorded.
        for (i in 0 until 50) { if (AppApi.feedback.isNotEmpty()) break; Thread.sleep(100); TestHost.idle(1) }
        val sent = AppApi.feedback.single().toString()
        assertTrue(sent.contains("the app is slow"))
        assertTrue(sent.contains(RuntimeEnvironment.getApplication().getString(R.string.feedback_ram_boost)))
    }
}
