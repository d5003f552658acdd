/*
 * Starts ad configuration loading during androidx.startup initialization. Work runs on a
 * background IO coroutine, so create returns before loading finishes.
 */
package com.telsavio.telsavio.initializer

import android.app.Application
import android.content.Context

import androidx.startup.Initializer

import com.bribeza.repository.http.initializer.YoloRepositoryHttpInitializer
import com.telsavio.telsavio.cloud.AdConfigNewServerManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DefaultAdConfigInitializer : Initializer<Boolean> {
    /**
     * The scope lives as long as this initializer instance, and its coroutines run on the IO
     * dispatcher.
     */
    @JvmField
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    override fun create(context: Context): Boolean {
        // Loads the ad configuration in the background so app startup is not blocked
        scope.launch(Dispatchers.IO) {
            // The cast requires the startup context to be an Application. Both calls run in
            // sequence inside one coroutine, so TryNotifies is called only after SetsSubtracting
            // returns.
            AdConfigNewServerManager.DeleteHockey.DeleteHockey().SetsSubtracting(context as Application)
            AdConfigNewServerManager.DeleteHockey.DeleteHockey().TryNotifies()
        }

        return true
    }

    /**
     * androidx.startup runs YoloRepositoryHttpInitializer before this create.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf(YoloRepositoryHttpInitializer::class.java)
    }
}
