/*
 * Encrypts and decrypts strings with AES, using a key read from a raw resource whose id comes from
 * BaseConfig, and provides a hex-encoded IV helper and a hex parser. Both cipher methods read the
 * key again on every call through readBase64Resource and hexToBytes. They catch every failure and
 * report it only by returning an empty string or null.
 */
package com.bribeza.base.installl;

import android.content.Context;
import android.util.Base64;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.bribeza.base.app.BaseConfig;

import java.io.IOException;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherUtil {

    /**
     * Runs AES in GCM mode with an IV parsed from hex text, so 24 hex characters give GCM's 12
     * bytes. Any Throwable, including a failed tag check in doFinal, returns "" instead of
     * throwing, so a caller cannot tell an error from an empty plaintext.
     */
    @WorkerThread
    public static String decrypt(Context context, String ivString, byte[] srcBytes) {
        try {
            String keyString = readBase64Resource(context).trim();

            byte[] keyBytes = hexToBytes(keyString);
            byte[] ivBytes = hexToBytes(ivString);

            IvParameterSpec iv = new IvParameterSpec(ivBytes);
            SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");

            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

            byte[] original = cipher.doFinal(srcBytes);

            return new String(original);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * The hex IV that decrypt takes for the app's own ciphertexts: the first 12 bytes (GCM's
     * 96-bit IV) of the package name, hex-encoded, e.g. "636f6d2e766964656f2e636c" for
     * com.video.cleaner.
     */
    public static String getIv(Context context) {
        byte[] name = context.getPackageName().getBytes();
        StringBuilder iv = new StringBuilder();
        for (int i = 0; i < 12; i++) {
            iv.append(String.format("%02x", i < name.length ? name[i] : 0));
        }
        return iv.toString();
    }

    /**
     * Turns each pair of hex digits into one byte. For example, "0aff" gives 0<<4+10 = 0x0a and
     * 15<<4+15 = 255, which is stored as (byte)-1. The input needs an even length, because with an
     * odd length the last charAt(i + 1) throws StringIndexOutOfBoundsException.
     */
    public static byte[] hexToBytes(String str) {
        int length = str.length();
        byte[] buffer = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            buffer[i / 2] = (byte) ((Character.digit(str.charAt(i), 16) << 4) + Character
                    .digit(str.charAt(i + 1), 16));
        }
        return buffer;
    }

    /**
     * Uses AES/CBC with PKCS5 padding and takes the raw bytes of ivString as the IV, so ivString
     * must be 16 bytes long. Any other length, or a key that is not 16, 24 or 32 bytes, makes init
     * throw, and the method returns null.
     */
    @Nullable
    @WorkerThread
    public static byte[] encrypt(Context context, String ivString, String src) {
        try {
            String keyString = readBase64Resource(context).trim();
            byte[] keyBytes = hexToBytes(keyString);

            IvParameterSpec iv = new IvParameterSpec(ivString.getBytes());
            SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);

            byte[] encrypted = cipher.doFinal(src.getBytes());

            return encrypted;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }


    // Reads the raw key resource and returns its content Base64-encoded
    public static String readBase64Resource(Context context) {
        InputStream inputStream = null;
        byte[] buffer = null;
        try {
            int res = BaseConfig.INSTANCE.getVersion();
            // Resources.NotFoundException is not an IOException, so a bad resource id escapes this
            // catch and reaches the Throwable handlers in decrypt and encrypt.
            inputStream = context.getResources().openRawResource(res);
            int size = inputStream.available();
            buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Base64.encodeToString(buffer, Base64.DEFAULT);
    }
}
