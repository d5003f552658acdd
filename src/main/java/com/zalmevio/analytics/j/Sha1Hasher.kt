/*
 * Hashes text to a lowercase hex SHA-1 string through one lazily created instance; hash encodes
 * the text as UTF-8, digests it and formats the bytes with toHex.
 */
package com.zalmevio.analytics.j

import com.zalmevio.quality.QualityReporter
import java.security.MessageDigest

internal class Sha1Hasher private constructor() {

    /**
     * 计算SHA-1字符串
     *
     * @param data           字符串
     * @return SHA-1字符串
     */
    fun hash(data: String): String {
        return try {
            val messageDigest = MessageDigest.getInstance("SHA-1")
            val textBytes = data.toByteArray()
            val sha1Hash = messageDigest.digest(textBytes)
            toHex(sha1Hash)
        } catch (e: Exception) {
            // Failures are reported to QualityReporter and return an empty string instead of a
            // hash.
            QualityReporter.instance.report(1005, e.message, "throw exception when sdk init ")
            ""
        }
    }


    private fun toHex(bytes: ByteArray): String {
        val builder = StringBuilder()
        for (b in bytes) {
            // Masking maps signed bytes to 0..255 and single digits get a leading zero, so -1
            // gives "ff", 10 gives "0a", and a 20-byte digest gives 40 characters.
            val hex = Integer.toHexString(b.toInt() and 0xFF)
            if (hex.length == 1) {
                builder.append("0").append(hex)
            } else {
                builder.append(hex)
            }
        }
        return builder.toString()
    }

    companion object {
        val instance: Sha1Hasher by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Sha1Hasher() }
    }
}
