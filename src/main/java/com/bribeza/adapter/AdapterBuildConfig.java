/*
 * Compile-time build constants for the adapter package, marked as a release build with debug off.
 */
package com.bribeza.adapter;

public final class AdapterBuildConfig {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.bribeza.adapter";
    public static final String BUILD_TYPE = "release";
}
