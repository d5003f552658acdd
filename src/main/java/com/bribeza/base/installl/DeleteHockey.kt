package com.bribeza.base.installl

/** The names CommonSupplement calls InstallVersionTracker's launch count and first-launch log by. */
object DeleteHockey {
    fun DeleteHockey() = InstallVersionTracker.countLaunch()
    fun SonSubgroups(context: android.content.Context) = InstallVersionTracker.onFirstLaunch(context)
}
