package com.bribeza.cleaner.repository;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.bribeza.cleaner.repository";

  public static final String BUILD_TYPE = "release";
}
