/*
 * Encrypts and decrypts stored strings with AES-GCM under a key derived for each storage key, so
 * the same value under two keys gives unrelated ciphertext. DiphthongHelper outputs Base64 of a
 * fresh 12-byte IV followed by ciphertext and 128-bit tag, and SonSubgroups splits that layout
 * apart with the same derived key. keyFor derives each key from the lazily loaded 32-byte secret,
 * and DeleteHockey checks the whole round trip once.
 */
package com.bribeza.cache.storage.encrypt;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/GCM encryptor. A random secret made on first use stays in the app's private no-backup
 * folder; each storage key gets its own AES key, HmacSHA256(secret, key).
 */
public class DeleteHockey implements SonSubgroups {

    private static final String SECRET_FILE = "storage_secret";
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;

    private final Context context;
    /**
     * Null until the first secret() call, then cached.
     */
    private byte[] secret;

    public DeleteHockey(Context context) {
        this.context = context;
    }

    @Override
    public String DiphthongHelper(String key, String value) throws Exception {
        byte[] iv = new byte[IV_LENGTH];
        // GCM needs a distinct IV for each encryption under one key, so every call draws its own.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, keyFor(key), new GCMParameterSpec(TAG_BITS, iv));
        byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[iv.length + encrypted.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    @Override
    public String SonSubgroups(String key, String value) throws Exception {
        byte[] in = Base64.decode(value, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The first 12 bytes are the IV; the rest, tag included, is decrypted, and a wrong key or
        // altered bytes makes doFinal throw.
        cipher.init(Cipher.DECRYPT_MODE, keyFor(key), new GCMParameterSpec(TAG_BITS, in, 0, IV_LENGTH));
        return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
    }

    @Override
    public boolean DeleteHockey() {
        try {
            // Any exception, such as a missing cipher, reports false.
            return "check".equals(SonSubgroups("check", DiphthongHelper("check", "check")));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private SecretKeySpec keyFor(String key) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret(), "HmacSHA256"));
        // HMAC-SHA256 yields 32 bytes, so every derived key is AES-256.
        return new SecretKeySpec(mac.doFinal(key.getBytes(StandardCharsets.UTF_8)), "AES");
    }

    private synchronized byte[] secret() throws Exception {
        if (secret != null) {
            return secret;
        }
        File file = new File(context.getNoBackupFilesDir(), SECRET_FILE);
        byte[] bytes = new byte[32];
        // Only a file of exactly 32 bytes is reused; otherwise a new secret is written over it,
        // and values encrypted under the old one no longer decrypt.
        if (file.length() == bytes.length) {
            try (FileInputStream in = new FileInputStream(file)) {
                if (in.read(bytes) == bytes.length) {
                    return secret = bytes;
                }
            }
        }
        new SecureRandom().nextBytes(bytes);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return secret = bytes;
    }
}
