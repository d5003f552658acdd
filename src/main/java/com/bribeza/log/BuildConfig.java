package com.bribeza.log;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.bribeza.log";
  public static final String BUILD_TYPE = "release";
}
