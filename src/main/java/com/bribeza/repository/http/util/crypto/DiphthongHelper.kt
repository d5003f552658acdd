package com.bribeza.repository.http.util.crypto

import java.security.MessageDigest

/**
 * MD5 digests; the ad SDK's click handler names its stored keys by the MD5 of a package name and
 * a suffix.
 */
object DiphthongHelper {

    /** MD5 of [data] (UTF-8) as lower-case hex. */
    @JvmStatic
    fun DeleteHockey(data: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(data.toByteArray(Charsets.UTF_8))
        val hex = StringBuilder(digest.size * 2)
        for (b in digest) {
            hex.append(Character.forDigit((b.toInt() shr 4) and 0xF, 16))
            hex.append(Character.forDigit(b.toInt() and 0xF, 16))
        }
        return hex.toString()
    }
}
