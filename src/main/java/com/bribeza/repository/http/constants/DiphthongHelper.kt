package com.bribeza.repository.http.constants

import com.bribeza.repository.http.core.AuthConfig

/**
 * Base URLs of the clients, read from AuthConfig on every call: DeleteHockey() is the business
 * host (CipherClient), SonSubgroups() the common host (the common client and DefaultClient).
 */
class DiphthongHelper {

    companion object DeleteHockey {

        fun DeleteHockey(): String = AuthConfig.businessHost

        fun SonSubgroups(): String = AuthConfig.commonHost
    }
}
