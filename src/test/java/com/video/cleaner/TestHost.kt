package com.video.cleaner

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.bribeza.cache.storage.StorageManager
import com.bribeza.http.SonSubgroups as HelperRegistry
import com.bribeza.repository.http.core.AuthConfig
import com.bribeza.repository.http.initializer.YoloRepositoryHttpInitializer
import com.video.cleaner.server.AppApi
import com.video.cleaner.server.StubServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * What the app's start sets up for the HTTP jobs (storage, the HTTP module, the hosts), with the
 * hosts on a fresh server replacement on 127.0.0.1.
 */
object TestHost {

    fun start(): StubServer {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        StorageManager.init(app)
        YoloRepositoryHttpInitializer().create(app)
        HelperRegistry.reset()
        AppApi.clear()
        val server = StubServer.start(0)
        AuthConfig.configure(AppApi.hmacKey, server.baseUrl(), "", R.raw.xcleaner,
            server.baseUrl(), "common-token", R.raw.xcleaner_common)
        return server
    }

    /**
     * The program's hosts: a fresh server replacement, with every app host pointed at it through
     * -Dcleaner.host, and the ad SDK's test units (-Dcleaner.adTestMode). AppRunner calls it before
     * each test's application is created.
     */
    fun hosts(): StubServer = program ?: StubServer.start(0).also {
        // One per JVM: the app's singletons keep the hosts of the first start.
        program = it
        System.setProperty("cleaner.host", it.baseUrl())
        System.setProperty("cleaner.adTestMode", "true")
    }

    private var program: StubServer? = null

    /** Runs the main looper (its clock too) for up to 15 s of real time until [condition] holds; the app's background work runs meanwhile. */
    fun waitFor(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return condition()
    }

    /** The intent the launcher sends: MAIN/LAUNCHER, resolved through the package manager. */
    fun launcher(): Intent {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        return intent.setClassName(app, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
    }

    /**
     * Starts [intent]'s activity as Android does, then runs the main looper for [seconds]: the activity on top is paused,
     * the new one created, started and resumed, then the one below stopped (unless the new one is translucent); a
     * singleTask activity that runs is brought back instead (those above it finish, it gets the intent and is restarted);
     * finished activities are stopped and destroyed.
     */
    fun launch(intent: Intent, seconds: Long = 1): Activity {
        launched.removeAll { it.get().application !== RuntimeEnvironment.getApplication() }
        val top = launched.lastOrNull { it.get().isResumed }
        val info = intent.resolveActivityInfo(RuntimeEnvironment.getApplication().packageManager, 0)
        val task = launched.firstOrNull { it.get().javaClass.name == info.name && !it.get().isFinishing }
            ?.takeIf { info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK }
        top?.pause()
        val controller = if (task != null) {
            launched.drop(launched.indexOf(task) + 1).forEach { it.get().finish() }
            bringBack(task.newIntent(intent))
        } else {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            Robolectric.buildActivity(cls, intent).also { launched += it }.setup()
        }
        val translucent = controller.get().obtainStyledAttributes(intArrayOf(android.R.attr.windowIsTranslucent)).getBoolean(0, false)
        if (top != null && top !== controller && !translucent) stop(top)
        settle()
        return controller.get().also { idle(seconds) }
    }

    private val launched = mutableListOf<ActivityController<out Activity>>()
    private val stopped = mutableSetOf<ActivityController<out Activity>>()

    private fun stop(controller: ActivityController<out Activity>) {
        if (controller.get().isResumed) controller.pause()
        if (stopped.add(controller)) controller.stop()
    }

    /** [controller] comes back on top: restarted if it was stopped, then resumed. */
    private fun bringBack(controller: ActivityController<out Activity>) = controller.also {
        if (stopped.remove(it)) it.restart()
        it.resume()
    }

    /** Finished activities are paused; the activity they uncover is restarted and resumed; then they are stopped and destroyed. */
    private fun settle() {
        val finished = launched.filter { it.get().isFinishing }
        if (finished.isEmpty()) return
        finished.forEach { if (it.get().isResumed) it.pause() }
        launched.lastOrNull { it !in finished }?.takeIf { !it.get().isResumed }?.let { bringBack(it) }
        finished.forEach { stop(it); it.destroy(); launched -= it; stopped -= it }
    }

    /** The user presses Home: each of the application's started activities is paused and stopped; then [seconds] pass. */
    fun home(seconds: Long = 1) {
        launched.removeAll { it.get().application !== RuntimeEnvironment.getApplication() }
        launched.forEach { stop(it) }
        idle(seconds)
    }

    /** The user comes back from Home: the activity on top is restarted and resumed; then [seconds] pass. */
    fun comeBack(seconds: Long = 1) {
        launched.lastOrNull()?.let { bringBack(it) }
        idle(seconds)
    }

    /**
     * The next activity the program asked for, started in turn; null when it asked for none (then a finished activity
     * uncovers the one below).
     */
    fun next(seconds: Long = 1): Activity? =
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { launch(it, seconds) } ?: run { settle(); null }

    /** Every activity the program asked for since the last call, newest first. */
    fun started(): List<Intent> =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()

    /** The first of [started] that opens [cls]. */
    fun startedTo(cls: Class<*>): Intent = started().first { it.component?.className == cls.name }

    /** Draws [activity]'s window as the screen shows it to target/[name].png. */
    fun draw(activity: Activity, name: String): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return File("target/$name.png").also { file -> file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
}
