package com.bribeza.cleaner.ui.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.cleaner.ui.fragment.function.check.CheckDevice
import com.bribeza.cleaner.util.NavigateUtils
import com.video.cleaner.AppRunner
import com.video.cleaner.R
import com.video.cleaner.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** Deep boost from the tools' label: the listed apps, all selected, are stopped, less the one the user unticks. */
@RunWith(AppRunner::class)
class DeepCheckActivityTest {
    @Test
    fun deepBoostStopsTheSelectedApps() {
        val app = RuntimeEnvironment.getApplication()
        CheckDevice.install("com.example.chat")
        CheckDevice.install("com.example.mail")
        NavigateUtils.navigateCleanFunction(app, app.getString(R.string.deep_acceleration), "tool")
        val deep = TestHost.launch(TestHost.startedTo(DeepCheckActivity::class.java)) as DeepCheckActivity
        val list = deep.findViewById<RecyclerView>(R.id.recycler_view)
        val appRows = { (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.tv_name) != null } }
        TestHost.waitFor { appRows().size == 2 }
        repeat(20) { Thread.sleep(20); TestHost.idle(1) }
        val rows = appRows()
        val name = { row: View -> row.findViewById<TextView>(R.id.tv_name).text.toString() }
        assertEquals(listOf("com.example.chat", "com.example.mail"), rows.map(name).sorted())
        // The apps are stopped in list order: the last row unticked, the first is the last one stopped.
        rows.last().performClick()
        TestHost.idle(1)
        deep.findViewById<View>(R.id.tv_accelerate).performClick()
        CheckDevice.waitFor(CompleteActivity::class.java)
        assertEquals(name(rows.first()), CheckDevice.killed())
    }
}
