package com.bribeza.cleaner.ui.fragment.drawer

import android.content.Intent
import com.bribeza.cleaner.repository.data.cache.EntersPromise as SettingCache
import com.bribeza.cleaner.ui.activity.drawer.SettingActivity
import com.video.cleaner.AppRunner
import com.video.cleaner.R
import com.video.cleaner.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The settings page: a tap on a reminder row's switch stores its value in SettingCache. */
@RunWith(AppRunner::class)
class SettingFragmentTest {
    @Test
    fun aReminderSwitchStoresItsValue() {
        val app = RuntimeEnvironment.getApplication()
        val page = TestHost.launch(Intent(app, SettingActivity::class.java))
        val before = SettingCache.isBoostReminder()
        val at = com.bribeza.cleaner.model.BackIteration.settingItems(app)
            .indexOfFirst { it is com.bribeza.cleaner.model.SettingNormalItemBean && it.title == app.getString(R.string.boost_reminder) }
        val list = page.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        list.scrollToPosition(at)
        TestHost.idle(1)
        val row = list.findViewHolderForAdapterPosition(at)!!.itemView
        row.findViewById<android.view.View>(R.id.switch_compat).performClick()
        TestHost.idle(1)
        assertEquals(!before, SettingCache.isBoostReminder())
    }
}
