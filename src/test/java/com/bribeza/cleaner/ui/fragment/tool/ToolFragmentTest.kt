/*
 * Hosts ToolFragment over MainActivity's content through ToolsPage.open. It checks the list's item
 * count, a tap on the app manager entry, and the permission tip that appears when the fragment
 * resumes a second time.
 */
package com.bribeza.cleaner.ui.fragment.tool

import androidx.recyclerview.widget.RecyclerView
import com.bribeza.cleaner.ui.activity.AppManageActivity
import com.video.cleaner.AppRunner
import com.video.cleaner.R
import com.video.cleaner.TestHost
import android.view.View
import androidx.lifecycle.Lifecycle
import com.bribeza.cleaner.repository.data.cache.DiphthongHelper as GuideCache
import com.bribeza.cleaner.ui.activity.SensitivePerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The tools page as MainActivity's pager hosts it: its list, and an entry opening its function. */
@RunWith(AppRunner::class)
class ToolFragmentTest {
    @Test
    fun listsTheToolsAndOpensOne() {
        val app = RuntimeEnvironment.getApplication()
        val (main, tools) = ToolsPage.open()
        // The count covers every adapter item, not only the rows on screen.
        assertEquals(16, tools.requireView().findViewById<RecyclerView>(R.id.rv_tool).adapter!!.itemCount)
        TestHost.draw(main, "tools")
        ToolsPage.tap(tools, app.getString(R.string.tool_app_man))
        TestHost.startedTo(AppManageActivity::class.java)
    }

    @Test
    fun theOneTimeTipLeadsToSensitivePermissions() {
        val (main, tools) = ToolsPage.open()
        val pages = main.supportFragmentManager
        // The page comes back a second time: the tip shows, once.
        pages.beginTransaction().setMaxLifecycle(tools, Lifecycle.State.STARTED).commitNow()
        pages.beginTransaction().setMaxLifecycle(tools, Lifecycle.State.RESUMED).commitNow()
        val tip = tools.requireView().findViewById<View>(R.id.per_guide_content)
        assertEquals(View.VISIBLE, tip.visibility)
        // The cache flag is read right after the tip appears and must be true.
        assertTrue(GuideCache.isShowSenPerGuide())
        // Called before the tap, so the next startedTo reads what this tap started.
        TestHost.started()
        tools.requireView().findViewById<View>(R.id.tv_pop).performClick()
        TestHost.startedTo(SensitivePerActivity::class.java)
        // After the tap the tip view is gone, not only covered.
        assertEquals(View.GONE, tip.visibility)
    }
}
