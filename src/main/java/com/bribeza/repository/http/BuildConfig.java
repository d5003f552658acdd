package com.bribeza.repository.http;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.bribeza.repository.http";
  public static final String BUILD_TYPE = "release";
}
