package com.bribeza.cleaner.util.bg

import android.content.Context
import android.content.Intent

/** The name the translucent request screen starts activities through StarterLauncher by. */
object BgActivityStarter {
    fun start(context: Context, intent: Intent) = StarterLauncher.launch(context, intent)
}
