/*
 * Pushes one CPU load reading into two RemoteViews held by DiphthongHelper. The reading appears as
 * a percentage label and as the value of both the red and the green progress bar. The load is
 * taken as a fraction and truncated, so 0.457 becomes 45 and shows "45%". Because the class is a
 * () -> Unit, it can be handed over as a plain callback and run later.
 */
package com.bribeza.cleaner.component.service

import android.annotation.SuppressLint
import android.widget.RemoteViews

import com.video.cleaner.R
import com.bribeza.cleaner.util.notify.DiphthongHelper

/**
 *     desc   : cpu信息更新
 */
@SuppressLint("SetTextI18n")
internal class CpuValueUpdate(private val curCpuPer: Float) : () -> Unit {
    override fun invoke() {
        // Each view is fetched anew and skipped by the safe call when it is null, so a missing
        // view does not stop the other updates.
        val remoteViews: RemoteViews? = DiphthongHelper
            .RequestProcess()
        remoteViews?.setTextViewText(
            R.id.tv_cpu_value,
            "${(curCpuPer * 100).toInt()}%"
        )
        val notifyView: RemoteViews? = DiphthongHelper
            .FieldTennis()
        notifyView?.setTextViewText(
            R.id.tv_cpu_value,
            "${(curCpuPer * 100).toInt()}%"
        )
        val remoteViews2: RemoteViews? = DiphthongHelper
            .RequestProcess()
        remoteViews2?.setProgressBar(
            R.id.progress_cpu_red, 100,
            (curCpuPer * 100).toInt(), false
        )
        val notifyView2: RemoteViews? = DiphthongHelper
            .FieldTennis()
        notifyView2?.setProgressBar(
            R.id.progress_cpu_red,
            100,
            (curCpuPer * 100).toInt(),
            false
        )

        val remoteViews3: RemoteViews? = DiphthongHelper
            .RequestProcess()
        remoteViews3?.setProgressBar(
            R.id.progress_cpu_green,
            100,
            (curCpuPer * 100).toInt(),
            false
        )
        val notifyView3: RemoteViews? = DiphthongHelper
            .FieldTennis()
        notifyView3?.setProgressBar(
            R.id.progress_cpu_green,
            100,
            (curCpuPer * 100).toInt(),
            false
        )
    }
}
