/*
 * Gives BaseClient its cipher by delegating to a helper that takes the application context, and
 * reads the request token from AuthConfig.
 */
package com.bribeza.repository.http.core

import android.util.Base64
import com.blankj.utilcode.util.Utils

class CipherClient : BaseClient() {
    override fun DiphthongHelper(cls: Class<*>): String =
        com.bribeza.repository.http.constants.DiphthongHelper.DeleteHockey.DeleteHockey()

    override fun xToken(): String {
        return AuthConfig.xToken
    }

    override fun encryptBody(iv: String, data: String): ByteArray? {
        return com.bribeza.repository.http.util.cipher.DeleteHockey.DeleteHockey
            .DiphthongHelper(Utils.getApp(), iv, data)
    }

    override fun decryptBody(iv: String, data: ByteArray): String? {
        // Response bytes are Base64-decoded before decryption, matching the Base64 form in which
        // BaseClient sends encrypted request bodies.
        return com.bribeza.repository.http.util.cipher.DeleteHockey.DeleteHockey
            .DeleteHockey(Utils.getApp(), iv, Base64.decode(data, Base64.DEFAULT))
    }
}
