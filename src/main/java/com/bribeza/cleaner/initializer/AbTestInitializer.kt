/*
 * An androidx.startup initializer that registers the app's two A/B test definitions with
 * AbTestRegistry when the app starts.
 */
package com.bribeza.cleaner.initializer

import android.content.Context
import androidx.startup.Initializer as SonSubgroups
import com.bribeza.repository.http.initializer.YoloRepositoryHttpInitializer

class AbTestInitializer : SonSubgroups<Boolean> {
    override fun create(context: Context): Boolean {
        // The app's A/B tests, which the application's remote-config update and the screens look up.
        com.bribeza.cleaner.repository.data.model.abTest.AbTestRegistry.register(
            com.bribeza.cleaner.repository.data.model.abTest.V1450AbTest()
        )
        com.bribeza.cleaner.repository.data.model.abTest.AbTestRegistry.register(
            com.bribeza.cleaner.repository.data.model.abTest.V1460AbTest()
        )
        return true
    }

    /**
     * Startup runs the listed initializers before create, so YoloRepositoryHttpInitializer has
     * already run when the tests register.
     */
    override fun dependencies(): MutableList<Class<out SonSubgroups<*>>> {
        return mutableListOf(YoloRepositoryHttpInitializer::class.java)
    }
}
