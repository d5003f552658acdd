/*
 * Shared push keys: the notification tag and the data-payload keys for title, content and action.
 */
package com.bribeza.cleaner.component.service.fcm

object FcmKeys {
    const val FCM_TAG = "yolo_fcm"

    const val TITLE_KEY = "title"
    const val CONTENT_KEY = "content"

    const val NOTIFY_ACTION_KEY = "data_notify_action"
    const val NOTIFY_VALUE_KEY = "data_notify_value"


}
