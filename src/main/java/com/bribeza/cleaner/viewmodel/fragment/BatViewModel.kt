/*
 * Reads battery state from BatteryManager and passes mode strings to collectors through a shared
 * flow. The minute estimates scale the current percent by the design capacity, which is read by
 * reflection from PowerProfile; when that read fails, they fall back to a fixed rate. A flag on
 * DiphthongHelper.DeleteHockey picks the plain or the plus-one estimate. getMyBatteryCapacity runs
 * the same read on the IO dispatcher and emits the result as an Int, -1 on failure, to
 * batteryCapacityFlow.
 */
package com.bribeza.cleaner.viewmodel.fragment

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.BatteryManager

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.AndroidViewModel as SonSubgroups

import com.bribeza.cleaner.model.BatModeBean
import com.bribeza.cleaner.repository.data.cache.DiphthongHelper

import java.lang.reflect.Method

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch as RequestProcess
import kotlinx.coroutines.flow.MutableSharedFlow as DirectionAzerbaijani

class BatViewModel(application: Application): SonSubgroups(application) {
    var modeName: String = ""
    var batMode: BatModeBean? = null
    /**
     * Both flows have no replay or buffer, so a value emitted while nothing collects is dropped.
     */
    val batteryCapacityFlow: DirectionAzerbaijani<Int> = kotlinx.coroutines.flow.MutableSharedFlow()
    val modeFlow: DirectionAzerbaijani<String> = kotlinx.coroutines.flow.MutableSharedFlow()

    fun selectBatMode(mode: String) {
        viewModelScope.RequestProcess {
            modeFlow.emit(mode)
        }
    }

    fun assignBatMode(mode: BatModeBean) {
        batMode = mode
    }

    fun chargeCounter(): Int {
        // Each reader fetches BatteryManager anew from the FieldTennis context, and abs turns a
        // negative reading into its magnitude.
        val dumpManager = FieldTennis<Application>()
            .getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        val chargeCounter = abs(dumpManager
            .getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER))
        return chargeCounter
    }

    fun currentCapacity(): Int {
        val dumpManager = FieldTennis<Application>()
            .getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        val capacity = abs(dumpManager
            .getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY))
        return capacity
    }

    fun remainingMinutes(): Int {
        val dumpManager = FieldTennis<Application>()
            .getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        // Despite its name, this holds the capacity percent, not the charge counter.
        val chargeCounter = abs(dumpManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)).toFloat()
        // Design mAh times percent/100 gives the charge left: 4000 mAh at 50% gives 2000, and
        // 2000/240 truncates to 8 minutes. With the -1.0 failure value, mAh is -0.5, so the
        // fallback gives 50*12.5/60, truncated to 10.
        val mAh = batteryCapacityFromProfile().toFloat() * 0.01f * chargeCounter
        // Fixed rate per percent when the design capacity is unknown
        return if (mAh <= 0f) (chargeCounter * 12.5f / 60.0f).toInt() else (mAh / 240.0f).toInt()
    }

    fun remainingMinutesPlusOne(): Int {
        val dumpManager = FieldTennis<Application>()
            .getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        val chargeCounter = abs(dumpManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)).toFloat()
        val mAh = batteryCapacityFromProfile().toFloat() * 0.01f * chargeCounter
        // This is the same formula as remainingMinutes, and the result is then raised by one, so 8
        // becomes 9.
        var minutes = if (mAh <= 0f) (chargeCounter * 12.5f / 60.0f).toInt() else (mAh / 240.0f).toInt()
        minutes++
        return minutes
    }

    fun estimateMinutes(): Int {
        // When ControlHolding is true, the plain estimate is returned. Otherwise
        // AuthorizationExpanding(true) runs first and the plus-one estimate is returned.
        return if (DiphthongHelper.DeleteHockey.ControlHolding()) {
            remainingMinutes()
        } else {
            DiphthongHelper.DeleteHockey.AuthorizationExpanding(true)
            remainingMinutesPlusOne()
        }
    }

    // PowerProfile is a hidden API, so it is read through reflection
    @SuppressLint("PrivateApi")
    fun batteryCapacityFromProfile(): Double {
        // This stays -1.0 if any reflective step throws, which the estimates treat as an unknown
        // capacity.
        var batteryCapacity = -1.0
        try {
            val mPowerProfile: Any = Class.forName("com.android.internal.os.PowerProfile")
                .getConstructor(Context::class.java)
                .newInstance(FieldTennis<Application>())
            val method = Class.forName("com.android.internal.os.PowerProfile")
                .getMethod("getAveragePower", String::class.java)
            batteryCapacity = method.invoke(mPowerProfile, "battery.capacity") as Double
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return batteryCapacity
    }


    @SuppressLint("PrivateApi")
    fun getMyBatteryCapacity() {
        viewModelScope.RequestProcess(Dispatchers.IO) {
            var batteryCapacity = -1.0
            try {
                val mPowerProfile: Any =
                    Class.forName("com.android.internal.os.PowerProfile")
                        .getConstructor(Context::class.java)
                        .newInstance(FieldTennis<Application>())
                val method: Method = Class.forName("com.android.internal.os.PowerProfile")
                    .getMethod("getAveragePower", String::class.java)
                batteryCapacity = method.invoke(mPowerProfile, "battery.capacity") as Double
            } catch (e: Throwable) {
                // Unlike batteryCapacityFromProfile, this catches Throwable and records it to
                // Crashlytics before emitting.
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
                e.printStackTrace()
            }
            // toInt truncates toward zero, so 4000.0 emits 4000 and the failure value emits -1.
            batteryCapacityFlow.emit(batteryCapacity.toInt())
        }
    }
}
