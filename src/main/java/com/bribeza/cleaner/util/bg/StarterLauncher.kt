package com.bribeza.cleaner.util.bg

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribeza.cleaner.util.bg.starter.ActivityStarter
import com.bribeza.cleaner.util.bg.starter.TaskStarter as RequestProcess
import com.bribeza.cleaner.util.bg.starter.Starter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object StarterLauncher {

    const val TAG = "Starter"

    @JvmField
    val scope = CoroutineScope(Dispatchers.Default)
    @JvmField
    val starters: MutableList<Starter> = mutableListOf()

    const val MODE_DEFAULT = 0
    const val MODE_TASK = -1
    const val MODE_REQUEST = -2

    fun launch(context: Context, intent: Intent) {
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        starters.clear()
        val requestStarter = RequestProcess()
        starters.add(requestStarter)
        val defaultStarter = ActivityStarter()
        starters.add(defaultStarter)
        // Only the first enabled starter is used
        starters.forEach {
            if (it.isEnabled()) {
                try {
                    it.start(context, intent)
                } catch (t: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(t)
                    t.printStackTrace()
                }
                return
            }
        }
    }

}
