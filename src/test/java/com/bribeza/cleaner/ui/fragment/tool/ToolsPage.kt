package com.bribeza.cleaner.ui.fragment.tool

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.cleaner.model.ToolText
import com.bribeza.cleaner.model.buildTools
import com.bribeza.cleaner.ui.activity.MainActivity
import com.video.cleaner.R
import com.video.cleaner.TestHost
import org.robolectric.RuntimeEnvironment

/** The tools page as MainActivity's pager hosts it, and a tap on one of its entries as a user gives it. */
object ToolsPage {
    fun open(): Pair<MainActivity, ToolFragment> {
        val main = TestHost.launch(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)) as MainActivity
        val tools = ToolFragment.newInstance()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, tools).commitNow()
        TestHost.idle(1)
        return main to tools
    }

    /** Taps the entry titled [title] of the open page; what it started is read with [TestHost.started]. */
    fun tap(tools: ToolFragment, title: String) {
        val list = tools.requireView().findViewById<RecyclerView>(R.id.rv_tool)
        val at = buildTools(false, tools.requireContext()).indexOfFirst { it is ToolText && it.text == title }
        list.scrollToPosition(at)
        TestHost.idle(1)
        TestHost.started()
        list.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        TestHost.idle(1)
    }

    /** Opens the page and taps the entry titled [title]. */
    fun tap(title: String): MainActivity = open().let { (main, tools) -> tap(tools, title); main }
}
