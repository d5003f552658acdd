/*
 * Compile-time build constants for the base package, marked as a debug build.
 */
package com.bribeza.base;

public final class BaseBuildConfig {
    public static final boolean DEBUG = true;
    public static final String PACKAGE_NAME = "com.bribeza.base";
    public static final String BUILD_TYPE = "debug";
}
