/*
 * Adds per-area key prefixes to the inherited StorageConstants and joins a prefix with a key name.
 */
package com.bribeza.cache.storage;

import android.text.TextUtils;

import java.security.InvalidParameterException;

public class StorageKeys extends StorageConstants{
    public static final String SP_APP_PREFIX = "sp_key_app_";

    public static final String SP_AUTH_PREFIX = "sp_key_auth_";

    public static final String SP_AUTH_USER_KEY = "sp_key_auth_user";

    public static final String SP_COMMON_PREFIX = "sp_key_common_";

    public static final String SP_CORE_PREFIX = "sp_key_core_";

    public static final String SP_CREDIT_PREFIX = "sp_key_credit_";

    public static final String SP_INSTALL_PREFIX = "sp_key_install_";

    public static final String SP_INVITE_PREFIX = "sp_key_invite_";

    /**
     * Copies the value of IMG_CACHE_PREFIX when the class initializes; reassigning that non-final
     * field later would not change this one.
     */
    public static final String DEFAULT_IMG_CACHE_PREFIX = IMG_CACHE_PREFIX;

    public static final String FILE_INSTALL_KEY_PREFIX = "file_key_install_";

    public static final String FILE_KEY_PREFIX = "file_key_";

    public static final String FILE_CLOUD_KEY_PREFIX = "file_key_cloud_";

    /**
     * A null or empty part throws InvalidParameterException; otherwise the parts are concatenated,
     * so joinKeys(SP_AUTH_PREFIX, "user") gives "sp_key_auth_user", equal to SP_AUTH_USER_KEY.
     */
    public static String joinKeys(String prefix, String key) {
        if (TextUtils.isEmpty(prefix) || TextUtils.isEmpty(key)) {
            throw new InvalidParameterException();
        }
        return (prefix + key);
    }

}
