/*
 * Starts game boost through NavigateUtils with the tool origin, with one ordinary app and one game
 * installed. It then waits for the result page.
 */
package com.bribeza.cleaner.ui.fragment.function.check

import android.content.pm.ApplicationInfo
import com.bribeza.cleaner.ui.activity.CheckActivity
import com.bribeza.cleaner.ui.activity.CompleteActivity
import com.bribeza.cleaner.util.NavigateUtils
import com.video.cleaner.AppRunner
import com.video.cleaner.R
import com.video.cleaner.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** Game boost from the tools' label: the apps other than the games are stopped. */
@RunWith(AppRunner::class)
class GameBoostFragmentTest {
    @Test
    fun gameBoostStopsTheOtherAppsAndSparesTheGames() {
        val app = RuntimeEnvironment.getApplication()
        CheckDevice.install("com.example.chat")
        // The only difference from the chat package is CATEGORY_GAME. killed() reports only the
        // last killed package, so the assertion requires that last one to be the ordinary app.
        CheckDevice.install("com.zz.game", ApplicationInfo.CATEGORY_GAME)
        NavigateUtils.navigateCleanFunction(app, app.getString(R.string.tool_game_boost), "tool")
        TestHost.launch(TestHost.startedTo(CheckActivity::class.java))
        val complete = CheckDevice.waitFor(CompleteActivity::class.java)
        assertEquals("com.example.chat", CheckDevice.killed())
        assertEquals(app.getString(R.string.tool_game_boost), complete.getStringExtra("clean_function"))
    }
}
