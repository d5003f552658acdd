/*
 * Checks StorageManager's put, get and remove against a Robolectric application context, with init
 * run before each test. Keys must start with an sp or file prefix: put rejects any other key, and
 * the remaining calls treat such a key as absent. Values put with the encrypted flag still read
 * back as put, but are not written to the STORAGE_COMMON preferences in clear text.
 */
package com.bribeza.cache.storage;

import static org.junit.Assert.assertEquals;
import android.app.Application;
import org.robolectric.annotation.Config;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StorageManagerTest {

    private Context context;

    @Before
    public void setUp() {
        // Robolectric supplies the application for each test, so init is repeated here and
        // StorageManager always works against the current context.
        context = RuntimeEnvironment.getApplication();
        StorageManager.init(context);
    }

    @Test
    public void plainAndEncryptedValuesReadBackAsPut() {
        // Each put returns true on success: a plain int under an sp key, an encrypted string under
        // an sp key, and an encrypted list under a file key.
        assertTrue(StorageManager.putPlain("sp_key_count", 42));
        assertTrue(StorageManager.put("sp_key_auth_user", "secret-name", true));
        assertTrue(StorageManager.put("file_key_install_info", Arrays.asList("a", "b"), true));

        assertEquals(42, StorageManager.getInt("sp_key_count", 0));
        assertEquals("secret-name", StorageManager.getString("sp_key_auth_user", ""));
        // The raw List.class lookup still yields the stored elements, and equality with
        // Arrays.asList checks both content and order.
        List<String> list = StorageManager.get("file_key_install_info", List.class);
        assertEquals(Arrays.asList("a", "b"), list);
        // the encrypted value is not kept in clear
        String stored = context.getSharedPreferences(StorageConstants.STORAGE_COMMON, 0)
                .getString("sp_key_auth_user", "");
        // The preference is read straight from the file, bypassing StorageManager, so the check
        // sees the bytes actually written rather than the decrypted value.
        assertFalse(stored.contains("secret-name"));

        assertTrue(StorageManager.remove("sp_key_auth_user"));
        assertFalse(StorageManager.contains("sp_key_auth_user"));
        // The fallback "none" differs from any stored value, so getting it back proves the key is
        // gone rather than blanked.
        assertEquals("none", StorageManager.getString("sp_key_auth_user", "none"));
    }

    @Test
    public void keyOfNeitherPrefixIsRejectedByPutAndMissingElsewhere() {
        // putPlain must throw IllegalArgumentException for a key without a prefix; fail is reached
        // only if the call returns normally.
        try {
            StorageManager.putPlain("key_other", 1);
            fail("put accepted a key without sp or file prefix");
        } catch (IllegalArgumentException expected) {
        }
        // The same key causes no exception elsewhere: contains and remove report false, get
        // returns null and getInt returns its default of 7.
        assertFalse(StorageManager.contains("key_other"));
        assertFalse(StorageManager.remove("key_other"));
        assertNull(StorageManager.get("key_other", Integer.class));
        assertEquals(7, StorageManager.getInt("key_other", 7));
    }
}
