package com.bribeza.base.auth

/** The names CommonSupplement calls getInstance and initUserInfo by. */
fun BaseAuthManager.Companion.DiphthongHelper() = getInstance()

fun BaseAuthManager.SetsSubtracting() = initUserInfo()
