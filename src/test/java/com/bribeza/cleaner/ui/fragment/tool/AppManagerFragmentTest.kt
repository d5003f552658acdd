/*
 * Installs one package beside the app, opens AppManageActivity and reads every row's name. It
 * scrolls position by position so each holder is bound, then asserts the installed package is
 * among the names and draws the page.
 */
package com.bribeza.cleaner.ui.fragment.tool

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.cleaner.ui.activity.AppManageActivity
import com.video.cleaner.AppRunner
import com.video.cleaner.R
import com.video.cleaner.TestHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app manager lists the installed user apps. */
@RunWith(AppRunner::class)
class AppManagerFragmentTest {
    @Test
    fun listsTheUserApps() {
        val app = RuntimeEnvironment.getApplication()
        // Registers the test app's own package under its uid in the shadow package manager.
        shadowOf(app.packageManager).setPackagesForUid(app.applicationInfo.uid, app.packageName)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "org.example.notes"
            applicationInfo = ApplicationInfo().apply {
                packageName = "org.example.notes"
                name = "Notes"
                nonLocalizedLabel = "Notes"
                // This is set to the test app's APK path, so the installed package has a source
                // file that exists.
                sourceDir = app.applicationInfo.sourceDir
            }
        })
        // The extra argument is passed to TestHost.launch along with the intent.
        val page = TestHost.launch(Intent(app, AppManageActivity::class.java), 8)
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        // The loop polls up to 50 rounds of a 200 ms sleep plus one idle, which gives work on
        // other threads about 10 s of real time to fill the list.
        for (i in 0 until 50) { if (list.adapter!!.itemCount > 0) break; Thread.sleep(200); TestHost.idle(1) }
        val names = (0 until list.adapter!!.itemCount).map {
            list.scrollToPosition(it)
            TestHost.idle(1)
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_name).text.toString()
        }
        // The full name list is the failure message, so a miss shows what was listed.
        assertTrue(names.toString(), "Notes" in names)
        TestHost.draw(page, "app_manager")
    }
}
