/*
 * Holds fixed lowercase string values such as daily_clean or ram_boost, with no logic or state.
 */
package com.bribeza.cleaner.repository.util.report

object PureInvite {

    // 每日清理
    const val DAILY_CLEAN = "daily_clean"

    const val UNINSTALL = "uninstall"

    const val SAVE_BAT = "save_bat"

    const val DAILY_REPORT = "daily_report"

    const val NET_SPEED = "net_speed"

    const val CHARGE = "charge"

    const val LOW_POWER = "low_power"

    // CPU
    const val CPU = "cpu"

    const val RAM_BOOST = "ram_boost"

    // boost
    const val BOOST = "boost"
}
