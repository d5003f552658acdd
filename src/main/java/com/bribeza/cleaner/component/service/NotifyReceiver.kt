/*
 * Routes broadcasts to the owning CpuUseService. Notification-update broadcasts record a timestamp
 * for their update type, then start the cooler, notify, or refresh CPU usage. Sub-process
 * broadcasts start the cleaner or open the white list. Everything runs inside with(service), so
 * startCooler, notifier, processManager and the setters all act on that one service. A null
 * intent, an unknown action or an unknown update type falls through and does nothing.
 */
package com.bribeza.cleaner.component.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.TimeUtils as CarbohydratesTornado
import com.bribeza.cleaner.repository.data.cache.NotifyStatusCache
import com.bribeza.cleaner.util.CpuUtils

class NotifyReceiver(private val service: CpuUseService) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.apply {
            with(service) {
                when (action) {
                    "android.intent.notify.notification.value" -> {
                        when (intent.extras?.getString("update_type")) {
                            "cpu" -> {
                                // The time is recorded before the branch, so it is updated whether
                                // the cooler starts or a notification is shown.
                                NotifyStatusCache.updateCpuNotifyTime(
                                    CarbohydratesTornado.getNowMills()
                                )
                                // A missing cooler_param reads as false, which takes the notify
                                // path.
                                if (getBooleanExtra("cooler_param", false)) {
                                    startCooler()
                                } else {
                                    notifier().tryNotify()
                                    showNotification(8)
                                }
                            }
                            "phone" -> {
                                NotifyStatusCache.updatePhoneNotifyTime(
                                    CarbohydratesTornado.getNowMills()
                                )
                                val usage = CpuUtils.getCpuUsage()
                                // The usage and the high flag are both set before tryNotify is
                                // called. For example, 0.75 sets high usage to true, while exactly
                                // 0.7 leaves it false.
                                setCpuUsage(usage)
                                // usage above 70% counts as high
                                setHighUsage(usage > 0.7)
                                notifier().tryNotify()
                            }
                            "clean" -> {
                                // A clean update only records its time and starts no other work.
                                NotifyStatusCache.updateCleanNotifyTime(
                                    CarbohydratesTornado.getNowMills()
                                )
                            }
                        }
                    }
                    "com.video.cleanerandroid.intent.notify.sub.process" -> {
                        when (intent.extras?.getString("start_action")) {
                            "start_kill_process" -> {
                                // Any start_fun_name other than start_phone_boost, including a
                                // missing one, selects cpu_cooler.
                                val where =
                                    if ("start_phone_boost" == intent.extras?.getString(
                                            "start_fun_name"
                                        )
                                    ) {
                                        "phone_boost"
                                    } else {
                                        "cpu_cooler"
                                    }
                                processManager().startCleaner(where)
                            }
                            "start_white_list" -> {
                                processManager().openWhiteList()
                            }
                        }
                    }
                }
            }
        }
    }
}
