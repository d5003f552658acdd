/*
 * Mutable static settings shared across the process; appName stays null and appVersion zero until
 * assigned.
 */
package com.bribeza.base.app;

public class AppConfig {
    public static String appId = "";
    public static String channel = "gp";
    public static String appName;
    public static int appVersion;
    public static final String APP_KEY = "YOUR_APP_KEY";
}
