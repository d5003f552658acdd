package com.bribeza.cleaner.util.notify

import android.app.Notification
import android.content.Context

/**
 * The name KeepAliveJobSchedulerService gives the notification helper.
 */
object NotificationHelper {
    /**
     * The notification of the keep-alive job's foreground service (id 8199).
     */
    object ForegroundNotification {
        @JvmStatic
        fun createNotification(context: Context): Notification {
            DiphthongHelper.createChannels(context)
            return DiphthongHelper.buildMainNotification(context)
        }
    }
}
