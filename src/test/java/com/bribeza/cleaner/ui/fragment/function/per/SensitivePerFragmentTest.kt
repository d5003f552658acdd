/*
 * Installs packages with chosen requested permissions into the shadow package manager, opens
 * SensitivePerActivity and reads its lists row by row. texts scrolls through every adapter
 * position so each holder is bound before one view's text is read. row finds a position by text
 * prefix and returns its bound view. settingsPageOpened picks the app-details intent out of what
 * TestHost.started returns. The first test walks the by-permission list, its dialog, the by-app
 * list and its dialog. The second groups apps that request nothing but guard a service with a bind
 * permission.
 */
package com.bribeza.cleaner.ui.fragment.function.per

import android.Manifest
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.cleaner.ui.activity.SensitivePerActivity
import com.video.cleaner.AppRunner
import com.video.cleaner.R
import com.video.cleaner.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.content.pm.ServiceInfo

/** Sensitive permissions: the installed apps grouped by permission and by app; a tap opens the app's settings page. */
@RunWith(AppRunner::class)
class SensitivePerFragmentTest {
    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The permissions go into requestedPermissions in the given order. An empty vararg gives an
     * empty array, as the service test uses.
     */
    private fun install(pkg: String, label: String, vararg permissions: String) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            requestedPermissions = arrayOf(*permissions)
            applicationInfo = ApplicationInfo().apply {
                packageName = pkg
                processName = pkg
                nonLocalizedLabel = label
                // This points at the test app's own APK path, so the package has a source file
                // that exists. nonLocalizedLabel is the name the rows are checked against.
                sourceDir = app.applicationInfo.sourceDir
            }
        })
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, hence the
     * scroll and idle first. A row without the view id yields the string "null" through
     * ?.text.toString(), and the callers use that to tell header rows from item rows.
     */
    private fun texts(list: RecyclerView, id: Int) = (0 until list.adapter!!.itemCount).map {
        list.scrollToPosition(it)
        TestHost.idle(1)
        list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(id)?.text.toString()
    }

    private fun row(list: RecyclerView, text: String, id: Int): View {
        // The match is by prefix, so "Location" finds the row reading "Location: 2 apps".
        val at = texts(list, id).indexOfFirst { it.startsWith(text) }
        list.scrollToPosition(at)
        TestHost.idle(1)
        return list.findViewHolderForAdapterPosition(at)!!.itemView
    }

    private fun settingsPageOpened(): String {
        // single requires exactly one app-details intent among those returned. Callers call
        // TestHost.started() just before the click for this reason.
        val settings = TestHost.started().single { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }
        // The URI has the form "package:org.example.chat", as the assertions expect.
        return settings.data.toString()
    }

    @Test
    fun groupsByPermissionAndByAppAndOpensTheAppSettings() {
        install("org.example.maps", "Maps", Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.READ_CALENDAR)
        install("org.example.chat", "Chat", Manifest.permission.READ_CONTACTS, Manifest.permission.ACCESS_FINE_LOCATION)
        val page = TestHost.launch(Intent(app, SensitivePerActivity::class.java).putExtra("origin_source", "tool")) as FragmentActivity
        val byPer = page.findViewById<RecyclerView>(R.id.sensitive_recycler_view)
        // Both conditions must hold: the list has items and the container is shown.
        assertTrue(TestHost.waitFor { byPer.adapter!!.itemCount > 0 && page.findViewById<View>(R.id.container).visibility == View.VISIBLE })

        // By permission: the sensitive groups (contacts, then location with both apps), then the normal ones (camera).
        assertEquals(listOf(app.getString(R.string.tool_sensitive_permissions), "Contacts: 1 app", "Location: 2 apps",
            app.getString(R.string.normal_permissions), "Camera: 1 app", "Calendar: 1 app"),
            texts(byPer, R.id.title).zip(texts(byPer, R.id.tvContent)).map { (t, c) -> if (t != "null") t else c })
        TestHost.draw(page, "sensitive_permissions")
        // The row is matched on its content text, because group rows have no title view.
        row(byPer, "Location", R.id.tvContent).performClick()
        TestHost.idle(1)
        // The dialog is a child of the activity's only fragment. single fails if a second fragment
        // or dialog exists.
        val perDialog = page.supportFragmentManager.fragments.single().childFragmentManager.fragments.filterIsInstance<ByPerDialogFragment>().single()
        assertEquals("Location", perDialog.requireView().findViewById<TextView>(R.id.perTitle).text.toString())
        val apps = perDialog.requireView().findViewById<RecyclerView>(R.id.rv_app)
        // Both sides are sorted, so the order of apps inside the dialog is not checked.
        assertEquals(listOf("Maps", "Chat").sorted(), texts(apps, R.id.tvContent).sorted())
        TestHost.started()
        row(apps, "Chat", R.id.tvContent).performClick()
        assertEquals("package:org.example.chat", settingsPageOpened())

        // By app: the apps by their count of permission kinds; an app's dialog lists its permissions.
        page.findViewById<View>(R.id.tv_select_app).performClick()
        val byApp = page.findViewById<RecyclerView>(R.id.app_recycler_view)
        assertEquals(View.VISIBLE, byApp.visibility)
        // Maps requests four permissions but counts three kinds, because fine and coarse location
        // make one Location kind. Chat counts two, contacts and location. The larger count comes
        // first.
        assertEquals(listOf("Maps", "Chat"), texts(byApp, R.id.tvContent))
        assertEquals(listOf("3 permissions", "2 permissions"), texts(byApp, R.id.tvInfo))
        row(byApp, "Maps", R.id.tvContent).performClick()
        TestHost.idle(1)
        val appDialog = page.supportFragmentManager.fragments.single().childFragmentManager.fragments.filterIsInstance<ByAppDialogFragment>().single()
        assertEquals("Maps", appDialog.requireView().findViewById<TextView>(R.id.appName).text.toString())
        val pers = appDialog.requireView().findViewById<RecyclerView>(R.id.rv_per)
        // Location appears once for Maps here, as in the count of three above.
        assertEquals(listOf(app.getString(R.string.tool_sensitive_permissions), "Location", app.getString(R.string.normal_permissions), "Camera", "Calendar"),
            texts(pers, R.id.title).zip(texts(pers, R.id.tvContent)).map { (t, c) -> if (t != "null") t else c })
        TestHost.started()
        row(pers, "Camera", R.id.tvContent).performClick()
        assertEquals("package:org.example.maps", settingsPageOpened())
    }

    @Test
    fun appsGuardingAnAccessibilityOrNotificationServiceAreGrouped() {
        // They request nothing: each guards its service with the bind permission, as such services do.
        for ((pkg, permission) in listOf("org.example.reader" to Manifest.permission.BIND_ACCESSIBILITY_SERVICE,
                "org.example.mirror" to Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE)) {
            // The label is the last name segment, for example "reader".
            install(pkg, pkg.substringAfterLast('.'))
            shadowOf(app.packageManager).addOrUpdateService(ServiceInfo().apply {
                packageName = pkg
                name = "$pkg.Service"
                this.permission = permission
                // This is read after install, so the service carries the installed package's
                // ApplicationInfo.
                applicationInfo = app.packageManager.getApplicationInfo(pkg, 0)
            })
        }
        val page = TestHost.launch(Intent(app, SensitivePerActivity::class.java).putExtra("origin_source", "tool")) as FragmentActivity
        val byPer = page.findViewById<RecyclerView>(R.id.sensitive_recycler_view)
        // The wait covers only the container, so one more idle lets the list fill before it is
        // read.
        assertTrue(TestHost.waitFor { page.findViewById<View>(R.id.container).visibility == View.VISIBLE })
        TestHost.idle(1)
        // Neither app requests a permission, yet each appears under its service's group.
        assertEquals(listOf(app.getString(R.string.tool_sensitive_permissions), "Notifications: 1 app", "Accessibility: 1 app"),
            texts(byPer, R.id.title).zip(texts(byPer, R.id.tvContent)).map { (t, c) -> if (t != "null") t else c })
    }
}
