/*
 * Logs ud_notification_click with the notification type and an entrance of either permanent or
 * popup.
 */
package com.bribeza.cleaner.repository.util.report

import android.os.Bundle

import com.bribeza.base.app.BaseApplication

object NotificationClickReport {

    object Key{
        const val NOTIFICATION_TYPE = "notification_type"
        const val ENTRANCE = "entrance"
    }

    object Value{
        // 弹窗
        const val POPUP = "popup"
        // 常驻
        const val PERMANENT = "permanent"
    }

    fun report(type:String,isPermanent:Boolean){
        val bundle = Bundle()
        bundle.putString(Key.NOTIFICATION_TYPE,type)
        // The flag picks the entrance: true sends permanent and false sends popup, so every event
        // carries exactly one of the two.
        if(isPermanent){
            bundle.putString(Key.ENTRANCE, Value.PERMANENT)
        } else{
            bundle.putString(Key.ENTRANCE, Value.POPUP)
        }
        ReportUtils.logEvent(BaseApplication.getContext(), "ud_notification_click", bundle)
    }
}
