/*
 * Receives FCM pushes and token refreshes, handing data messages to NotificationHandler and each
 * new token to FCMTokenHelper to store and upload.
 */
package com.bribeza.cleaner.component.service.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class CloudMessagingService : FirebaseMessagingService(){
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        // Messages with an empty data map post nothing here.
        if (data.isNotEmpty()) {
            NotificationHandler.sendNotification(remoteMessage,this)
        }
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        "Refreshed token: $newToken"
        FCMTokenHelper.saveToken(newToken)
        FCMTokenHelper.uploadToken(newToken)
    }

}
