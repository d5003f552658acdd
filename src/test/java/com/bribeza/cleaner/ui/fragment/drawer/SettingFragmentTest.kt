package com.bribeza.cleaner.ui.fragment.drawer

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.cleaner.repository.data.cache.EntersPromise as SettingCache
import com.bribeza.cleaner.ui.activity.drawer.SettingActivity
import com.video.cleaner.AppRunner
import com.video.cleaner.R
import com.video.cleaner.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * The settings page: a tap on a reminder row's switch stores its value in SettingCache, and scrolling (rows are
 * recycled) changes no setting.
 */
@RunWith(AppRunner::class)
class SettingFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The switch of the list's row [at], scrolling the list to it as a user does. */
    private fun switchAt(list: RecyclerView, at: Int): android.widget.CompoundButton? {
        list.scrollToPosition(at)
        TestHost.idle(1)
        return list.findViewHolderForAdapterPosition(at)!!.itemView.findViewById(R.id.switch_compat)
    }

    /** Each row's switch state (null for rows without one), scrolling the list down to it. */
    private fun switches(page: Activity): List<Boolean?> {
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        return (0 until list.adapter!!.itemCount).map { at -> switchAt(list, at)?.takeIf { it.visibility == View.VISIBLE }?.isChecked }
    }

    @Test
    fun aReminderSwitchStoresItsValueAndNoOther() {
        val page = TestHost.launch(Intent(app, SettingActivity::class.java))
        val before = switches(page)
        val at = com.bribeza.cleaner.model.BackIteration.settingItems(app)
            .indexOfFirst { it is com.bribeza.cleaner.model.SettingNormalItemBean && it.title == app.getString(R.string.low_battery) }
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        switchAt(list, at)!!.performClick()
        TestHost.idle(1)
        assertEquals(!before[at]!!, SettingCache.isLowBattery())
        val expected = before.toMutableList().also { it[at] = !it[at]!! }
        list.scrollToPosition(0)
        assertEquals(expected, switches(page))
        assertEquals(expected, switches(TestHost.launch(Intent(app, SettingActivity::class.java))))
    }
}
