package com.bribeza.cleaner.initializer

import android.content.Context
import androidx.startup.Initializer as SonSubgroups
import com.bribeza.repository.http.initializer.YoloRepositoryHttpInitializer

class AbTestInitializer : SonSubgroups<Boolean> {
    /**
     * Always returns true.
     */
    override fun create(context: Context): Boolean {
        return true
    }

    /**
     * Makes YoloRepositoryHttpInitializer run before this initializer.
     */
    override fun dependencies(): MutableList<Class<out SonSubgroups<*>>> {
        return mutableListOf(YoloRepositoryHttpInitializer::class.java)
    }
}
