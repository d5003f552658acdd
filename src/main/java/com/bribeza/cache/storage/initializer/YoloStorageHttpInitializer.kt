/*
 * Runs StorageManager setup through the AndroidX App Startup Initializer contract, which hands
 * create a Context.
 */
package com.bribeza.cache.storage.initializer

import android.content.Context
import androidx.startup.Initializer
import com.bribeza.cache.storage.StorageManager

class YoloStorageHttpInitializer : Initializer<Boolean> {
    override fun create(context: Context): Boolean {
        StorageManager.init(context)
        return true
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        // An empty list means App Startup need not run any other initializer before this one.
        return mutableListOf()
    }
}
