package com.bribeza.live.event;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.bribeza.live.event";
  public static final String BUILD_TYPE = "release";
}
