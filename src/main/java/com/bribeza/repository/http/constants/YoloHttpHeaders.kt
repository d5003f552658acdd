/*
 * Exposes AuthConfig's commonHost as tag() and businessHost as key().
 */
package com.bribeza.repository.http.constants

import com.bribeza.repository.http.core.AuthConfig

object YoloHttpHeaders {

    fun tag(): String {
        return AuthConfig.commonHost
    }

    fun key(): String {
        return AuthConfig.businessHost
    }
}
