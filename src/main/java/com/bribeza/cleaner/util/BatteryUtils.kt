/*
 * Watches battery broadcasts and fans each update out as a BatteryInfo to registered listeners,
 * and checks whether a package is exempt from battery optimizations. Callers go through the
 * BatteryUtils wrappers to the BatteryReceiver companion, which keeps one shared receiver and one
 * listener set. The receiver is registered for ACTION_BATTERY_CHANGED only when the set grows from
 * empty to one listener, and it is unregistered when the set drops from one listener to empty. The
 * add, remove and dispatch steps all run through ThreadUtils.runOnUiThread.
 */
package com.bribeza.cleaner.util

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager
import androidx.annotation.RequiresApi
import androidx.lifecycle.LifecycleOwner as AmharicMapping
import androidx.lifecycle.DefaultLifecycleObserver as BadStrings
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.Utils as LivedFlights
import com.blankj.utilcode.util.ThreadUtils

object BatteryUtils {

    @RequiresApi(Build.VERSION_CODES.M)
    fun isIgnoringBatteryOptimizations(
        pkgName: String?
    ): Boolean {
        // Starts true, so a failed power-service lookup or call reports the package as ignoring
        // optimizations.
        var isIgnoring = true
        try {
            val powerManager = LivedFlights.getApp().getSystemService(Context.POWER_SERVICE) as PowerManager
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(pkgName)
        } catch (e: Exception) {
            // keep the default when the power service cannot be queried
        }
        return isIgnoring
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun isIgnoringBatteryOptimizations(): Boolean {
        // Checks this app's own package name, taken from LivedFlights.getApp().
        return isIgnoringBatteryOptimizations(LivedFlights.getApp().packageName)
    }

    /**
     * Registers the listener at once and removes it when the lifecycle reaches onDestroy, so the
     * caller need not unregister by hand.
     */
    fun registerBatteryStatusChangedListener(lifecycle: Lifecycle, listener: BatteryListener?) {
        lifecycle.addObserver(object : BadStrings {
            override fun onDestroy(owner: AmharicMapping) {
                super.onDestroy(owner)
                BatteryReceiver.unregisterListener(listener)
            }
        })
        BatteryReceiver.registerListener(listener)
    }


    /**
     * Reads the set directly, outside the UI-thread blocks that change it; a null listener gives
     * false.
     */
    fun isRegistered(listener: BatteryListener?): Boolean {
        return BatteryReceiver.isRegistered(listener)
    }

    fun unregisterListener(listener: BatteryListener?) {
        BatteryReceiver.unregisterListener(listener)
    }

    fun registerListener(listener: BatteryListener?) {
        BatteryReceiver.registerListener(listener)
    }

    class BatteryReceiver : BroadcastReceiver() {

        companion object {
            /**
             * One receiver instance is shared, so unregisterReceiver removes the same object that
             * registerReceiver added.
             */
            private val receiver = BatteryReceiver()
            /**
             * Being a set, adding the same listener twice keeps a single entry, and one unregister
             * call removes it.
             */
            private val listeners: MutableSet<BatteryListener> =
                hashSetOf()

            fun isRegistered(listener: BatteryListener?): Boolean {
                return if (listener == null) {
                    false
                } else {
                    listeners.contains(listener)
                }
            }

            fun unregisterListener(listener: BatteryListener?) {
                if (listener == null) {
                    return
                }

                ThreadUtils.runOnUiThread {
                    // Compares sizes around the removal: removing an unknown listener leaves them
                    // equal and does nothing, while 1 then 0 unregisters the receiver.
                    val oldSize = listeners.size
                    listeners.remove(listener)
                    val newSize = listeners.size
                    // the receiver is dropped once the last listener is gone
                    if (oldSize == 1 && newSize == 0) {
                        LivedFlights.getApp().unregisterReceiver(receiver)
                    }
                }
            }

            fun registerListener(listener: BatteryListener?) {
                if (listener == null) {
                    return
                }

                ThreadUtils.runOnUiThread {
                    // Example: the first listener takes the size from 0 to 1 and registers the
                    // receiver; a second listener gives 1 to 2, and the same one again gives 1 to
                    // 1, so neither registers again.
                    val oldSize = listeners.size
                    listeners.add(listener)
                    val newSize = listeners.size
                    // the receiver is registered with the first listener
                    if (oldSize == 0 && newSize == 1) {
                        val filter = IntentFilter()
                        filter.addAction(Intent.ACTION_BATTERY_CHANGED)
                        LivedFlights.getApp().registerReceiver(receiver, filter)
                    }
                }
            }
        }

        /**
         * Reads each extra from the battery intent, falling back to the unknown constants, -1,
         * false or an empty string, then builds a BatteryInfo for each listener.
         */
        override fun onReceive(context: Context, intent: Intent) {
            if (Intent.ACTION_BATTERY_CHANGED == intent.action) {
                ThreadUtils.runOnUiThread {
                    val status = intent.getIntExtra(
                        BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN
                    )
                    //系统提供的电池健康信息
                    val hearth = intent.getIntExtra(
                        BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN
                    )
                    //是否存在电池
                    val present = intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false)
                    //手机当前电池电量的大小level/scale 为百分比
                    val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                    //电池处于低电量状态
                    val batteryLow: Boolean = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        // The low-battery extra is read only when SDK_INT is above P; older
                        // versions report false.
                        intent.getBooleanExtra(
                            BatteryManager.EXTRA_BATTERY_LOW, false
                        )
                    } else {
                        false
                    }
                    //手机电池最大电池容量
                    val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                    //小图标
                    val icon = intent.getIntExtra(BatteryManager.EXTRA_ICON_SMALL, -1)
                    //表示充电方式
                    val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
                    //电池伏数mv
                    val voltage = intent.getIntExtra(
                        "voltage", -1
                    )
                    //电池使用的化学技术
                    val technology = intent.getStringExtra(
                        "technology"
                    ) ?: ""
                    //电池的温度。单位是摄氏度的十分之一
                    val temperature = intent.getIntExtra(
                        "temperature",
                        -1
                    )

                    // Capacity is read through reflection on every broadcast, not from the intent,
                    // and is -1.0 if that fails.
                    val capacity = readBatteryCapacity(context)

                    // Iterates a copy, so the set can change during a callback without disturbing
                    // the loop; each listener gets its own BatteryInfo instance.
                    listeners.toList().forEach {
                        it.onBatteryChanged(
                            BatteryInfo(
                                capacity, status, hearth, present, level, batteryLow, scale, icon,
                                plugged, voltage, technology, temperature
                            )
                        )
                    }
                }
            }
        }

        /**
         * PowerProfile lives under com.android.internal, so it is reached by name through
         * reflection and queried with getAveragePower and the key battery.capacity; any exception,
         * including a failed cast to Double, is printed and -1.0 is returned.
         */
        @SuppressLint("PrivateApi")
        fun readBatteryCapacity(cxt: Context): Double {
            var mBatteryCapacity = -1.0
            try {
                val mPowerProfile =
                    Class.forName("com.android.internal.os.PowerProfile")
                        .getConstructor(Context::class.java)
                        .newInstance(cxt)

                mBatteryCapacity = Class.forName("com.android.internal.os.PowerProfile")
                    .getMethod("getAveragePower", String::class.java)
                    .invoke(mPowerProfile, "battery.capacity") as Double
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return mBatteryCapacity
        }
    }


    /**
     * Receives one BatteryInfo per ACTION_BATTERY_CHANGED broadcast while registered, delivered
     * from a runOnUiThread block.
     */
    interface BatteryListener {
        fun onBatteryChanged(info: BatteryInfo)
    }

}
