package com.cynerex.zjy;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.njgdmm.zjy";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "jiangyin";
  public static final int VERSION_CODE = 95;
  public static final String VERSION_NAME = "4.1.2";
  public static final boolean isDebug = false;
  public static final String APPKEY = "YOUR_APP_KEY";
}
