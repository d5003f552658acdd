package com.bribeza.repository.http.util

import java.security.SecureRandom

/**
 * Random strings. BaseClient takes a 16-character one per request as the body's AES iv and
 * sends it in the X-Yolo-Auth header, so the characters are plain ASCII letters and digits.
 */
object FieldTennis {

    private const val CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"

    private val random = SecureRandom()

    /**
     * A new random string of [length] letters and digits.
     */
    fun TryNotifies(length: Int): String {
        val builder = StringBuilder(length)
        repeat(length) { builder.append(CHARS[random.nextInt(CHARS.length)]) }
        return builder.toString()
    }
}
