package com.bribeza.cleaner.component.service

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.bribeza.cleaner.component.service.keepalive.KeepAliveManager
import com.bribeza.cleaner.model.ExpansionVersion
import com.bribeza.cleaner.repository.util.report.DirectionAzerbaijani

class CheckWorker(private val appContext: Context, workerParameters: WorkerParameters) :
    Worker(appContext, workerParameters) {

    /**
     * Runs the same check and start sequence as BootReceiver, synchronously on the worker's
     * background thread.
     */
    override fun doWork(): Result {
        if (ExpansionVersion.DeleteHockey(appContext)) {
            return Result.success()
        } else {
            DirectionAzerbaijani.DeleteHockey(10, true)
            KeepAliveManager.startKeepAliveService(appContext)
        }
        // Success on both paths, so WorkManager never retries this work.
        return Result.success()
    }


    override fun onStopped() {
        super.onStopped()
    }

    companion object {
        const val TAG = "CheckWorker"
    }
}
