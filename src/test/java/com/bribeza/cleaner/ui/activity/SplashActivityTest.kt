package com.bribeza.cleaner.ui.activity

import android.content.Intent
import android.widget.TextView
import com.bribeza.cleaner.repository.data.cache.DiphthongHelper
import com.bribeza.cleaner.ui.fragment.common.newfeatures.NewFeaturesFragment
import com.bribeza.cleaner.ui.fragment.main.SimpleMainFragment
import com.bribeza.cleaner.util.BadStrings
import com.video.cleaner.R
import com.video.cleaner.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.video.cleaner.AppRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.ads.AdActivity

/** The launcher's start: the splash waits, then opens the first guide or the main screen. */
@RunWith(AppRunner::class)
class SplashActivityTest {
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
        // The device's memory figures: the guide's used share is the reminders' (whose total is /proc/meminfo's).
        val used = guide.findViewById<TextView>(R.id.progress_text).text.removeSuffix("%").toString().toFloat()
        assertEquals(BadStrings.getMemoryUsage() * 100, used, 1f)
        // The countdown (3s, 2s, 1s, on a background dispatcher in real time) starts at once, or, when the
        // cold-start interstitial is ready and shown, once its AdActivity stops: the user closes the ad.
        assertTrue(TestHost.waitFor {
            TestHost.started().filter { it.component?.className == AdActivity::class.java.name }
                .forEach { Robolectric.buildActivity(AdActivity::class.java, it).setup().pause().stop() }
            Regex("\\([123]s\\)$").containsMatchIn(guide.findViewById<TextView>(R.id.boost).text)
        })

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
        // The first guide's own countdown may end meanwhile and open the same two pages, so only what
        // was opened is checked, not its order.
        val opened = TestHost.started()
        assertTrue(opened.any { it.component!!.className == MainActivity::class.java.name })
        val boost = opened.first { it.component!!.className == CheckActivity::class.java.name }
        assertEquals(app.getString(R.string.function_phone_boost), boost.getStringExtra("clean_function"))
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
