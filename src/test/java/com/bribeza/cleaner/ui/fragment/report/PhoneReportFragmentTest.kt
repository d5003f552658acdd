package com.bribeza.cleaner.ui.fragment.report

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.cleaner.ui.activity.CheckActivity
import com.bribeza.cleaner.ui.activity.CompleteActivity
import com.bribeza.cleaner.ui.activity.MainActivity
import com.bribeza.cleaner.ui.fragment.function.check.CheckDevice
import com.drakeet.multitype.MultiTypeAdapter
import com.video.cleaner.AppRunner
import com.video.cleaner.R
import com.video.cleaner.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The report page as MainActivity's pager hosts it: the score and the cards from the device state, junk clean as the storage card; a card's function raises the score. */
@RunWith(AppRunner::class)
class PhoneReportFragmentTest {
    /** The main screen with the report page over its content, as its pager shows the tab. */
    private fun hostReport(): MainActivity {
        val main = TestHost.launch(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)) as MainActivity
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, PhoneReportFragment.newInstance()).commitNow()
        return main
    }

    @Test
    fun showsScoreAndCards() {
        val app = RuntimeEnvironment.getApplication()
        val main = hostReport()
        val cards = main.findViewById<RecyclerView>(R.id.content)
        for (i in 0 until 50) { if (cards.adapter!!.itemCount > 1) break; Thread.sleep(200); TestHost.idle(1) }
        assertTrue(main.findViewById<TextView>(R.id.logo_point).text.any { it.isDigit() })
        assertTrue(cards.adapter!!.itemCount > 1)
        // The junk-clean card is the storage card: its bar and "Clean now".
        val storage = (0 until cards.childCount).map { cards.getChildAt(it) }.first { it.findViewById<View>(R.id.count_text) != null }
        assertEquals(app.getString(R.string.clean_now), storage.findViewById<TextView>(R.id.function_btn).text.toString())
        TestHost.draw(main, "report")
    }

    @Test
    fun aCardsFunctionRaisesTheScore() {
        val app = RuntimeEnvironment.getApplication()
        val main = hostReport()
        val cards = main.findViewById<RecyclerView>(R.id.content)
        fun score() = main.findViewById<TextView>(R.id.logo_point).text.filter { it.isDigit() }.toString().toIntOrNull() ?: 0
        val at = { (cards.adapter as MultiTypeAdapter).items.indexOf(app.getString(R.string.function_phone_boost)) }
        assertTrue(TestHost.waitFor { score() > 0 && cards.findViewHolderForAdapterPosition(at()) != null })
        val before = score()
        // Phone boost's "Optimize now": its check page, the result page, and back to the report.
        cards.findViewHolderForAdapterPosition(at())!!.itemView.findViewById<View>(R.id.function_btn).performClick()
        TestHost.launch(TestHost.startedTo(CheckActivity::class.java))
        TestHost.launch(CheckDevice.waitFor(CompleteActivity::class.java), 3).onBackPressed()
        assertSame(main, TestHost.next())
        assertTrue("$before", TestHost.waitFor { score() > before })
        TestHost.draw(main, "report_after_boost")
    }
}
