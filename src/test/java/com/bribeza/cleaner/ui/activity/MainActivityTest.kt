/*
 * Drives the main screen, clearing the first-open flag before each test so every run starts as a
 * later launch. A local helper clicks by visible text. The tests cover the drawer's pages and rate
 * dialog, a rating left by going home, and one no-network dialog per page. A second class covers
 * intents that name a function.
 */
package com.bribeza.cleaner.ui.activity

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.bribeza.cleaner.ad.HotAppActivity
import com.bribeza.cleaner.repository.data.cache.DiphthongHelper
import com.bribeza.cleaner.ui.activity.drawer.AboutActivity
import com.bribeza.cleaner.ui.activity.drawer.FeedbackActivity
import com.bribeza.cleaner.ui.activity.drawer.SettingActivity
import com.bribeza.cleaner.ui.fragment.common.NoNetDialogFragment
import com.bribeza.cleaner.ui.fragment.drawer.RateUsDialogFragment
import com.video.cleaner.R
import com.video.cleaner.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.video.cleaner.AppRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The main screen after the splash: its drawer and the function an intent names. */
@RunWith(AppRunner::class)
class MainActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun laterLaunch() {
        DiphthongHelper.clearAppFirstOpen()
    }

    private fun click(root: View, text: String) {
        // Depth-first search for the first TextView whose text equals the label; the non-null
        // assertion fails the test when no view has it.
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v = find(root)!!
        // The label's TextView is usually not clickable itself, so the walk climbs to the nearest
        // clickable ancestor. It casts each parent to View, so it throws if it reaches the top
        // without finding one.
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        TestHost.idle(1)
    }

    /** The program starts on the main screen, whose drawer the user opens. */
    private fun mainWithDrawerOpen(): MainActivity {
        TestHost.launch(TestHost.launcher(), 6)
        val main = TestHost.next(2) as MainActivity
        main.findViewById<View>(R.id.open_nav).performClick()
        TestHost.idle(1)
        return main
    }

    @Test
    fun drawerShowsTheSavedSpaceAndOpensItsPages() {
        val main = mainWithDrawerOpen()
        // The menu is the drawer's start panel, open with all four entries laid out (a frame drawn
        // moves the drawer to where it slid).
        TestHost.draw(main, "drawer")
        val drawer = main.findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.drawer_layout)
        assertTrue(drawer.isDrawerVisible(android.view.Gravity.START))
        val menu = main.findViewById<View>(R.id.menu_frame)
        assertEquals(main.findViewById<View>(R.id.nav_container), menu.parent)
        // Each of the four entries is a laid-out child of the drawer's list, and the space-saved
        // label is not blank.
        assertEquals(4, main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view).childCount)
        assertTrue(main.findViewById<TextView>(R.id.space_size).text.isNotBlank())
        TestHost.started()
        click(menu, app.getString(R.string.setting))
        // Each click's page is launched before the next click on the same menu, so the drawer must
        // still respond with pages stacked above the main screen.
        TestHost.launch(TestHost.startedTo(SettingActivity::class.java))
        click(menu, app.getString(R.string.feedback))
        TestHost.launch(TestHost.startedTo(FeedbackActivity::class.java))
        click(menu, app.getString(R.string.about_us))
        val about = TestHost.launch(TestHost.startedTo(AboutActivity::class.java))
        click(menu, app.getString(R.string.rate_us))
        // The dialog opens over the activity on top (the last page the test opened).
        val top = com.blankj.utilcode.util.ActivityUtils.getTopActivity() as androidx.fragment.app.FragmentActivity
        assertTrue(top.supportFragmentManager.fragments.any { it is RateUsDialogFragment })
        // Back closes About and the page below comes back with no hot-start page; a return from Home opens one.
        about.onBackPressed()
        assertNull(TestHost.next())
        assertTrue(TestHost.started().none { it.component?.className == HotAppActivity::class.java.name })
        TestHost.home()
        TestHost.launch(Intent(app, MainActivity::class.java))
        TestHost.startedTo(HotAppActivity::class.java)
    }

    @Test
    fun feedbackFromRateUsClosesTheDialogWhenTheUserLeavesAtOnce() {
        val main = mainWithDrawerOpen()
        click(main.findViewById(R.id.menu_frame), app.getString(R.string.rate_us))
        val rate = main.supportFragmentManager.fragments.filterIsInstance<RateUsDialogFragment>().single().requireView()
        // A two-star rating opens the feedback field; text is typed and sent before the app goes
        // home.
        rate.findViewById<View>(R.id.start_two).performClick()
        rate.findViewById<EditText>(R.id.et_score_feedback).setText("Too slow")
        rate.findViewById<View>(R.id.btn_score_feedback).performClick()
        // Home before the thanks: the dialog closes while the page is stopped.
        TestHost.home()
        assertTrue(main.supportFragmentManager.fragments.none { it is RateUsDialogFragment })
    }

    @Test
    fun lostNetworkShowsOneNoNetDialogOnEachPage() {
        TestHost.launch(TestHost.launcher(), 6)
        val main = TestHost.next(2) as MainActivity
        // Main and About both exist before the network is cleared, so both pages must react once
        // the app comes back to the foreground.
        val about = TestHost.launch(Intent(app, AboutActivity::class.java)) as AboutActivity
        // A null active network reads as no connection.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        TestHost.home()
        TestHost.comeBack()
        // Exactly one dialog per page: going home and back must not stack a second one, nor leave
        // a page without one.
        for (page in listOf(main, about)) {
            assertEquals(1, page.supportFragmentManager.fragments.count { it is NoNetDialogFragment })
        }
    }
}

/** The function an intent names opens from the main screen (its own JVM: the app's caches keep the first test's folders). */
@RunWith(AppRunner::class)
class MainActivityIntentTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun laterLaunch() {
        DiphthongHelper.clearAppFirstOpen()
    }

    @Test
    fun intentsOpenTheFunctionTheyName() {
        // The first intent names junk clean through notify_jump_key; the second names phone boost
        // only through a data_notify_action code, which the check page's extra confirms.
        val junk = Intent(app, MainActivity::class.java).putExtra("notify_jump_key", "jump_junk_clean").putExtra("origin_source", "notify_popup")
        TestHost.launch(junk)
        TestHost.startedTo(com.bribeza.cleaner.ui.activity.clean.JunkCleanActivity::class.java)

        TestHost.launch(Intent(app, MainActivity::class.java).putExtra("data_notify_action", "2000"))
        val fcm = TestHost.startedTo(CheckActivity::class.java)
        assertEquals(app.getString(R.string.function_phone_boost), fcm.getStringExtra("clean_function"))

        // HotActivity does not open the function itself: it starts a main-screen intent carrying
        // the same jump key, which the test then launches to reach the check page.
        TestHost.launch(Intent(app, HotActivity::class.java).putExtra("notify_jump_key", "jump_phone_boost").putExtra("origin_source", "notify_popup"))
        // HotActivity forwards after a 500 ms wait on a background dispatcher (real time).
        var forwarded: Intent? = null
        assertTrue(TestHost.waitFor {
            // The elvis keeps the first match once found, so a later poll cannot replace it with
            // null.
            forwarded = forwarded ?: TestHost.started().firstOrNull { it.component?.className == MainActivity::class.java.name }
            forwarded != null
        })
        assertEquals("jump_phone_boost", forwarded!!.getStringExtra("notify_jump_key"))
        TestHost.launch(forwarded!!)
        val boost = TestHost.startedTo(CheckActivity::class.java)
        assertEquals(app.getString(R.string.function_phone_boost), boost.getStringExtra("clean_function"))
    }
}
