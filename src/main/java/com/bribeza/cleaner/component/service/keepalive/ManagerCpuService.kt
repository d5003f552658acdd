package com.bribeza.cleaner.component.service.keepalive

import android.content.Context
import com.bribeza.cleaner.component.service.CpuUseService
import com.bribeza.cleaner.model.ExpansionVersion

/**
 * Keeps CpuUseService alive for the keep-alive job: starts it when neither its process nor the
 * service runs.
 */
object ManagerCpuService {
    const val PKG_NAME = "com.video.cleaner"

    fun needKeepAlive(context: Context) {
        if (!ExpansionVersion.DeleteHockey(context)) {
            CpuUseService.startCpuService(context)
        }
    }
}
