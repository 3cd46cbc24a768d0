package com.selvelio.dance;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selvelio.dance";
  public static final String BUILD_TYPE = "debug";
  public static final String VERSION_NAME = "1.0.19";
  public static final int VERSION_CODE = 19;
}
