package com.bribeza.repository.constants

/**
 * All entries are relative paths except timestampUrl, a full URL; only firstOpenPath ends with a
 * slash.
 */
object DeleteHockey {
    const val loginVisitorPath = "login/visitor"
    const val usageUserPath = "usage/user"
    const val directionGreeting = "hi"
    const val firstOpenPath = "api/first_open/"
    const val blockWhiteListPath = "goddo/block_white_list"
    const val requestGreeting = "hi"
    /** Full URL of the server clock; a setting, so that a run can point it at another server. */
    @JvmField var timestampUrl = "https://functions.example/timestamp"
    const val installCallName = "install_call"
}
