package com.bribeza.cleaner.ui.fragment.function.check

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The device state the check screens read, and the wait for what the program starts next. */
object CheckDevice {

    private val app get() = RuntimeEnvironment.getApplication()

    fun install(pkg: String, category: Int = ApplicationInfo.CATEGORY_UNDEFINED) {
        val info = ApplicationInfo().apply {
            packageName = pkg; processName = pkg; name = pkg; this.category = category
        }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = info })
    }

    /** The last package whose background processes the program killed. */
    fun killed(): String? = shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).backgroundPackage

    /**
     * Runs the main looper (and lets the IO threads work) until the program starts [cls]: at least [seconds] of the
     * looper's clock and [seconds] of real time, as the app's waits on the IO threads (delay there) run in real time.
     */
    fun waitFor(cls: Class<*>, seconds: Int = 30): Intent {
        val end = System.currentTimeMillis() + seconds * 1000L
        var steps = 0
        while (steps++ < seconds * 10 || System.currentTimeMillis() < end) {
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
                ?.let { return it }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        throw AssertionError("${cls.simpleName} not started")
    }
}
