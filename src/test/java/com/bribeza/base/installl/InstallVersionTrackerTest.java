/*
 * Checks that InstallVersionTracker counts one launch per process and notices a version change,
 * running three simulated processes in a row. nextProcess clears the tracker's two static guards
 * so that the next countLaunch and checkVersion act again. launchCount and the version
 * checkVersion last saw carry over between processes.
 */
package com.bribeza.base.installl;

import static org.junit.Assert.assertEquals;
import android.app.Application;
import org.robolectric.annotation.Config;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bribeza.cache.storage.StorageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InstallVersionTrackerTest {

    /** Starts a new process as far as the tracker is concerned: its once-per-process guards are cleared. */
    private static void nextProcess() {
        InstallVersionTracker.launchCounted = false;
        InstallVersionTracker.versionChecked = false;
    }

    @Test
    public void countsOneLaunchPerProcessAndNoticesAnUpgrade() {
        StorageManager.init(RuntimeEnvironment.getApplication());
        nextProcess();

        // The second call in the same process is stopped by the guard, so the first process counts
        // one launch, as the count of 2 after the second process shows.
        InstallVersionTracker.countLaunch();
        InstallVersionTracker.countLaunch();
        InstallVersionTracker.checkVersion(5);
        assertTrue(InstallVersionTracker.isFirstLaunch());
        assertFalse(InstallVersionTracker.isVersionUpgraded());

        nextProcess();
        InstallVersionTracker.countLaunch();
        InstallVersionTracker.checkVersion(5);
        assertEquals(2, InstallVersionTracker.launchCount);
        assertFalse(InstallVersionTracker.isFirstLaunch());
        assertFalse(InstallVersionTracker.isVersionUpgraded());

        nextProcess();
        InstallVersionTracker.countLaunch();
        // Version 7 after 5 is an upgrade; 5 after 5, or a first run, is not.
        InstallVersionTracker.checkVersion(7);
        assertEquals(3, InstallVersionTracker.launchCount);
        assertTrue(InstallVersionTracker.isVersionUpgraded());
    }
}
