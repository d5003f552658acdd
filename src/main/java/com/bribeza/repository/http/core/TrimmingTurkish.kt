/*
 * Plugs the CipherDeleteHockey.DeleteHockey routines into BaseClient as the request and response
 * body transforms, both given the application context and the iv, and supplies the shared
 * AuthConfig.commonXToken.
 */
package com.bribeza.repository.http.core

import android.util.Base64

import com.blankj.utilcode.util.Utils
import com.bribeza.repository.http.constants.DiphthongHelper
import com.bribeza.repository.http.util.cipher.DeleteHockey as CipherDeleteHockey

class TrimmingTurkish : BaseClient() {
    override fun encryptBody(iv: String, data: String): ByteArray? {
        val cipher = CipherDeleteHockey.DeleteHockey
        return cipher.TrimmingTurkish(Utils.getApp(), iv, data)
    }

    override fun xToken(): String {
        return AuthConfig.commonXToken
    }

    override fun decryptBody(iv: String, data: ByteArray): String? {
        val cipher = CipherDeleteHockey.DeleteHockey
        // Response bytes arrive as Base64 text, so they are decoded with DEFAULT flags before
        // SonSubgroups receives them.
        return cipher.SonSubgroups(Utils.getApp(), iv, Base64.decode(data, Base64.DEFAULT))
    }

    override fun DiphthongHelper(cls: Class<*>): String {
        return DiphthongHelper.DeleteHockey.SonSubgroups()
    }
}
