package com.bribeza.cleaner.ui.fragment.drawer

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.cleaner.repository.data.cache.DiphthongHelper as FloatCache
import com.bribeza.cleaner.ui.activity.CheckActivity
import com.bribeza.cleaner.ui.activity.MainActivity
import com.bribeza.cleaner.ui.activity.drawer.QuickBoostActivity
import com.bribeza.cleaner.ui.fragment.common.permission.FloatWindowPermissionDialogFragment
import com.video.cleaner.AppRunner
import com.video.cleaner.R
import com.video.cleaner.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.io.File

/** The floating ball: asked for the overlay permission, shown with the RAM figure, a tap opens phone boost. */
@RunWith(AppRunner::class)
class QuickBoostFragmentTest {
    @Test
    fun floatingBallAsksShowsAndOpensBoost() {
        val app = RuntimeEnvironment.getApplication()
        val totalKb = File("/proc/meminfo").readLines().first().split(Regex("\\s+"))[1].toLong()
        // 39.5 % of the RAM free: 60 % used.
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .setMemoryInfo(ActivityManager.MemoryInfo().apply { availMem = (totalKb * 1024 * 0.395).toLong() })
        ShadowSettings.setCanDrawOverlays(false)
        val page = Robolectric.buildActivity(QuickBoostActivity::class.java, Intent(app, QuickBoostActivity::class.java)).setup()
        TestHost.idle(1)
        val rows = page.get().findViewById<RecyclerView>(R.id.recycler_view)
        fun row(i: Int) = rows!!.findViewHolderForAdapterPosition(i)!!.itemView
        fun ball() = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .views.firstOrNull { it.findViewById<View>(R.id.memory_value) != null }

        // No overlay permission: the permission dialog, nothing stored, no ball.
        row(0).performClick()
        TestHost.idle(1)
        assertTrue(page.get().supportFragmentManager.fragments.any { it is FloatWindowPermissionDialogFragment })
        assertFalse(FloatCache.isFloatWindowVisible())
        assertNull(ball())

        // Granted in the system settings; back on the page the dialog closes and the choice is
        // stored. "Home screen only" is on by default: no ball over the app's own screens.
        ShadowSettings.setCanDrawOverlays(true)
        page.pause().resume()
        TestHost.idle(1)
        assertTrue(FloatCache.isFloatWindowVisible())
        assertNull(ball())

        // "Home screen only" off: stored, and the ball shows with the RAM figure.
        row(1).performClick()
        TestHost.idle(1)
        assertFalse(FloatCache.isFloatWindowOnlyShowOnDesktop())
        val ball = ball()!!
        assertEquals("60%", ball.findViewById<TextView>(R.id.memory_value)!!.text.toString())

        // A tap on the figure opens phone boost (the first touch lets the ball settle at the edge:
        // Robolectric's window manager leaves it where it was put, past the screen's right edge).
        fun tap() {
            val label = ball.findViewById<View>(R.id.memory_value)!!
            val at = IntArray(2).also { label.getLocationOnScreen(it) }
            val x = at[0] + label.width / 2f
            val y = at[1] + label.height / 2f
            val now = SystemClock.uptimeMillis()
            ball.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
            ball.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
            TestHost.idle(1)
        }
        tap()
        TestHost.started()
        tap()
        TestHost.launch(TestHost.startedTo(MainActivity::class.java))
        assertEquals(app.getString(R.string.function_phone_boost),
            TestHost.startedTo(CheckActivity::class.java).getStringExtra("clean_function"))
    }
}
