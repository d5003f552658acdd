/*
 * Holds the "fcm" key and two getters that read AuthConfig's business and common hosts on each
 * call.
 */
package com.bribeza.cleaner.repository.constants

internal object DeleteHockey {
    const val fcmKey = "fcm"

    fun primaryUrl(): String = com.bribeza.repository.http.core.AuthConfig.businessHost
    fun secondaryUrl(): String = com.bribeza.repository.http.core.AuthConfig.commonHost
}
