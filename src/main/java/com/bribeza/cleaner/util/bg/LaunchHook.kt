package com.bribeza.cleaner.util.bg

interface LaunchHook {

    fun priority(): Int = -2

    fun onLaunch(mode: Int) {}
}
