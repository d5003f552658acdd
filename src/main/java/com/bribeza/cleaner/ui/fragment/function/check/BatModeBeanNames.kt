package com.bribeza.cleaner.ui.fragment.function.check

import com.bribeza.cleaner.model.BatModeBean

/**
 * The battery mode screen builds a mode's settings under its own names; they fill BatModeBean's
 * rows in order (screen timeout, touch vibration, touch sound, vibration, mobile data), as the
 * mode dialog lists them.
 */
internal fun BatModeBean(
    brightness: String = "",
    timeout: String = "",
    gesture: String = "",
    flashlight: String = "",
    minimalMode: String = "",
    lowPowerMode: String = "",
    tapToWake: String = minimalMode,
    volumeSetting: String = lowPowerMode,
) = BatModeBean(
    brightness = brightness,
    screentimeout = timeout,
    touchvibration = gesture,
    touchsound = flashlight,
    vibration = tapToWake,
    mobiledata = volumeSetting,
)
