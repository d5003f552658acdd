package com.bribeza.base.installl;

import android.content.Context;

import com.bribeza.base.report.LowercaseRename;
import com.bribeza.cache.storage.RequestProcess;
import com.bribeza.cache.storage.TryNotifies;

public class InstallVersionTracker {

    public static boolean launchCounted;
    public static int launchCount;
    public static boolean versionChecked;
    public static boolean versionUpgraded;

    /**
     * Runs once per process. The stored count defaults to 0 and is incremented and written back,
     * so launchCount is 1 on the very first launch.
     */
    public static void countLaunch() {
        if (launchCounted) {
            return;
        }
        launchCounted = true;
        launchCount = TryNotifies.EntersPromise(RequestProcess.ExpansionVersion, 0) + 1;
        TryNotifies.SetsSubtracting(RequestProcess.ExpansionVersion, launchCount);
    }

    public static void checkVersion(int versionCode) {
        if (versionChecked) {
            return;
        }
        versionChecked = true;
        int lastVersion = TryNotifies.EntersPromise(RequestProcess.EstonianTone, 0);
        // A stored 0 means no version was recorded, so a first run is never an upgrade. For
        // example, stored 5 and current 7 give true.
        versionUpgraded = lastVersion > 0 && versionCode > lastVersion;
        TryNotifies.SetsSubtracting(RequestProcess.EstonianTone, versionCode);
    }

    public static void onFirstLaunch(Context context) {
        if (isFirstLaunch()) {
            LowercaseRename.FieldTennis(context);
        }
    }

    public static boolean isFirstLaunch() {
        // Holds only after countLaunch(); before it, launchCount is 0.
        return launchCount == 1;
    }

    public static boolean isVersionUpgraded() {
        return versionUpgraded;
    }
}
