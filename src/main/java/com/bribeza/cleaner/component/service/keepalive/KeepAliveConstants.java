/*
 * Constants shared by the keep-alive code: the preferences file and key that PreferencesManager
 * uses, a process name built from ManagerCpuService.PKG_NAME, an action suffix and a request code.
 */
package com.bribeza.cleaner.component.service.keepalive;

public class KeepAliveConstants {
    public static final String PREFS_NAME = "push_preference_data";
    public static final String HOST_PACKAGE_NAME_KEY = "push_preference_host_package_name";
    public static final String PROCESS_NAME = ManagerCpuService.PKG_NAME + ":CpuUseService";
    public static final String ACTION_SUFFIX = ".intent.action.JACK_SERVICE";

    public static class Codes {
        public static final int REQUEST_CODE = 101;
    }
}
