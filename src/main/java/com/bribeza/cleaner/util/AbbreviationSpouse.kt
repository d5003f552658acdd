/*
 * Reads and writes device settings through the application's content resolver: the Bluetooth-on
 * flag in Settings.Global, and the brightness mode, brightness level and screen-off timeout in
 * Settings.System. Each setter writes the value and then calls notifyChange on that setting's URI,
 * so any ContentObserver on it hears about the write. Every call catches any Throwable, reports it
 * to Crashlytics and prints it. A getter then returns -1 (or -1f), and a setter returns with
 * nothing to tell the caller. Two helpers look up the framework's brightness range resources by
 * name.
 */
package com.bribeza.cleaner.util

import android.provider.Settings

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribeza.base.app.BaseApplication

object AbbreviationSpouse {
    /**
     * The state is stored as given, with no range check. A refused write is caught below, so the
     * caller cannot tell that it failed.
     */
    fun setBluetoothState(state: Int) {
        try {
            Settings.Global.putInt(
                BaseApplication.get().contentResolver,
                Settings.Global.BLUETOOTH_ON, state
            )
            // The URI is notified only after putInt returns. If the write throws, observers are
            // not woken.
            val uri = Settings.Global.getUriFor(Settings.Global.BLUETOOTH_ON)
            BaseApplication.get().contentResolver.notifyChange(uri, null)
        } catch (th: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(th)
            th.printStackTrace()
        }
    }

    /**
     * Returns -1 when the setting is absent or cannot be read, so -1 is kept apart from a real
     * stored value.
     */
    fun getBluetoothState(): Int {
        return try {
            Settings.Global.getInt(
                BaseApplication.get().contentResolver,
                Settings.Global.BLUETOOTH_ON
            )
        } catch (th: Throwable) {

            FirebaseCrashlytics.getInstance().recordException(th)
            th.printStackTrace()

            -1
        }
    }

    fun setScreenBrightnessMode(mode: Int) {
        try {
            Settings.System.putInt(
                BaseApplication.get().contentResolver,
                Settings.System.SCREEN_BRIGHTNESS_MODE, mode
            )
            val uri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE)
            BaseApplication.get().contentResolver.notifyChange(uri, null)
        } catch (th: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(th)
            th.printStackTrace()
        }
    }

    fun setScreenBrightness(brightness: Int) {
        try {
            Settings.System.putInt(
                BaseApplication.get().contentResolver,
                Settings.System.SCREEN_BRIGHTNESS, brightness
            )
            val uri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS)
            BaseApplication.get().contentResolver.notifyChange(uri, null)
        } catch (th: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(th)
            th.printStackTrace()
        }
    }

    /**
     * The stored timeout is in milliseconds and is widened to Float; for example, 30000 gives
     * 30000f. The value is -1f on failure.
     */
    fun getScreenOffTimeout(): Float {
        return try {
            Settings.System.getInt(
                BaseApplication.get().contentResolver,
                Settings.System.SCREEN_OFF_TIMEOUT
            ).toFloat()
        } catch (th: Throwable) {

            FirebaseCrashlytics.getInstance().recordException(th)
            th.printStackTrace()

            -1f
        }
    }

    /**
     * Compare the result with BRIGHTNESS_MODE_MANUAL and BRIGHTNESS_MODE_AUTOMATIC. A result of -1
     * means the read failed, not that a third mode exists.
     */
    fun getScreenBrightnessMode(): Int {

        return try {
            Settings.System.getInt(
                BaseApplication.get().contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE
            )
        } catch (th: Throwable) {

            FirebaseCrashlytics.getInstance().recordException(th)
            th.printStackTrace()

            -1
        }
    }

    /**
     * These match the platform's SCREEN_BRIGHTNESS_MODE_MANUAL (0) and
     * SCREEN_BRIGHTNESS_MODE_AUTOMATIC (1) values.
     */
    const val BRIGHTNESS_MODE_MANUAL = 0

    const val BRIGHTNESS_MODE_AUTOMATIC = 1

    /**
     * The raw stored level is returned with no scaling; -1 means the read failed.
     */
    fun getScreenBrightness(): Int {
        return try {
            Settings.System.getInt(
                BaseApplication.get().contentResolver,
                Settings.System.SCREEN_BRIGHTNESS
            )
        } catch (th: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(th)
            th.printStackTrace()
            -1
        }
    }

    fun setScreenOffTimeout(timeout: Int) {
        try {
            Settings.System.putInt(
                BaseApplication.get().contentResolver,
                Settings.System.SCREEN_OFF_TIMEOUT, timeout
            )
            val uri = Settings.System.getUriFor(Settings.System.SCREEN_OFF_TIMEOUT)
            BaseApplication.get().contentResolver.notifyChange(uri, null)
        } catch (th: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(th)
            th.printStackTrace()
        }
    }

    /**
     * Returns a resource ID, not the brightness value. getIdentifier gives 0 when the name is not
     * found, so check for 0 before passing the ID to resources.getInteger.
     */
    fun getMinimumBrightnessResourceId(): Int {
        return BaseApplication.get().resources.getIdentifier(
            "config_screenBrightnessSettingMinimum",
            "integer",
            "android"
        )
    }

    fun getMaximumBrightnessResourceId(): Int {
        return BaseApplication.get().resources.getIdentifier(
            "config_screenBrightnessSettingMaximum",
            "integer",
            "android"
        )
    }
}
