package com.bribeza.repository.http.util.crypto

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * HmacMD5 signature of a request body: BaseClient sends it in the Authorization header, signing
 * the Base64 text of the encrypted body with AuthConfig.authorizationHmacMd5Key.
 */
object SonSubgroups {

    /**
     * HmacMD5 of [data] (UTF-8) under [key] (UTF-8), as lower-case hex; null when it can't be
     * computed (an empty key, for example).
     */
    fun DeleteHockey(data: String, key: String): String? {
        return try {
            val mac = Mac.getInstance("HmacMD5")
            mac.init(SecretKeySpec(key.toByteArray(Charsets.UTF_8), "HmacMD5"))
            val digest = mac.doFinal(data.toByteArray(Charsets.UTF_8))
            val hex = StringBuilder(digest.size * 2)
            for (b in digest) {
                hex.append(Character.forDigit((b.toInt() shr 4) and 0xF, 16))
                hex.append(Character.forDigit(b.toInt() and 0xF, 16))
            }
            hex.toString()
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }
    }
}
