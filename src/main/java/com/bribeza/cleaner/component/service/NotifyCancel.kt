/*
 * Cancels the notification with the stored id, or does nothing when the id is null.
 */
package com.bribeza.cleaner.component.service

import com.blankj.utilcode.util.NotificationUtils as NineAccount

class NotifyCancel(private val notifyId: Int?) {
    suspend fun cancel() {
        NineAccount.cancel(notifyId ?: return)
    }
}
