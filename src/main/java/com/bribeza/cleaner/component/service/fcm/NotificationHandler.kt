/*
 * Turns FCM data messages into a notification that opens MainActivity, and reads the same action
 * extras back from a Bundle. Data is copied into the launch intent only when its action code is
 * one that FcmNotice knows. handleNotifyIntent and isNotifyAction apply the same check to incoming
 * extras.
 */
package com.bribeza.cleaner.component.service.fcm

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.app.PendingIntent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.video.cleaner.R
import com.bribeza.cleaner.util.notify.NotifyConstants
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.RemoteMessage
import com.bribeza.cleaner.component.service.fcm.FcmKeys.NOTIFY_ACTION_KEY
import com.bribeza.cleaner.repository.util.DeleteHockey as NotifyExtraUtil
import com.bribeza.cleaner.ui.activity.MainActivity

object NotificationHandler {
    fun handleNotifyIntent(extras: Bundle?, intent: Intent) {
        if (extras != null) {
            val action = extras.getString(NOTIFY_ACTION_KEY) ?: ""
            // Extras are copied only for a recognised action, and an unknown or missing action
            // leaves the intent unchanged.
            FcmNotice.fromAction(action)?.apply {
                NotifyExtraUtil.bundleToIntent(extras, intent)
            }
        }
    }

    fun isNotifyAction(bundle: Bundle?): Boolean {
        // A null bundle or an absent key becomes an empty string, which matches no FcmNotice, so
        // the result is false.
        return (bundle?.getString(NOTIFY_ACTION_KEY) ?: "").run {
            FcmNotice.fromAction(this)
        } != null
    }

    fun sendNotification(remoteMessage: RemoteMessage,context: Context) {
        val intent = Intent(context, MainActivity::class.java)
        kotlin.runCatching {
            remoteMessage.data.let { data ->
                val action = data[NOTIFY_ACTION_KEY] ?: ""
                // The title and text come from the notification payload rather than the data keys,
                // and missing values post as empty strings.
                val title = remoteMessage.notification?.title ?: ""
                val content = remoteMessage.notification?.body ?: ""
                if (FcmNotice.fromAction(action) != null) {
                    NotifyExtraUtil.mapToIntent(data, intent)
                }
                postNotification(context, title, content, intent)
            }
        }.onFailure {
            // Failures while building or posting the notification are recorded to Crashlytics
            // instead of crashing the service.
            FirebaseCrashlytics.getInstance().recordException(it)
            it.printStackTrace()
        }
    }

    /**
     * Posts the pushed message on the reminder channel (tag FCM_TAG; a newer push replaces it);
     * a tap opens [intent].
     */
    private fun postNotification(context: Context, title: String, content: String, intent: Intent) {
        // Android 12 and later need an explicit mutability flag. FLAG_UPDATE_CURRENT with request
        // code 0 replaces the extras of the previous tap intent.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val notification = NotificationCompat.Builder(context, NotifyConstants.CHANNEL_ID_REMIND)
            .setSmallIcon(R.mipmap.xclean_ic_small_notification)
            .setContentTitle(title)
            .setContentText(content)
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, 0, intent, flags))
            .build()
        NotificationManagerCompat.from(context).notify(FcmKeys.FCM_TAG, 0, notification)
    }

}
