package com.bribeza.cleaner.component.service.fcm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.RemoteMessage
import com.bribeza.cleaner.component.service.fcm.FcmKeys.NOTIFY_ACTION_KEY
import com.bribeza.cleaner.repository.util.DeleteHockey as NotifyExtraUtil
import com.bribeza.cleaner.ui.activity.MainActivity

object NotificationHandler {
    fun handleNotifyIntent(extras: Bundle?, intent: Intent) {
        if (extras != null) {
            // A missing action becomes an empty string, which fromAction maps to null, so nothing
            // is copied onto the intent.
            val action = extras.getString(NOTIFY_ACTION_KEY) ?: ""
            FcmNotice.fromAction(action)?.apply {
                NotifyExtraUtil.bundleToIntent(extras, intent)
            }
        }
    }

    fun isNotifyAction(bundle: Bundle?): Boolean {
        // Null bundle or unknown action code gives false.
        return (bundle?.getString(NOTIFY_ACTION_KEY) ?: "").run {
            FcmNotice.fromAction(this)
        } != null
    }

    fun sendNotification(remoteMessage: RemoteMessage,context: Context) {
        val intent = Intent(context, MainActivity::class.java)
        // Any throwable while reading the payload is caught and printed, so a bad message does not
        // reach the service.
        kotlin.runCatching {
            remoteMessage.data.let { data ->
                val action = data[NOTIFY_ACTION_KEY] ?: ""
                val title = remoteMessage.notification?.title ?: ""
                val content = remoteMessage.notification?.body ?: ""
                // Only recognised action codes get their data copied onto the intent.
                if (FcmNotice.fromAction(action) != null) {
                    NotifyExtraUtil.mapToIntent(data, intent)
                }
            }
        }.onFailure {
            FirebaseCrashlytics.getInstance().recordException(it)
            it.printStackTrace()
        }
    }

}
