/*
 * Defines key names and prefixes for stored values. Keys starting with "sp" or "file" are the ones
 * DefaultStorage accepts, and that prefix picks its backend.
 */
package com.bribeza.cache.storage;

public class StorageConstants {

    public static final String STORAGE_PREFIX = "base_storage_";

    public static final String STORAGE_COMMON = STORAGE_PREFIX + "common";

    public static String HOME_FIRST_OPEN_TS = "sp_key_home_first_open_ts";

    public static String HOME_FIRST_OPEN_DATE = "sp_key_home_first_open_date";

    public static String HOME_OPEN_APP_COUNT = "sp_key_home_open_app_count";

    public static String HOME_HAS_REPORT_INSTALL_INFO = "sp_key_home_has_report_install_info";

    public static String HOME_REPORT_INSTALL_CALL_SUCCESSFUL = "sp_key_home_report_install_call_successful";

    public static String HOME_REPORT_INSTALL_INFO_SUCCESSFUL = "sp_key_home_report_install_info_successful";

    public static String HOME_DID_REPORT_24H_RETENTION = "sp_key_home_did_report_24h_retention";

    public static final String HOME_PREFIX = "sp_key_home_";

    public static String IMG_CACHE_PREFIX = "sp_key_common_img_cache_";

    public static final String FILE_INSTALL_PREFIX = "file_key_install_";

    public static final String FILE_INSTALL_INFO_KEY = "file_key_install_info";

    public static final String FILE_INSTALL_GAID_KEY = "file_key_install__gaid";

    public static final String FILE_INSTALL_INFO_FOR_TELSAVIO = "file_key_install_info_for_telsavio";

    /**
     * Resolves to "sp_key_common_img_cache_app_version_code", since IMG_CACHE_PREFIX is read when
     * the class initializes.
     */
    public static final String APP_VERSION_CODE_KEY = IMG_CACHE_PREFIX + "app_version_code";

    /**
     * Prepends STORAGE_PREFIX, so withStoragePrefix("common") equals STORAGE_COMMON,
     * "base_storage_common".
     */
    public static String withStoragePrefix(String key) {
        return (STORAGE_PREFIX + key);
    }

}
