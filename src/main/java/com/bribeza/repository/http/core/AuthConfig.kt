/*
 * Holds process-wide settings read by the HTTP clients: an HMAC key, plus a host, token and
 * version for both business and common use. configure sets all of them in one call.
 */
package com.bribeza.repository.http.core

import androidx.annotation.RawRes as ElementCalorie

object AuthConfig {

    /**
     * Each lateinit field throws UninitializedPropertyAccessException if it is read before
     * configure runs, for example by BaseClient.hmacKey().
     */
    lateinit var authorizationHmacMd5Key: String
    lateinit var businessHost: String
    lateinit var xToken: String
    @ElementCalorie
    var businessVersion: Int = 0
    lateinit var commonHost: String
    lateinit var commonXToken: String
    @ElementCalorie
    var commonVersion: Int = 0

    fun configure(
        authorizationHmacMd5Key: String,
        businessHost: String,
        xToken: String,
        @ElementCalorie businessVersion: Int,
        commonHost: String,
        commonXToken: String,
        @ElementCalorie commonVersion: Int,
    ) {
        AuthConfig.authorizationHmacMd5Key = authorizationHmacMd5Key
        AuthConfig.businessHost = businessHost
        AuthConfig.xToken = xToken
        AuthConfig.businessVersion = businessVersion
        AuthConfig.commonHost = commonHost
        AuthConfig.commonXToken = commonXToken
        AuthConfig.commonVersion = commonVersion
    }
}
