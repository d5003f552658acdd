/*
 * Counts app launches and detects version upgrades from values kept in StorageManager, with static
 * guard flags limiting each update to once per process. countLaunch must run before isFirstLaunch
 * or onFirstLaunch, since launchCount is 0 until then, and checkVersion must run before
 * isVersionUpgraded.
 */
package com.bribeza.base.installl;

import android.content.Context;

import com.bribeza.base.report.AnalyticsLogger;
import com.bribeza.cache.storage.StorageConstants;
import com.bribeza.cache.storage.StorageManager;

public class InstallVersionTracker {

    public static boolean launchCounted;
    public static int launchCount;
    public static boolean versionChecked;
    public static boolean versionUpgraded;

    public static void countLaunch() {
        if (launchCounted) {
            return;
        }
        launchCounted = true;
        launchCount = StorageManager.getInt(StorageConstants.HOME_OPEN_APP_COUNT, 0) + 1;
        StorageManager.putPlain(StorageConstants.HOME_OPEN_APP_COUNT, launchCount);
    }

    public static void checkVersion(int versionCode) {
        if (versionChecked) {
            return;
        }
        versionChecked = true;
        int lastVersion = StorageManager.getInt(StorageConstants.APP_VERSION_CODE_KEY, 0);
        // An upgrade needs a previously stored code: stored 12 and current 13 gives true, while
        // stored 0 and current 13 gives false.
        versionUpgraded = lastVersion > 0 && versionCode > lastVersion;
        StorageManager.putPlain(StorageConstants.APP_VERSION_CODE_KEY, versionCode);
    }

    public static void onFirstLaunch(Context context) {
        if (isFirstLaunch()) {
            AnalyticsLogger.logDeviceInfo(context);
        }
    }

    public static boolean isFirstLaunch() {
        return launchCount == 1;
    }

    public static boolean isVersionUpgraded() {
        return versionUpgraded;
    }
}
