package com.lorvono.common.ad

/** The ad unit ids under the names the result screen uses. */
object AdUnitConfig {
    object Banner {
        fun unitId(): String = AdConfig.UnitSetOne.idA
    }
}
