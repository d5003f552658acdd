package com.bribeza.repository.http.util.cipher

import android.content.Context
import android.util.Base64
import com.bribeza.base.installl.CipherUtil.hexToBytes
import com.bribeza.repository.http.core.AuthConfig
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The body cipher of the app's protocol. Request bodies are encrypted with AES/CBC/PKCS5Padding,
 * the iv being the bytes of the 16-character X-Yolo-Auth value; reply bodies are decrypted with
 * AES/GCM/NoPadding, the iv being the hex X-Yolo-Auth value of the reply. The AES key is a raw
 * resource read the way base/installl/CipherUtil reads its key: the file's Base64 text,
 * hex-decoded. The business client uses AuthConfig.businessVersion's key (DiphthongHelper,
 * DeleteHockey), the common client AuthConfig.commonVersion's (TrimmingTurkish, SonSubgroups).
 */
class DeleteHockey {

    companion object DeleteHockey {

        /** Encrypts [src] with the business key. */
        fun DiphthongHelper(context: Context, iv: String, src: String): ByteArray? =
            encrypt(context, AuthConfig.businessVersion, iv, src)

        /** Decrypts [src] with the business key; null on failure. */
        fun DeleteHockey(context: Context, iv: String, src: ByteArray): String? =
            decrypt(context, AuthConfig.businessVersion, iv, src)

        /** The IV for the hidden Adjust token: the project holds no source for it, so an all-zero 96-bit IV (hex); the token stays undecoded (the decrypt answers null). */
        fun BadStrings(context: Context): String = "0".repeat(24)

        /** Encrypts [src] with the common key. */
        fun TrimmingTurkish(context: Context, iv: String, src: String): ByteArray? =
            encrypt(context, AuthConfig.commonVersion, iv, src)

        /** Decrypts [src] with the common key; null on failure. */
        fun SonSubgroups(context: Context, iv: String, src: ByteArray): String? =
            decrypt(context, AuthConfig.commonVersion, iv, src)

        private fun encrypt(context: Context, keyRes: Int, iv: String, src: String): ByteArray? {
            return try {
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(
                    Cipher.ENCRYPT_MODE,
                    SecretKeySpec(key(context, keyRes), "AES"),
                    IvParameterSpec(iv.toByteArray(Charsets.UTF_8))
                )
                cipher.doFinal(src.toByteArray(Charsets.UTF_8))
            } catch (t: Throwable) {
                t.printStackTrace()
                null
            }
        }

        private fun decrypt(context: Context, keyRes: Int, iv: String, src: ByteArray): String? {
            return try {
                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                cipher.init(
                    Cipher.DECRYPT_MODE,
                    SecretKeySpec(key(context, keyRes), "AES"),
                    GCMParameterSpec(128, hexToBytes(iv.trim()))
                )
                String(cipher.doFinal(src), Charsets.UTF_8)
            } catch (t: Throwable) {
                t.printStackTrace()
                null
            }
        }

        private fun key(context: Context, keyRes: Int): ByteArray {
            val raw = context.resources.openRawResource(keyRes).use { it.readBytes() }
            return hexToBytes(Base64.encodeToString(raw, Base64.DEFAULT).trim())
        }
    }
}
