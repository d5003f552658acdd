/*
 * Opens the about page and checks the version text and that its list holds exactly the privacy
 * policy and share rows, in that order. The first row must start the browser page with the policy
 * address under the page's URL key. The second must start a chooser that wraps a send intent
 * carrying the share text.
 */
package com.bribeza.cleaner.ui.fragment.drawer

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.cleaner.ui.activity.drawer.AboutActivity
import com.bribeza.cleaner.ui.activity.drawer.BrowserToolbarActivity
import com.video.cleaner.AppRunner
import com.video.cleaner.R
import com.video.cleaner.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The about page: the version; privacy policy opens the browser page on the policy, share starts a share intent. */
@RunWith(AppRunner::class)
class AboutFragmentTest {
    @Test
    fun showsTheVersionAndOpensPolicyAndShare() {
        val app = RuntimeEnvironment.getApplication()
        val page = TestHost.launch(Intent(app, AboutActivity::class.java))
        assertEquals("1.5.06", page.findViewById<TextView>(R.id.tv_app_version).text.toString())
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        // Scrolls row at into view and idles once so its view holder exists; the same helper
        // serves the title check and both clicks.
        fun row(at: Int): android.view.View {
            list.scrollToPosition(at)
            TestHost.idle(1)
            return list.findViewHolderForAdapterPosition(at)!!.itemView
        }
        assertEquals(listOf(app.getString(R.string.privacy_policy), app.getString(R.string.share_us)),
            (0 until list.adapter!!.itemCount).map { row(it).findViewById<TextView>(R.id.tvContent).text.toString() })

        TestHost.started()
        row(0).performClick()
        val policy = TestHost.startedTo(BrowserToolbarActivity::class.java)
        assertEquals("https://portal.example/static/app/privacy-policy.html", policy.getStringExtra(BrowserToolbarActivity.URL_KEY))

        row(1).performClick()
        // The share row's only start is the chooser; the send intent it offers sits inside it as
        // its extra intent.
        val chooser = TestHost.started().single()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(app.getString(R.string.share_us_content), share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
