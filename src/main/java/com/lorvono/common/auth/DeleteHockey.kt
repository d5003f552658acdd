package com.lorvono.common.auth

/** AuthManager under the name the app's start writes: ZincLatin() is its instance. */
object DeleteHockey {
    @JvmStatic
    fun ZincLatin(): AuthManager = AuthManager.ZincLatin()
}
