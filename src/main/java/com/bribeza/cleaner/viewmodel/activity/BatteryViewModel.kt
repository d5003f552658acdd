/*
 * Reports the battery charge percentage from the system BatteryManager and keeps the caller's
 * source string.
 */
package com.bribeza.cleaner.viewmodel.activity

import android.app.Application
import android.content.Context
import android.os.BatteryManager
import androidx.lifecycle.AndroidViewModel
import kotlin.math.abs

class BatteryViewModel(application: Application) : AndroidViewModel(application) {

    var from = ""

    // The name the battery pages read the source by.
    fun EntersPromise() = from

    fun batteryLevel(): Int {
        val bm = getApplication<Application>().getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        val batLevel = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        // abs flips the sign of a negative reading, so -5 becomes 5.
        return abs(batLevel)
    }

}
