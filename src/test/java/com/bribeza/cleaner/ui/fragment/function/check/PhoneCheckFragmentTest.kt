package com.bribeza.cleaner.ui.fragment.function.check

import android.app.Activity
import android.app.ActivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.cleaner.repository.data.cache.DiphthongHelper
import com.bribeza.cleaner.ui.activity.CheckActivity
import com.bribeza.cleaner.ui.activity.CompleteActivity
import com.bribeza.cleaner.ui.activity.MainActivity
import com.bribeza.cleaner.ui.activity.common.FunctionRemindDialogFragment
import com.video.cleaner.AppRunner
import com.video.cleaner.R
import com.video.cleaner.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * Phone boost from the booster page: CpuUseService, which the keep-alive job started, kills the apps outside the white list;
 * Back from the result page returns to the booster page.
 */
@RunWith(AppRunner::class)
class PhoneCheckFragmentTest {
    /** Taps the booster page's entry showing [text], scrolling the page's list to it as a user does. */
    private fun tap(page: Activity, text: String) {
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        val list = page.findViewById<RecyclerView>(R.id.function_list)
        var at = 0
        while (find(list) == null && at < list.adapter!!.itemCount) {
            list.scrollToPosition(at++)
            TestHost.idle(1)
        }
        var entry = find(list)!!
        while (!entry.isClickable) entry = entry.parent as View
        entry.performClick()
        TestHost.idle(1)
    }

    @Test
    fun boostKillsTheAppsOutsideTheWhiteListAndShowsTheResult() {
        val app = RuntimeEnvironment.getApplication()
        CheckDevice.install("com.example.chat")
        CheckDevice.install("com.google.android.gms")
        // A later launch: the launcher's splash goes on to the main screen, whose first page is the booster.
        DiphthongHelper.clearAppFirstOpen()
        TestHost.launch(TestHost.launcher(), 6)
        val main = TestHost.next(2) as MainActivity
        TestHost.started()
        tap(main, app.getString(R.string.function_phone_boost))
        TestHost.launch(TestHost.startedTo(CheckActivity::class.java))
        val complete = CheckDevice.waitFor(CompleteActivity::class.java)
        assertEquals("com.example.chat", CheckDevice.killed())
        assertEquals(app.getString(R.string.function_phone_boost), complete.getStringExtra("clean_function"))
        // The freed figure is the drop in memory use, so it is at most the memory in use.
        val memory = ActivityManager.MemoryInfo().also { app.getSystemService(ActivityManager::class.java).getMemoryInfo(it) }
        val freed = complete.getStringExtra("complete_function_content")!!.toDouble()
        assertTrue("$freed MB", freed <= (memory.totalMem - memory.availMem) / 1048576.0)
        // Back from the result page: the booster page comes back, the reminder of an unused function over it.
        TestHost.launch(complete, 3).onBackPressed()
        assertSame(main, TestHost.next(2))
        val remind = main.supportFragmentManager.fragments.filterIsInstance<FunctionRemindDialogFragment>().last()
        assertTrue(remind.requireArguments().toString(), remind.dialog!!.isShowing)
    }
}
