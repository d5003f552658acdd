package com.bribeza.cleaner.util.bg.starter

import android.app.ActivityManager
import android.content.Context
import android.content.Intent

class TaskStarter : Starter {

    fun bringToFront(context: Context) {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return
        val tasks = activityManager.getRunningTasks(50) ?: return
        for (info in tasks) {
            if (info.topActivity?.packageName == context.packageName) {
                activityManager.moveTaskToFront(info.id, 0)
                activityManager.moveTaskToFront(info.id, 0)
                return
            }
        }
    }

    override fun start(context: Context, intent: Intent) {
        bringToFront(context)
        context.startActivity(intent)
    }

    override fun isEnabled(): Boolean {
        return true
    }
}
