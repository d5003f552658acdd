/*
 * Fixed build facts for the storage library; DEBUG parses the literal "false", so it is always
 * false.
 */
package com.bribeza.cache.storage;

public final class StorageBuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "com.bribeza.cache.storage";
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String BUILD_TYPE = "release";
}
