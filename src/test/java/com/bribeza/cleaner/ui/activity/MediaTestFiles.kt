package com.bribeza.cleaner.ui.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import com.video.cleaner.TestHost
import java.io.File

// What the media screens' tests share: the pictures they lay out and the wait on the app's real-time delays.

/** A PNG of [side] pixels under DCIM/Camera, its pixels a pattern of their own. */
internal fun image(name: String, side: Int): File {
    val dir = File(Environment.getExternalStorageDirectory(), "DCIM/Camera").apply { mkdirs() }
    val bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
    for (x in 0 until side) for (y in 0 until side) bitmap.setPixel(x, y, Color.rgb(x * 7 % 256, y * 13 % 256, (x * y) % 256))
    return File(dir, name).also { f -> f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
}

/** Runs the main looper a second at a time, for up to 20 s of real time, until [done] holds. */
internal fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!done() && System.currentTimeMillis() < end) { Thread.sleep(200); TestHost.idle(1) }
}
