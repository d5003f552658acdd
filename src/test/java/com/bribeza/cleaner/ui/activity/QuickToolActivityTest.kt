package com.bribeza.cleaner.ui.activity

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import com.bribeza.cleaner.repository.data.cache.FeedbackCache
import com.bribeza.cleaner.ui.view.appwidgets.PhoneBoostAppWidget
import com.video.cleaner.AppRunner
import com.video.cleaner.R
import com.video.cleaner.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Quick tools: a widget preview pins its widget on the launcher; the help page numbers its steps and keeps the user's vote. */
@RunWith(AppRunner::class)
class QuickToolActivityTest {
    @Test
    fun pinsTheWidgetAndKeepsTheHelpVote() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true)
        val page = TestHost.launch(Intent(app, QuickToolActivity::class.java).putExtra("origin_source", "tool"))
        // Robolectric keeps the bound widgets per context's AppWidgetManager: the page's own.
        val widgets = AppWidgetManager.getInstance(page)
        TestHost.draw(page, "quick_tools")
        page.findViewById<View>(R.id.appwidget_4x1_boost).performClick()
        TestHost.idle(1)
        assertEquals(1, widgets.getAppWidgetIds(ComponentName(app, PhoneBoostAppWidget::class.java)).size)

        page.findViewById<View>(R.id.text_learn_more).performClick()
        val help = TestHost.launch(TestHost.startedTo(QuickToolHelpActivity::class.java))
        // Each step starts with its number badge, drawn over the anchor text.
        val step = help.findViewById<TextView>(R.id.title_1).text as Spanned
        assertEquals(1, step.getSpans(0, step.length, ImageSpan::class.java).size)
        help.findViewById<View>(R.id.good_recommend).performClick()
        assertEquals(1, FeedbackCache.feedbackState)
        assertTrue(help.findViewById<View>(R.id.good_recommend).isSelected)
    }
}
