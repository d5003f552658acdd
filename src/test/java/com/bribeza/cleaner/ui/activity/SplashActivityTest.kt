package com.bribeza.cleaner.ui.activity

import android.content.Intent
import android.widget.TextView
import com.bribeza.cleaner.repository.data.cache.DiphthongHelper
import com.bribeza.cleaner.ui.fragment.common.newfeatures.NewFeaturesFragment
import com.bribeza.cleaner.ui.fragment.main.SimpleMainFragment
import com.video.cleaner.R
import com.video.cleaner.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.video.cleaner.AppRunner
import org.robolectric.RuntimeEnvironment

/** The launcher's start: the splash waits, then opens the first guide or the main screen. */
@RunWith(AppRunner::class)
class SplashActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun hosts() {
            TestHost.hosts()
        }
    }

    @Test
    fun firstLaunchOpensTheGuideWhoseSkipAndBoostOpenTheMainScreen() {
        // The caches outlive a test in this JVM: a first start is one whose first-open flag is still set.
        DiphthongHelper.cache().RequestProcess("file_space_home_app+first_open", true)
        assertTrue(TestHost.launch(TestHost.launcher(), 6) is SplashActivity)
        val guide = TestHost.next(3)!!
        assertTrue(guide is FirstGuideActivity)
        TestHost.idle(1)
        assertTrue(guide.findViewById<TextView>(R.id.available).text.isNotBlank())
        assertTrue(guide.findViewById<TextView>(R.id.used).text.isNotBlank())
        assertTrue(guide.findViewById<TextView>(R.id.boost).text.endsWith("(3s)"))

        TestHost.started()
        guide.findViewById<TextView>(R.id.skip).performClick()
        val skip = TestHost.startedTo(MainActivity::class.java)
        assertTrue(skip.getBooleanExtra("first_open", false))
        val main = TestHost.launch(skip) as MainActivity
        assertTrue(main.supportFragmentManager.fragments.any { it is NewFeaturesFragment })

        val app = RuntimeEnvironment.getApplication()
        val again = TestHost.launch(Intent(app, FirstGuideActivity::class.java), 4)
        TestHost.started()
        again.findViewById<TextView>(R.id.boost).performClick()
        val opened = TestHost.started()
        assertEquals(listOf(MainActivity::class.java.name, CheckActivity::class.java.name), opened.map { it.component!!.className })
        assertEquals(app.getString(R.string.function_phone_boost), opened[1].getStringExtra("clean_function"))
    }

    @Test
    fun laterLaunchesOpenTheMainScreenOnTheBoosterPage() {
        DiphthongHelper.clearAppFirstOpen()
        TestHost.launch(TestHost.launcher(), 6)
        val main = TestHost.next(2) as MainActivity
        val page = main.supportFragmentManager.fragments.filterIsInstance<SimpleMainFragment>().single()
        assertTrue(page.requireView().findViewById<TextView>(R.id.junk_clean_content).text.isNotBlank())
        assertTrue(page.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.function_list).adapter!!.itemCount > 0)
    }
}
