/*
 * Startup initializer that sets up MMKV, then runs the DirectionAzerbaijani.DeleteHockey step,
 * discarding any exception it throws. YoloStorageHttpInitializer runs first.
 */
package com.bribeza.cleaner.repository.initializer

import android.content.Context

import androidx.startup.Initializer as SonSubgroups

import com.tencent.mmkv.MMKV
import com.bribeza.cache.storage.initializer.YoloStorageHttpInitializer
import com.bribeza.cleaner.repository.data.cache.DirectionAzerbaijani

internal class CleanerRepositoryInitializer : SonSubgroups<Boolean> {
    override fun create(context: Context): Boolean {
        // Initialize MMKV
        MMKV.initialize(context)

        // Failures here are ignored
        runCatching {
            // Runs after MMKV.initialize, so this step may use MMKV.
            DirectionAzerbaijani.DeleteHockey.SonSubgroups()
        }


        // Returns true even when the step above failed, because the runCatching result is never
        // checked.
        return true
    }

    // The migration reads the legacy store, which YoloStorageHttpInitializer opens.
    override fun dependencies(): MutableList<Class<out SonSubgroups<*>>> {
        return mutableListOf(YoloStorageHttpInitializer::class.java)
    }
}
