/*
 * Starts the main screen as a later launch and checks that exactly four dynamic shortcuts exist.
 * Each shortcut's intent must start its function's screen with origin "desktop". The shadow adds
 * pushed shortcuts to the dynamic list, so ShortcutManagerCompat can read them back.
 */
package com.bribeza.cleaner.ui.activity

import android.content.Intent
import androidx.core.content.pm.ShortcutManagerCompat
import com.bribeza.cleaner.repository.data.cache.DiphthongHelper
import com.bribeza.cleaner.ui.activity.clean.JunkCleanActivity
import com.video.cleaner.AppRunner
import com.video.cleaner.R
import com.video.cleaner.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The launcher shortcuts the main screen puts on the desktop. */
@RunWith(AppRunner::class)
@Config(shadows = [ShadowPushShortcutManager::class])
class ShortcutTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun mainScreenAddsFourShortcutsThatOpenTheirFunctionFromTheDesktop() {
        // Clears the first-open flag so the main screen runs as on a later launch.
        DiphthongHelper.clearAppFirstOpen()
        TestHost.launch(Intent(app, MainActivity::class.java))
        val shortcuts = ShortcutManagerCompat.getDynamicShortcuts(app).associateBy { it.id }
        val opens = mapOf(
            "phone_boost_shortcut" to (CheckActivity::class.java to app.getString(R.string.function_phone_boost)),
            "junk_clean_shortcut" to (JunkCleanActivity::class.java to null),
            "cpu_cooler_shortcut" to (CheckActivity::class.java to app.getString(R.string.function_cpu_cooler)),
            "bat_saver_shortcut" to (BatteryOptimizeActivity::class.java to null),
        )
        // Set equality: no shortcut id is missing and none is extra.
        assertEquals(opens.keys, shortcuts.keys)
        // Drains the recorded starts so each check below sees only what followed the shortcut
        // launches.
        TestHost.started()
        opens.forEach { (id, screen) ->
            TestHost.launch(shortcuts[id]!!.intent)
            // The main screen's 5 s function reminder may open a function (from "remind_dialog") meanwhile.
            assertTrue(id, TestHost.started().any {
                // For screens without a function extra the expected value is null, which
                // getStringExtra also returns for a missing extra.
                it.component?.className == screen.first.name && it.getStringExtra("origin_source") == "desktop" &&
                    it.getStringExtra("clean_function") == screen.second
            })
        }
    }
}
