package com.video.cleaner

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import com.video.cleaner.AppRunner

/**
 * The program's start (`mvn -q test -Dtest=StartProgram`): with the server replacement running and
 * every host pointed at it, Robolectric creates the application from the manifest, then the
 * activity the launcher intent resolves to; the main looper runs through the splash's wait, and while
 * the activity on top finishes itself the one it starts is started in turn; the one left on top is
 * printed with its texts and saved as target/screen.png.
 */
@RunWith(AppRunner::class)
class StartProgram {
    @Test
    fun start() {
        var top: Activity = TestHost.launch(TestHost.launcher(), 6)
        while (top.isFinishing) top = TestHost.next(6) ?: break
        val root = top.window.decorView
        println("activity on top: ${top.javaClass.name}")
        texts(root).forEach { println("  $it") }
        println("screen: ${TestHost.draw(top, "screen")}")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
