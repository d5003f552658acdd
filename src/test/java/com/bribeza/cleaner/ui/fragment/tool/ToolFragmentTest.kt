package com.bribeza.cleaner.ui.fragment.tool

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.cleaner.ui.activity.MainActivity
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
        val main = TestHost.launch(Intent(app, MainActivity::class.java)) as MainActivity
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, ToolFragment.newInstance()).commitNow()
        TestHost.idle(1)
        val list = main.findViewById<RecyclerView>(R.id.rv_tool)
        assertEquals(16, list.adapter!!.itemCount)
        val at = com.bribeza.cleaner.model.buildTools(false, app)
            .indexOfFirst { it is com.bribeza.cleaner.model.ToolText && it.text == app.getString(R.string.tool_app_man) }
        list.scrollToPosition(at)
        TestHost.idle(1)
        val entry = list.findViewHolderForAdapterPosition(at)!!.itemView
        TestHost.started()
        entry.performClick()
        TestHost.startedTo(AppManageActivity::class.java)
    }

    @Test
    fun theOneTimeTipLeadsToSensitivePermissions() {
        val app = RuntimeEnvironment.getApplication()
        val main = TestHost.launch(Intent(app, MainActivity::class.java)) as MainActivity
        val tools = ToolFragment.newInstance()
        val pages = main.supportFragmentManager
        pages.beginTransaction().add(android.R.id.content, tools).commitNow()
        // The page comes back a second time: the tip shows, once.
        pages.beginTransaction().setMaxLifecycle(tools, Lifecycle.State.STARTED).commitNow()
        pages.beginTransaction().setMaxLifecycle(tools, Lifecycle.State.RESUMED).commitNow()
        val tip = tools.requireView().findViewById<View>(R.id.per_guide_content)
        assertEquals(View.VISIBLE, tip.visibility)
        assertTrue(GuideCache.isShowSenPerGuide())
        TestHost.started()
        tools.requireView().findViewById<View>(R.id.tv_pop).performClick()
        TestHost.startedTo(SensitivePerActivity::class.java)
        assertEquals(View.GONE, tip.visibility)
    }
}
